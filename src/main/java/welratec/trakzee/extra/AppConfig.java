package welratec.trakzee.extra;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

/**
 * App-wide report settings: once a filter has been applied, reports load at once with it instead
 * of asking for one first.
 */
public final class AppConfig {
    public static final Companion Companion = new Companion();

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

        /** Whether a filter has been applied in any report. */
        public final boolean isFilterApplied() {
            return Config.isFilterSaved();
        }

        public final void showMessage(Context context, String message) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }

        public final void hideKeyboard(Context context, View view) {
            InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null && view != null) {
                manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }

        /** Other reports' names for the same setting: load at once once a filter has been applied. */
        public final boolean isDefaultLoadEnabled() {
            return Config.isFilterSaved();
        }

        public final boolean canLoadWithoutFilter() {
            return Config.isFilterSaved();
        }
    }
}
