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
            final ActivityPoller self = this;
            BackgroundRunner.post(new Runnable() {
                @Override
                public final void run() {
                    self.listener.onForeground();
                }
            });
        }
    }

    private void notifyBackground() {
        if (listener != null) {
            final ActivityPoller self = this;
            BackgroundRunner.post(new Runnable() {
                @Override
                public final void run() {
                    self.listener.onBackground();
                }
            });
        }
    }

    private synchronized void setRunning(boolean readyToCheck) {
        this.running = readyToCheck;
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
        synchronized (DecodeState2.lock) {
            char[] alphabetRef = alphabet;
            char mod = modulus;
            char[] output = new char[length];
            if (length % 2 != 0) {
                length--;
                output[length] = (char) (chars[length] - skip);
            }
            if (length > 1) {
                DecodeState2.index = 0;
                while (DecodeState2.index < length) {
                    DecodeState2.first = chars[DecodeState2.index];
                    DecodeState2.second = chars[DecodeState2.index + 1];
                    if (DecodeState2.first == DecodeState2.second) {
                        output[DecodeState2.index] = (char) (DecodeState2.first - skip);
                        output[DecodeState2.index + 1] = (char) (DecodeState2.second - skip);
                    } else {
                        DecodeState2.firstRow = DecodeState2.first / mod;
                        DecodeState2.firstCol = DecodeState2.first % mod;
                        DecodeState2.secondRow = DecodeState2.second / mod;
                        DecodeState2.secondCol = DecodeState2.second % mod;
                        if (DecodeState2.firstCol == DecodeState2.secondCol) {
                            DecodeState2.firstRow = (DecodeState2.firstRow + mod - 1) % mod;
                            DecodeState2.secondRow = (DecodeState2.secondRow + mod - 1) % mod;
                            int firstIndex = DecodeState2.firstRow * mod + DecodeState2.firstCol;
                            int secondIndex = DecodeState2.secondRow * mod + DecodeState2.secondCol;
                            output[DecodeState2.index] = alphabetRef[firstIndex];
                            output[DecodeState2.index + 1] = alphabetRef[secondIndex];
                        } else if (DecodeState2.firstRow == DecodeState2.secondRow) {
                            DecodeState2.firstCol = (DecodeState2.firstCol + mod - 1) % mod;
                            DecodeState2.secondCol = (DecodeState2.secondCol + mod - 1) % mod;
                            int firstIndex = DecodeState2.firstRow * mod + DecodeState2.firstCol;
                            int secondIndex = DecodeState2.secondRow * mod + DecodeState2.secondCol;
                            output[DecodeState2.index] = alphabetRef[firstIndex];
                            output[DecodeState2.index + 1] = alphabetRef[secondIndex];
                        } else {
                            int firstIndex = DecodeState2.firstRow * mod + DecodeState2.secondCol;
                            int secondIndex = DecodeState2.secondRow * mod + DecodeState2.firstCol;
                            output[DecodeState2.index] = alphabetRef[firstIndex];
                            output[DecodeState2.index + 1] = alphabetRef[secondIndex];
                        }
                    }
                    DecodeState2.index += 2;
                }
            }
            result = new String(output);
        }
        return result;
    }
}
