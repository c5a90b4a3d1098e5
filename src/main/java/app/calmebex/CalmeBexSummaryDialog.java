/*
 * Shows a job's planned and actual times, vehicle, object type, driver and alert count in a bottom
 * sheet that opens once the constructor has filled it. Values are placed as given, with no
 * reformatting except for the alert count.
 */
package app.calmebex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.bpntrack.bpntrackv2.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import welratec.trakzee.models.CalmeBexSummaryItem;

import app.viewbinding.CalmeBexSummaryBinding;

public final class CalmeBexSummaryDialog extends BottomSheetDialog {

    public CalmeBexSummaryDialog(Context mContext, CalmeBexSummaryItem item) {
        super(mContext, R.style.ReportBottomSheetDialog);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(item, "item");

        final CalmeBexSummaryBinding binding = CalmeBexSummaryBinding.inflate(LayoutInflater.from(mContext));
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(mContext))");
        this.setContentView(binding.getRoot());

        // The close icon hides the sheet through dismissDialog.
        binding.ivClose.setOnClickListener(view -> dismissDialog(CalmeBexSummaryDialog.this,view));

        binding.tvJobName.setText(item.getJobName());
        binding.tvPlannedStartTime.setText(item.getPlannedStartTime());
        binding.tvPlannedEndTime.setText(item.getPlannedEndTime());
        binding.tvDifference.setText(item.getDifference());
        binding.tvDifferenceEndTime.setText(item.getDifferenceEndTime());
        binding.tvActualStartTime.setText(item.getActualStartTime());
        binding.tvWorkStartTime.setText(item.getActualStartTime());
        binding.tvWorkEndTime.setText(item.getWorkEndTime());
        binding.tvVehicle.setText(item.getVehicle());
        binding.tvObjectType.setText(item.getObjectType());
        binding.tvDriver.setText(item.getDriver());
        // The count is followed by a space and the localized alerts word, so 3 becomes "3 " plus
        // that string.
        binding.tvAlerts.setText(item.getAlerts()+" "+ mContext.getString(R.string.alerts));

        this.show();
    }

    private static final void dismissDialog(CalmeBexSummaryDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Hides the sheet without dismissing it, so the same instance can be shown again.
        this$0.hide();
    }
}
