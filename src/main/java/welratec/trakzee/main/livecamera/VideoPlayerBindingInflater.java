package welratec.trakzee.main.livecamera;

import kotlin.jvm.functions.Function1;

import android.view.LayoutInflater;

import kotlin.jvm.internal.FunctionReferenceImpl;

import app.viewbinding.ActivityVideoPlayerBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Inflates ActivityVideoPlayerBinding from a LayoutInflater; VideoPlayerActivity hands the single
 * INSTANCE to BaseActivity to create its view binding.
 */
final class VideoPlayerBindingInflater implements Function1<LayoutInflater, ActivityVideoPlayerBinding> {
    public static final VideoPlayerBindingInflater INSTANCE = new VideoPlayerBindingInflater();

    VideoPlayerBindingInflater() {
    }

    @Override
    public final ActivityVideoPlayerBinding invoke(LayoutInflater layoutInflater) {
        // Fails on a null inflater with parameter name "p0" before inflating.
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return ActivityVideoPlayerBinding.inflate(layoutInflater);
    }
}
