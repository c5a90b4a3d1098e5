package welratec.trakzee.models

import java.io.Serializable

/** A debit summary row, handed to its detail screen. */
data class DebitSummaryItem(val applicationName: String? = null) : Serializable
