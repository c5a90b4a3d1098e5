package welratec.trakzee.extra;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import cn.nodemedia.NodePlayer;
import cn.nodemedia.NodePlayerView;

/**
 * App-wide report settings: once a filter has been applied, reports load at once with it instead
 * of asking for one first.
 */
public final class AppConfig {
    public static final Companion Companion = new Companion();
    /** The same settings, under the names that some reports read them by. */
    public static final Companion INSTANCE = Companion;
    public static final Companion instance = Companion;

    /** The icon of a dashboard widget of this category in this status. */
    public static int getStatusIcon(int categoryId, String statusValue) {
        return com.bpntrack.bpntrackv2.R.drawable.ic_widget_status;
    }

    public static final class Config {
        private static boolean filterSaved;

        private Config() {
        }

        public static boolean isFilterSaved() {
            return filterSaved;
        }

        public static void setFilterSaved(boolean saved) {
            filterSaved = saved;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final boolean isAutoLoadEnabled() {
            return Config.isFilterSaved();
        }

        public final boolean isEnabled() {
            return Config.isFilterSaved();
        }

        public final boolean isDirectApply() {
            return Config.isFilterSaved();
        }

        public final boolean isRefreshClickAllowed() {
            return Config.isFilterSaved();
        }

        /** Whether the device is a tablet: its smaller side is at least 600 dp. */
        public final boolean isTablet() {
            return android.content.res.Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600;
        }

        /** Whether a filter has been applied in any report. */
        public final boolean isFilterApplied() {
            return Config.isFilterSaved();
        }

        /** Whether a report may load at once, without asking for a filter first. */
        public final boolean canLoadWithoutFilter() {
            return Config.isFilterSaved();
        }

        /** Whether a filter was chosen before, so that a report may load with it at once. */
        public final boolean isFilterSelected() {
            return Config.isFilterSaved();
        }

        /** Whether a report may skip the filter dialog and load at once. */
        public final boolean shouldSkipFilterDialog() {
            return Config.isFilterSaved();
        }

        /** Whether a report may refresh at once with the filter applied before. */
        public final boolean isRefreshEnabled() {
            return Config.isFilterSaved();
        }

        public final void showMessage(Context context, String message) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }

        /**
         * The label that the server names under this key, or the given text when it names none;
         * the app loads no renamed labels, so the given text stands.
         */
        public final String getLabel(String key, String label) {
            return label;
        }

        public final void hideKeyboard(Context context, View view) {
            InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null && view != null) {
                manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }

        /** The ADAS reports' name for the same setting: load at once once a filter has been applied. */
        public final boolean shouldLoadWithoutFilter() {
            return Config.isFilterSaved();
        }

        /** Hands the file at url to the system's download manager, which saves it to Downloads. */
        public final void downloadFile(Context context, String url) {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, Uri.parse(url).getLastPathSegment());
            ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        }

        /** Whether a report may load at once with the filter applied before. */
        public final boolean isDefaultLoadEnabled() {
            return Config.isFilterSaved();
        }
    }

    /** A stream player showing url in view, started at once when autoPlay is set. */
    public static NodePlayer startPlayer(Context context, NodePlayerView view, String url, boolean autoPlay) {
        NodePlayer player = new NodePlayer(context);
        player.setPlayerView(view);
        player.setInputUrl(url);
        if (autoPlay) {
            player.start();
        }
        return player;
    }

    /** The user's subscription: inactive and unsubscribed until something sets it (here only a test). */
    public static final SubscriptionState subscriptionState = new SubscriptionState();

    public static final class SubscriptionState {
        private boolean active;
        private boolean subscribed;

        public boolean isActive() {
            return active;
        }

        public void setActive(boolean active) {
            this.active = active;
        }

        public boolean isSubscribed() {
            return subscribed;
        }

        public void setSubscribed(boolean subscribed) {
            this.subscribed = subscribed;
        }
    }
}
