/*
 * Adds nothing to FuelFillDrainSummaryItem except a Companion whose getTitleItems forwards to the
 * parent's builder with null headers.
 */
package welratec.trakzee.models;

import android.content.Context;

import java.util.ArrayList;

import za.TitleItem;

/**
 * One vehicle's fuel events in the range: how many fills and drains, and how much fuel each moved,
 * the columns of the fill/drain summary.
 */
public final class AlvaTecSummaryItem extends FuelFillDrainSummaryItem {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final ArrayList<TitleItem> getTitleItems(Context context) {
            // The call names FuelFillDrainSummaryItem in full because a bare Companion here would
            // mean this class's own nested Companion.
            return FuelFillDrainSummaryItem.Companion.getTitleItems(context, null);
        }
    }
}
