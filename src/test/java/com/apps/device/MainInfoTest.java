/*
 * Tests the detail screen MainInfo, opened the way a user reaches it: through the home screen's
 * detail button. It checks the report's heading lines and battery level, and that Send offers a
 * chooser over a SEND intent carrying that report. It also checks that Back starts the home screen
 * and that Exit finishes after confirmation.
 */
package com.apps.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class MainInfoTest extends PhoneTest {

    /** Opens MainInfo the user's way, with the home screen's detail button, on a battery at 77. */
    MainInfo info() {
        save("4G");
        // A sticky broadcast is handed at once to any receiver registered later, so the report can
        // read level 77.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 77).putExtra("present", true));
        Robolectric.buildActivity(MainApps.class).setup().get().findViewById(R.id.btn_detail).performClick();
        // Robolectric queues started activities instead of running them, so the test takes the
        // intent and builds MainInfo from it.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainInfo.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainInfo.class, next).setup().get();
    }

    @Test
    public void reportHoldsSubjectAndBattery() {
        LinearLayout layout = (LinearLayout) info().findViewById(R.id.layout);
        StringBuilder report = new StringBuilder();
        // Joins each child's text with a newline, treating every child of the layout as a
        // TextView.
        for (int i = 0; i < layout.getChildCount(); i++) {
            report.append(((TextView) layout.getChildAt(i)).getText()).append('\n');
        }
        assertTrue(report.toString(), report.toString().startsWith("Device Info v1.0(1)\ncom.apps.device 1.0 (1)\n"));
        assertTrue(report.toString(), report.toString().contains("\nLevel: 77\n"));
    }

    @Test
    public void sendGivesChooserOverSendWithTheReport() {
        click(info(), "Send");
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real SEND intent in its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Device Info v1.0(1)", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Level: 77"));
    }

    @Test
    public void backOpensHome() {
        click(info(), "Back");
        assertEquals(MainApps.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void exitAsksThenFinishes() {
        MainInfo info = info();
        click(info, "Exit");
        // The negative button of the confirmation dialog is the one that exits.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(info.isFinishing());
    }
}
