/*
 * Shows a transient ErrorDialog with either a no-internet message or a server status message.
 * After 3000 ms a Handler runnable dismisses it and then, depending on the arguments, navigates
 * back through FragmentCallback, finishes the activity or runs a caller callback. The
 * four-argument overloads pass false for closeActivity. A Handler created without a Looper binds
 * to the calling thread's looper, so these methods must be called from a thread that has one, such
 * as the main thread.
 */
package org.renrorio.microbeads.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import androidx.fragment.app.Fragment;

import org.renrorio.microbeads.R;
import org.renrorio.microbeads.interfaces.FragmentCallback;
import org.renrorio.microbeads.json.response.Response;

public class DialogManager {

    /**
     * Run once the delay has passed, whether or not the dialog was still showing to be dismissed.
     */
    public interface DialogManagerHandlerCallback {
        void onHandlerCallback();
    }

    /**
     * The runnable casts context to Activity, so context must be an Activity. dmhCallback may be
     * null, in which case only the dismissal happens.
     */
    public static void showNoInternetConnectionDialogWithCallback(final Context context,final DialogManagerHandlerCallback dmhCallback) {
        final ErrorDialog errorDialog = new ErrorDialog(context, true, context.getString(R.string.general_error), context.getString(R.string.no_internet_connection));
        errorDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The window of a destroyed activity is gone, and dismissing its dialog would
                // throw.
                if (!((Activity) context).isDestroyed()) {
                    errorDialog.dismiss();
                }
                if (dmhCallback != null) {
                    dmhCallback.onHandlerCallback();
                }
            }
        }, 3000);
    }

    /**
     * When fragmentCallback is not null, fragment must not be null. context must be an Activity.
     */
    public static void showNoInternetConnectionDialog(final Context context, final Fragment fragment, final Response result, final FragmentCallback fragmentCallback, final boolean closeActivity){
        final ErrorDialog errorDialog = new ErrorDialog(context, true, context.getString(R.string.general_error), context.getString(R.string.no_internet_connection));
        errorDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The window of a destroyed activity is gone, and dismissing its dialog would
                // throw.
                if (!((Activity) context).isDestroyed()) {
                    errorDialog.dismiss();
                }
                // A fragment the user has already left is not left again.
                if (fragmentCallback != null && fragment.isAdded()) {
                    // Sends the fragment and the id of its parent fragment, so the fragment must
                    // have a parent fragment here.
                    fragmentCallback.onBack(fragment, fragment.getParentFragment().getId());
                }
                // Finishing happens after any back navigation, in the same delayed step.
                if (closeActivity) {
                    ((Activity)context).finish();
                }
            }
        }, 3000);
    }

    public static void showNoInternetConnectionDialog(final Context context, final Fragment fragment, final Response result, final FragmentCallback fragmentCallback){
        showNoInternetConnectionDialog(context, fragment, result, fragmentCallback, false);
    }

    public static void showErrorDialog(final Context context, final Fragment fragment, final Response result, final FragmentCallback fragmentCallback, final boolean closeActivity){
        // The message joins the status code and message, for example status 500 with message
        // "Server" gives "err.500 Server". So result must be non-null here.
        final ErrorDialog errorDialog = new ErrorDialog(context, true, context.getString(R.string.general_error), "err." + result.getStatusCode() + " " + result.getStatusMessage());
        errorDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The window of a destroyed activity is gone, and dismissing its dialog would
                // throw.
                if (!((Activity) context).isDestroyed()) {
                    errorDialog.dismiss();
                }
                if (fragmentCallback != null && fragment.isAdded()) {
                    fragmentCallback.onBack(fragment, fragment.getParentFragment().getId());
                }
                if (closeActivity) {
                    ((Activity)context).finish();
                }
            }
        }, 3000);
    }

    public static void showErrorDialog(final Context context, final Fragment fragment, final Response result, final FragmentCallback fragmentCallback){
        showErrorDialog(context, fragment, result, fragmentCallback, false);
    }

}
