/*
 * Lets the user pick a speed value from R.array.speed and a comparison direction, then reports
 * both through SpeedSelectionListener. Two tabs set the ascending flag: the first tab sets true
 * and the second false. The list adapter calls back onSpeedClick with the chosen index. A click
 * reports and closes at once when a listener is set, while Done and back report the stored index
 * if one is set and then close either way. The owner presets the state with selectTab and
 * setSelectedSpeed.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bpntrack.bpntrackv2.R;
import com.google.android.material.tabs.TabLayout;

import app.jobdetail.SpeedListAdapter;

import app.viewbinding.SpeedFilterBinding;

public final class SpeedFilterDialog extends AppCompatDialog implements SpeedListAdapter.SpeedClickListener {

    private SpeedListAdapter adapter;
    private final SpeedFilterBinding binding;
    private SpeedSelectionListener listener;
    /**
     * True for the first tab and false for the second; it is sent with every report.
     */
    private boolean ascending = true;
    /**
     * -1 means nothing has been chosen yet. Done and back report only when this is 0 or more, so
     * any such value must be a valid index into R.array.speed.
     */
    private int selectedIndex = -1;

    public SpeedFilterDialog(Context context, int theme, String speedUnit) {
        super(context, theme);

        binding = SpeedFilterBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        // Not cancelable, so the dialog is not cancelled by outside touches; back goes through the
        // onBackPressed override, which reports before closing.
        setCancelable(false);

        // RecyclerView Setup
        binding.rvSpeed.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SpeedListAdapter(
                context,
                context.getResources().getStringArray(R.array.speed),
                speedUnit,
                this
        );
        binding.rvSpeed.setAdapter(adapter);

        // Done Button
        binding.btnDone.setOnClickListener(view -> {
            // Reports only when an index has been chosen, then dismisses in either case.
            if (listener != null && selectedIndex >= 0) {
                listener.onSpeedSelected(
                        ascending,
                        getContext().getResources()
                                .getStringArray(R.array.speed)
                                [selectedIndex]
                );
            }
            dismiss();
        });

        // Tabs
        binding.tabSpeed.addTab(
                binding.tabSpeed.newTab()
                        .setText(context.getString(R.string.speed) + " >=")
        );
        binding.tabSpeed.addTab(
                binding.tabSpeed.newTab()
                        .setText(context.getString(R.string.speed) + " <=")
        );

        binding.tabSpeed.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Reads the selected position from the layout rather than from the tab argument;
                // position 0 is the ">=" tab.
                int position = binding.tabSpeed.getSelectedTabPosition();
                switch (position) {
                    case 0:
                        ascending = true;
                        break;
                    case 1:
                        ascending = false;
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Inverts the given position: 0 selects the second tab and sets ascending false, and any other
     * value selects the first tab and sets it true. ascending is assigned directly because
     * selecting an already-selected tab fires only onTabReselected, which leaves the flag
     * unchanged.
     */
    public void selectTab(int position) {
        TabLayout.Tab tab = binding.tabSpeed
                .getTabAt(position == 0 ? 1 : 0);
        if (tab != null) {
            tab.select();
        }
        ascending = position != 0;
    }

    public void setListener(SpeedSelectionListener checkIntegration) {
        this.listener = checkIntegration;
    }

    /**
     * The index is stored without a range check, so it must be -1 or a valid index into
     * R.array.speed.
     */
    public void setSelectedSpeed(int speedIndex) {
        selectedIndex = speedIndex;

        if (adapter != null) {
            adapter.setSelectedIndex(speedIndex);
        }
    }

    @Override
    public void onBackPressed() {
        // Back reports the current choice just as Done does, instead of discarding it.
        if (listener != null && selectedIndex >= 0) {
            listener.onSpeedSelected(
                    ascending,
                    getContext().getResources()
                            .getStringArray(R.array.speed)
                            [selectedIndex]
            );
        }
        dismiss();
    }

    @Override
    public void onSpeedClick(int i) {
        selectedIndex = i;
        if (listener != null) {
            listener.onSpeedSelected(
                    ascending,
                    getContext().getResources()
                            .getStringArray(R.array.speed)
                            [selectedIndex]
            );
            dismiss();
        }
    }

    public interface SpeedSelectionListener {
        void onSpeedSelected(boolean speedAscending, String selectedSpeed);
    }
}
