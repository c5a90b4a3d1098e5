/*
 * Screen that lists the scheduled reports for one screen id and opens AddScheduleActivity to add
 * or edit an entry. onCreate sets up the toolbar, and init reads the screen ids and the hide flag
 * from the intent, binds the adapter and loads the list. Item clicks and the add menu both start
 * AddScheduleActivity through one result launcher and forward the same ids and flag. An OK result
 * from it reloads the list from the API. Each network action first checks connectivity and shows a
 * message when offline.
 */
package welratec.trakzee.reports.schedule;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import adapters.ScheduleReportAdapter;

import app.ui.BaseActivity;
import app.ui.FilterableAdapter;

import com.bpntrack.bpntrackv2.R;

import databinding.ActivityScheduleReportDetailBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import network.ResponseObserver;

import app.api.ApiResult;

import welratec.trakzee.models.ScheduleReportDetailItem;

public final class ScheduleReportDetailActivity extends BaseActivity<ActivityScheduleReportDetailBinding> {
   /**
    * Stays null until init runs in onCreate, hence the null checks before each use.
    */
   private ScheduleReportAdapter adapter;
   private final ActivityResultLauncher<Intent> activityLauncher;
   /**
    * Stays empty when isHideReportType is true, because init then skips reading the detailScreenId
    * extra.
    */
   private String detailScreenId = "";
   private boolean isHideReportType;
   private String screenId = "";

   public ScheduleReportDetailActivity() {
      super(BindingInflater.INSTANCE);
      ScheduleReportDetailActivity activity = this;
      // Registering in the constructor makes the launcher exist before the activity starts, which
      // registerForActivityResult requires. Its one callback serves both add and edit launches.
      ActivityResultLauncher<Intent> launcher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> ScheduleReportDetailActivity.onEditResult(activity, result));
      this.activityLauncher = launcher;
   }

   private final void init() {
      String title = this.getString(R.string.schedule_report);
      this.setToolbarTitle(title);
      if (this.getIntent() != null) {
         String screenIdExtra = this.getIntent().getStringExtra("screenId");
         String screenIdValue = screenIdExtra;
         if (screenIdExtra == null) {
            screenIdValue = "";
         }

         // A missing screenId extra is stored as an empty string.
         this.screenId = screenIdValue;
         this.isHideReportType = this.getIntent().getBooleanExtra("isHideReportType", false);
         if (!this.isHideReportType) {
            String detailScreenIdExtra = this.getIntent().getStringExtra("detailScreenId");
            String detailScreenIdValue = detailScreenIdExtra;
            if (detailScreenIdExtra == null) {
               detailScreenIdValue = "";
            }

            this.detailScreenId = detailScreenIdValue;
         }
      }

      this.adapter = new ScheduleReportAdapter();
      ((ActivityScheduleReportDetailBinding)this.getBinding()).recyclerView.setLayoutManager(new LinearLayoutManager(this));
      ((ActivityScheduleReportDetailBinding)this.getBinding()).recyclerView.setAdapter(this.adapter);
      // The list is fetched before the click and title handlers are set. The result comes back
      // later on the main thread, so the handlers are in place before any rows are shown.
      this.loadData();
      FilterableAdapter filterableAdapter = this.adapter;
      if (filterableAdapter != null) {
         filterableAdapter.setOnItemClick(new Function2<Integer, ScheduleReportDetailItem, Unit>() {
            @Override
            public Unit invoke(Integer position, ScheduleReportDetailItem data) {
               if (ScheduleReportDetailActivity.this.isInternetAvailable()) {
                  // Edit mode sends the clicked item and the same ids and flag the screen was
                  // opened with, so the editor keeps the same settings.
                  ScheduleReportDetailActivity.this.activityLauncher.launch(new Intent(ScheduleReportDetailActivity.this, AddScheduleActivity.class).putExtra("isEditMode", true).putExtra("scheduleReportData", data).putExtra("screenId", ScheduleReportDetailActivity.this.screenId).putExtra("detailScreenId", ScheduleReportDetailActivity.this.detailScreenId).putExtra("isHideReportType", ScheduleReportDetailActivity.this.isHideReportType));
               } else {
                  ScheduleReportDetailActivity.this.showNoInternetMessage();
               }

               return Unit.INSTANCE;
            }
         });
      }

      filterableAdapter = this.adapter;
      if (filterableAdapter != null) {
         filterableAdapter.setItemTitleMapper(new ReportNameMapper());
      }

   }

   private final void loadData() {
      if (this.isInternetAvailable()) {
         this.showLoading();
         // screenId must hold a decimal integer, since Integer.parseInt throws
         // NumberFormatException for any other string. The request runs on the IO scheduler, and
         // its result is handled on the main thread, where the adapter may be touched.
         this.getApiService().getScheduleReportList(Integer.parseInt(this.screenId), this.getSessionHelper().getUserId(), this.getSessionHelper().getProjectId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseObserver<ApiResult<ArrayList<ScheduleReportDetailItem>>>(this) {
            @Override
            public void onSuccess(ApiResult<ArrayList<ScheduleReportDetailItem>> response) {
               ScheduleReportAdapter scheduleReportAdapter = ScheduleReportDetailActivity.this.adapter;
               if (scheduleReportAdapter != null) {
                  // requireNonNull throws if the response has no data, so an empty body never
                  // reaches the adapter as null.
                  scheduleReportAdapter.updateList((ArrayList)Objects.requireNonNull(response.getData()));
               }

            }
         });
      } else {
         this.showNoInternetMessage();
      }

   }

   private static final void onEditResult(ScheduleReportDetailActivity activity, ActivityResult result) {
      // -1 is Activity.RESULT_OK. A cancelled add or edit returns a different code and leaves the
      // list as it is.
      if (result.getResultCode() == -1) {
         activity.loadData();
      }

   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setupToolbar();
      this.init();
   }

   @Override
   public boolean onCreateOptionsMenu(Menu menu) {
      MenuInflater menuInflater = this.getMenuInflater();
      menuInflater.inflate(R.menu.menu_search_and_fliter_and_plus, menu);
      // The shared menu also holds filter and search items; only the add item stays visible on
      // this screen.
      menu.findItem(R.id.menu_filter).setVisible(false);
      menu.findItem(R.id.menu_search).setVisible(false);
      return true;
   }

   @Override
   protected void onDestroy() {
      // Unregistering releases the launcher's callback, which holds a reference to this activity.
      this.activityLauncher.unregister();
      super.onDestroy();
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      // Any other menu item goes straight to the base class handling below.
      if (item.getItemId() == R.id.menu_add) {
         if (this.isInternetAvailable()) {
            this.activityLauncher.launch(new Intent(this, AddScheduleActivity.class).putExtra("screenId", this.screenId).putExtra("detailScreenId", this.detailScreenId).putExtra("isHideReportType", this.isHideReportType));
         } else {
            this.showNoInternetMessage();
         }
      }

      return super.onOptionsItemSelected(item);
   }
}
