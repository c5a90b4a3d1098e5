package welratec.trakzee.models;

/**
 * One vehicle's travel outside the chosen geofence in the range: the same row as travel inside it.
 */
public final class FenceOutsideTravel extends FenceInsideTravel {
}
