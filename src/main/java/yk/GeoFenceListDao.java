package yk;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/** The geofences kept on the device. */
@Dao
public interface GeoFenceListDao {
    /** Every geofence, in name order; observers get the list again whenever the table changes. */
    @Query("SELECT * FROM geofence ORDER BY name ASC")
    LiveData<List<GeoFenceEntity>> getAllGeoFence();

    /** Keeps a geofence: one of id 0 gets a new id, one of an id kept already is replaced. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(GeoFenceEntity geofence);
}
