/*
 * Stand-in for the app store's in-app update service, which can't be had here (see README).
 */
package appupdate;

import android.content.Context;

public final class UpdateManagerFactory {
    private UpdateManagerFactory() {
    }

    public static UpdateManager create(Context context) {
        return new UpdateManager(context);
    }
}
