/*
 * Clones a Waypoint, writes the clone to a Parcel and reads it back through CREATOR, checking the
 * position. It then writes that copy again and reads the raw fields, to show that the label
 * survives and is written after three doubles.
 */
package model;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WaypointTest {

    @Test
    public void cloneAndParcelKeepPositionAndLabel() {
        Parcel parcel = Parcel.obtain();
        new Waypoint(28.61, 77.21, 216.0, "Depot").clone().writeToParcel(parcel, 0);
        // A Parcel is read from its current position, so it is rewound after writing; otherwise
        // reads would start at the end of the written data.
        parcel.setDataPosition(0);
        Waypoint back = Waypoint.CREATOR.createFromParcel(parcel);
        assertEquals(28.61, back.getLatitude(), 0);
        assertEquals(77.21, back.getLongitude(), 0);
        assertEquals(216.0, back.getAltitude(), 0);

        Parcel again = Parcel.obtain();
        back.writeToParcel(again, 0);
        again.setDataPosition(0);
        // writeToParcel puts three doubles first, so skipping three doubles lands on the label
        // string.
        again.readDouble();
        again.readDouble();
        again.readDouble();
        assertEquals("Depot", again.readString());
    }
}
