package screenlabel

/**
 * One label text of a screen, stored as a row of ScreenLabels; labelType tells which set of
 * labels it belongs to.
 */
data class ScreenLabel(
    val id: Int,
    val labelType: Int,
    val label: String?
)
