/*
 * Runs the splash's device-info fetch so that it can be handed to a separate thread.
 */
package com.apps.device;

class SplashFetchRunnable implements Runnable {
    final SplashStartRunnable parent;

    SplashFetchRunnable(SplashStartRunnable runnable) {
        parent = runnable;
    }

    @Override
    public void run() {
        parent.splash.fetchDeviceInfo();
    }
}
