package com.apps.device;

class RetryRunnable implements Runnable {
    final SplashStartRunnable parent;

    RetryRunnable(SplashStartRunnable runnable) {
        parent = runnable;
    }

    @Override
    public void run() {
        parent.splash.fetchDeviceInfo();
    }
}
