package welratec.trakzee.models

/**
 * A named choice in a list or picker, sorted by typeId where a list has types.
 */
data class DefaultItem(
    val id: Int,
    val name: String,
    var isSelected: Boolean = false,
    val value: String? = null,
    var isChecked: Boolean = false,
    val code: String? = null,
    val typeId: Int = 0,
    val description: String? = null
)
