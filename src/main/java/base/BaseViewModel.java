package base;

import androidx.lifecycle.ViewModel;

import app.api.ClientProvider;
import app.api.MobileServiceApi;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import kotlin.Pair;

import welratec.trakzee.extra.AppPreferences;
import welratec.trakzee.extra.VTSApplication;

/**
 * What the app's view models share: the settings, the server's service on the current base URL,
 * and the common request body.
 */
public class BaseViewModel extends ViewModel {

    protected final AppPreferences preferences =
            AppPreferences.companion.getInstance(VTSApplication.Companion.getAppContext());

    /** Taken on each call, so a changed base URL or user is used at once. */
    protected final MobileServiceApi getApi() {
        return ClientProvider.Companion.getInstance(preferences.getBaseUrl(), preferences.getUserId(),
                preferences.getSelectedProjectId()).create(MobileServiceApi.class);
    }

    /** The request body: the user id and the given fields. */
    @SafeVarargs
    protected final JsonObject apiRequest(Pair<String, ?>... fields) {
        JsonObject body = new JsonObject();
        body.addProperty("user_id", preferences.getUserId());
        Gson gson = new Gson();
        for (Pair<String, ?> field : fields) {
            body.add(field.getFirst(), gson.toJsonTree(field.getSecond()));
        }
        return body;
    }
}
