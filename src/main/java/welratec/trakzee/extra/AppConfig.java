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
    /** The same settings, under the name that some reports read them by. */
    public static final Companion INSTANCE = Companion;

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

        /** Whether a report may load at once, with the filter saved before, instead of asking first. */
        public final boolean isAutoLoadEnabled() {
            return Config.isFilterSaved();
        }

        /** Whether the device is a tablet: its smaller side is at least 600 dp. */
        public final boolean isTablet() {
            return android.content.res.Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600;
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

        /** Hands the file at url to the system's download manager, which saves it to Downloads. */
        public final void downloadFile(Context context, String url) {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, Uri.parse(url).getLastPathSegment());
            ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        }

        /* Members of the dashboard widget card. */

        /** The colour of a widget status: a hue of its own for each status id. */
        public final int getStatusColor(Context context, int status) {
            return android.graphics.Color.HSVToColor(new float[]{(status * 37) % 360, 0.7f, 0.8f});
        }

        /** Shows a widget's table: its rows, one a line, under the row count given. */
        public final void openTable(Context context, welratec.trakzee.models.Table table, String rowCount) {
            StringBuilder text = new StringBuilder();
            if (table != null && table.getTableData() != null) {
                for (java.util.ArrayList<welratec.trakzee.models.TableData> row : table.getTableData()) {
                    for (welratec.trakzee.models.TableData cell : row) {
                        text.append(cell.getText()).append("  ");
                    }
                    text.append('\n');
                }
            }
            new android.app.AlertDialog.Builder(context).setTitle(rowCount).setMessage(text).show();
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

    /** The app's subscription: inactive and unsubscribed unless a test's own call sets it. */
    public static final SubscriptionState subscriptionState = new SubscriptionState();

    public static final class SubscriptionState {
        private static boolean active;
        private static boolean subscribed;

        public static boolean isActive() {
            return active;
        }

        public static boolean isSubscribed() {
            return subscribed;
        }

        public static void set(boolean isActive, boolean isSubscribed) {
            active = isActive;
            subscribed = isSubscribed;
        }
    }

    // Members of the expense screens.

    /** The colour of an expense report type: unavoidable costs red, avoidable green, others the theme font. */
    public static int colorFor(String reportType, Context context) {
        int color = "unavoidable".equals(reportType) ? com.bpntrack.bpntrackv2.R.color.colorUnavoidableCost
                : "avoidable".equals(reportType) ? com.bpntrack.bpntrackv2.R.color.colorAvoidableCost
                : com.bpntrack.bpntrackv2.R.color.colorThemeFont;
        return androidx.core.content.ContextCompat.getColor(context, color);
    }

    /** Shows a tapped cell's text. */
    public static void show(Context context, String text) {
        Companion.showMessage(context, text);
    }
}
