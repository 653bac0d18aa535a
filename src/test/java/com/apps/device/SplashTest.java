/*
 * Tests the Splash start screen. With nothing saved, it looks the phone up: a known handset saves
 * its support value and opens home, an unknown handset or a server error still opens home, and an
 * unreachable server shows a toast and starts nothing. With a support value already saved, it
 * opens home at once without a lookup.
 */
package com.apps.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.apps.device.network.AppConfig;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SplashTest extends PhoneTest {

    void launch() {
        Robolectric.buildActivity(Splash.class).setup();
        // Advances the main looper two seconds, so steps the splash delays get to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    Intent next() {
        // Peeking leaves the intent queued, so next() can be called repeatedly inside and after
        // waitFor.
        return shadowOf(app).peekNextStartedActivity();
    }

    /** The start: the app launches, looks the phone up and reaches the home screen. */
    @Test
    public void launchSavesSupportAndOpensHome() throws Exception {
        launch();
        waitFor(() -> next() != null);
        assertEquals(MainApps.class.getName(), next().getComponent().getClassName());
        // The saved value is what MainApps then reads for its icons.
        assertEquals("4G", prefs().getString("Isi1nd0S4tApps4G", null));
        MainApps home = Robolectric.buildActivity(MainApps.class, next()).setup().get();
        assertEquals(R.drawable.i_4g, image(home, R.id.icon_network));
    }

    @Test
    public void unknownHandsetStillOpensHome() throws Exception {
        telephony.setDeviceId(IMEI_UNKNOWN);
        launch();
        waitFor(() -> next() != null);
        assertEquals(MainApps.class.getName(), next().getComponent().getClassName());
        assertNull(prefs().getString("Isi1nd0S4tApps4G", null));
    }

    @Test
    public void serverErrorStillOpensHome() throws Exception {
        AppConfig.DEVICE_INFO_URL = server.url().replace("handset", "none");
        launch();
        waitFor(() -> next() != null);
        assertEquals(MainApps.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void unreachableServerShowsToast() throws Exception {
        // With the server stopped the connection fails, which is the case distinct from an HTTP
        // error.
        server.stop();
        launch();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No internet connection right now please try again", ShadowToast.getTextOfLatestToast());
        assertNull(next());
    }

    @Test
    public void savedSupportOpensHomeAtOnce() {
        // The server is stopped and there is no waitFor, so reaching home shows the saved value
        // skips the lookup.
        server.stop();
        save("3G");
        launch();
        assertEquals(MainApps.class.getName(), next().getComponent().getClassName());
    }
}
