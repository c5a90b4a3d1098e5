/*
 * Binds the add-item dialog layout and checks each required child before construction. Both
 * inflate forms end in bind, which resolves the text field holder, the field and the two buttons
 * and only then builds the binding. A missing child stops bind with a NullPointerException that
 * names that child's resource, so any binding that exists holds all four views.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bpntrack.bpntrackv2.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Typed handle to the add_item_dialog layout: a name field with its hint holder and the cancel
 * and confirm buttons.
 */
public final class AddItemDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout itemNameLayout;

  @NonNull
  public final TextInputEditText itemNameInput;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  private AddItemDialogBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout itemNameLayout,
      @NonNull TextInputEditText itemNameInput, @NonNull Button cancelButton, @NonNull Button confirmButton) {
    this.rootView = rootView;
    this.itemNameLayout = itemNameLayout;
    this.itemNameInput = itemNameInput;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddItemDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddItemDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, only supplies layout params; the view joins it on the next line when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.add_item_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddItemDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets every failed lookup jump to the shared error path below with id still
    // set to the missing view; reaching the return means all four views were found.
    missingId: {
      id = R.id.itemNameLayout;
      // findChildViewById searches the root's descendants for the id and returns null, rather than
      // throwing, when the view is absent.
      TextInputLayout itemNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemNameLayout == null) {
        break missingId;
      }

      id = R.id.itemNameInput;
      TextInputEditText itemNameInput = ViewBindings.findChildViewById(rootView, id);
      if (itemNameInput == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      return new AddItemDialogBinding((LinearLayout) rootView, itemNameLayout, itemNameInput, cancelButton,
          confirmButton);
    }
    // This line is only reached through a break, so id holds the first missing view. For example,
    // if the layout lacks cancelButton, id is R.id.cancelButton and getResourceName yields its
    // full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
