/*
 * Carries one job's figures for display, filled by Gson from the annotated keys. The class has
 * only the implicit no-argument constructor and getters, so parsed values are never changed here.
 * A missing key keeps the field's default: an empty string, zero, or 0% for the checkpoint share.
 * It is not a ReportItem, so it makes no table row.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One job of the job detail cards: its status, planned and actual times, checkpoints and distance.
 */
public final class JobDetailSummaryItem implements Serializable {
    @SerializedName("status")
    private String status = "";
    @SerializedName("vehicle")
    private String vehicle = "";
    @SerializedName("job_duration")
    private String jobDuration = "";
    @SerializedName("actual_start_time")
    private String actualStartTime = "";
    @SerializedName("actual_end_time")
    private String actualEndTime = "";
    @SerializedName("planned_start_time")
    private String plannedStartTime = "";
    @SerializedName("planned_end_time")
    private String plannedEndTime = "";
    /**
     * The counters are read as whole numbers; a missing key leaves 0.
     */
    @SerializedName("alerts")
    private int alerts;
    @SerializedName("visited_points")
    private int visitedPoints;
    @SerializedName("missed_points")
    private int missedPoints;
    /**
     * Defaults to the text 0%, so a job with no value in the JSON still shows a share rather than
     * an empty string.
     */
    @SerializedName("checkpoints_complete_status")
    private String checkpointsCompleteStatus = "0%";
    /**
     * Both distances are kept as text, so no arithmetic is done on them here.
     */
    @SerializedName("job_distance")
    private String jobDistance = "";
    @SerializedName("distance_completed")
    private String distanceCompleted = "";
    /**
     * Early and delayed counts come from their own keys; nothing here derives them from
     * visitedPoints.
     */
    @SerializedName("early_visited_points")
    private int earlyVisitedPoints;
    @SerializedName("delayed_visited_points")
    private int delayedVisitedPoints;

    public final String getStatus() {
        return status;
    }

    public final String getVehicle() {
        return vehicle;
    }

    public final String getJobDuration() {
        return jobDuration;
    }

    public final String getActualStartTime() {
        return actualStartTime;
    }

    public final String getActualEndTime() {
        return actualEndTime;
    }

    public final String getPlannedStartTime() {
        return plannedStartTime;
    }

    public final String getPlannedEndTime() {
        return plannedEndTime;
    }

    public final int getAlerts() {
        return alerts;
    }

    public final int getVisitedPoints() {
        return visitedPoints;
    }

    public final int getMissedPoints() {
        return missedPoints;
    }

    public final String getCheckpointsCompleteStatus() {
        return checkpointsCompleteStatus;
    }

    public final String getJobDistance() {
        return jobDistance;
    }

    public final String getDistanceCompleted() {
        return distanceCompleted;
    }

    public final int getEarlyVisitedPoints() {
        return earlyVisitedPoints;
    }

    public final int getDelayedVisitedPoints() {
        return delayedVisitedPoints;
    }
}
