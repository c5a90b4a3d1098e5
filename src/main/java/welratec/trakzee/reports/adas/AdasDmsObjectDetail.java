/*
 * Shows the ADAS/DMS object detail report for one vehicle and fills it from the presenter's
 * LiveData. readIntentExtras copies the vehicle, entity, date range and event type from the
 * launching intent, colours the table's title text, and then starts observing. loadData asks the
 * presenter to fetch with those values and empties the table and card adapters, so old rows are
 * gone until the observer delivers the new list. Row taps open ADASDMSDetailActivity. Video
 * actions from the table adapter either download the clip or play it in VideoPlayerActivity.
 */
package welratec.trakzee.reports.adas;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import android.content.Intent;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import app.ui.FilterableAdapter;

import sf.AdasDmsDetailExporter;

import data.Resource;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.main.livecamera.VideoPlayerActivity;
import welratec.trakzee.models.AdasDmsObjectDetailItem;
import welratec.trakzee.models.AdasDmsObjectSummaryItem;
import welratec.trakzee.models.Header;

import adapter.AdasDmsDetailTableAdapter;

import table.ReportTableAdapter;

import za.TitleItem;

import util.ErrorDialogHelper;

import base.BaseReportActivity;

public final class AdasDmsObjectDetail extends BaseReportActivity<AdasDmsObjectDetailItem> implements AdasDmsDetailTableAdapter.AdasDmsDetailListener {
   public static final Companion Companion;
   /**
    * Both filters go into every fetch in loadData. entityId stays "" and eventType stays "ALL"
    * unless readIntentExtras finds the matching extras.
    */
   private String entityId;
   private String eventType;

   static {
      AdasDmsObjectDetail.Companion companion = new AdasDmsObjectDetail.Companion(null);
      Companion = companion;
   }

   public AdasDmsObjectDetail() {
      this.entityId = "";
      this.eventType = "ALL";
   }

   // Forwards LiveData updates to the Kotlin function object
   private static final void invokeObserver(Function1 observer, Object value) {
      Intrinsics.checkNotNullParameter(observer, "$tmp0");
      observer.invoke(value);
   }

   @Override
   public String getReportType() {
      return "Detail";
   }

   @Override
   public String getReportTitle() {
      String title = this.getString(R.string.adas_dms_object);
      Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.adas_dms_object)");
      return title;
   }

   @Override
   public String getSubtitle() {
      return this.getVehicleNumber();
   }

   @Override
   public void onVideoAction(AdasDmsObjectDetailItem item, String type) {
      Intrinsics.checkNotNullParameter(item, "item");
      Intrinsics.checkNotNullParameter(type, "type");
      // Only the exact type "download" downloads the clip. Any other type opens the player, but
      // only when URLUtil accepts the URL; otherwise the tap does nothing.
      if (Intrinsics.areEqual(type, "download")) {
         AppConfig.Companion.downloadFile(this, item.getVideoUrl());
      } else if (URLUtil.isValidUrl(item.getVideoUrl())) {
         Intent intent = new Intent(this, VideoPlayerActivity.class);
         intent.putExtra("videoUrl", item.getVideoUrl());
         this.startActivity(intent);
      }

   }

   @Override
   public void observeDetails() {
      LiveData data = this.getPresenter().getAdasDmsObjectDetailData();
      // Hides the loader on every result, errors included. A Success pushes the same list into
      // whichever of the table and card adapters exist. An Error goes to the shared error dialog.
      // Any other result only hides the loader.
      final class ResultObserver extends Lambda implements Function1 {
         ResultObserver() {
            super(1);
         }

         public final void onResult(Resource<? extends ArrayList<AdasDmsObjectDetailItem>> result) {
            AdasDmsObjectDetail.this.hideLoading();
            if (result instanceof Resource.Success) {
               ReportTableAdapter<AdasDmsObjectDetailItem> reportAdapter = AdasDmsObjectDetail.this.getTableAdapter();
               if (reportAdapter != null) {
                  reportAdapter.setItems((ArrayList)((Resource.Success)result).getData());
               }

               FilterableAdapter<AdasDmsObjectDetailItem, ?> tempAdapter = AdasDmsObjectDetail.this.getCardAdapter();
               if (tempAdapter != null) {
                  tempAdapter.setItems((ArrayList)((Resource.Success)result).getData());
               }
            } else if (result instanceof Resource.Error) {
               Intrinsics.checkNotNullExpressionValue(result, "it");
               ErrorDialogHelper.handleError((Resource.Error)result, AdasDmsObjectDetail.this);
            }

         }

         @Override
         public Object invoke(Object p1) {
            this.onResult((Resource)p1);
            return Unit.INSTANCE;
         }
      }

      Function1 observer = new ResultObserver();
      // Observing with the activity as lifecycle owner means results arrive only while the screen
      // is at least started. LiveData removes the observer when the activity is destroyed.
      data.observe(this, value -> invokeObserver(observer, value));
   }

   @Override
   public String getHeaderTitle() {
      return this.getVehicleNumber();
   }

   @Override
   public ArrayList<TitleItem> getTitleItems(List<Header> headers) {
      Intrinsics.checkNotNullParameter(headers, "headers");
      return AdasDmsObjectDetailItem.Companion.getTitleItems(this, headers);
   }

   @Override
   public String getReportKey() {
      return "adas_dms_object_detail";
   }

   @Override
   public void openDetailScreen(AdasDmsObjectDetailItem item) {
   }

   @Override
   public String getCornerText() {
      String title = this.getString(R.string.master_driver);
      Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.master_driver)");
      return title;
   }

   @Override
   public ReportTableAdapter<AdasDmsObjectDetailItem> createTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
      Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
      Intrinsics.checkNotNullParameter(titleItems, "titleItems");
      Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
      Intrinsics.checkNotNullParameter(cornerText, "cornerText");
      return new AdasDmsDetailTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText, this);
   }

   @Override
   public String getReportId() {
      return "3364";
   }

   @Override
   public AdasDmsDetailExporter createCardAdapter() {
      return new AdasDmsDetailExporter(this);
   }

   @Override
   public void onItemClick(AdasDmsObjectDetailItem item) {
      Intrinsics.checkNotNullParameter(item, "item");
      // The whole row item is handed over under the "adasDetailData" key for the detail screen to
      // read.
      Intent intent = (new Intent(this, ADASDMSDetailActivity.class)).putExtra("adasDetailData", item);
      this.startActivity(intent);
   }

   @Override
   public void loadData() {
      super.loadData();
      // The date range and vehicle id come from the base class, which readIntentExtras may have
      // set from the summary extra. The entity and event filters are this class's own fields.
      this.getPresenter().fetchAdasDmsObjectDetail(this.getFromCalendar(), this.getToCalendar(), this.getVehicleId(), this.eventType, this.entityId);
      ReportTableAdapter<AdasDmsObjectDetailItem> tableAdapter = this.getTableAdapter();
      // Clearing both adapters right after the request keeps rows from a previous load off screen
      // while the new result is pending.
      if (tableAdapter != null) {
         tableAdapter.setItems(null);
      }

      FilterableAdapter<AdasDmsObjectDetailItem, ?> cardAdapter = this.getCardAdapter();
      if (cardAdapter != null) {
         cardAdapter.clear();
      }

   }

   @Override
   public Pair<Integer, Integer> getShimmerLayout() {
      return new Pair<>(R.layout.lay_adas_dms_detail_card_shimmer_item, 5);
   }

   @Override
   public void onBackPressed() {
      // Finishes directly instead of running the inherited back handling.
      this.finish();
   }

   @Override
   public void readIntentExtras() {
      // The summary row from the previous screen supplies the vehicle, the entity and the period.
      // A missing "from" or "to" extra becomes 0 millis, and a missing datePosition becomes 1. A
      // Serializable of any other type under this key would fail the cast.
      Serializable summaryExtra = this.getIntent().getSerializableExtra("adas_dms_object_summary_data");
      if (summaryExtra != null) {
         AdasDmsObjectSummaryItem item = (AdasDmsObjectSummaryItem)summaryExtra;
         this.setVehicleId(item.getVehicleID());
         this.setVehicleNumber(item.getVehicleNo());
         this.entityId = item.getEntityId();
         this.getFromCalendar().setTimeInMillis(this.getIntent().getLongExtra("from", 0L));
         this.getToCalendar().setTimeInMillis(this.getIntent().getLongExtra("to", 0L));
         this.setDatePosition(this.getIntent().getIntExtra("datePosition", 1));
      }

      // The tooltip entry point switches the base view mode to 1. Without the flag, the mode is
      // left as it is.
      if (this.getIntent().getBooleanExtra("from_tooltip", false)) {
         this.setViewMode(1);
      }

      // When the extra is absent, eventType keeps its "ALL" default.
      String eventTypeExtra = this.getIntent().getStringExtra("event_type");
      if (eventTypeExtra != null) {
         this.eventType = eventTypeExtra;
      }

      ReportTableAdapter<AdasDmsObjectDetailItem> tableAdapter = this.getTableAdapter();
      if (tableAdapter != null) {
         // Gives every title cell the theme font colour, whatever the position. The image and view
         // arguments are unused, but the checks still require them to be non-null.
         final class ColorTextBinder extends Lambda implements Function4 {
            ColorTextBinder() {
               super(4);
            }

            public final void applyTextColor(int position, TextView textView, ImageView imageView, View view) {
               Intrinsics.checkNotNullParameter(textView, "textView");
               Intrinsics.checkNotNullParameter(imageView, "<anonymous parameter 2>");
               Intrinsics.checkNotNullParameter(view, "<anonymous parameter 3>");
               textView.setTextColor(ContextCompat.getColor(AdasDmsObjectDetail.this.getApplicationContext(), R.color.colorThemeFont));
            }

            @Override
            public Object invoke(Object p1, Object p2, Object p3, Object p4) {
               // The table adapter must pass its arguments in this order: an Integer position, a
               // TextView, an ImageView and a View. Otherwise the casts fail.
               this.applyTextColor(((Number)p1).intValue(), (TextView)p2, (ImageView)p3, (View)p4);
               return Unit.INSTANCE;
            }
         }

         tableAdapter.setTitleBinder(new ColorTextBinder());
      }

      // Observation starts only after the extras are read, so the first results are shown with the
      // vehicle subtitle already set.
      this.observeDetails();
   }

   @Override
   public String getPermissionId() {
      return "3363";
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
