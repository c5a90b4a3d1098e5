/*
 * One shared instance, holding no state, that asks ConnectivityManager about the active network on
 * each call.
 */
package app.report;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a network connection, which the dialogs need before they apply.
 */
public final class ConnectivityChecker {
    public static final ConnectivityChecker INSTANCE = new ConnectivityChecker();

    private ConnectivityChecker() {
    }

    public final boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both count as offline.
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
