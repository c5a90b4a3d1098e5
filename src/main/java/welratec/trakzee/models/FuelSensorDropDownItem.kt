/*
 * Groups the sensor choice lists. Each Option is an id with a name, and sensor models are nested
 * under their Brand rather than listed on their own.
 */
package welratec.trakzee.models

/** The fuel sensor choices: types, brands with their models, output and load units, EuroSense modes. */
class FuelSensorDropDownItem(
    val sensorType: ArrayList<Option> = arrayListOf(),
    val sensorBrand: ArrayList<Brand> = arrayListOf(),
    val sensorOutputUnit: ArrayList<Option> = arrayListOf(),
    val loadSensorUnit: ArrayList<Option> = arrayListOf(),
    val euroSenseMode: ArrayList<Option> = arrayListOf()
) {
    class Option(val id: Int = 0, val name: String = "")

    class Brand(val id: Int = 0, val name: String = "", val sensorModel: ArrayList<Option> = arrayListOf())
}
