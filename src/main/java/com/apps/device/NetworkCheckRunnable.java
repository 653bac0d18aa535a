/*
 * Decides what the splash screen does after a network check by reading its error message.
 */
package com.apps.device;

import android.widget.Toast;

class NetworkCheckRunnable implements Runnable {
    final Splash splash;

    NetworkCheckRunnable(Splash parent) {
        splash = parent;
    }

    @Override
    public void run() {
        // No error or any message other than "NotFound" moves on to the main screen.
        if (splash.getErrorMessage() == null) {
            splash.showMain(null);
        } else if (splash.getErrorMessage().equalsIgnoreCase("NotFound")) {
            // Only a case-insensitive "NotFound" shows the toast and leaves the splash open.
            Toast.makeText(splash.getBaseContext(), "No internet connection right now please try again", Toast.LENGTH_SHORT).show();
        } else {
            splash.showMain(null);
        }
    }
}
