/*
 * Shows the wheels of one vehicle in two lists: a main list of the non-spare wheels and a list in
 * a bottom sheet that holds every wheel, spares included. onCreate sets up the sheet and both
 * adapters, asks the view model for the data of the "vehicleId" extra (0 when absent) and observes
 * its live data, which fills both lists or shows a no-data card. Tapping a wheel in the main list
 * expands the sheet and scrolls its list to the tapped position. The sheet's peek height is set in
 * three places, and BottomSheetStateListener resets it on some state changes.
 */
package welratec.trakzee.main;

import app.jobdetail.TpmsAdapter;
import app.jobdetail.TpmsBsCardAdapter;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.BaseActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.viewbinding.ActivityTpmsBinding;

import java.util.ArrayList;

import data.Resource;

import welratec.trakzee.models.TPMSItem;

import welratec.trakzee.viewmodel.TPMSViewModel;

public final class TPMSActivity extends BaseActivity<ActivityTpmsBinding>
        implements TpmsAdapter.OnWheelClickListener {

    private TPMSViewModel mTPMSViewModel;
    private TpmsBsCardAdapter mTPMSBsCardAdapter;
    private TpmsAdapter mTpmsAdapter;
    private ArrayList<TPMSItem.TPMSWheel> mWheels = new ArrayList<>();
    private BottomSheetBehavior<?> bottomSheetBehavior;

    public TPMSActivity() {
        super(TPMSBindingInflater.INSTANCE);
    }

    /**
     * Called by TpmsAdapter when a wheel is tapped; the position is the one the main list reports
     * and is passed unchanged to the sheet list.
     */
    @Override
    public void onWheelSelected(int position, TPMSItem.Wheels wheelData) {
        if (bottomSheetBehavior != null) {
            // Peek height becomes half the sheet list's current height, e.g. 400 px gives 200 px;
            // this lower value holds only until the listener resets it.
            bottomSheetBehavior.setPeekHeight(((ActivityTpmsBinding) getBinding()).tpmsSheet.rvWheelBsCard.getHeight() / 2);
        }
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }

        ((ActivityTpmsBinding) getBinding()).tpmsSheet.rvWheelBsCard.smoothScrollToPosition(position);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTPMSViewModel = new ViewModelProvider(this).get(TPMSViewModel.class);

        /*Set up bs*/
        bottomSheetBehavior = BottomSheetBehavior.from(((ActivityTpmsBinding) getBinding()).tpmsSheet.tpmsBottomSheetCard);
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.addBottomSheetCallback(new BottomSheetStateListener());
        }

        /*Setup TPMS list*/
        mTpmsAdapter = new TpmsAdapter(this, this);
        ((ActivityTpmsBinding) getBinding()).rvWheelLayout.setLayoutManager(new LinearLayoutManager(this));
        ((ActivityTpmsBinding) getBinding()).rvWheelLayout.setAdapter(mTpmsAdapter);

        /*setup list inside bs*/
        mTPMSBsCardAdapter = new TpmsBsCardAdapter(this);
        ((ActivityTpmsBinding) getBinding()).tpmsSheet.rvWheelBsCard.setAdapter(mTPMSBsCardAdapter);

        /*Fetch vehicle tpms data*/
        mTPMSViewModel.getTpms(getIntent().getIntExtra("vehicleId", 0));
        // The spinner goes up before observing so it stays visible until the first state arrives;
        // hideLoading runs for every state, error included.
        showLoading();
        mTPMSViewModel.getTpmsLiveData().observe(this, uiState -> {
            hideLoading();
            if (uiState instanceof Resource.Success) {
                Resource.Success<TPMSItem> success = (Resource.Success<TPMSItem>) uiState;
                // An empty wheel list counts as no data, so the no-data card is shown instead of
                // the lists.
                if (success.getData().getTpmsWheels().size() > 0) {
                    ((ActivityTpmsBinding) getBinding()).tpmsNoDataCard.getRoot().setVisibility(View.GONE);
                    // the main list shows only the mounted wheels, spare wheels are left out
                    ArrayList<TPMSItem.TPMSWheel> wheels = new ArrayList<>();
                    for (TPMSItem.TPMSWheel wheel : success.getData().getTpmsWheels()) {
                        if (!wheel.isSpareWheel()) {
                            wheels.add(wheel);
                        }
                    }
                    mTpmsAdapter.update(wheels);
                    // The sheet gets the unfiltered list, so its item count can exceed the main
                    // list's when spares exist.
                    mTPMSBsCardAdapter.updateItems(success.getData().getTpmsWheels());

                    if (bottomSheetBehavior != null) {
                        // Peek height is 13 drag handles tall, e.g. a 24 px handle gives 312 px; a
                        // handle not yet laid out has height 0 and gives a peek of 0.
                        bottomSheetBehavior.setPeekHeight(((ActivityTpmsBinding) getBinding()).tpmsSheet.dragHandle.getHeight() * 13);
                    }
                } else {
                    ((ActivityTpmsBinding) getBinding()).tpmsNoDataCard.getRoot().setVisibility(View.VISIBLE);
                    if (bottomSheetBehavior != null) {
                        // A peek of 0 together with the collapsed state keeps the sheet out of
                        // view while there is no data.
                        bottomSheetBehavior.setPeekHeight(0);
                    }
                    if (bottomSheetBehavior != null) {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                }
            } else if (uiState instanceof Resource.Error) {
                // On error the lists keep whatever they showed before.
                showError();
            }
        });

        ((ActivityTpmsBinding) getBinding()).backButton.setOnClickListener(view -> finish());
    }

    /**
     * Reapplies the 13-handle peek height when the sheet settles, collapses or half-expands, so
     * the half-list peek set by onWheelSelected does not persist after the user drags the sheet
     * down.
     */
    public final class BottomSheetStateListener extends BottomSheetBehavior.BottomSheetCallback {
        @Override
        public void onSlide(View bottomSheet, float slideOffset) {

        }

        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            switch (newState) {
                case BottomSheetBehavior.STATE_SETTLING:
                case BottomSheetBehavior.STATE_COLLAPSED:
                case BottomSheetBehavior.STATE_HALF_EXPANDED:
                    if (bottomSheetBehavior != null) {
                        bottomSheetBehavior.setPeekHeight(
                                ((ActivityTpmsBinding) getBinding()).tpmsSheet.dragHandle.getHeight() * 13);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
