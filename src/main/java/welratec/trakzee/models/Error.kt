package welratec.trakzee.models

import java.io.Serializable

/**
 * One error code of a health issue: its title and subtitle, and either its DTC descriptions or its
 * symptoms and possible causes.
 */
class Error(
    val title: String = "",
    val subtitle: String = "",
    val dtcDescription: ArrayList<String>? = null,
    val symptoms: ArrayList<String>? = null,
    val possibleCauses: ArrayList<String>? = null,
) : Serializable
