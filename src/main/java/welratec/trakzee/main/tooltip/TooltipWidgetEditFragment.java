/*
 * Shows the tooltip widgets of an activity-scoped TooltipViewModel in an editable list, with
 * checked widgets ordered first. From there the user can save, open the arrangement screen, or
 * leave. Once the view is ready, it builds the adapter over the view model's list and hooks the
 * back button, arrange button and menu to shared handlers. It then starts observing the save
 * result. Saving goes through the view model: success finishes the activity with an OK result that
 * asks the caller to reload widgets, while an error opens an error dialog. Leaving with unsaved
 * changes first asks for confirmation.
 */
package welratec.trakzee.main.tooltip;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;

import adapter.TooltipWidgetEditAdapter;

import api.ApiRequest;

import app.ui.BaseBindingFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.bpntrack.bpntrackv2.R;

import data.Resource;

import databinding.FragmentTooltipWidgetEditBinding;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.navigation.NavDestination;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.Lazy;
import kotlin.Unit;

import welratec.trakzee.extra.AppConfig;

import util.ErrorDialogHelper;

import viewmodel.TooltipViewModel;

public final class TooltipWidgetEditFragment extends BaseBindingFragment<FragmentTooltipWidgetEditBinding> {
    /**
     * Resolved on the first getViewModel call, not at construction, because the store and the
     * factory both need the attached activity.
     */
    private final Lazy viewModel;
    /**
     * Set in onViewReady and null before it runs.
     */
    private TooltipWidgetEditAdapter mTooltipWidgetEditAdapter;

    public TooltipWidgetEditFragment() {
        super(BindingInflater.INSTANCE);
        ViewModelStoreProvider viewModelStoreProviderr = new ViewModelStoreProvider(this);
        Function0<CreationExtras> extrasProducer = new CreationExtrasProvider(null, this);

        // Both the store provider and the factory provider read from the activity. The view model
        // therefore lives in the activity's store, and every fragment of that activity asking for
        // TooltipViewModel gets this same instance.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TooltipViewModel.class), viewModelStoreProviderr, new DefaultFactoryProvider(this));
    }

    /**
     * Used by the Arrange button and menu item. It navigates only while this screen is the current
     * destination: a second tap during a pending transition would otherwise navigate from the
     * arrangement screen, where this action does not apply.
     */
    private static final void navigateToArrangement(TooltipWidgetEditFragment tooltipWidgetEditFragment, View view) {
        Intrinsics.checkNotNullParameter(tooltipWidgetEditFragment, "this$0");
        // currentDestination is null before a graph is set, and that case also skips navigation.
        NavDestination currentDestination = NavHostFragment.findNavController(tooltipWidgetEditFragment).getCurrentDestination();
        if (currentDestination != null && currentDestination.getId() == R.id.tooltipWidgetEditFragment) {
            NavHostFragment.findNavController(tooltipWidgetEditFragment).navigate(TooltipNavigation.Companion.toArrangementAction());
        }
    }

    /**
     * Entry point for the system back callback; it behaves the same as the toolbar home button.
     */
    public static final void handleBackPress(TooltipWidgetEditFragment tooltipWidgetEditFragment) {
        tooltipWidgetEditFragment.exitOrConfirm();
    }

    /**
     * The first call creates or fetches the view model, so the fragment must be attached by then.
     */
    private final TooltipViewModel getViewModel() {
        return (TooltipViewModel) this.viewModel.getValue();
    }

    @Override
    protected String getScreenName() {
        return "tooltip_edit_widget";
    }

    @Override
    protected void onViewReady(View rootView, Bundle bundle) {

        Intrinsics.checkNotNullParameter(rootView, "rootView");
        // Needed so that onCreateOptionsMenu runs and the save and arrange items appear.
        setHasOptionsMenu(true);
        AppConfig.Companion messageSink = AppConfig.Companion;
        String string = getString(R.string.edit_widget);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.edit_widget)");
        setToolbarTitle(messageSink.getLabel("3015", string));
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        this.mTooltipWidgetEditAdapter = new TooltipWidgetEditAdapter(requireActivity, getViewModel());
        ((FragmentTooltipWidgetEditBinding) getBinding()).rvWidgets.setAdapter(mTooltipWidgetEditAdapter);
        // Checked items first, then by their stored index
        kotlin.collections.CollectionsKt.sortWith(getViewModel().getWidgetList(), kotlin.comparisons.ComparisonsKt.compareBy(CheckedSortKey.INSTANCE, IndexSortKey.INSTANCE));
        TooltipWidgetEditAdapter tooltipWidgetEditAdapter = this.mTooltipWidgetEditAdapter;
        // The adapter is given the view model's own list, which has just been sorted in place. For
        // example, items (unchecked, 0), (checked, 2), (checked, 1) arrive as (checked, 1),
        // (checked, 2), (unchecked, 0).
        tooltipWidgetEditAdapter.setItems(getViewModel().getWidgetList());

        // The callback is enabled from the start and tied to this fragment's lifecycle. While the
        // fragment is active, a system back press is intercepted and routed through the same exit
        // check as the home button.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackPress(TooltipWidgetEditFragment.this);
            }
        });
        ((FragmentTooltipWidgetEditBinding) getBinding()).btnArrange.setOnClickListener(view -> navigateToArrangement(this, view));
        // Called last, after the view exists, because observation is bound to the view lifecycle.
        observeResult();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        inflater.inflate(R.menu.menu_save_data, menu);
        // Forces the arrange item visible, whatever its state in the inflated menu resource.
        menu.findItem(R.id.menu_arrange).setVisible(true);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        int itemId = item.getItemId();
        // Home goes to exitOrConfirm, and arrange and save have their own branches. Any other id
        // does nothing here.
        if (itemId != android.R.id.home) {
            if (itemId == R.id.menu_arrange) {
                navigateToArrangement(this, null);
            } else if (itemId == R.id.menu_save) {
                getViewModel().saveWidgets();
            }
        } else {
            exitOrConfirm();
        }
        // Returns false for every id, including the ones handled above, so the event is left
        // unconsumed.
        return false;
    }

    private void exitOrConfirm() {
        // Both paths end the whole activity rather than popping back to a previous destination.
        // With unsaved changes, the user must confirm first.
        if (getViewModel().hasChanges()) {
            showDiscardDialog();
        } else {
            requireActivity().finish();
        }
    }


    private void showDiscardDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setMessage(R.string.add_object_discard_changes_label);
        // Only the OK button discards the changes and finishes; cancel just closes the dialog and
        // stays on the screen.
        builder.setPositiveButton(getString(R.string.ok), (dialog, which) -> {
            dialog.dismiss();
            requireActivity().finish();
        });
        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
            dialog.dismiss();
        });
        builder.show();
    }

    private void observeResult() {
        TooltipViewModel viewModel = getViewModel();
        Function1 resultObserver = new ResultObserver();
        // Using the view lifecycle owner stops observation when the view is destroyed, so a
        // recreated view does not keep a stale observer.
        viewModel.getSaveResult().observe(getViewLifecycleOwner(), o -> resultObserver.invoke(o));
    }

    private class ResultObserver extends Lambda implements Function1 {
        private ResultObserver() {
            super(1);
        }

        /**
         * A null result, and any Resource state other than Success or Error, is ignored.
         */
        public void onResult(Resource<ApiRequest> result) {
            if (result != null) {
                if (result instanceof Resource.Success) {
                    // The extra tells the calling screen to reload its widgets. The result has to
                    // be set before finish for the caller to receive it.
                    requireActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("isReloadWidget", true));
                    requireActivity().finish();
                } else if (result instanceof Resource.Error) {
                    FragmentActivity activity = requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    ErrorDialogHelper.handleError((Resource.Error) result, activity);
                }
            }
        }

        @Override
        public Object invoke(Object p1) {
            // The cast is unchecked against the generic type; a value that is not a Resource fails
            // here with ClassCastException.
            onResult((Resource<ApiRequest>) p1);
            return Unit.INSTANCE;
        }
    }
}
