/*
 * Chooses between fetching device data and opening the main screen, then closes the splash.
 */
package com.apps.device;

class SplashStartRunnable implements Runnable {
    final Splash splash;

    SplashStartRunnable(Splash parent) {
        splash = parent;
    }

    @Override
    public void run() {
        if (splash.getSavedContent() == null) {
            // The fetch runs on a new thread; finish below does not wait for it.
            new Thread(new SplashFetchRunnable(this)).start();
        } else {
            splash.showMain(null);
        }
        splash.finish();
    }
}
