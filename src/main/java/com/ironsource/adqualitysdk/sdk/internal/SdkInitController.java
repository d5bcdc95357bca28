/*
 * Serves as the public entry point. init builds a controller around the application context and
 * creates an SdkInitTask. It links the task and the controller to each other and starts the task
 * before returning. The static helpers let the task read the context and the ad listener and
 * report success or failure to the init listener.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

// The SDK's start: the app calls init with its context, where the servers are (serverUrl + "/config",
// serverUrl + "/events") and its listeners.
public class SdkInitController {
    private final Context context;
    private final ISAdQualityInitListener initListener;
    private final ISAdQualityAdListener adListener;
    SdkInitTask task;

    private SdkInitController(Context context, ISAdQualityInitListener initListener, ISAdQualityAdListener adListener) {
        // Keeping the application context means the controller holds no Activity; a null context
        // throws here.
        this.context = context.getApplicationContext();
        this.initListener = initListener;
        this.adListener = adListener;
    }

    public static SdkInitController init(Context context, String serverUrl, ISAdQualityInitListener initListener,
                                         ISAdQualityAdListener adListener) {
        final SdkInitController controller = new SdkInitController(context, initListener, adListener);
        controller.task = new SdkInitTask();
        // The link must exist before start, because start reads the context through this
        // controller.
        controller.task.controller = controller;
        // start runs on the caller's thread, so the connectivity check and the config request are
        // already under way when init returns.
        controller.task.start(serverUrl);
        return controller;
    }

    /**
     * Ready is simply treated as success.
     */
    static void onReady(SdkInitController controller) {
        onInitSuccess(controller);
    }

    static Context getContext(SdkInitController controller) {
        return controller.context;
    }

    static void onInitSuccess(SdkInitController controller) {
        // A null init listener makes both success and failure silent.
        if (controller.initListener != null) {
            controller.initListener.adQualitySdkInitSuccess();
        }
    }

    static void onInitFailed(SdkInitController controller, ISAdQualityInitError error, String message) {
        if (controller.initListener != null) {
            controller.initListener.adQualitySdkInitFailed(error, message);
        }
    }

    static ISAdQualityAdListener getAdListener(SdkInitController controller) {
        return controller.adListener;
    }
}
