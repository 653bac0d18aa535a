/*
 * Base for the app's Robolectric tests. Before each test it grants phone-state access, sets the
 * device id, the SIM operator name and an LTE mobile network, and starts a local handset server.
 * AppConfig.DEVICE_INFO_URL is pointed at that server, and the server is stopped after the test.
 * Helpers switch the network subtype, read and write the app's saved support value, poll the main
 * looper, click views by text and read text and image ids.
 */
package com.apps.device;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.apps.device.network.AppConfig;

import handset.HandsetServer;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.util.ReflectionHelpers;

/** Robolectric's phone set up as a user's: IMEI, SIM operator, an LTE network, and the handset stub. */
@RunWith(RobolectricTestRunner.class)
public abstract class PhoneTest {
    /**
     * Device ids tests set to steer the lookup: they expect 4G, 2G and no known handset.
     */
    static final String IMEI_4G = "353325061234567";
    static final String IMEI_2G = "356938031234567";
    static final String IMEI_UNKNOWN = "990000001234567";

    final Application app = RuntimeEnvironment.getApplication();
    ShadowTelephonyManager telephony;
    HandsetServer server;

    @Before
    public void setUpPhone() throws Exception {
        // Grants the phone-state permission the telephony reads need under Robolectric.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        telephony = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
        telephony.setDeviceId(IMEI_4G);
        telephony.setSimOperatorName("Telkomsel");
        network("LTE");
        // A new server on a free loopback port each test, and the static URL is reset, since some
        // tests overwrite it.
        server = new HandsetServer();
        AppConfig.DEVICE_INFO_URL = server.url();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    void network(String subtype) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
        // newInstance takes no type or subtype names, so both fields are set by reflection; the
        // subtype is what tests vary.
        ReflectionHelpers.setField(info, "mTypeName", "mobile");
        ReflectionHelpers.setField(info, "mSubtypeName", subtype);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setNetworkInfo(ConnectivityManager.TYPE_MOBILE, info);
    }

    SharedPreferences prefs() {
        // The file and key names must match the app's own, so that save() and the tests' reads see
        // what the app writes.
        return app.getSharedPreferences("1nd0S4tApps4G", Context.MODE_PRIVATE);
    }

    void save(String support) {
        prefs().edit().putString("Isi1nd0S4tApps4G", support).commit();
    }

    /** Runs the main looper until the app's thread has done what it set out to, for at most 10 s. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 200 rounds with a 50 ms sleep give the 10 s cap, and idling before each check lets
        // results posted to the main thread land.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("timed out");
    }

    static void click(Activity activity, String text) {
        ArrayList<View> views = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        // Clicks the first view whose text contains the given text, ignoring case; if none
        // matches, get(0) throws.
        views.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int image(Activity activity, int id) {
        Drawable drawable = ((ImageView) activity.findViewById(id)).getDrawable();
        // Returns 0 when no drawable is set, otherwise the resource id it was built from, for
        // comparing with R.drawable ids.
        return drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
    }
}
