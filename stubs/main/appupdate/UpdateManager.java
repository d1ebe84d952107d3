/*
 * Stand-in for the app store's in-app update service, which can't be had here (see README).
 * It always answers "no update available", unless a test's own call to setUpdateAvailable says
 * otherwise; the flow it starts is the store's page for this package.
 */
package appupdate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

public class UpdateManager {
    private static boolean updateAvailable = false;

    private final Context context;

    UpdateManager(Context context) {
        this.context = context;
    }

    /** For tests only: makes every later check report an update that allows the immediate type. */
    public static void setUpdateAvailable(boolean available) {
        updateAvailable = available;
    }

    /** The answer comes on the main looper, after this call has returned. */
    public Request getUpdateInfo() {
        return new Request(updateAvailable ? new UpdateInfo(2, true) : new UpdateInfo(1, false));
    }

    public boolean startUpdateFlowForResult(UpdateInfo info, int type, Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        activity.startActivityForResult(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + context.getPackageName())), requestCode);
        return true;
    }

    public static class Request {
        private final UpdateInfo info;

        Request(UpdateInfo info) {
            this.info = info;
        }

        public Request addOnSuccessListener(final OnSuccessListener listener) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(info));
            return this;
        }
    }

    public interface OnSuccessListener {
        void onSuccess(UpdateInfo info);
    }
}
