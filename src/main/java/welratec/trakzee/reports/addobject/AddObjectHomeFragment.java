/*
 * Add-object home screen that guards against leaving by accident. Both system back, through a
 * dispatcher callback, and the toolbar home button open a discard-changes confirmation. Confirming
 * finishes the host activity, and cancelling leaves everything in place. The screen also hides the
 * apply and add menu items, which it does not use.
 */
package welratec.trakzee.reports.addobject;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import com.bpntrack.bpntrackv2.R;

import dialog.DialogHelper;

import app.ui.BaseBindingFragment;

import databinding.FragmentAddObjectHomeBinding;

public final class AddObjectHomeFragment extends BaseBindingFragment<FragmentAddObjectHomeBinding> {
   public static final void onBackPressedCallback(AddObjectHomeFragment fragment) {
      fragment.confirmDiscard();
   }

   private final void confirmDiscard() {
      this.showDiscardDialog();
   }

   @Override
   protected String getScreenName() {
      // The screen name is an empty string.
      return "";
   }

   @Override
   protected void onViewReady(View rootView, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(rootView, "rootView");
      OnBackPressedDispatcher dispatcher = this.requireActivity().getOnBackPressedDispatcher();
      // Registering with the fragment as lifecycle owner keeps this callback active only while the
      // fragment is started, and removes it on destroy. Because it is created enabled, it takes
      // every back press away from the activity's default handling.
      dispatcher.addCallback(this, new OnBackPressedCallback(true) {
         @Override
         public void handleOnBackPressed() {
            AddObjectHomeFragment.onBackPressedCallback(AddObjectHomeFragment.this);
         }
      });
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      Intrinsics.checkNotNullParameter(item, "item");
      if (item.getItemId() == android.R.id.home) {
         this.showDiscardDialog();
      }

      // Returns false even after handling home, so the selection is not reported as consumed and
      // other handlers still receive it.
      return false;
   }

   @Override
   public void onPrepareOptionsMenu(Menu menu) {
      Intrinsics.checkNotNullParameter(menu, "menu");
      // Each item is null-checked because the menu may not contain it.
      MenuItem menuItem = menu.findItem(R.id.menu_apply);
      if (menuItem != null) {
         menuItem.setVisible(false);
      }

      menuItem = menu.findItem(R.id.menu_add);
      if (menuItem != null) {
         menuItem.setVisible(false);
      }

      super.onPrepareOptionsMenu(menu);
   }

   private final void showDiscardDialog() {
      DialogHelper dialogHelper = DialogHelper.INSTANCE;
      FragmentActivity activity = this.requireActivity();
      Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
      String title = this.getString(R.string.discard_changes);
      Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.discard_changes)");
      String message = this.getString(R.string.add_object_discard_changes_label);
      Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.add_o\u2026ct_discard_changes_label)");
      String positiveText = this.getString(R.string.yes);
      Intrinsics.checkNotNullExpressionValue(positiveText, "getString(R.string.yes)");
      String negativeText = this.getString(R.string.no);
      Intrinsics.checkNotNullExpressionValue(negativeText, "getString(R.string.no)");
      dialogHelper.showConfirmDialog(activity, title, message, positiveText, negativeText, true, new DialogHelper.DualButtonCallback() {
         @Override
         public void onCancel() {
         }

         @Override
         public void onConfirm() {
            // Confirming closes the whole host activity, not just this fragment.
            AddObjectHomeFragment.this.requireActivity().finish();
         }
      });
   }

   public AddObjectHomeFragment() {
      super(AddObjectHomeBindingInflater.INSTANCE);
   }
}
