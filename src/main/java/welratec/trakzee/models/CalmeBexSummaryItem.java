package welratec.trakzee.models;

/**
 * A row of the job temperature report; the job filter also lists the temperature ports with it,
 * each a title, the value sent for it and whether it is ticked.
 */
public final class CalmeBexSummaryItem {
    private String temperaturePortTitle = "";
    private String temperaturePortValue = "";
    private boolean check;

    public final String getTemperaturePortTitle() {
        return temperaturePortTitle;
    }

    public final void setTemperaturePortTitle(String temperaturePortTitle) {
        this.temperaturePortTitle = temperaturePortTitle;
    }

    public final String getTemperaturePortValue() {
        return temperaturePortValue;
    }

    public final void setTemperaturePortValue(String temperaturePortValue) {
        this.temperaturePortValue = temperaturePortValue;
    }

    public final boolean isCheck() {
        return check;
    }

    public final void setCheck(boolean check) {
        this.check = check;
    }
}
