package welratec.trakzee.roomdatabase

/**
 * A document of an object (its type and number), kept on the device until it is synced; a
 * deleted one stays marked, so that it does not come back.
 */
class DocumentEntity(
    var id: Int = 0,
    var vehicleId: Int = 0,
    var documentType: String? = null,
    var documentNumber: String? = null,
    var isSynced: Boolean = false,
    var isDeleted: Boolean = false
)
