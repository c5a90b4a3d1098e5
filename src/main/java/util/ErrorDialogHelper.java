/*
 * Turns a failed request's Resource.Error into a message for the user. A Retrofit HttpException,
 * an IOException or an empty message gives the general something_went_wrong text. Otherwise the
 * error's own message is shown, through AppConfig.showMessage.
 */
package util;

import androidx.fragment.app.FragmentActivity;

import com.bpntrack.bpntrackv2.R;

import data.Resource;

import java.io.IOException;

import retrofit2.HttpException;

import welratec.trakzee.extra.AppConfig;

/**
 * Tells the user why a request failed: the server's own message, or a general one when the server
 * could not be reached, answered with an HTTP error or gave no message.
 */
public final class ErrorDialogHelper {
    private ErrorDialogHelper() {
    }

    public static void handleError(Resource.Error error, FragmentActivity activity) {
        Exception cause = error.getError();
        String message = error.getMessage();
        // For example, a 500 reply (HttpException) or no network (IOException) shows the general
        // text, even when the error carries a message.
        if (cause instanceof HttpException || cause instanceof IOException || message.isEmpty()) {
            message = activity.getString(R.string.something_went_wrong);
        }
        AppConfig.Companion.showMessage(activity, message);
    }
}
