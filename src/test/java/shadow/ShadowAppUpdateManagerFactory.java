/*
 * Under Robolectric, every create call returns one lazily built fake manager, made with the first
 * caller's context, so the app and the test share a single instance that the test can inspect and
 * drive.
 */
package shadow;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Hands the app the update library's own FakeAppUpdateManager, set to report an update, in place
 * of the store's service.
 */
@Implements(AppUpdateManagerFactory.class)
public class ShadowAppUpdateManagerFactory {
    /**
     * This stays set between calls. A test may assign its own fake first, or set it to null so the
     * next create builds a fresh one.
     */
    public static FakeAppUpdateManager manager;

    @Implementation
    protected static AppUpdateManager create(Context context) {
        if (manager == null) {
            manager = new FakeAppUpdateManager(context);
            manager.setUpdateAvailable(2);
        }
        return manager;
    }
}
