/*
 * Sends a device activation request built from the APN fields on screen and the SIM number and ids
 * from the intent. onCreate reads the extras, turning each missing one into "", and wires the
 * Activate button. A click first requires a non-empty APN. submitActivation then checks
 * connectivity, shows the loader and calls sendSmsCommandToDevice on the io scheduler, handling
 * the reply on the main thread. The server's message is always shown, and the screen closes only
 * when the response reports success.
 */
package welratec.trakzee.reports.addobject;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.bpntrack.bpntrackv2.R;
import com.bumptech.glide.Glide;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.ui.BaseActivity;

import databinding.ActivityDeviceActivationBinding;

import app.api.ApiResult;
import app.api.MobileServiceApi;

public final class DeviceActivationActivity extends BaseActivity<ActivityDeviceActivationBinding> {
   /**
    * Filled from intent extras in onCreate and sent to the API unchanged. A missing extra stays
    * "".
    */
   private String simNumber = "";
   private String companyId = "";
   private String gpsDeviceModelTypeId = "";
   private String adminId = "";
   private String resellerId = "";

   /**
    * A null or zero-length APN shows the enter-valid-APN message instead of submitting. Any other
    * text, even whitespace only, goes straight to submitActivation.
    */
   private static final void onActivateClicked(DeviceActivationActivity activity, View view) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      if (((ActivityDeviceActivationBinding)activity.getBinding()).etApn.getValueText() != null) {
         CharSequence apnText = ((ActivityDeviceActivationBinding)activity.getBinding()).etApn.getValueText();
         Intrinsics.checkNotNull(apnText);
         boolean isEmpty = false;
         if (apnText.length() != 0) {
            isEmpty = false;
         } else {
            isEmpty = true;
         }

         if (!isEmpty) {
            activity.submitActivation();
            return;
         }
      }

      activity.showMessage(activity.getString(R.string.enter_valid_apn));
   }

   /**
    * Without internet, no request is made and only the no-internet message appears.
    */
   private final void submitActivation() {
      if (this.isInternetAvailable()) {
         this.showLoading();
         String usernameText = ((ActivityDeviceActivationBinding)this.getBinding()).etApnUsername.getValueText();
         String password = "";
         String username;
         // Optional credentials: a null username or password is sent as "".
         if (usernameText != null) {
            username = ((ActivityDeviceActivationBinding)this.getBinding()).etApnUsername.getValueText();
            Intrinsics.checkNotNull(username);
         } else {
            username = "";
         }

         if (((ActivityDeviceActivationBinding)this.getBinding()).etApnPassword.getValueText() != null) {
            password = ((ActivityDeviceActivationBinding)this.getBinding()).etApnPassword.getValueText();
            Intrinsics.checkNotNull(password);
         }

         MobileServiceApi apiService = this.getApiService();
         String modelTypeId = this.gpsDeviceModelTypeId;
         String admin = this.adminId;
         String reseller = this.resellerId;
         String company = this.companyId;
         String apnText = ((ActivityDeviceActivationBinding)this.getBinding()).etApn.getValueText();
         Intrinsics.checkNotNull(apnText);
         String apn = apnText;
         // The work subscribes on the io scheduler and observes on Android's main thread, so the
         // callbacks below can touch views.
         apiService.sendSmsCommandToDevice(modelTypeId, admin, reseller, company, apn, username, password, this.simNumber).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ApiResult<Object>>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onSubscribe(Disposable d) {
               Intrinsics.checkNotNullParameter(d, "d");
            }

            @Override
            public void onNext(ApiResult<Object> response) {
               Intrinsics.checkNotNullParameter(response, "response");
               DeviceActivationActivity.this.hideLoading();
               // A null server message falls back to the try-again string. The message is shown
               // for failures as well as successes.
               String message = response.getMessage();
               if (message == null) {
                  message = DeviceActivationActivity.this.getString(R.string.try_again);
               }

               DeviceActivationActivity.this.showMessage(message);
               // The screen stays open on failure, so the user can correct the fields and tap
               // again.
               if (response.isSuccess()) {
                  DeviceActivationActivity.this.finish();
               }

            }

            @Override
            public void onError(Throwable e) {
               Intrinsics.checkNotNullParameter(e, "e");
               DeviceActivationActivity.this.hideLoading();
               DeviceActivationActivity.this.showError();
            }
         });
      } else {
         this.showNoInternetMessage();
      }

   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setupToolbar();
      String title = this.getString(R.string.activate_device);
      Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.activate_device)");
      this.setToolbarTitle(title);
      String extra = this.getIntent().getStringExtra("simNumber");
      String companyIdExtra = "";
      if (extra == null) {
         extra = "";
      }

      this.simNumber = extra;
      extra = this.getIntent().getStringExtra("gpsDeviceModelTypeId");
      if (extra == null) {
         extra = "";
      }

      this.gpsDeviceModelTypeId = extra;
      extra = this.getIntent().getStringExtra("adminId");
      if (extra == null) {
         extra = "";
      }

      this.adminId = extra;
      String resellerIdExtra = "";
      // resellerId and companyId become "" when the extra is absent, like the other extras.
      if (this.getIntent().getStringExtra("resellerId") != null) {
         String resellerValue = this.getIntent().getStringExtra("resellerId");
         if (resellerValue != null) {
            resellerIdExtra = resellerValue;
         } else {
            resellerIdExtra = "";
         }
      }

      this.resellerId = resellerIdExtra;
      if (this.getIntent().getStringExtra("companyId") != null) {
         String companyValue = this.getIntent().getStringExtra("companyId");
         if (companyValue != null) {
            companyIdExtra = companyValue;
         }
      }

      this.companyId = companyIdExtra;
      // Glide loads the raw sms resource into ivSms.
      Glide.with(this).load(R.raw.sms).into(((ActivityDeviceActivationBinding)this.getBinding()).ivSms);
      ((ActivityDeviceActivationBinding)this.getBinding()).btnActivate.setOnClickListener(view -> onActivateClicked(this, view));
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      Intrinsics.checkNotNullParameter(item, "item");
      if (item.getItemId() == android.R.id.home) {
         this.finish();
      }

      // Home finishes the activity and still passes the item to the superclass.
      return super.onOptionsItemSelected(item);
   }

   public DeviceActivationActivity() {
      super(DeviceActivationBindingInflater.INSTANCE);
   }
}
