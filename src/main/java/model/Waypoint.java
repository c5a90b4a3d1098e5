/*
 * Extends a map geo point with an optional text label and keeps that label across cloning and
 * Android parcel round trips. The public constructors fill the base coordinates, writeToParcel
 * appends the label after the base fields, and the CREATOR rebuilds an instance through the
 * private parcel constructor, which reads the same values back in the same order.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import org.osmdroid.util.GeoPoint;

public class Waypoint extends GeoPoint {

    /**
     * Stays null when the two-argument constructor is used, so readers of the label must handle
     * null.
     */
    String label;

    public Waypoint(double latitude, double longitude) {
        super(latitude, longitude);
    }

    public Waypoint(double latitude, double longitude, double elevation, String label) {
        super(latitude, longitude, elevation);
        this.label = label;
    }

    @Override
    public Waypoint clone() {
        // The clone keeps the label but rebuilds the base from latitude, longitude and altitude, so
        // any other base state is not copied.
        return new Waypoint(getLatitude(), getLongitude(), getAltitude(), label);
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Reads three doubles for the base and then the label, so this order has to match what
     * writeToParcel produces or the fields shift.
     */
    private Waypoint(Parcel source) {
        super(source.readDouble(), source.readDouble(), source.readDouble());
        setLabel(source.readString());
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The base fields are written first and the label last, which the parcel constructor
        // relies on when reading.
        super.writeToParcel(parcel, i);
        parcel.writeString(label);
    }

    public static final Parcelable.Creator<Waypoint> CREATOR = new Parcelable.Creator<Waypoint>() {
        @Override
        public Waypoint createFromParcel(Parcel source) {
            return new Waypoint(source);
        }

        @Override
        public Waypoint[] newArray(int size) {
            return new Waypoint[size];
        }
    };
}
