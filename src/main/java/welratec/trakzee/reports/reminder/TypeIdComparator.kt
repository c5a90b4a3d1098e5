/*
 * Orders DefaultItem values by ascending typeId using the standard-library compareValues.
 */
package welratec.trakzee.reports.reminder

import welratec.trakzee.models.DefaultItem

internal object TypeIdComparator : Comparator<DefaultItem> {

    override fun compare(o1: DefaultItem, o2: DefaultItem): Int {
        return compareValues(o1.typeId, o2.typeId)
    }
}
