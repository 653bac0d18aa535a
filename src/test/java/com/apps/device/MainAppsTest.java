/*
 * Tests the home screen MainApps on the phone PhoneTest prepares. It checks the operator title and
 * its fallback from the subscriber id, and the generation text taken from the mobile subtype. It
 * checks the icons chosen from the saved support value, the lookup made when nothing is saved, the
 * 3G fallback when the lookup gives no answer, and the About and Exit dialogs.
 */
package com.apps.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.apps.device.network.AppConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.robolectric.Shadows.shadowOf;

public class MainAppsTest extends PhoneTest {

    /**
     * Each call builds and resumes a fresh MainApps, so settings changed between calls apply to
     * the next one.
     */
    MainApps home() {
        return Robolectric.buildActivity(MainApps.class).setup().get();
    }

    @Test
    public void homeShowsOperatorNetworkVersionAndSavedIcons() {
        save("4G");
        MainApps home = home();
        assertEquals("Telkomsel", text(home, R.id.txt_title));
        assertEquals("4G", text(home, R.id.txt_network));
        assertEquals("Ver.1.0", text(home, R.id.txt_version));
        assertEquals(R.drawable.i_4g, image(home, R.id.icon_network));
        assertEquals(R.drawable.title_4g, image(home, R.id.img_title));
    }

    @Test
    public void operatorFallsBackToImsi() {
        save("4G");
        // With the SIM operator name empty, the title comes from the subscriber id; a null id
        // gives an empty title.
        telephony.setSimOperatorName("");
        telephony.setSubscriberId("510111234567890");
        assertEquals("XL AXIATA", text(home(), R.id.txt_title));
        telephony.setSubscriberId(null);
        assertEquals("", text(home(), R.id.txt_title));
    }

    @Test
    public void subtypeGivesGeneration() {
        save("4G");
        // Each pair is a mobile subtype name and the generation text expected for it, e.g. HSPA+
        // gives 3G.
        String[][] generations = { { "EDGE", "2G" }, { "HSPA+", "3G" }, { "UMTS", "3G" } };
        for (String[] generation : generations) {
            network(generation[0]);
            // The subtype is the failure message, so a mismatch names the case that failed.
            assertEquals(generation[0], generation[1], text(home(), R.id.txt_network));
        }
    }

    @Test
    public void lookupWithNothingSavedSetsIconsAndSaves() throws Exception {
        telephony.setDeviceId(IMEI_2G);
        MainApps home = home();
        // The lookup finishes off the main thread, so the test polls until an icon is set.
        waitFor(() -> image(home, R.id.icon_network) != 0);
        assertEquals(R.drawable.i_2g, image(home, R.id.icon_network));
        assertEquals(R.drawable.title_2g_2, image(home, R.id.img_title_2));
        assertEquals("2G", prefs().getString("Isi1nd0S4tApps4G", null));
    }

    @Test
    public void unknownHandsetFallsBackTo3G() throws Exception {
        telephony.setDeviceId(IMEI_UNKNOWN);
        MainApps home = home();
        waitFor(() -> image(home, R.id.icon_network) != 0);
        assertEquals(R.drawable.i_3g, image(home, R.id.icon_network));
        assertEquals(R.drawable.title_3g, image(home, R.id.img_title));
    }

    @Test
    public void serverErrorAfterAnAnswerFallsBackTo3G() throws Exception {
        telephony.setDeviceId(IMEI_2G);
        MainApps first = home();
        waitFor(() -> image(first, R.id.icon_network) != 0);
        // Clearing preferences forces a fresh lookup, and the /none/ path matches no server
        // context, so the lookup gets an HTTP error rather than an answer.
        prefs().edit().clear().commit();
        AppConfig.DEVICE_INFO_URL = server.url().replace("handset", "none");
        MainApps home = home();
        waitFor(() -> image(home, R.id.icon_network) != 0);
        assertEquals(R.drawable.i_3g, image(home, R.id.icon_network));
        assertNull(prefs().getString("Isi1nd0S4tApps4G", null));
    }

    @Test
    public void aboutShowsItsDialog() {
        save("4G");
        click(home(), "About");
        AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(about.isShowing());
        assertEquals("About", shadowOf(about).getTitle());
    }

    @Test
    public void exitButtonAndBackPressAskThenExitFinishes() {
        save("4G");
        MainApps home = home();
        click(home, "Exit");
        assertEquals("Confirmation", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        // A back press opens the same confirmation, and its negative button is the one that exits.
        home.onBackPressed();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling runs the work the click posted, so finishing has taken effect before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }
}
