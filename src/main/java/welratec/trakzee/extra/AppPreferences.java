/*
 * Keeps the app's per-install settings and logged-in session in one private SharedPreferences
 * file, with typed getters and setters that substitute a default when a key is absent. One Editor,
 * made in the constructor, is shared by the setters, and each setter applies its change at once.
 * The three reset methods clear the file and differ in which server or identity keys they write
 * back. saveLoginSession stores the session fields, then tags Crashlytics and Analytics with the
 * user read back from the same file. Lists are kept as Gson JSON strings or string sets, and one
 * instance is shared through Companion.getInstance, which builds it from the first context it
 * gets.
 */
package welratec.trakzee.extra;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.collection.ArraySet;

import com.bpntrack.bpntrackv2.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.ktx.Firebase;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.report.MapProvider;

import welratec.trakzee.models.DefaultItem;
import welratec.trakzee.models.WidgetRightsItem;

public final class AppPreferences {

    /**
     * Kept for more than the preferences: getMapKey reads a string resource, getDeviceId the
     * content resolver and getAppVersion the package manager.
     */
    private final Context context;
    /**
     * Backing store for every key in this class; all getters read it directly, so a value applied
     * by any setter is visible to the next read in this process.
     */
    private final SharedPreferences preferences;
    /**
     * A single Editor reused by almost every write; puts accumulate on it until the next apply,
     * which is why each setter applies right after its put.
     */
    private final SharedPreferences.Editor editor;
    /**
     * Filled lazily by Companion.getInstance; null until the first call there.
     */
    private static AppPreferences instance;
    public static final Companion companion = new Companion();

    /**
     * Reads userId, userName and userLevel back from preferences, so it must run after those keys
     * are applied, as saveLoginSession does.
     */
    private void trackLoginAnalytics() {
        int userId = getUserId();
        FirebaseAnalytics.getInstance(VTSApplication.Companion.getAppContext()).setUserId(String.valueOf(userId));
        Bundle bundle = new Bundle();
        // The analytics parameters are set as defaults for all later events, so every logged event
        // carries this user's name and level.
        bundle.putString("username", getLoggedInUserName());
        bundle.putString("user_level", String.valueOf(getUserLevel()));
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).setDefaultEventParameters(bundle);
    }

    /**
     * Rejects a null context with an exception before touching it.
     */
    public AppPreferences(Context mContext) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        context = mContext;
        // A fixed file name in private mode, so every instance, whichever context built it, reads
        // and writes the same store.
        this.preferences = context.getSharedPreferences("spTrack", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(preferences, "mContext.getSharedPrefer\u2026EF, Context.MODE_PRIVATE)");
        // Made once and kept in the field; the apply below has no pending changes at this point.
        editor = preferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "sp.edit()");
        editor.apply();
    }

    /**
     * Removes every key, server settings included, unlike resetServerConfig and
     * resetPreservingConfig; it also empties the project cache first so no cached value outlives
     * the wiped session.
     */
    public final void clearSession() {
        ProjectDefaults.Companion.getCache().clear();
        // Uses a fresh Editor rather than the shared field, so puts left pending on the shared
        // editor are not part of this clear.
        preferences.edit().clear().apply();
    }

    /**
     * Keeps only the four server settings across a full wipe.
     */
    public final void resetServerConfig() {
        // These reads go through the getters, which replace absent keys with defaults, so on a
        // fresh install the defaults are what gets written back. The activation key comes back as
        // "", so after the reset hasActivationKey turns true even if no key was ever set.
        String activationKey = getActivationKey();
        String serverName = getServerName();
        String ipAddress = getIpAddress();
        String baseUrl = getBaseUrl();

        ProjectDefaults.Companion.getCache().clear();

        // Must come after the four reads above, since the clear erases the values being preserved.
        editor.clear().apply();

        // Reuses the same editor that was just cleared and applied; its puts land as a new batch
        // after the clear.
        saveServerConfig(activationKey, serverName, ipAddress, baseUrl);
    }

    /**
     * Keeps server settings plus activation key, imeiN0, userId and baseUrl, logging the session
     * out while the install stays configured.
     */
    public final void resetPreservingConfig() {
        // Raw reads with "" defaults, unlike resetServerConfig, so a key missing before the reset
        // is stored as "" afterwards rather than taking its getter default; for example, an unset
        // SERVERNAME becomes "" and getServerName then returns "" instead of its fallback.
        String serverName = preferences.getString("SERVERNAME", "");
        String ipAddress = preferences.getString("IPADDRESS", "");
        String activationKey = preferences.getString("activationKey", "");
        String imeiN0 = preferences.getString("imeiN0", "");
        int userId = getUserId();
        String baseUrl = preferences.getString("baseUrl", "");

        // The clear is applied on its own first, so the puts below are a separate batch and are
        // not wiped by it.
        editor.clear().apply();

        ProjectDefaults.Companion.getCache().clear();

        // userId is restored as well, so getUserId still returns the last user after this reset
        // although IsLoggedIn is gone.
        editor.putString("SERVERNAME", serverName);
        editor.putString("IPADDRESS", ipAddress);
        editor.putInt("userId", userId);
        editor.putString("activationKey", activationKey);
        editor.putString("imeiN0", imeiN0);
        editor.putString("baseUrl", baseUrl);

        // Written explicitly although 1 is also getMapTypePosition's default, so the key exists
        // after the reset.
        editor.putInt("mapTypePosition", 1);
        editor.apply();
    }

    /**
     * Only adminId and subUserOf are null-checked; the other string fields are stored as given,
     * and getters later turn a stored null into their default.
     */
    public final void saveLoginSession(int userId, String userName, String password, String timeZone,
                                       String serverTimeFormate, int userLevel, boolean showSupportDetail,
                                       String supportName, String supportMail, String supportCall,
                                       String supportWhatsAppNumber, int supportLogo, boolean enableSecurityPin,
                                       String adminId, String subUserOf) {
        Intrinsics.checkNotNullParameter(adminId, "adminId");
        Intrinsics.checkNotNullParameter(subUserOf, "subUserOf");
        // IsLoggedIn is what isLoggedIn reads; the reset methods and clearSession all remove it.
        editor.putBoolean("IsLoggedIn", true);
        editor.putInt("userId", userId);
        editor.putString("userName", userName);
        editor.putString("Password", password);
        editor.putString("timeZone", timeZone);
        editor.putString("serverTimeFormate", serverTimeFormate);
        editor.putInt("userLevel", userLevel);
        // Rewrites the current traffic-layer value unchanged, so a login keeps the user's earlier
        // choice instead of resetting it.
        editor.putBoolean("trafficLayer", isTrafficLayer());
        editor.putBoolean("showSupportDetail", showSupportDetail);
        editor.putString("supportName", supportName);
        editor.putString("supportMail", supportMail);
        editor.putString("supportCall", supportCall);
        editor.putString("supportWhatsAppNumber", supportWhatsAppNumber);
        editor.putInt("supportLogo", supportLogo);
        editor.putBoolean("enableSecurityPin", enableSecurityPin);
        editor.putString("adminId", adminId);
        editor.putString("subUserOf", subUserOf);
        editor.apply();

        // Runs after apply, so getLoggedInUserName already returns the name just stored; for
        // userId 42 and name "ravi" the Crashlytics id is "42:ravi".
        FirebaseCrashlytics.getInstance().setUserId(userId + ":" + getLoggedInUserName());

        // Must stay after apply for the same reason: it reads userId, userName and userLevel back
        // from preferences.
        trackLoginAnalytics();

    }

    /**
     * Writes the four server settings as one batch, so they land together; called by
     * resetServerConfig to restore them after a wipe.
     */
    public final void saveServerConfig(String activationKey, String serverName, String ipAddress, String baseUrl) {
        editor.putString("activationKey", activationKey);
        editor.putString("SERVERNAME", serverName);
        editor.putString("IPADDRESS", ipAddress);
        editor.putString("baseUrl", baseUrl);
        editor.apply();
    }

    public final boolean isShowSupportDetail() {
        return preferences.getBoolean("showSupportDetail", false);
    }

    public final void setShowSupportButton(boolean value) {
        editor.putBoolean("showSupportButton", value).apply();
    }

    public final boolean isShowSupportButton() {
        // Defaults to true, unlike most flags here, so the support button shows until a false is
        // stored.
        return preferences.getBoolean("showSupportButton", true);
    }

    public final void setDataStorageDays(int days) {
        editor.putInt("dataStorageDays", days).apply();
    }

    public final int getDataStorageDays() {
        // 0 is returned both when nothing was stored and when 0 was stored; the two cases can't be
        // told apart.
        return preferences.getInt("dataStorageDays", 0);
    }

    /**
     * Reads with a null default and maps it to "", so callers never get null even when the key is
     * absent.
     */
    public final String getActivationKey() {
        String string = preferences.getString("activationKey", null);
        return string == null ? "" : string;
    }

    /**
     * Each server getter applies its fallback twice: once as the getString default for an absent
     * key and once more if a null was stored.
     */
    public final String getServerName() {
        String string = preferences.getString("SERVERNAME", "VTS24");
        return string == null ? "VTS24" : string;
    }

    public final void setServerName(String server) {
        Intrinsics.checkNotNullParameter(server, "server");
        editor.putString("SERVERNAME", server).apply();
    }

    public final String getIpAddress() {
        String string = preferences.getString("IPADDRESS", "203.0.113.24");
        return string == null ? "203.0.113.24" : string;
    }

    public final void setIpAddress(String ip) {
        Intrinsics.checkNotNullParameter(ip, "ip");
        editor.putString("IPADDRESS", ip).apply();
    }

    public final String getBaseUrl() {
        String string = preferences.getString("baseUrl", "https://tracking.example/");
        return string == null ? "https://tracking.example/" : string;
    }


    public final void setBaseUrl(String baseUrl) {
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        editor.putString("baseUrl", baseUrl).apply();
    }

    public final String getPrivacyPolicyUrl() {
        String string = preferences.getString("privacyPolicyUrl", "https://tracking.example/privacy-policy");
        return string == null ? "https://tracking.example/privacy-policy" : string;
    }

    public final void setPrivacyPolicyUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        editor.putString("privacyPolicyUrl", url).apply();
    }

    public final void setMapProvider(String provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        editor.putString("mapProvider", provider).apply();
    }

    public final String getMapProvider() {
        String string = preferences.getString("mapProvider", "");
        return string == null ? "" : string;
    }

    public final void setSelectedMapProvider(MapProvider value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Stored as the enum's ordinal, so the meaning of stored values depends on the order of
        // MapProvider's constants.
        editor.putInt("selectedMapProvider", value.ordinal()).apply();
    }

    public final MapProvider getSelectedMapProvider() {
        int value = preferences.getInt("selectedMapProvider", 0);
        // Indexes values() directly; 0 when nothing is stored gives the first constant, and a
        // stored ordinal outside the enum's range throws ArrayIndexOutOfBoundsException.
        return MapProvider.values()[value];
    }

    public final void setMapProviderData(String provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        editor.putString("mapProviderData", provider).apply();
    }

    public final String getMapProviderData() {
        String string = preferences.getString("mapProviderData", "");
        return string == null ? "" : string;
    }

    /**
     * Stored as given, with no parsing here; "" from the getter means nothing was stored.
     */
    public final void setDashboardWidgetArrangementJson(String dashboardWidgetData) {
        Intrinsics.checkNotNullParameter(dashboardWidgetData, "dashboardWidgetData");
        editor.putString("dashboardWidgetArrangementJson", dashboardWidgetData).apply();
    }

    public final String getDashboardWidgetArrangementJson() {
        String string = preferences.getString("dashboardWidgetArrangementJson", "");
        return string == null ? "" : string;
    }

    public final void setDashboardWidgetRightsMode(int mode) {
        editor.putInt("dashboardWidgetRightsMode", mode).apply();
    }

    public final int getDashboardWidgetRightsMode() {
        return preferences.getInt("dashboardWidgetRightsMode", 0);
    }

    public final void setShowDeleteAccountButton(boolean value) {
        editor.putBoolean("showDeleteAccountButton", value).apply();
    }

    public final boolean isShowDeleteAccountButton() {
        return preferences.getBoolean("showDeleteAccountButton", false);
    }

    public final void setShowChangePassword(boolean value) {
        editor.putBoolean("isShowChangePassword", value).apply();
    }

    public final boolean isShowChangePassword() {
        return preferences.getBoolean("isShowChangePassword", false);
    }

    public final void setShowTodayPath(boolean value) {
        editor.putBoolean("showTodayPath", value).apply();
    }

    public final boolean isShowTodayPath() {
        return preferences.getBoolean("showTodayPath", false);
    }

    public final boolean isMqttEnable() {
        return preferences.getBoolean("isMqttEnable", false);
    }

    public final void setMqttEnable(boolean value) {
        editor.putBoolean("isMqttEnable", value).apply();
    }

    public final boolean isKycEnable() {
        return preferences.getBoolean("isKycEnable", false);
    }

    public final void setKycEnable(boolean value) {
        editor.putBoolean("isKycEnable", value).apply();
    }

    public final void setRabbitMqttInfo(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        editor.putString("rabbitMqttInfo", value).apply();
    }

    public final String getRabbitMqttInfo() {
        String string = preferences.getString("rabbitMqttInfo", "");
        return string == null ? "" : string;
    }

    public final void setTariffPlanId(int tariffPlanId) {
        editor.putInt("tariff_plan_id", tariffPlanId).apply();
    }

    public final int getTariffPlanId() {
        return preferences.getInt("tariff_plan_id", 0);
    }

    public final void setGatewayCategoryId(String gatewayCategoryId) {
        Intrinsics.checkNotNullParameter(gatewayCategoryId, "gatewayCategoryId");
        editor.putString("gateway_category_id", gatewayCategoryId).apply();
    }

    public final String getGatewayCategoryId() {
        String string = preferences.getString("gateway_category_id", "");
        return string == null ? "" : string;
    }

    public final void setRestrictScreenRights(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        editor.putString("restrictScreenRights", value).apply();
    }

    public final String getRestrictScreenRights() {
        String string = preferences.getString("restrictScreenRights", "");
        return string == null ? "" : string;
    }

    /** Whether the screen (form) of this id is among the user's restricted screens. */
    public final boolean isScreenRestricted(String screenId) {
        // Splits the comma-separated rights with no trimming and compares whole entries; for
        // "12,34" the id "34" matches, but "3" and " 34" do not. An empty stored value splits into
        // one empty entry, so "" matches it.
        return java.util.Arrays.asList(getRestrictScreenRights().split(",")).contains(screenId);
    }

    public final void setCurrencyUnit(String currencyUnit) {
        Intrinsics.checkNotNullParameter(currencyUnit, "currencyUnit");
        editor.putString("currency_unit", currencyUnit).apply();
    }

    public final String getCurrencyUnit() {
        String string = preferences.getString("currency_unit", "");
        return string == null ? "" : string;
    }

    public final void setRechargeFor(String rechargeFor) {
        Intrinsics.checkNotNullParameter(rechargeFor, "rechargeFor");
        editor.putString("recharge_for", rechargeFor).apply();
    }

    public final String getRechargeFor() {
        String string = preferences.getString("recharge_for", "");
        return string == null ? "" : string;
    }

    public final void setReportViewOption(boolean value) {
        editor.putBoolean("report_view_option", value).apply();
    }

    public final boolean isReportViewOption() {
        return preferences.getBoolean("report_view_option", false);
    }

    public final void setPaymentMode(String paymentMode) {
        Intrinsics.checkNotNullParameter(paymentMode, "paymentMode");
        editor.putString("payment_mode", paymentMode).apply();
    }

    public final String getPaymentMode() {
        String string = preferences.getString("payment_mode", "");
        return string == null ? "" : string;
    }

    public final void setPaymentType(int paymentType) {
        editor.putInt("paymentType", paymentType).apply();
    }

    public final int getPaymentType() {
        // Returns -1 when no payment type was stored, so 0 stays available as a real stored value.
        return preferences.getInt("paymentType", -1);
    }

    public final int getAppReviewCount() {
        return preferences.getInt("appReviewCount", 0);
    }

    public final void setAppReviewCount(int count) {
        editor.putInt("appReviewCount", count).apply();
    }

    public final void setPaymentExpire(boolean isExpire) {
        editor.putBoolean("is_payment_expire", isExpire).apply();
    }

    public final boolean isPaymentExpire() {
        return preferences.getBoolean("is_payment_expire", false);
    }


    // ---------- Dynamic Tooltip Config ----------
    public final void setTooltipConfigJson(String tooltipConfigJson) {
        Intrinsics.checkNotNullParameter(tooltipConfigJson, "tooltipConfigJson");
        editor.putString("tooltip_config_json", tooltipConfigJson).apply();
    }

    public final String getTooltipConfigJson() {
        String string = preferences.getString("tooltip_config_json", "");
        return string == null ? "" : string;
    }

    public final void setTooltipWidgetRights(String tooltipWidgetRights) {
        Intrinsics.checkNotNullParameter(tooltipWidgetRights, "tooltipWidgetRights");
        editor.putString("tooltip_widget_rights", tooltipWidgetRights).apply();
    }

    public final String getTooltipWidgetRights() {
        String string = preferences.getString("tooltip_widget_rights", "");
        return string == null ? "" : string;
    }

    public final void setTooltipWidgetSequence(String tooltipWidgetSequence) {
        Intrinsics.checkNotNullParameter(tooltipWidgetSequence, "tooltipWidgetSequence");
        editor.putString("tooltip_widget_sequence", tooltipWidgetSequence).apply();
    }

    public final String getTooltipWidgetSequence() {
        String string = preferences.getString("tooltip_widget_sequence", "");
        return string == null ? "" : string;
    }


    // Stores and returns the next (decreasing) local attachment id.
    public final int decrementAttachmentId() {
        // Starts from 0, so successive calls return -1, -2, -3 and so on; each value is applied
        // before it is returned, so the next call continues from it.
        int l = preferences.getInt("attachmentId", 0) - 1;
        editor.putInt("attachmentId", l).apply();
        return l;
    }

    public final boolean isLoggedIn() {
        return preferences.getBoolean("IsLoggedIn", false);
    }

    /**
     * Returns 0 before any login; resetPreservingConfig keeps this key, so it can outlive the
     * session.
     */
    public final int getUserId() {
        return preferences.getInt("userId", 0);
    }

    /** The access token the help video request sends; empty until a login stores one. */
    public final String getAccessToken() {
        return preferences.getString("accessToken", "");
    }

    public final String getUserName() {
        String string = preferences.getString("userName", "");
        return string == null ? "" : string;
    }

    /**
     * Reads the same "userName" key as getUserName, so both always return the same value.
     */
    public final String getLoggedInUserName() {
        String string = preferences.getString("userName", "");
        return string == null ? "" : string;
    }

    public final String getPassword() {
        String string = preferences.getString("Password", "");
        return string == null ? "" : string;
    }

    /**
     * A missing zone falls back to the IANA id "Asia/Kolkata".
     */
    public final String getTimeZone() {
        String string = preferences.getString("timeZone", "Asia/Kolkata");
        return string == null ? "Asia/Kolkata" : string;
    }

    /** The pattern in which the user reads and enters dates (the acknowledge form). */
    public final String getDateFormat() {
        // Falls back when the stored user format is empty, which is also what getUserDateFormat
        // returns when none was stored.
        String string = getUserDateFormat();
        return string.isEmpty() ? "dd-MM-yyyy" : string;
    }

    public final String getTimeFormatPattern() {
        String string = preferences.getString("serverTimeFormate", "12");
        // Any stored value starting with "12" selects the pattern that adds an AM/PM marker.
        // Missing or other values use the plain pattern. For example, "12 hour" gives "hh:mm:ss a"
        // and "24 hour" gives "HH:mm:ss". The 12-hour pattern uses the 1-12 hour field.
        return string != null && StringsKt.startsWith(string, "12", false) ? "hh:mm:ss a" : "HH:mm:ss";
    }

    /**
     * Reads the same key as getTimeFormatPattern with a different default, "12 hour" here, which
     * still starts with "12" and so still selects the AM/PM pattern there.
     */
    public final String getServerTimeFormat() {
        String string = preferences.getString("serverTimeFormate", "12 hour");
        return string == null ? "12 hour" : string;
    }

    public final int getUserLevel() {
        return preferences.getInt("userLevel", 0);
    }

    /** The entity that the server's payment lists are of: the logged-in user's. */
    public final int getEntityId() {
        // Same value as getUserId, including 0 before a login.
        return getUserId();
    }

    public final void setSelectedProjectId(int projectId) {
        editor.putInt("selectedProjectId", projectId).apply();
    }

    public final int getSelectedProjectId() {
        // Falls back to the project default held by ProjectDefaults when no project was chosen.
        return preferences.getInt("selectedProjectId", ProjectDefaults.Companion.getPROJECT_DEFAULT());
    }

    public final String getProjects() {
        SharedPreferences prefs = preferences;
        ProjectDefaults.Companion defaults = ProjectDefaults.Companion;
        // The default is the project default turned into a string, so an unset list reads as a
        // single project id.
        String string = prefs.getString("projects", String.valueOf(defaults.getPROJECT_DEFAULT()));
        if (string == null) {
            string = String.valueOf(defaults.getPROJECT_DEFAULT());
            Intrinsics.checkNotNullExpressionValue(string, "valueOf(PROJECT_DEFAULT)");
        }
        return string;
    }

    public final void setProjects(String projects) {
        Intrinsics.checkNotNullParameter(projects, "projects");
        editor.putString("projects", projects).apply();
    }

    public final boolean isTrafficLayer() {
        return preferences.getBoolean("trafficLayer", false);
    }

    public final int getMapTypePosition() {
        // Defaults to 1, the same value resetPreservingConfig writes.
        return preferences.getInt("mapTypePosition", 1);
    }

    public final void setMapTypePosition(int value) {
        editor.putInt("mapTypePosition", value).apply();
    }

    public final String getAdminId() {
        // Returned as a string, with "0" when absent.
        String string = preferences.getString("adminId", "0");
        return string == null ? "0" : string;
    }

    public final String getSubUserOf() {
        String string = preferences.getString("subUserOf", "");
        return string == null ? "" : string;
    }

    public final int getSupportLogo() {
        return preferences.getInt("supportLogo", 0);
    }

    public final String getSupportName() {
        String string = preferences.getString("supportName", "");
        return string == null ? "" : string;
    }

    public final String getSupportCall() {
        String string = preferences.getString("supportCall", "");
        return string == null ? "" : string;
    }

    public final String getSupportMail() {
        String string = preferences.getString("supportMail", "");
        return string == null ? "" : string;
    }

    public final String getSupportWhatsAppNumber() {
        String string = preferences.getString("supportWhatsAppNumber", "");
        return string == null ? "" : string;
    }

    public final int getDefaultReportView() {
        return preferences.getInt("default_report_view", 0);
    }

    public final void setDefaultReportView(int value) {
        editor.putInt("default_report_view", value).apply();
    }

    public final void setTrafficLayer(boolean value) {
        editor.putBoolean("trafficLayer", value).apply();
    }

    public final void setPortInfo(String portInfo) {
        editor.putString("portInfo", portInfo).apply();
    }

    public final void setUserDateFormat(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        editor.putString("userDateFormate", value).apply();
    }

    public final String getUserDateFormat() {
        String string = preferences.getString("userDateFormate", "");
        return string == null ? "" : string;
    }


    public final void setAppLanguage(String languageCode) {
        Intrinsics.checkNotNullParameter(languageCode, "languageCode");
        editor.putString("appLanguage", languageCode).apply();
    }

    public final String getAppLanguage() {
        String string = preferences.getString("appLanguage", "en");
        return string == null ? "en" : string;
    }

    public final String getPlayBackSettings() {
        String string = preferences.getString("playBackSettings", null);
        // A missing value reads as "{}", an empty JSON object, so callers can parse the result
        // without an absent-key check.
        return string == null ? "{}" : string;
    }

    public final void setPlayBackSettings(String fcm) {
        Intrinsics.checkNotNullParameter(fcm, "fcm");
        editor.putString("playBackSettings", fcm).apply();
    }

    public final void setShowMarkerLabel(boolean value) {
        editor.putBoolean("showMarkerLabel", value).apply();
    }

    public final boolean isShowMarkerLabel() {
        return preferences.getBoolean("showMarkerLabel", false);
    }

    public final void setWidgetDateFilter(ArrayList<WidgetRightsItem.WidgetDateFilter> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Stored as a Gson JSON string; getWidgetDateFilter parses it back into the same element
        // type.
        editor.putString("widgetDateFilter", new Gson().toJson(value)).apply();
    }

    public final void setSound(boolean value) {
        editor.putBoolean("sound", value).apply();
    }

    public final boolean isSound() {
        // Sound and vibrate both default to true, so alerts use them until the user turns them
        // off.
        return preferences.getBoolean("sound", true);
    }

    public final void setVibrate(boolean value) {
        editor.putBoolean("vibrate", value).apply();
    }

    public final boolean isVibrate() {
        return preferences.getBoolean("vibrate", true);
    }

    public final void setHelpVideo(boolean value) {
        editor.putBoolean("isHelpVideo", value).apply();
    }

    public final boolean isHelpVideo() {
        return preferences.getBoolean("isHelpVideo", false);
    }

    public final void setSmooth(boolean value) {
        editor.putBoolean("isSmooth", value).apply();
    }

    public final boolean isSmooth() {
        return preferences.getBoolean("isSmooth", false);
    }

    public final void setSwState(boolean value) {
        editor.putBoolean("swState", value).apply();
    }

    public final boolean isSwState() {
        // Defaults to true when unset.
        return preferences.getBoolean("swState", true);
    }

    public final boolean isCustomSoundEnabled() {
        return preferences.getBoolean("isCustomSound", false);
    }


    public final void setCustomSound(String sound) {
        Intrinsics.checkNotNullParameter(sound, "sound");
        editor.putString("customSound", sound).apply();
    }

    public final String getCustomSound() {
        String string = preferences.getString("customSound", "");
        return string == null ? "" : string;
    }

    public final void setCustomSoundEnabled(boolean value) {
        editor.putBoolean("isCustomSound", value).apply();
    }

    public final boolean isCluster() {
        // Defaults to true when unset.
        return preferences.getBoolean("isCluster", true);
    }

    public final void setCluster(boolean value) {
        editor.putBoolean("isCluster", value).apply();
    }

    public final void setDarkMode(boolean value) {
        editor.putBoolean("isDarkMode", value).apply();
    }

    public final boolean isDarkMode() {
        return preferences.getBoolean("isDarkMode", false);
    }

    public final void setFcmToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        editor.putString("fcmToken", token).apply();
    }

    public final String getFcmToken() {
        String string = preferences.getString("fcmToken", "");
        return string == null ? "" : string;
    }

    public final void setMapKey(String key) {
        editor.putString("mapKey", key).apply();
    }

    public final String getMapKey() {
        // With no stored key, falls back to the google_maps_key string resource; the second
        // fallback covers a stored null.
        String string = preferences.getString("mapKey", context.getString(R.string.google_maps_key));
        return string == null ? context.getString(R.string.google_maps_key) : string;
    }

    public final void setScreenRights(ArrayList<String> alScreens) {
        // Copying into an ArraySet drops duplicate screen ids before storing.
        Set<String> set = new ArraySet<>(alScreens);

        // Screen "1228" also grants access to screen "6666".
        if (set.contains("1228")) {
            set.add("6666");
        }

        editor.putStringSet("screenRights", set).apply();
    }

    public final Set<String> getScreenRights() {
        // Returns an empty set when no rights were stored, so a check for any screen id is false
        // before login.
        Set<String> stringSet = preferences.getStringSet("screenRights", new ArraySet<>());
        return stringSet == null ? new ArraySet<>() : stringSet;
    }

    public final void setParkingObjectIds(ArrayList<String> alScreens) {
        Intrinsics.checkNotNullParameter(alScreens, "alScreens");
        // Duplicates are dropped the same way as in setScreenRights.
        Set<String> set = new ArraySet<>(alScreens);
        editor.putStringSet("parkingObjectIds", set).apply();
    }

    public final Set<String> getParkingObjectIds() {
        Set<String> stringSet = preferences.getStringSet("parkingObjectIds", new ArraySet<>());
        return stringSet == null ? new ArraySet<>() : stringSet;
    }

    public final void setScheduleScreen(ArrayList<String> alScreens) {
        Set<String> set = new ArraySet<>(alScreens);
        editor.putStringSet("scheduleScreen", set).apply();

    }

    public final Set<String> getScheduleScreen() {
        Set<String> stringSet = preferences.getStringSet("scheduleScreen", new ArraySet<>());
        return stringSet == null ? new ArraySet<>() : stringSet;
    }

    /**
     * Returns an empty list for a missing or blank value rather than asking Gson to parse it.
     */
    public final ArrayList<WidgetRightsItem.WidgetDateFilter> getWidgetDateFilter() {
        String string = preferences.getString("widgetDateFilter", "");
        if (StringsKt.isBlank(string == null ? "" : string)) {
            return new ArrayList<>();
        }
        // Reads the key a second time; the value is the same one checked above.
        String json = preferences.getString("widgetDateFilter", "");
        Object fromJson = new Gson().fromJson(
                json != null ? json : "", new TypeToken<ArrayList<WidgetRightsItem.WidgetDateFilter>>() {}.getType()
        );
        Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson(\n       \u2026>() {}.type\n            )");
        // Malformed stored JSON makes Gson throw JsonSyntaxException here instead of returning an
        // empty list.
        return (ArrayList) fromJson;
    }

    public final void setStartUpPosition(String screenId) {
        Intrinsics.checkNotNullParameter(screenId, "screenId");
        editor.putString("startUpPosition", screenId).apply();
    }

    public final String getStartUpPosition() {
        // With nothing stored, startup opens the screen whose id is "2323".
        String string = preferences.getString("startUpPosition", "2323");
        return string == null ? "2323" : string;
    }

    public final void setCompanyRights(String companyRights) {
        Intrinsics.checkNotNullParameter(companyRights, "companyRights");
        editor.putString("companyRights", companyRights).apply();
    }

    public final void setSubAction(String subAction) {
        Intrinsics.checkNotNullParameter(subAction, "subAction");
        editor.putString("subAction", subAction).apply();
    }

    public final String getSubAction() {
        String string = preferences.getString("subAction", "");
        return string == null ? "" : string;
    }



    public final void setDocumentTypes(ArrayList<DefaultItem> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        editor.putString("documentTypes", new Gson().toJson(value)).apply();
    }

    public final ArrayList<DefaultItem> getDocumentTypes() {
        String string = preferences.getString("documentTypes", "");
        // As in getWidgetDateFilter, a missing or blank value gives an empty list, so Gson is only
        // asked to parse non-blank text.
        if (StringsKt.isBlank(string == null ? "" : string)) {
            return new ArrayList<>();
        }
        Object fromJson = new Gson().fromJson(
                string != null ? string : "", new TypeToken<ArrayList<DefaultItem>>() {}.getType()
        );
        Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson(\n       \u2026tem>>() {}.type\n        )");
        // As in getWidgetDateFilter, malformed JSON throws from Gson rather than returning an
        // empty list.
        return (ArrayList) fromJson;
    }

    @SuppressLint("HardwareIds")
    public final String getDeviceId() {
        String deviceId;
        // From API 26 on, the id comes from Settings.Secure.ANDROID_ID; on older versions
        // Build.SERIAL is used, so the same device can report different ids across an OS upgrade.
        if (Build.VERSION.SDK_INT >= 26) {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            Intrinsics.checkNotNullExpressionValue(deviceId, "getString(\n             \u2026.ANDROID_ID\n            )");
        } else {
            // A null value from either source fails the check below with an exception rather than
            // being returned.
            deviceId = Build.SERIAL;
            Intrinsics.checkNotNullExpressionValue(deviceId, "SERIAL");
        }
        return deviceId;
    }

    // Uses false as the default value when bit 2 of the mask is set.
    public static boolean getBooleanPreferenceDefault(AppPreferences appPreferences, String key, boolean defaultValue, int mask, Object obj) {
        // With mask 2 or 3 the caller's defaultValue is replaced by false; with mask 0 or 1 it is
        // passed through unchanged to getBooleanPreference.
        if ((mask & 2) != 0) {
            defaultValue = false;
        }
        return appPreferences.getBooleanPreference(key, defaultValue);
    }

    public final boolean getBooleanPreference(String key, boolean defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        return preferences.getBoolean(key, defaultValue);
    }

    public final boolean hasActivationKey() {
        // Tests only that the key exists, so a stored "" still counts; both reset methods write
        // the key back, which makes this true afterwards.
        return preferences.contains("activationKey");
    }

    /**
     * Returns the raw static field, null until Companion.getInstance or setInstance fills it.
     */
    public static final AppPreferences getInstance() {
        return instance;
    }

    /**
     * Replaces the shared instance outright; the next Companion.getInstance call returns this
     * value instead of building one.
     */
    public static final void setInstance(AppPreferences appPreferences) {
        instance = appPreferences;
    }


    public static final class Companion {
        /**
         * Builds the shared instance on the first call only; later calls return it and ignore
         * their context, so the first caller's context is the one every instance method uses.
         */
        public final AppPreferences getInstance(Context mContext) {
            Intrinsics.checkNotNullParameter(mContext, "mContext");
            if (AppPreferences.getInstance() == null) {
                AppPreferences.setInstance(new AppPreferences(mContext));
            }
            // Read back through the static getter, so a setInstance made in between is what gets
            // returned.
            AppPreferences companion = AppPreferences.getInstance();
            Intrinsics.checkNotNull(companion);
            return companion;
        }

        /**
         * Private, so the static companion field holds the only Companion.
         */
        private Companion() {
        }


    }

    /** The signed-in user's company; 0 (every company) until a login stores one. */
    public final int getCompanyId() {
        return preferences.getInt("companyId", 0);
    }

    // Whether the user owes a payment before using the app (the payment host asks to
    // exit or log out on back while it does).
    public final boolean isPaymentPending() {
        return preferences.getBoolean("paymentPending", false);
    }

    public final void setPaymentPending(boolean pending) {
        editor.putBoolean("paymentPending", pending).apply();
    }

    // The live map.

    /** The map types the user may choose, as MapTypeBean JSON; "" when none were given. */
    public final String getMapTypes() {
        // Returns the raw getString result; the "" default covers only an absent key.
        return preferences.getString("mapTypes", "");
    }

    /** Where the screen opened next was opened from (e.g. "From Tree": the live map's list). */
    public final void setSource(String source) {
        editor.putString("source", source).apply();
    }

    /** The app's version name, which a live map's first request sends. */
    public final String getAppVersion() {
        // Reads the installed package's own version name.
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the version is reported as "" instead of throwing.
            return "";
        }
    }
}
