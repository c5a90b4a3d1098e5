/*
 * Holds typed references to the views of the add-alert screen layout, so callers can use them
 * without doing their own id lookups. The inflate overloads turn the activity_add_alert layout
 * into a view tree and hand it to bind. bind searches that tree for each required id in a fixed
 * order, wraps each included panel in that panel's own binding class, and passes everything to the
 * private constructor. The resulting object cannot change: every reference is final and is set
 * once. If a view is absent, binding stops at the first missing id and throws an exception naming
 * it, so a partly filled binding is never returned.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bpntrack.bpntrackv2.R;
import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.componentes.ReportDetailCheckBox;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailRadioButton;
import com.welratec.report.detail.componentes.ReportDetailTextView;

/**
 * Instances are created only through bind, either directly or through inflate, because the only
 * constructor is private. Every public field is final, so a binding keeps pointing at the same
 * views for its whole life.
 */
public final class AddAlertBinding implements ViewBinding {
  /**
   * This is the same View object that was passed to bind, cast to LinearLayout. It is private and
   * exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the layout id appBarLayout5, not under an id matching this field name. A search of
   * the layout for "appBarLayout" alone will not find the view this field refers to.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Looked up under the id nsv, so the field name and the layout id differ here as well.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The panel fields hold nested binding objects, not views. bind first finds the panel's root
   * view by id, then calls that panel class's own bind on it. A panel's inner views are therefore
   * reached through the fields of the nested binding, not through this class.
   */
  @NonNull
  public final PanelAbnormalHaltBinding panelAbnormalHalt;

  /**
   * A ViewFlipper taken directly from the tree under the id panel_addview. Unlike the Panel fields
   * around it, it is a plain view with no nested binding.
   */
  @NonNull
  public final ViewFlipper panelAddView;

  @NonNull
  public final PanelAirConditionBinding panelAirCondition;

  @NonNull
  public final PanelBatteryThreshHoldBinding panelBatteryThreshHold;

  @NonNull
  public final PanelChargerBinding panelCharger;

  @NonNull
  public final PanelDeportFromPoiBinding panelDeportFromPoi;

  @NonNull
  public final PanelDoorBinding panelDoor;

  @NonNull
  public final PanelEngineBinding panelEngine;

  @NonNull
  public final PanelEnterInGeofenceBinding panelEnterInGeofence;

  @NonNull
  public final PanelExternalLowBatteryBinding panelExternalLowBattery;

  @NonNull
  public final PanelEyeSensorBinding panelEyeSensor;

  @NonNull
  public final PanelFenceOverStayBinding panelFenceOverStay;

  @NonNull
  public final PanelFreeWheelingBinding panelFreeWheeling;

  @NonNull
  public final PanelFuelBinding panelFuel;

  @NonNull
  public final PanelGSensorBinding panelGSensor;

  @NonNull
  public final PanelHarshBrakingBinding panelHarshBraking;

  @NonNull
  public final PanelIdleBinding panelIdle;

  @NonNull
  public final PanelIncorrectIgnitionBinding panelIncorrectIgnition;

  @NonNull
  public final PanelJobRouteDeviationBinding panelJobRouteDeviation;

  @NonNull
  public final PanelLocationBinding panelLocation;

  @NonNull
  public final PanelLowBatteryBinding panelLowBattery;

  @NonNull
  public final PanelNightDrivingBinding panelNightDriving;

  @NonNull
  public final PanelNonStopDriveBinding panelNonStopDrive;

  @NonNull
  public final PanelOverSpeedBinding panelOverSpeed;

  @NonNull
  public final PanelOverStayBinding panelOverStay;

  @NonNull
  public final PanelPoiOverStayBinding panelPoiOverStay;

  @NonNull
  public final PanelPowerBinding panelPower;

  @NonNull
  public final PanelRFIDBinding panelRFID;

  @NonNull
  public final PanelSecurityBinding panelSecurity;

  @NonNull
  public final PanelServiceBinding panelService;

  @NonNull
  public final PanelShipEngineBinding panelShipEngine;

  @NonNull
  public final PanelStateBorderBinding panelStateBorder;

  @NonNull
  public final PanelTankLidBinding panelTankLid;

  @NonNull
  public final PanelTemperatureBinding panelTemperature;

  @NonNull
  public final PanelTireBinding panelTire;

  @NonNull
  public final PanelTravelDistanceBinding panelTravelDistance;

  @NonNull
  public final PanelUnAuthorizedMovementBinding panelUnAuthorizedMovement;

  @NonNull
  public final PanelUnAuthorizedOverstayBinding panelUnAuthorizedOverstay;

  @NonNull
  public final PanelUnauthorisedHaltBinding panelUnauthorisedHalt;

  @NonNull
  public final PanelUnderweightAndOverweightBinding panelUnderweightAndOverweight;

  @NonNull
  public final PanelZoneOverSpeedingBinding panelZoneOverSpeeding;

  @NonNull
  public final PanelZoneOvertimeBinding panelZoneOvertime;

  /**
   * From here on the fields are the screen's form widgets, typed with the ReportDetail widget
   * classes. Each one is taken as-is from the tree, without a nested binding. rdChkAction is the
   * only check box among them.
   */
  @NonNull
  public final ReportDetailRadioButton rdAlertBasedOn;

  @NonNull
  public final ReportDetailCheckBox rdChkAction;

  @NonNull
  public final ReportDetailEditText rdDuration;

  @NonNull
  public final ReportDetailEditText rdEtAlertName;

  @NonNull
  public final ReportDetailEditText rdEtText;

  @NonNull
  public final ReportDetailRadioButton rdNoOfAlert;

  @NonNull
  public final ReportDetailRadioButton rdNoOfAlertCondition;

  @NonNull
  public final ReportDetailEditText rdNoOfAlertDuration;

  /**
   * Typed as ReportDetailTextView, the same as the rdTv fields, even though its name lacks the Tv
   * part. The type, not the prefix, decides which methods are available on it.
   */
  @NonNull
  public final ReportDetailTextView rdNotificationSound;

  @NonNull
  public final ReportDetailRadioButton rdOpelAlertBasedOn;

  @NonNull
  public final ReportDetailTextView rdTvAlertType;

  @NonNull
  public final ReportDetailTextView rdTvBranch;

  @NonNull
  public final ReportDetailTextView rdTvCompany;

  @NonNull
  public final ReportDetailTextView rdTvEmail;

  @NonNull
  public final ReportDetailTextView rdTvEyeSensor;

  @NonNull
  public final ReportDetailTextView rdTvNotification;

  @NonNull
  public final ReportDetailTextView rdTvObject;

  @NonNull
  public final ReportDetailTextView rdTvSms;

  @NonNull
  public final ReportDetailTextView rdTvValidDays;

  @NonNull
  public final ReportDetailTextView rdTvValidEndTime;

  @NonNull
  public final ReportDetailTextView rdTvValidStartTime;

  /**
   * rdtObjectGroup and rdtObjectType use an rdt prefix but have the same text view type as the
   * rdTv fields. They are the last two views bind checks.
   */
  @NonNull
  public final ReportDetailTextView rdtObjectGroup;

  @NonNull
  public final ReportDetailTextView rdtObjectType;

  /**
   * Only stores what bind has already found and checked. It performs no lookups and no null checks
   * of its own. Because it is private, bind is its only caller, and bind passes only values it has
   * already tested for null. Many parameters share a type, such as the long run of
   * ReportDetailTextView, so two swapped arguments still compile. The argument list in bind must
   * follow this parameter order exactly.
   */
  private AddAlertBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull NestedScrollView scrollView, @NonNull PanelAbnormalHaltBinding panelAbnormalHalt,
      @NonNull ViewFlipper panelAddView, @NonNull PanelAirConditionBinding panelAirCondition,
      @NonNull PanelBatteryThreshHoldBinding panelBatteryThreshHold,
      @NonNull PanelChargerBinding panelCharger,
      @NonNull PanelDeportFromPoiBinding panelDeportFromPoi, @NonNull PanelDoorBinding panelDoor,
      @NonNull PanelEngineBinding panelEngine,
      @NonNull PanelEnterInGeofenceBinding panelEnterInGeofence,
      @NonNull PanelExternalLowBatteryBinding panelExternalLowBattery,
      @NonNull PanelEyeSensorBinding panelEyeSensor,
      @NonNull PanelFenceOverStayBinding panelFenceOverStay,
      @NonNull PanelFreeWheelingBinding panelFreeWheeling, @NonNull PanelFuelBinding panelFuel,
      @NonNull PanelGSensorBinding panelGSensor,
      @NonNull PanelHarshBrakingBinding panelHarshBraking, @NonNull PanelIdleBinding panelIdle,
      @NonNull PanelIncorrectIgnitionBinding panelIncorrectIgnition,
      @NonNull PanelJobRouteDeviationBinding panelJobRouteDeviation,
      @NonNull PanelLocationBinding panelLocation, @NonNull PanelLowBatteryBinding panelLowBattery,
      @NonNull PanelNightDrivingBinding panelNightDriving,
      @NonNull PanelNonStopDriveBinding panelNonStopDrive,
      @NonNull PanelOverSpeedBinding panelOverSpeed, @NonNull PanelOverStayBinding panelOverStay,
      @NonNull PanelPoiOverStayBinding panelPoiOverStay, @NonNull PanelPowerBinding panelPower,
      @NonNull PanelRFIDBinding panelRFID, @NonNull PanelSecurityBinding panelSecurity,
      @NonNull PanelServiceBinding panelService,
      @NonNull PanelShipEngineBinding panelShipEngine,
      @NonNull PanelStateBorderBinding panelStateBorder, @NonNull PanelTankLidBinding panelTankLid,
      @NonNull PanelTemperatureBinding panelTemperature, @NonNull PanelTireBinding panelTire,
      @NonNull PanelTravelDistanceBinding panelTravelDistance,
      @NonNull PanelUnAuthorizedMovementBinding panelUnAuthorizedMovement,
      @NonNull PanelUnAuthorizedOverstayBinding panelUnAuthorizedOverstay,
      @NonNull PanelUnauthorisedHaltBinding panelUnauthorisedHalt,
      @NonNull PanelUnderweightAndOverweightBinding panelUnderweightAndOverweight,
      @NonNull PanelZoneOverSpeedingBinding panelZoneOverSpeeding,
      @NonNull PanelZoneOvertimeBinding panelZoneOvertime,
      @NonNull ReportDetailRadioButton rdAlertBasedOn, @NonNull ReportDetailCheckBox rdChkAction,
      @NonNull ReportDetailEditText rdDuration, @NonNull ReportDetailEditText rdEtAlertName,
      @NonNull ReportDetailEditText rdEtText, @NonNull ReportDetailRadioButton rdNoOfAlert,
      @NonNull ReportDetailRadioButton rdNoOfAlertCondition,
      @NonNull ReportDetailEditText rdNoOfAlertDuration,
      @NonNull ReportDetailTextView rdNotificationSound,
      @NonNull ReportDetailRadioButton rdOpelAlertBasedOn,
      @NonNull ReportDetailTextView rdTvAlertType, @NonNull ReportDetailTextView rdTvBranch,
      @NonNull ReportDetailTextView rdTvCompany, @NonNull ReportDetailTextView rdTvEmail,
      @NonNull ReportDetailTextView rdTvEyeSensor,
      @NonNull ReportDetailTextView rdTvNotification, @NonNull ReportDetailTextView rdTvObject,
      @NonNull ReportDetailTextView rdTvSms, @NonNull ReportDetailTextView rdTvValidDays,
      @NonNull ReportDetailTextView rdTvValidEndTime,
      @NonNull ReportDetailTextView rdTvValidStartTime,
      @NonNull ReportDetailTextView rdtObjectGroup, @NonNull ReportDetailTextView rdtObjectType) {
    // Each parameter goes to the field of the same name. Adding a view therefore means adding a
    // field, a parameter and an assignment here, plus a matching lookup and a matching argument in
    // bind, all in the same position.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.scrollView = scrollView;
    this.panelAbnormalHalt = panelAbnormalHalt;
    this.panelAddView = panelAddView;
    this.panelAirCondition = panelAirCondition;
    this.panelBatteryThreshHold = panelBatteryThreshHold;
    this.panelCharger = panelCharger;
    this.panelDeportFromPoi = panelDeportFromPoi;
    this.panelDoor = panelDoor;
    this.panelEngine = panelEngine;
    this.panelEnterInGeofence = panelEnterInGeofence;
    this.panelExternalLowBattery = panelExternalLowBattery;
    this.panelEyeSensor = panelEyeSensor;
    this.panelFenceOverStay = panelFenceOverStay;
    this.panelFreeWheeling = panelFreeWheeling;
    this.panelFuel = panelFuel;
    this.panelGSensor = panelGSensor;
    this.panelHarshBraking = panelHarshBraking;
    this.panelIdle = panelIdle;
    this.panelIncorrectIgnition = panelIncorrectIgnition;
    this.panelJobRouteDeviation = panelJobRouteDeviation;
    this.panelLocation = panelLocation;
    this.panelLowBattery = panelLowBattery;
    this.panelNightDriving = panelNightDriving;
    this.panelNonStopDrive = panelNonStopDrive;
    this.panelOverSpeed = panelOverSpeed;
    this.panelOverStay = panelOverStay;
    this.panelPoiOverStay = panelPoiOverStay;
    this.panelPower = panelPower;
    this.panelRFID = panelRFID;
    this.panelSecurity = panelSecurity;
    this.panelService = panelService;
    this.panelShipEngine = panelShipEngine;
    this.panelStateBorder = panelStateBorder;
    this.panelTankLid = panelTankLid;
    this.panelTemperature = panelTemperature;
    this.panelTire = panelTire;
    this.panelTravelDistance = panelTravelDistance;
    this.panelUnAuthorizedMovement = panelUnAuthorizedMovement;
    this.panelUnAuthorizedOverstay = panelUnAuthorizedOverstay;
    this.panelUnauthorisedHalt = panelUnauthorisedHalt;
    this.panelUnderweightAndOverweight = panelUnderweightAndOverweight;
    this.panelZoneOverSpeeding = panelZoneOverSpeeding;
    this.panelZoneOvertime = panelZoneOvertime;
    this.rdAlertBasedOn = rdAlertBasedOn;
    this.rdChkAction = rdChkAction;
    this.rdDuration = rdDuration;
    this.rdEtAlertName = rdEtAlertName;
    this.rdEtText = rdEtText;
    this.rdNoOfAlert = rdNoOfAlert;
    this.rdNoOfAlertCondition = rdNoOfAlertCondition;
    this.rdNoOfAlertDuration = rdNoOfAlertDuration;
    this.rdNotificationSound = rdNotificationSound;
    this.rdOpelAlertBasedOn = rdOpelAlertBasedOn;
    this.rdTvAlertType = rdTvAlertType;
    this.rdTvBranch = rdTvBranch;
    this.rdTvCompany = rdTvCompany;
    this.rdTvEmail = rdTvEmail;
    this.rdTvEyeSensor = rdTvEyeSensor;
    this.rdTvNotification = rdTvNotification;
    this.rdTvObject = rdTvObject;
    this.rdTvSms = rdTvSms;
    this.rdTvValidDays = rdTvValidDays;
    this.rdTvValidEndTime = rdTvValidEndTime;
    this.rdTvValidStartTime = rdTvValidStartTime;
    this.rdtObjectGroup = rdtObjectGroup;
    this.rdtObjectType = rdtObjectType;
  }

  /**
   * Declared with a LinearLayout return type, which is narrower than the View that ViewBinding
   * specifies. Callers get the concrete root type without a cast. The value is the root passed to
   * bind, so it is also the view that inflate may have added to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that passes a null parent and false. The inflated root therefore gets no
   * layout params from any parent and is not attached anywhere. The caller must place getRoot()
   * into a hierarchy itself.
   */
  @NonNull
  public static AddAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one call. Any exception from bind reaches the caller
   * unchanged.
   */
  @NonNull
  public static AddAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true. With true, LayoutInflater
    // returns the parent instead of the layout's own root, and bind needs that root. Passing
    // parent still lets the inflater build layout params suited to it.
    View root = inflater.inflate(R.layout.activity_add_alert, parent, false);
    // Attaching is done by hand after inflation. parent is dereferenced here without a check, so a
    // true attachToParent requires a non-null parent. addView(View) uses the layout params the
    // inflater already set on the root.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching. If attachToParent is true and binding then throws, the root has
    // already been added to the parent before the exception propagates.
    return bind(root);
  }

  /**
   * Builds a binding over a tree that has already been inflated. rootView must be the LinearLayout
   * root of this layout. That is checked only by the cast at the very end, so a root of another
   * type fails with ClassCastException only after every id has been found. The method either
   * returns a fully populated binding or throws; it never returns null.
   */
  @NonNull
  public static AddAlertBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    // The labeled block lets every failed check leave with break, which skips the constructor
    // call. Only a run in which every check passes reaches the return inside the block. So
    // whenever control falls out of the block, id holds the one id that was not found.
    missingId: {
      // id is reassigned before each lookup instead of the constant being used inline, so the
      // value reported after a break always belongs to the check that failed. For example, if
      // appBarLayout5 is found but nsv is not, the break at the nsv check leaves id equal to
      // R.id.nsv, and the message ends with the resource name for nsv.
      id = R.id.appBarLayout5;
      // findChildViewById returns the descendant of rootView that has this id, or null. The result
      // is assigned straight to the declared local type. A view of a different class under this id
      // therefore throws ClassCastException at this assignment rather than taking the break.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Panel lookups come in pairs. The included panel's root is first found as a plain View and
      // checked for null, then handed to the panel's own bind to be wrapped.
      id = R.id.panelAbnormalHalt;
      View panelAbnormalHalt = ViewBindings.findChildViewById(rootView, id);
      if (panelAbnormalHalt == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups here do. If the panel lacks one of its
      // own required views, the exception comes from inside that call. This method's missingId
      // handling never sees it, and the message names the panel's inner id instead.
      PanelAbnormalHaltBinding binding_panelAbnormalHalt = PanelAbnormalHaltBinding.bind(panelAbnormalHalt);

      // Sits between two panels in the lookup order but is bound as a plain ViewFlipper, with no
      // nested bind step after the null check.
      id = R.id.panel_addview;
      ViewFlipper panelAddView = ViewBindings.findChildViewById(rootView, id);
      if (panelAddView == null) {
        break missingId;
      }

      id = R.id.panelAirCondition;
      View panelAirCondition = ViewBindings.findChildViewById(rootView, id);
      if (panelAirCondition == null) {
        break missingId;
      }
      // Same pair pattern as panelAbnormalHalt: find, null check, then nested bind. The order of
      // these pairs decides which missing id is reported first.
      PanelAirConditionBinding binding_panelAirCondition = PanelAirConditionBinding.bind(panelAirCondition);

      id = R.id.panelBatteryThreshHold;
      View panelBatteryThreshHold = ViewBindings.findChildViewById(rootView, id);
      if (panelBatteryThreshHold == null) {
        break missingId;
      }
      PanelBatteryThreshHoldBinding binding_panelBatteryThreshHold = PanelBatteryThreshHoldBinding.bind(panelBatteryThreshHold);

      id = R.id.panelCharger;
      View panelCharger = ViewBindings.findChildViewById(rootView, id);
      if (panelCharger == null) {
        break missingId;
      }
      PanelChargerBinding binding_panelCharger = PanelChargerBinding.bind(panelCharger);

      id = R.id.panelDeportFromPoi;
      View panelDeportFromPoi = ViewBindings.findChildViewById(rootView, id);
      if (panelDeportFromPoi == null) {
        break missingId;
      }
      PanelDeportFromPoiBinding binding_panelDeportFromPoi = PanelDeportFromPoiBinding.bind(panelDeportFromPoi);

      id = R.id.panelDoor;
      View panelDoor = ViewBindings.findChildViewById(rootView, id);
      if (panelDoor == null) {
        break missingId;
      }
      PanelDoorBinding binding_panelDoor = PanelDoorBinding.bind(panelDoor);

      id = R.id.panelEngine;
      View panelEngine = ViewBindings.findChildViewById(rootView, id);
      if (panelEngine == null) {
        break missingId;
      }
      PanelEngineBinding binding_panelEngine = PanelEngineBinding.bind(panelEngine);

      id = R.id.panelEnterInGeofence;
      View panelEnterInGeofence = ViewBindings.findChildViewById(rootView, id);
      if (panelEnterInGeofence == null) {
        break missingId;
      }
      PanelEnterInGeofenceBinding binding_panelEnterInGeofence = PanelEnterInGeofenceBinding.bind(panelEnterInGeofence);

      id = R.id.panelExternalLowBattery;
      View panelExternalLowBattery = ViewBindings.findChildViewById(rootView, id);
      if (panelExternalLowBattery == null) {
        break missingId;
      }
      PanelExternalLowBatteryBinding binding_panelExternalLowBattery = PanelExternalLowBatteryBinding.bind(panelExternalLowBattery);

      id = R.id.panelEyeSensor;
      View panelEyeSensor = ViewBindings.findChildViewById(rootView, id);
      if (panelEyeSensor == null) {
        break missingId;
      }
      PanelEyeSensorBinding binding_panelEyeSensor = PanelEyeSensorBinding.bind(panelEyeSensor);

      id = R.id.panelFenceOverStay;
      View panelFenceOverStay = ViewBindings.findChildViewById(rootView, id);
      if (panelFenceOverStay == null) {
        break missingId;
      }
      PanelFenceOverStayBinding binding_panelFenceOverStay = PanelFenceOverStayBinding.bind(panelFenceOverStay);

      id = R.id.panelFreeWheeling;
      View panelFreeWheeling = ViewBindings.findChildViewById(rootView, id);
      if (panelFreeWheeling == null) {
        break missingId;
      }
      PanelFreeWheelingBinding binding_panelFreeWheeling = PanelFreeWheelingBinding.bind(panelFreeWheeling);

      id = R.id.panelFuel;
      View panelFuel = ViewBindings.findChildViewById(rootView, id);
      if (panelFuel == null) {
        break missingId;
      }
      PanelFuelBinding binding_panelFuel = PanelFuelBinding.bind(panelFuel);

      id = R.id.panelGSensor;
      View panelGSensor = ViewBindings.findChildViewById(rootView, id);
      if (panelGSensor == null) {
        break missingId;
      }
      PanelGSensorBinding binding_panelGSensor = PanelGSensorBinding.bind(panelGSensor);

      id = R.id.panelHarshBraking;
      View panelHarshBraking = ViewBindings.findChildViewById(rootView, id);
      if (panelHarshBraking == null) {
        break missingId;
      }
      PanelHarshBrakingBinding binding_panelHarshBraking = PanelHarshBrakingBinding.bind(panelHarshBraking);

      id = R.id.panelIdle;
      View panelIdle = ViewBindings.findChildViewById(rootView, id);
      if (panelIdle == null) {
        break missingId;
      }
      PanelIdleBinding binding_panelIdle = PanelIdleBinding.bind(panelIdle);

      id = R.id.panelIncorrectIgnition;
      View panelIncorrectIgnition = ViewBindings.findChildViewById(rootView, id);
      if (panelIncorrectIgnition == null) {
        break missingId;
      }
      PanelIncorrectIgnitionBinding binding_panelIncorrectIgnition = PanelIncorrectIgnitionBinding.bind(panelIncorrectIgnition);

      id = R.id.panelJobRouteDeviation;
      View panelJobRouteDeviation = ViewBindings.findChildViewById(rootView, id);
      if (panelJobRouteDeviation == null) {
        break missingId;
      }
      PanelJobRouteDeviationBinding binding_panelJobRouteDeviation = PanelJobRouteDeviationBinding.bind(panelJobRouteDeviation);

      id = R.id.panelLocation;
      View panelLocation = ViewBindings.findChildViewById(rootView, id);
      if (panelLocation == null) {
        break missingId;
      }
      PanelLocationBinding binding_panelLocation = PanelLocationBinding.bind(panelLocation);

      id = R.id.panelLowBattery;
      View panelLowBattery = ViewBindings.findChildViewById(rootView, id);
      if (panelLowBattery == null) {
        break missingId;
      }
      PanelLowBatteryBinding binding_panelLowBattery = PanelLowBatteryBinding.bind(panelLowBattery);

      id = R.id.panelNightDriving;
      View panelNightDriving = ViewBindings.findChildViewById(rootView, id);
      if (panelNightDriving == null) {
        break missingId;
      }
      PanelNightDrivingBinding binding_panelNightDriving = PanelNightDrivingBinding.bind(panelNightDriving);

      id = R.id.panelNonStopDrive;
      View panelNonStopDrive = ViewBindings.findChildViewById(rootView, id);
      if (panelNonStopDrive == null) {
        break missingId;
      }
      PanelNonStopDriveBinding binding_panelNonStopDrive = PanelNonStopDriveBinding.bind(panelNonStopDrive);

      // Each nested bind receives only the panel's own root view. A panel binding can therefore
      // only find views inside its included subtree, never siblings elsewhere in this layout.
      id = R.id.panelOverSpeed;
      View panelOverSpeed = ViewBindings.findChildViewById(rootView, id);
      if (panelOverSpeed == null) {
        break missingId;
      }
      PanelOverSpeedBinding binding_panelOverSpeed = PanelOverSpeedBinding.bind(panelOverSpeed);

      id = R.id.panelOverStay;
      View panelOverStay = ViewBindings.findChildViewById(rootView, id);
      if (panelOverStay == null) {
        break missingId;
      }
      PanelOverStayBinding binding_panelOverStay = PanelOverStayBinding.bind(panelOverStay);

      id = R.id.panelPoiOverStay;
      View panelPoiOverStay = ViewBindings.findChildViewById(rootView, id);
      if (panelPoiOverStay == null) {
        break missingId;
      }
      PanelPoiOverStayBinding binding_panelPoiOverStay = PanelPoiOverStayBinding.bind(panelPoiOverStay);

      id = R.id.panelPower;
      View panelPower = ViewBindings.findChildViewById(rootView, id);
      if (panelPower == null) {
        break missingId;
      }
      PanelPowerBinding binding_panelPower = PanelPowerBinding.bind(panelPower);

      id = R.id.panelRFID;
      View panelRFID = ViewBindings.findChildViewById(rootView, id);
      if (panelRFID == null) {
        break missingId;
      }
      PanelRFIDBinding binding_panelRFID = PanelRFIDBinding.bind(panelRFID);

      id = R.id.panelSecurity;
      View panelSecurity = ViewBindings.findChildViewById(rootView, id);
      if (panelSecurity == null) {
        break missingId;
      }
      PanelSecurityBinding binding_panelSecurity = PanelSecurityBinding.bind(panelSecurity);

      id = R.id.panelService;
      View panelService = ViewBindings.findChildViewById(rootView, id);
      if (panelService == null) {
        break missingId;
      }
      PanelServiceBinding binding_panelService = PanelServiceBinding.bind(panelService);

      id = R.id.panelShipEngine;
      View panelShipEngine = ViewBindings.findChildViewById(rootView, id);
      if (panelShipEngine == null) {
        break missingId;
      }
      PanelShipEngineBinding binding_panelShipEngine = PanelShipEngineBinding.bind(panelShipEngine);

      id = R.id.panelStateBorder;
      View panelStateBorder = ViewBindings.findChildViewById(rootView, id);
      if (panelStateBorder == null) {
        break missingId;
      }
      PanelStateBorderBinding binding_panelStateBorder = PanelStateBorderBinding.bind(panelStateBorder);

      id = R.id.panelTankLid;
      View panelTankLid = ViewBindings.findChildViewById(rootView, id);
      if (panelTankLid == null) {
        break missingId;
      }
      PanelTankLidBinding binding_panelTankLid = PanelTankLidBinding.bind(panelTankLid);

      id = R.id.panelTemperature;
      View panelTemperature = ViewBindings.findChildViewById(rootView, id);
      if (panelTemperature == null) {
        break missingId;
      }
      PanelTemperatureBinding binding_panelTemperature = PanelTemperatureBinding.bind(panelTemperature);

      id = R.id.panelTire;
      View panelTire = ViewBindings.findChildViewById(rootView, id);
      if (panelTire == null) {
        break missingId;
      }
      PanelTireBinding binding_panelTire = PanelTireBinding.bind(panelTire);

      id = R.id.panelTravelDistance;
      View panelTravelDistance = ViewBindings.findChildViewById(rootView, id);
      if (panelTravelDistance == null) {
        break missingId;
      }
      PanelTravelDistanceBinding binding_panelTravelDistance = PanelTravelDistanceBinding.bind(panelTravelDistance);

      id = R.id.panelUnAuthorizedMovement;
      View panelUnAuthorizedMovement = ViewBindings.findChildViewById(rootView, id);
      if (panelUnAuthorizedMovement == null) {
        break missingId;
      }
      // The spellings differ between UnAuthorizedMovement, UnAuthorizedOverstay and
      // UnauthorisedHalt, and each is a distinct id and a distinct binding class. Each lookup must
      // use exactly the spelling of its layout id, or it returns null and takes the break.
      PanelUnAuthorizedMovementBinding binding_panelUnAuthorizedMovement = PanelUnAuthorizedMovementBinding.bind(panelUnAuthorizedMovement);

      id = R.id.panelUnAuthorizedOverstay;
      View panelUnAuthorizedOverstay = ViewBindings.findChildViewById(rootView, id);
      if (panelUnAuthorizedOverstay == null) {
        break missingId;
      }
      PanelUnAuthorizedOverstayBinding binding_panelUnAuthorizedOverstay = PanelUnAuthorizedOverstayBinding.bind(panelUnAuthorizedOverstay);

      id = R.id.panelUnauthorisedHalt;
      View panelUnauthorisedHalt = ViewBindings.findChildViewById(rootView, id);
      if (panelUnauthorisedHalt == null) {
        break missingId;
      }
      PanelUnauthorisedHaltBinding binding_panelUnauthorisedHalt = PanelUnauthorisedHaltBinding.bind(panelUnauthorisedHalt);

      id = R.id.panelUnderweightAndOverweight;
      View panelUnderweightAndOverweight = ViewBindings.findChildViewById(rootView, id);
      if (panelUnderweightAndOverweight == null) {
        break missingId;
      }
      PanelUnderweightAndOverweightBinding binding_panelUnderweightAndOverweight = PanelUnderweightAndOverweightBinding.bind(panelUnderweightAndOverweight);

      id = R.id.panelZoneOverSpeeding;
      View panelZoneOverSpeeding = ViewBindings.findChildViewById(rootView, id);
      if (panelZoneOverSpeeding == null) {
        break missingId;
      }
      PanelZoneOverSpeedingBinding binding_panelZoneOverSpeeding = PanelZoneOverSpeedingBinding.bind(panelZoneOverSpeeding);

      id = R.id.panelZoneOvertime;
      View panelZoneOvertime = ViewBindings.findChildViewById(rootView, id);
      if (panelZoneOvertime == null) {
        break missingId;
      }
      // This is the last panel. Every lookup after it is a direct widget, with no nested bind and
      // no wrapping.
      PanelZoneOvertimeBinding binding_panelZoneOvertime = PanelZoneOvertimeBinding.bind(panelZoneOvertime);

      // When several views are missing, only the first one reached is reported. For example, if
      // both rdAlertBasedOn and rdTvSms are absent, the message names rdAlertBasedOn alone,
      // because the first break ends the block before rdTvSms is looked up.
      id = R.id.rdAlertBasedOn;
      ReportDetailRadioButton rdAlertBasedOn = ViewBindings.findChildViewById(rootView, id);
      if (rdAlertBasedOn == null) {
        break missingId;
      }

      id = R.id.rdChkAction;
      ReportDetailCheckBox rdChkAction = ViewBindings.findChildViewById(rootView, id);
      if (rdChkAction == null) {
        break missingId;
      }

      id = R.id.rdDuration;
      ReportDetailEditText rdDuration = ViewBindings.findChildViewById(rootView, id);
      if (rdDuration == null) {
        break missingId;
      }

      id = R.id.rdEtAlertName;
      ReportDetailEditText rdEtAlertName = ViewBindings.findChildViewById(rootView, id);
      if (rdEtAlertName == null) {
        break missingId;
      }

      id = R.id.rdEtText;
      ReportDetailEditText rdEtText = ViewBindings.findChildViewById(rootView, id);
      if (rdEtText == null) {
        break missingId;
      }

      id = R.id.rdNoOfAlert;
      ReportDetailRadioButton rdNoOfAlert = ViewBindings.findChildViewById(rootView, id);
      if (rdNoOfAlert == null) {
        break missingId;
      }

      id = R.id.rdNoOfAlertCondition;
      ReportDetailRadioButton rdNoOfAlertCondition = ViewBindings.findChildViewById(rootView, id);
      if (rdNoOfAlertCondition == null) {
        break missingId;
      }

      id = R.id.rdNoOfAlertDuration;
      ReportDetailEditText rdNoOfAlertDuration = ViewBindings.findChildViewById(rootView, id);
      if (rdNoOfAlertDuration == null) {
        break missingId;
      }

      // Looked up and typed as a text view like its neighbours. Its position in the sequence, not
      // its name, decides when it is checked.
      id = R.id.rdNotificationSound;
      ReportDetailTextView rdNotificationSound = ViewBindings.findChildViewById(rootView, id);
      if (rdNotificationSound == null) {
        break missingId;
      }

      id = R.id.rdOpelAlertBasedOn;
      ReportDetailRadioButton rdOpelAlertBasedOn = ViewBindings.findChildViewById(rootView, id);
      if (rdOpelAlertBasedOn == null) {
        break missingId;
      }

      id = R.id.rdTvAlertType;
      ReportDetailTextView rdTvAlertType = ViewBindings.findChildViewById(rootView, id);
      if (rdTvAlertType == null) {
        break missingId;
      }

      id = R.id.rdTvBranch;
      ReportDetailTextView rdTvBranch = ViewBindings.findChildViewById(rootView, id);
      if (rdTvBranch == null) {
        break missingId;
      }

      id = R.id.rdTvCompany;
      ReportDetailTextView rdTvCompany = ViewBindings.findChildViewById(rootView, id);
      if (rdTvCompany == null) {
        break missingId;
      }

      id = R.id.rdTvEmail;
      ReportDetailTextView rdTvEmail = ViewBindings.findChildViewById(rootView, id);
      if (rdTvEmail == null) {
        break missingId;
      }

      id = R.id.rdTvEyeSensor;
      ReportDetailTextView rdTvEyeSensor = ViewBindings.findChildViewById(rootView, id);
      if (rdTvEyeSensor == null) {
        break missingId;
      }

      id = R.id.rdTvNotification;
      ReportDetailTextView rdTvNotification = ViewBindings.findChildViewById(rootView, id);
      if (rdTvNotification == null) {
        break missingId;
      }

      id = R.id.rdTvObject;
      ReportDetailTextView rdTvObject = ViewBindings.findChildViewById(rootView, id);
      if (rdTvObject == null) {
        break missingId;
      }

      id = R.id.rdTvSms;
      ReportDetailTextView rdTvSms = ViewBindings.findChildViewById(rootView, id);
      if (rdTvSms == null) {
        break missingId;
      }

      id = R.id.rdTvValidDays;
      ReportDetailTextView rdTvValidDays = ViewBindings.findChildViewById(rootView, id);
      if (rdTvValidDays == null) {
        break missingId;
      }

      id = R.id.rdTvValidEndTime;
      ReportDetailTextView rdTvValidEndTime = ViewBindings.findChildViewById(rootView, id);
      if (rdTvValidEndTime == null) {
        break missingId;
      }

      id = R.id.rdTvValidStartTime;
      ReportDetailTextView rdTvValidStartTime = ViewBindings.findChildViewById(rootView, id);
      if (rdTvValidStartTime == null) {
        break missingId;
      }

      id = R.id.rdtObjectGroup;
      ReportDetailTextView rdtObjectGroup = ViewBindings.findChildViewById(rootView, id);
      if (rdtObjectGroup == null) {
        break missingId;
      }

      // This is the last check. Once it passes, every required view has been found non-null, so
      // the constructor below never receives a null argument.
      id = R.id.rdtObjectType;
      ReportDetailTextView rdtObjectType = ViewBindings.findChildViewById(rootView, id);
      if (rdtObjectType == null) {
        break missingId;
      }

      // Arguments are positional and many share a type. Their order must follow the constructor's
      // parameter list exactly, or widgets land in the wrong fields with no compile error. The
      // cast of rootView is the only place its runtime type is checked.
      return new AddAlertBinding((LinearLayout) rootView, appBarLayout, scrollView,
          binding_panelAbnormalHalt, panelAddView, binding_panelAirCondition,
          binding_panelBatteryThreshHold, binding_panelCharger, binding_panelDeportFromPoi,
          binding_panelDoor, binding_panelEngine, binding_panelEnterInGeofence,
          binding_panelExternalLowBattery, binding_panelEyeSensor, binding_panelFenceOverStay,
          binding_panelFreeWheeling, binding_panelFuel, binding_panelGSensor,
          binding_panelHarshBraking, binding_panelIdle, binding_panelIncorrectIgnition,
          binding_panelJobRouteDeviation, binding_panelLocation, binding_panelLowBattery,
          binding_panelNightDriving, binding_panelNonStopDrive, binding_panelOverSpeed,
          binding_panelOverStay, binding_panelPoiOverStay, binding_panelPower, binding_panelRFID,
          binding_panelSecurity, binding_panelService, binding_panelShipEngine,
          binding_panelStateBorder, binding_panelTankLid, binding_panelTemperature,
          binding_panelTire, binding_panelTravelDistance, binding_panelUnAuthorizedMovement,
          binding_panelUnAuthorizedOverstay, binding_panelUnauthorisedHalt,
          binding_panelUnderweightAndOverweight, binding_panelZoneOverSpeeding,
          binding_panelZoneOvertime, rdAlertBasedOn, rdChkAction, rdDuration, rdEtAlertName,
          rdEtText, rdNoOfAlert, rdNoOfAlertCondition, rdNoOfAlertDuration, rdNotificationSound,
          rdOpelAlertBasedOn, rdTvAlertType, rdTvBranch, rdTvCompany, rdTvEmail, rdTvEyeSensor,
          rdTvNotification, rdTvObject, rdTvSms, rdTvValidDays, rdTvValidEndTime,
          rdTvValidStartTime, rdtObjectGroup, rdtObjectType);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form for a readable message. It throws Resources.NotFoundException for an
    // id with no resource; every id used here comes from R.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced. Callers therefore see
    // a missing layout view as an NPE carrying this message. No binding object is created on this
    // path, so none escapes half filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
