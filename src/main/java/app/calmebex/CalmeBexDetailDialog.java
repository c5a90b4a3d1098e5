/*
 * Shows one checkpoint's arrival, departure and halt timings in a bottom sheet that opens itself
 * as soon as it is constructed. The constructor inflates the view binding, sets it as the content
 * view, wires the close icon, fills each field from the item and then calls show, so callers only
 * need to create the dialog.
 */
package app.calmebex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.bpntrack.bpntrackv2.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.text.StringsKt;

import welratec.trakzee.models.CalmeBexDetailItem;

import app.viewbinding.CalmeBexDetailBinding;

public final class CalmeBexDetailDialog extends BottomSheetDialog {

    public CalmeBexDetailDialog(Context mContext, CalmeBexDetailItem item) {
        super(mContext, R.style.ReportBottomSheetDialog);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(item, "item");

        final CalmeBexDetailBinding binding = CalmeBexDetailBinding.inflate(LayoutInflater.from(mContext));
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(mContext))");
        this.setContentView(binding.getRoot());

        // The close icon hides the sheet through dismissDialog.
        binding.ivClose.setOnClickListener(view -> dismissDialog(CalmeBexDetailDialog.this,view));

        // Date-time values are shown with the date on the first line and the rest on the second
        binding.tvCheckPoint.setText(item.getCheckPoint());
        // A value equal to "--" is shown unchanged. Any other value is split on single spaces and
        // must have at least three parts: "A B C" becomes "A", a line break and "B C". A fourth
        // part is dropped, and fewer than three parts makes get(2) throw. The same rule applies to
        // the other three timing fields.
        binding.tvEstimatedArrival.setText(Intrinsics.areEqual(item.getEstimatedArrival(),"--") ? item.getEstimatedArrival() : StringsKt.split(item.getEstimatedArrival(), new String[]{" "}, false, 0).get(0) + "\n" + StringsKt.split(item.getEstimatedArrival(), new String[]{" "}, false, 0).get(1) + " " + StringsKt.split(item.getEstimatedArrival(), new String[]{" "}, false, 0).get(2));
        binding.tvActualArrival.setText(Intrinsics.areEqual(item.getActualArrival(),"--") ? item.getActualArrival() : StringsKt.split(item.getActualArrival(), new String[]{" "}, false, 0).get(0) + "\n" + StringsKt.split(item.getActualArrival(), new String[]{" "}, false, 0).get(1) + " " + StringsKt.split(item.getActualArrival(), new String[]{" "}, false, 0).get(2));
        // Difference and halt values are shown as given, with no reformatting.
        binding.tvDifference.setText(item.getDifference());
        binding.tvEstimatedDeparture.setText(Intrinsics.areEqual(item.getEstimatedDeparture(),"--") ? item.getEstimatedDeparture() : StringsKt.split(item.getEstimatedDeparture(), new String[]{" "}, false, 0).get(0) + "\n" + StringsKt.split(item.getEstimatedDeparture(), new String[]{" "}, false, 0).get(1) + " " + StringsKt.split(item.getEstimatedDeparture(), new String[]{" "}, false, 0).get(2));
        binding.tvActualDeparture.setText(Intrinsics.areEqual(item.getActualDeparture(),"--") ? item.getActualDeparture() : StringsKt.split(item.getActualDeparture(), new String[]{" "}, false, 0).get(0) + "\n" + StringsKt.split(item.getActualDeparture(), new String[]{" "}, false, 0).get(1) + " " + StringsKt.split(item.getActualDeparture(), new String[]{" "}, false, 0).get(2));
        binding.tvDifferenceDeparture.setText(item.getDifferenceDeparture());
        binding.tvPermissibleHalt.setText(item.getPermissibleHalt());
        binding.tvActualHalt.setText(item.getActualHalt());
        binding.tvHaltDifference.setText(item.getHaltDifference());

        this.show();
    }

    private static final void dismissDialog(CalmeBexDetailDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Hides the sheet without dismissing it, so the same instance can be shown again.
        this$0.hide();
    }

}
