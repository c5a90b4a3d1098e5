/*
 * Holds one logged API call as a mutable record: the method name, the time as text and as
 * milliseconds, user and project ids, package name, app version, manufacturer, model, API level
 * and a sync flag. The no-argument constructor starts every text field as an empty string, while
 * numbers and the flag start at their Java defaults of 0 and false. Each text setter rejects null,
 * so a record filled only through these setters always has non-null strings. ApiLogDaoImpl maps
 * each field to one column of the api_log table.
 */
package app.apilog;

import kotlin.jvm.internal.Intrinsics;

public final class ApiLog {
   private int apiLevel;
   private String appVersion;
   /**
    * Row id; 0 means not yet stored, because the insert in ApiLogDaoImpl binds 0 as NULL and
    * SQLite then picks the id.
    */
   private int id;
   private String manufacturer;
   private String method;
   private String model;
   private String packageName;
   private int projectId;
   /**
    * Written as 1 or 0 by ApiLogDaoImpl; only rows holding 0 are returned by getUnsynced.
    */
   private boolean isSync;
   private String time;
   /**
    * Kept beside the text time with nothing here tying the two together, so a caller must set both
    * consistently.
    */
   private long timeMillis;
   private int userId;

   /**
    * Text fields start as empty strings so they are never null, even before any setter runs.
    */
   public ApiLog() {
      this.method = "";
      this.time = "";
      this.packageName = "";
      this.appVersion = "";
      this.manufacturer = "";
      this.model = "";
   }

   public final int getApiLevel() {
      return this.apiLevel;
   }

   public final String getAppVersion() {
      return this.appVersion;
   }

   public final int getId() {
      return this.id;
   }

   public final String getManufacturer() {
      return this.manufacturer;
   }

   public final String getMethod() {
      return this.method;
   }

   public final int getProjectId() {
      return this.projectId;
   }

   public final String getModel() {
      return this.model;
   }

   public final String getPackageName() {
      return this.packageName;
   }

   public final String getTime() {
      return this.time;
   }

   public final long getTimeMillis() {
      return this.timeMillis;
   }

   public final int getUserId() {
      return this.userId;
   }

   public final boolean isSync() {
      return this.isSync;
   }

   public final void setApiLevel(int apiLevel) {
      this.apiLevel = apiLevel;
   }

   public final void setAppVersion(String appVersion) {
      // checkNotNullParameter throws NullPointerException for a null argument, so the field keeps
      // its old value on null; the same holds for every text setter below.
      Intrinsics.checkNotNullParameter(appVersion, "<set-?>");
      this.appVersion = appVersion;
   }

   public final void setId(int id) {
      this.id = id;
   }

   public final void setManufacturer(String manufacturer) {
      Intrinsics.checkNotNullParameter(manufacturer, "<set-?>");
      this.manufacturer = manufacturer;
   }

   public final void setMethod(String method) {
      Intrinsics.checkNotNullParameter(method, "<set-?>");
      this.method = method;
   }

   public final void setModel(String model) {
      Intrinsics.checkNotNullParameter(model, "<set-?>");
      this.model = model;
   }

   public final void setPackageName(String packageName) {
      Intrinsics.checkNotNullParameter(packageName, "<set-?>");
      this.packageName = packageName;
   }

   public final void setProjectId(int projectId) {
      this.projectId = projectId;
   }

   public final void setSync(boolean isSync) {
      this.isSync = isSync;
   }

   public final void setTime(String time) {
      Intrinsics.checkNotNullParameter(time, "<set-?>");
      this.time = time;
   }

   public final void setTimeMillis(long timeMillis) {
      this.timeMillis = timeMillis;
   }

   public final void setUserId(int userId) {
      this.userId = userId;
   }
}
