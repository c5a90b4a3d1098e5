package welratec.trakzee.main;

/** Playback of a job's vehicle over the job's time range: the plain playback, its settings in job mode. */
public final class PlaybackJobActivity extends PlaybackActivity {
}
