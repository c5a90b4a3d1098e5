/*
 * Holds a geofence row's id and name, both fixed once the object is made. The DAO builds these
 * objects from cursor rows and binds them back on insert.
 */
package yk;

/**
 * One geofence as stored on the device in the geofence table: its id and its name, which the
 * geofence filter lists.
 */
public final class GeoFenceEntity {
    private final int id;
    private final String name;

    public GeoFenceEntity(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public final int getId() {
        return id;
    }

    public final String getName() {
        return name;
    }
}
