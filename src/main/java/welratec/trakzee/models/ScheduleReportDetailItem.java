/*
 * Holds one report schedule as Gson reads it and exposes it through read-only getters. It is not a
 * ReportItem, so it builds no table row. When their keys are missing, scheduleId reads 0 and the
 * strings stay empty.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A report schedule: which report is sent, how often, and to whom.
 */
public final class ScheduleReportDetailItem implements Serializable {
    @SerializedName("schedule_id")
    private int scheduleId;
    @SerializedName("report_name")
    private String reportName = "";
    @SerializedName("frequency")
    private String frequency = "";
    @SerializedName("email")
    private String email = "";

    public final int getScheduleId() {
        return scheduleId;
    }

    public final String getReportName() {
        return reportName;
    }

    public final String getFrequency() {
        return frequency;
    }

    public final String getEmail() {
        return email;
    }
}
