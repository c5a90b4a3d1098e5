/*
 * Three lists of value and name pairs, one per unit choice, each empty by default. No Gson names
 * are set, so fields map by their own names.
 */
package welratec.trakzee.models

/** The unit choices of the add-object screen: distance unit, distance counter, speed detection. */
class UnitItem(
    val unitOfDistanceEntity: ArrayList<Entity> = arrayListOf(),
    val distanceCounterEntity: ArrayList<Entity> = arrayListOf(),
    val speedDetectionEntity: ArrayList<Entity> = arrayListOf()
) {
    class Entity(val value: String = "", val name: String = "")
}
