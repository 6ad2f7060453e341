/*
 * Robolectric test of AppManager's app-open ad. It finds the AppManager among the application's
 * lifecycle callbacks and checks four things: an ad is loaded when the first activity starts, it
 * is shown when the app returns to the foreground, a new one is loaded after it closes, and which
 * activity stays current once a splash is destroyed.
 */
package com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.ads.appopen.AppOpenAd;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.Activities.SplashActivity;
import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.Activities.StartActivity;

/**
 * The app-open ad of the AppManager that App sets up.
 */
@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {
    @Test
    public void loadedOnFirstForegroundShownOnReturnReloadedAfterClosing() {
        // The application's private callback list is read by reflection, because the AppManager
        // registered there has no other handle.
        ArrayList<Object> callbacks = ReflectionHelpers.getField(RuntimeEnvironment.getApplication(),
                "mActivityLifecycleCallbacks");
        AppManager manager = (AppManager) callbacks.stream()
                .filter(AppManager.class::isInstance).findFirst().get();

        ActivityController<StartActivity> screen = Robolectric.buildActivity(StartActivity.class).setup();
        AppOpenAd loaded = manager.appOpenAd;
        assertNotNull(loaded);
        assertFalse(AppManager.isShowingAd);

        // Pausing, stopping and restarting the only screen takes the app to the background and
        // back to the foreground, which shows the loaded ad.
        screen.pause().stop();
        screen.restart();
        assertTrue(AppManager.isShowingAd);
        assertSame(loaded, manager.appOpenAd);

        // The user closes the ad.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppManager.isShowingAd);
        assertNotNull(manager.appOpenAd);
        assertNotSame(loaded, manager.appOpenAd);

        // A screen that goes after the next one opened, as the splash does, leaves that one current.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        ActivityController<StartActivity> next = Robolectric.buildActivity(StartActivity.class).setup();
        // The splash is destroyed after the next screen is set up, so its teardown must not
        // replace currentActivity.
        splash.pause().stop().destroy();
        assertSame(next.get(), manager.currentActivity);
    }
}
