/*
 * Asks the package manager for every activity the app declares and drives each one through setup
 * under Robolectric, then tears it down. Each activity gets the same intent, with extras that some
 * screens read on start: a list holding one default AdData and a page URL. After setup the main
 * looper is drained so posted work runs before the check that the activity has not destroyed
 * itself.
 */
package com.orange.rich;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.orange.rich.data.general.AdData;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/** Every activity that the manifest declares is created, started and shown without an exception. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void everyManifestActivityComesUp() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        ActivityInfo[] activities = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        // Guards against an empty or short list, which would let the loop pass with little or
        // nothing checked.
        assertTrue(activities.length >= 10);
        for (ActivityInfo info : activities) {
            Intent intent = new Intent().setClassName(app, info.name);
            ArrayList<AdData> ads = new ArrayList<>();
            ads.add(new AdData());
            intent.putExtra("enter_ad_data", ads);
            // A loopback address, so any screen that loads this page stays on the local machine.
            intent.putExtra("h5_url", "http://127.0.0.1:1/page");
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(info.name);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            // The activity name is the assertion message, so a failure names the screen that
            // closed itself.
            assertFalse(info.name, controller.get().isDestroyed());
            // Tearing each activity down before the next one keeps screens from earlier iterations
            // from staying alive.
            controller.pause().stop().destroy();
        }
    }
}
