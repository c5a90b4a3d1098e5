package yk;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

/** The geofences kept on the device. */
@Dao
public interface GeoFenceListDao {
    /** Every geofence, in name order; observers get the list again whenever the table changes. */
    @Query("SELECT * FROM geofence ORDER BY name ASC")
    LiveData<List<GeoFenceEntity>> getAllGeoFence();
}
