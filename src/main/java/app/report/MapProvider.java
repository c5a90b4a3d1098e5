package app.report;

/**
 * The map provider a user chose; stored by ordinal.
 */
public enum MapProvider {
    MAP_PROVIDER_GOOGLE
}
