package com.ironsource.adqualitysdk.sdk.internal;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public abstract class ActivityPoller {

    protected ActivityManager activityManager;
    private Handler pollHandler;
    private HandlerThread pollThread;
    private Looper looper;
    private RunnableTask pollTask;
    private boolean running = false;
    private boolean idle = false;
    private long lastCheckTime;

    private String packageName;
    protected WatcherListener listener;

    public abstract void checkCurrentActivity();

    public ActivityPoller(Context context, WatcherListener listener) {
        pollTask = new RunnableTask() {
            @Override
            final void runChecked() throws Exception {
                checkCurrentActivity();
                if (isRunning()) {
                    pollHandler.postDelayed(this, 50);
                }
            }
        };
        activityManager =
            (ActivityManager) context.getSystemService(decryptString((byte) 103, "", 8).intern());
        packageName = context.getPackageName();
        this.listener = listener;
        startThread();
    }

    protected final void onActivityChanged(ComponentName componentName) {
        if (!idle && isTargetActivity(componentName)) {
            tick();
            return;
        }
        if (idle && !isTargetActivity(componentName)) {
            lastCheckTime = 0;
            idle = false;
            notifyBackground();
        }
    }

    protected final boolean matchesPackage(String packageName) {
        return this.packageName.equalsIgnoreCase(packageName);
    }

    private static boolean isTargetActivity(ComponentName component) {
        if (component == null) {
            return false;
        }
        return decryptString((byte) 1, "", 66).intern().equalsIgnoreCase(component.getClassName());
    }

    private boolean isIntervalElapsed() {
        return System.currentTimeMillis() - lastCheckTime >= AdLoader.getInstance().getIntervalMs();
    }

    private void tick() {
        if (lastCheckTime == 0) {
            lastCheckTime = System.currentTimeMillis();
        }

        if (isIntervalElapsed()) {
            idle = true;
            notifyForeground();
        }
    }

    private void startThread() {
        pollThread = new HandlerThread(decryptString((byte) 101, "", 11).intern());
        pollThread.start();
        looper = pollThread.getLooper();
        pollHandler = new Handler(looper);
    }

    public final synchronized void start2() {
        if (!isRunning()) {
            setRunning(true);
            lastCheckTime = 0;
            pollHandler.post(pollTask);
        }
    }

    public final synchronized void stop() {
        if (isRunning()) {
            setRunning(false);
            pollHandler.removeCallbacks(pollTask);
        }
    }

    private void notifyForeground() {
        if (listener != null) {
            BackgroundRunner.post(new Runnable() {
                @Override
                public final void run() {
                    ActivityPoller.this.listener.onForeground();
                }
            });
        }
    }

    private void notifyBackground() {
        if (listener != null) {
            BackgroundRunner.post(new Runnable() {
                @Override
                public final void run() {
                    ActivityPoller.this.listener.onBackground();
                }
            });
        }
    }

    private synchronized void setRunning(boolean running) {
        this.running = running;
    }

    public final synchronized boolean isRunning() {
        return running;
    }

    private static char modulus = '\u0006';
    private static char[] alphabet = {};

    // Decodes an obfuscated string by substituting character pairs through the alphabet table.
    private static String decryptString(byte skip, String input, int length) {
        char[] chars = input != null ? input.toCharArray() : null;
        String result;
        synchronized (GridCipherState.lock) {
            char[] alphabetRef = alphabet;
            char mod = modulus;
            char[] output = new char[length];
            if (length % 2 != 0) {
                length--;
                output[length] = (char) (chars[length] - skip);
            }
            if (length > 1) {
                GridCipherState.index = 0;
                while (GridCipherState.index < length) {
                    GridCipherState.first = chars[GridCipherState.index];
                    GridCipherState.second = chars[GridCipherState.index + 1];
                    if (GridCipherState.first == GridCipherState.second) {
                        output[GridCipherState.index] = (char) (GridCipherState.first - skip);
                        output[GridCipherState.index + 1] = (char) (GridCipherState.second - skip);
                    } else {
                        GridCipherState.firstRow = GridCipherState.first / mod;
                        GridCipherState.firstCol = GridCipherState.first % mod;
                        GridCipherState.secondRow = GridCipherState.second / mod;
                        GridCipherState.secondCol = GridCipherState.second % mod;
                        if (GridCipherState.firstCol == GridCipherState.secondCol) {
                            GridCipherState.firstRow = (GridCipherState.firstRow + mod - 1) % mod;
                            GridCipherState.secondRow = (GridCipherState.secondRow + mod - 1) % mod;
                            int firstIndex = GridCipherState.firstRow * mod + GridCipherState.firstCol;
                            int secondIndex = GridCipherState.secondRow * mod + GridCipherState.secondCol;
                            output[GridCipherState.index] = alphabetRef[firstIndex];
                            output[GridCipherState.index + 1] = alphabetRef[secondIndex];
                        } else if (GridCipherState.firstRow == GridCipherState.secondRow) {
                            GridCipherState.firstCol = (GridCipherState.firstCol + mod - 1) % mod;
                            GridCipherState.secondCol = (GridCipherState.secondCol + mod - 1) % mod;
                            int firstIndex = GridCipherState.firstRow * mod + GridCipherState.firstCol;
                            int secondIndex = GridCipherState.secondRow * mod + GridCipherState.secondCol;
                            output[GridCipherState.index] = alphabetRef[firstIndex];
                            output[GridCipherState.index + 1] = alphabetRef[secondIndex];
                        } else {
                            int firstIndex = GridCipherState.firstRow * mod + GridCipherState.secondCol;
                            int secondIndex = GridCipherState.secondRow * mod + GridCipherState.firstCol;
                            output[GridCipherState.index] = alphabetRef[firstIndex];
                            output[GridCipherState.index + 1] = alphabetRef[secondIndex];
                        }
                    }
                    GridCipherState.index += 2;
                }
            }
            result = new String(output);
        }
        return result;
    }
}
