/*
 * Carries one driver's alert summary row with the ids its detail screen asks for, either read by
 * Gson or built with the four-argument constructor. It implements Serializable so the whole row
 * can be handed on. The int ids read 0 when the JSON lacks them.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One driver's row of the driver alert summary: the driver, the alarm category and the company,
 * which its detail screen asks for.
 */
public final class DriverAlertSummaryModel implements Serializable {
    @SerializedName("driver_id")
    private int driverId;
    @SerializedName("driver")
    private String driver = "";
    @SerializedName("alarm_category_id")
    private int alarmCategoryId;
    @SerializedName("company_id")
    private int companyId;

    public DriverAlertSummaryModel(int driverId, String driver, int alarmCategoryId, int companyId) {
        this.driverId = driverId;
        this.driver = driver;
        this.alarmCategoryId = alarmCategoryId;
        this.companyId = companyId;
    }

    public final int getDriverId() {
        return driverId;
    }

    public final String getDriver() {
        return driver;
    }

    public final int getAlarmCategoryId() {
        return alarmCategoryId;
    }

    public final int getCompanyId() {
        return companyId;
    }
}
