/*
 * Robolectric tests of app start and the splash screen. The splash screen reads a remote config
 * into adsPref and then, after five simulated seconds, opens Home. Tests point
 * FirebaseDatabase.testUrl at a fixture to get a forced-update config or a failed read, and
 * tearDown clears it. One test removes the active network to check the offline error and the
 * retry.
 */
package com.valnolor.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @After
    public void tearDown() {
        // testUrl is static, so without this reset a fixture chosen by one test would reach later
        // tests.
        FirebaseDatabase.testUrl = null;
    }

    private SplashActivity startSplash() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }


    @Test
    public void applicationStartsFirebase() {
        MainApplication app = MainApplication.getInstance();
        assertNotNull(app);
        // The instance is expected to serve as the application context too.
        assertEquals(app, MainApplication.getAppContext());
        assertFalse(FirebaseApp.getApps(app).isEmpty());
    }

    @Test
    public void configReadThenHomeOpensAfterFiveSeconds() {
        SplashActivity splash = startSplash();
        // The progress view shows while the config is being read.
        assertEquals(View.VISIBLE, splash.process.getVisibility());
        // The config arrives asynchronously, so the test waits for its ad type before checking the
        // other values.
        Waits.until(() -> "admob".equals(splash.adsPref.getAdType()));
        assertEquals("off", splash.adsPref.getAdStatus());
        assertEquals(3, splash.adsPref.getInterstitialAdInterval());
        // Nothing is started before the five-second delay runs out.
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Building Home from the started intent checks that the hand-off can actually start it.
        Robolectric.buildActivity(HomeActivity.class, next).setup();
    }

    @Test
    public void forcedUpdateShowsDialogThatOpensTheLinkAndTheConfigTurnsAdsOn() {
        FirebaseDatabase.testUrl = "file:target/test-classes/db/force";
        SplashActivity splash = startSplash();
        Waits.until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("on", splash.adsPref.getAdStatus());
        // Ten simulated seconds pass with the dialog showing, and the splash must not finish. A
        // forced update therefore stops the timed move to Home.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertFalse(splash.isFinishing());
        dialog.findViewById(R.id.txtUpdate).performClick();
        Intent view = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://update.example/app", view.getDataString());
    }

    @Test
    public void noNetworkShowsErrorAndRetryReadsAgain() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is saved so the retry can run with it restored.
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = startSplash();
        // Without a network the error shows during setup, so no wait is needed.
        assertEquals(View.VISIBLE, splash.llErrorInfo.getVisibility());
        assertEquals(View.GONE, splash.process.getVisibility());
        assertEquals("No Internet Connection", splash.txtErrorInfo.getText().toString());
        shadowOf(cm).setActiveNetworkInfo(network);
        // Retry hides the error, shows progress again and reads the config again.
        splash.txtErrorAction.performClick();
        assertEquals(View.GONE, splash.llErrorInfo.getVisibility());
        assertEquals(View.VISIBLE, splash.process.getVisibility());
        Waits.until(() -> "admob".equals(splash.adsPref.getAdType()));
    }

    @Test
    public void failedReadShowsBackSoon() {
        FirebaseDatabase.testUrl = "file:target/test-classes/db/missing";
        SplashActivity splash = startSplash();
        // A failed read reports its error asynchronously, so the test waits for the error view.
        Waits.until(() -> splash.llErrorInfo.getVisibility() == View.VISIBLE);
        assertEquals("We'll be back soon", ((TextView) splash.txtErrorInfo).getText().toString());
        assertEquals(View.GONE, splash.process.getVisibility());
    }
}
