/*
 * Wraps the view tree inflated from R.layout.activity_kycverification and exposes twenty-two of
 * its descendants as typed final fields, so callers reach them without repeated lookups. Either
 * inflate overload loads the layout and hands its root to bind, or a caller passes an already
 * inflated root straight to bind. bind looks each view up by id in a fixed order and constructs
 * the object only once every lookup has succeeded; otherwise it throws, naming the first id it
 * could not find. An instance holds no other state, and its references never change after
 * construction.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bpntrack.bpntrackv2.R;
import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;
import com.welratec.report.detail.widget.CustomButton;

public final class KycVerificationBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and returned through getRoot; bind casts it to
   * RelativeLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CustomButton btnUpload;

  @NonNull
  public final ProgressBar fullScreenImageProgress;

  /**
   * The proof image views, edit texts and text views come in parallel address, identity and
   * vehicle groups, and each view is matched to its own id in the layout.
   */
  @NonNull
  public final AppCompatImageView ivAddressProof;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivFullscreen;

  @NonNull
  public final AppCompatImageView ivIdentityProof;

  @NonNull
  public final AppCompatImageView ivVehicleProof;

  @NonNull
  public final LinearLayout panelFullScreen;

  @NonNull
  public final ReportDetailEditText rdEtAddressProofNumber;

  @NonNull
  public final ReportDetailEditText rdEtIdentityProofNumber;

  @NonNull
  public final ReportDetailEditText rdEtVehicleProofNumber;

  @NonNull
  public final ReportDetailTextView rdTvAddressProofAttachment;

  @NonNull
  public final ReportDetailTextView rdTvAddressProofLabel;

  @NonNull
  public final ReportDetailTextView rdTvAddressProofType;

  @NonNull
  public final ReportDetailTextView rdTvIdentityProofAttachment;

  @NonNull
  public final ReportDetailTextView rdTvIdentityProofLabel;

  @NonNull
  public final ReportDetailTextView rdTvIdentityProofType;

  @NonNull
  public final ReportDetailTextView rdTvRemark;

  @NonNull
  public final ReportDetailTextView rdTvVehicleProofAttachment;

  @NonNull
  public final ReportDetailTextView rdTvVehicleProofLabel;

  @NonNull
  public final ReportDetailTextView rdTvVehicleProofType;

  /**
   * Private, so bind is the only way to create an instance, and every argument comes from a lookup
   * that has already been checked for null.
   */
  private KycVerificationBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull CustomButton btnUpload, @NonNull ProgressBar fullScreenImageProgress,
      @NonNull AppCompatImageView ivAddressProof, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivFullscreen, @NonNull AppCompatImageView ivIdentityProof,
      @NonNull AppCompatImageView ivVehicleProof, @NonNull LinearLayout panelFullScreen,
      @NonNull ReportDetailEditText rdEtAddressProofNumber,
      @NonNull ReportDetailEditText rdEtIdentityProofNumber,
      @NonNull ReportDetailEditText rdEtVehicleProofNumber,
      @NonNull ReportDetailTextView rdTvAddressProofAttachment,
      @NonNull ReportDetailTextView rdTvAddressProofLabel,
      @NonNull ReportDetailTextView rdTvAddressProofType,
      @NonNull ReportDetailTextView rdTvIdentityProofAttachment,
      @NonNull ReportDetailTextView rdTvIdentityProofLabel,
      @NonNull ReportDetailTextView rdTvIdentityProofType,
      @NonNull ReportDetailTextView rdTvRemark,
      @NonNull ReportDetailTextView rdTvVehicleProofAttachment,
      @NonNull ReportDetailTextView rdTvVehicleProofLabel,
      @NonNull ReportDetailTextView rdTvVehicleProofType) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnUpload = btnUpload;
    this.fullScreenImageProgress = fullScreenImageProgress;
    this.ivAddressProof = ivAddressProof;
    this.ivClose = ivClose;
    this.ivFullscreen = ivFullscreen;
    this.ivIdentityProof = ivIdentityProof;
    this.ivVehicleProof = ivVehicleProof;
    this.panelFullScreen = panelFullScreen;
    this.rdEtAddressProofNumber = rdEtAddressProofNumber;
    this.rdEtIdentityProofNumber = rdEtIdentityProofNumber;
    this.rdEtVehicleProofNumber = rdEtVehicleProofNumber;
    this.rdTvAddressProofAttachment = rdTvAddressProofAttachment;
    this.rdTvAddressProofLabel = rdTvAddressProofLabel;
    this.rdTvAddressProofType = rdTvAddressProofType;
    this.rdTvIdentityProofAttachment = rdTvIdentityProofAttachment;
    this.rdTvIdentityProofLabel = rdTvIdentityProofLabel;
    this.rdTvIdentityProofType = rdTvIdentityProofType;
    this.rdTvRemark = rdTvRemark;
    this.rdTvVehicleProofAttachment = rdTvVehicleProofAttachment;
    this.rdTvVehicleProofLabel = rdTvVehicleProofLabel;
    this.rdTvVehicleProofType = rdTvVehicleProofType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view bind was given, the top of the tree that all the public fields were found
    // under.
    return rootView;
  }

  @NonNull
  public static KycVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container and the root is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KycVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than parent, which bind
    // needs; parent is still used here so the root's XML layout params are resolved against it.
    View root = inflater.inflate(R.layout.activity_kycverification, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true, parent must be non-null
    // or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view is reported only after root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static KycVerificationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the id it was looking for; reaching the return inside the block means all twenty-two
    // views were found.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnUpload;
      CustomButton btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      // Field and id names differ here, so this line is the only link between them; renaming the
      // id in the layout must be matched in this reference.
      id = R.id.fullScreeImageProgress;
      ProgressBar fullScreenImageProgress = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenImageProgress == null) {
        break missingId;
      }

      id = R.id.ivAddressProof;
      AppCompatImageView ivAddressProof = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressProof == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivFullscreen;
      AppCompatImageView ivFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullscreen == null) {
        break missingId;
      }

      id = R.id.ivIdentityProof;
      AppCompatImageView ivIdentityProof = ViewBindings.findChildViewById(rootView, id);
      if (ivIdentityProof == null) {
        break missingId;
      }

      id = R.id.ivVehicleProof;
      AppCompatImageView ivVehicleProof = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicleProof == null) {
        break missingId;
      }

      id = R.id.panelFullScreen;
      LinearLayout panelFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (panelFullScreen == null) {
        break missingId;
      }

      id = R.id.rdEtAddressProofNumber;
      ReportDetailEditText rdEtAddressProofNumber = ViewBindings.findChildViewById(rootView, id);
      if (rdEtAddressProofNumber == null) {
        break missingId;
      }

      id = R.id.rdEtIdentityProofNumber;
      ReportDetailEditText rdEtIdentityProofNumber = ViewBindings.findChildViewById(rootView, id);
      if (rdEtIdentityProofNumber == null) {
        break missingId;
      }

      id = R.id.rdEtVehicleProofNumber;
      ReportDetailEditText rdEtVehicleProofNumber = ViewBindings.findChildViewById(rootView, id);
      if (rdEtVehicleProofNumber == null) {
        break missingId;
      }

      id = R.id.rdTvAddressProofAttachment;
      ReportDetailTextView rdTvAddressProofAttachment = ViewBindings.findChildViewById(rootView, id);
      if (rdTvAddressProofAttachment == null) {
        break missingId;
      }

      id = R.id.rdTvAddressProofLabel;
      ReportDetailTextView rdTvAddressProofLabel = ViewBindings.findChildViewById(rootView, id);
      if (rdTvAddressProofLabel == null) {
        break missingId;
      }

      id = R.id.rdTvAddressProofType;
      ReportDetailTextView rdTvAddressProofType = ViewBindings.findChildViewById(rootView, id);
      if (rdTvAddressProofType == null) {
        break missingId;
      }

      id = R.id.rdTvIdentityProofAttachment;
      ReportDetailTextView rdTvIdentityProofAttachment = ViewBindings.findChildViewById(rootView, id);
      if (rdTvIdentityProofAttachment == null) {
        break missingId;
      }

      id = R.id.rdTvIdentityProofLabel;
      ReportDetailTextView rdTvIdentityProofLabel = ViewBindings.findChildViewById(rootView, id);
      if (rdTvIdentityProofLabel == null) {
        break missingId;
      }

      id = R.id.rdTvIdentityProofType;
      ReportDetailTextView rdTvIdentityProofType = ViewBindings.findChildViewById(rootView, id);
      if (rdTvIdentityProofType == null) {
        break missingId;
      }

      id = R.id.rdTvRemark;
      ReportDetailTextView rdTvRemark = ViewBindings.findChildViewById(rootView, id);
      if (rdTvRemark == null) {
        break missingId;
      }

      id = R.id.rdTvVehicleProofAttachment;
      ReportDetailTextView rdTvVehicleProofAttachment = ViewBindings.findChildViewById(rootView, id);
      if (rdTvVehicleProofAttachment == null) {
        break missingId;
      }

      id = R.id.rdTvVehicleProofLabel;
      ReportDetailTextView rdTvVehicleProofLabel = ViewBindings.findChildViewById(rootView, id);
      if (rdTvVehicleProofLabel == null) {
        break missingId;
      }

      id = R.id.rdTvVehicleProofType;
      ReportDetailTextView rdTvVehicleProofType = ViewBindings.findChildViewById(rootView, id);
      if (rdTvVehicleProofType == null) {
        break missingId;
      }

      // The cast happens only after every lookup succeeds, so a missing view is reported before a
      // wrong root type would be.
      return new KycVerificationBinding((RelativeLayout) rootView, appBarLayout, btnUpload,
          fullScreenImageProgress, ivAddressProof, ivClose, ivFullscreen, ivIdentityProof,
          ivVehicleProof, panelFullScreen, rdEtAddressProofNumber, rdEtIdentityProofNumber,
          rdEtVehicleProofNumber, rdTvAddressProofAttachment, rdTvAddressProofLabel,
          rdTvAddressProofType, rdTvIdentityProofAttachment, rdTvIdentityProofLabel,
          rdTvIdentityProofType, rdTvRemark, rdTvVehicleProofAttachment, rdTvVehicleProofLabel,
          rdTvVehicleProofType);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. For example, if
    // ivClose and rdTvRemark are both absent, the lookups stop at ivClose, so the message names
    // only that id.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get this exception instead of a half-filled binding, so every public field of a
    // built instance is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
