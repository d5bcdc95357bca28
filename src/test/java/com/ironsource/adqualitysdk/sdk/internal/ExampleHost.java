/*
 * A runnable demo rather than a check: it has no assertions and passes unless init or the server
 * throws. The listener callbacks are printed as they arrive during a wait of about two seconds.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.app.Activity;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

import org.junit.Test;
import stubs.StandInServer;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

// The example host app: starts the stand-in server with the config kept in the repo, builds an
// Activity, calls the SDK's init and prints what its listeners receive.
// Run with: mvn -q test -Dtest=ExampleHost -Dsurefire.failIfNoSpecifiedTests=false
@RunWith(RobolectricTestRunner.class)
public class ExampleHost {
    @Test
    public void run() throws Exception {
        // The stub.port system property fixes the port; without it, port 0 lets the system choose
        // a free one.
        StandInServer server = new StandInServer(Integer.getInteger("stub.port", 0), "src/test/resources/config.json");
        // setup takes the Activity through create, start and resume, so init receives a resumed
        // Activity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkInitController.init(activity, "http://127.0.0.1:" + server.port(), new ISAdQualityInitListener() {
            @Override
            public void adQualitySdkInitSuccess() {
                System.out.println("init listener: success");
            }

            @Override
            public void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
                System.out.println("init listener: failed " + error + " " + message);
            }
        }, new ISAdQualityAdListener() {
            @Override
            public void adDisplayed(String adId, ISAdQualityAdType adType) {
                System.out.println("ad listener: displayed " + adId + " " + adType);
            }

            @Override
            public void adClosed(String adId, ISAdQualityAdType adType) {
                System.out.println("ad listener: closed " + adId + " " + adType);
            }
        });
        // Twenty rounds of a 100 ms sleep followed by a main-looper idle give about two seconds
        // for the server exchange to finish and for callbacks posted to the main looper to run and
        // print.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        // The server stays up until after the wait, so requests made during init can still be
        // answered.
        server.stop();
    }
}
