/*
 * Order matters: inserting or reordering constants changes what each stored ordinal means.
 */
package app.report;

/**
 * The map provider a user chose; stored by ordinal. Google's map needs Google Play services;
 * OSM's is osmdroid's.
 */
public enum MapProvider {
    MAP_PROVIDER_GOOGLE,
    MAP_PROVIDER_OSM
}
