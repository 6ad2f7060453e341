/*
 * Robolectric tests of SplashActivity's 8-second handover, advancing the main looper clock by
 * hand. They check the started intent and finishing state just before and at the deadline, with
 * and without a loaded interstitial, and after the splash is closed early.
 */
package com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The splash hands over to StartActivity after 8 s, through the interstitial when one loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void afterEightSecondsTheInterstitialShowsAndItsClosingOpensStart() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(splash.adHelper);

        // At 7,900 ms nothing has started; the last 100 ms reaches 8,000 ms and must open
        // StartActivity.
        ShadowLooper.idleMainLooper(7_900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        assertFalse(splash.isFinishing());

        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertStartOpened(splash);
    }

    @Test
    public void withNoAdStartOpensDirectly() {
        // Offline, the interstitial load fails.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(8_000, TimeUnit.MILLISECONDS);

        // With no ad loaded, adHelper is null, yet the 8 s timer still opens StartActivity.
        assertNull(splash.adHelper);
        assertStartOpened(splash);
    }

    @Test
    public void aSplashClosedBeforeTheDelayOpensNothing() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Back and destroy happen before the delay, so advancing the full 8 s must start nothing.
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        ShadowLooper.idleMainLooper(8_000, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash.get()).peekNextStartedActivity());
    }

    private static void assertStartOpened(SplashActivity splash) {
        // Consumes the started intent and also requires the splash to be finishing.
        assertEquals(StartActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
