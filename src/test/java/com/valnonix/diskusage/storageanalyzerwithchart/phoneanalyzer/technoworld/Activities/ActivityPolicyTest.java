/*
 * Robolectric tests of Activity_Policy. With the default network, the WebView loads the address
 * from SplashActivity.fusionpolicy() and no toast appears. With no active network, a toast asks
 * the user to check the connection and nothing is loaded.
 */
package com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.R;

/**
 * The privacy policy screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityPolicyTest {
    @Test
    public void withNetworkTheWebViewLoadsTheNativePolicyAddress() {
        // setup() drives the activity through create, start and resume, so whatever it loads while
        // starting has already happened.
        Activity_Policy policy = Robolectric.buildActivity(Activity_Policy.class).setup().get();

        WebView webView = policy.findViewById(R.id.webView);
        assertEquals(SplashActivity.fusionpolicy(), shadowOf(webView).getLastLoadedUrl());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void withoutNetworkAToastAsksToCheckTheConnection() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network info makes the shadow report no connection; it is set before setup
        // so the check made while the screen starts sees it.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        Activity_Policy policy = Robolectric.buildActivity(Activity_Policy.class).setup().get();

        assertEquals("Please Check Your Network Connection", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf((WebView) policy.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
