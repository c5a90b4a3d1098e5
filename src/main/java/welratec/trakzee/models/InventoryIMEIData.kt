/*
 * Everything defaults to empty: an empty list, and empty IMEI and SIM texts.
 */
package welratec.trakzee.models

/** The inventory IMEIs of a sub-reseller, each with its SIM number. */
class InventoryIMEIData(val imeiNumber: ArrayList<Imei> = arrayListOf()) {
    class Imei(val imeiNumber: String = "", val simNumber: String = "")
}
