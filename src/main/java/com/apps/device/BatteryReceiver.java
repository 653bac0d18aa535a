/*
 * Receives a battery broadcast, reads its numeric, boolean and text extras, and writes them as a
 * labelled block of lines into the MainInfo screen through appendLine. Any integer extra that is
 * absent reads as 0, so a 0 in the output may mean the value was not sent.
 */
package com.apps.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class BatteryReceiver extends BroadcastReceiver {
    final MainInfo mainInfo;

    BatteryReceiver(MainInfo parent) {
        mainInfo = parent;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int health = intent.getIntExtra("health", 0);
        int level = intent.getIntExtra("level", 0);
        int plugged = intent.getIntExtra("plugged", 0);
        // A missing "present" key in the extras bundle reads as false.
        boolean present = intent.getExtras().getBoolean("present");
        int scale = intent.getIntExtra("scale", 0);
        int status = intent.getIntExtra("status", 0);
        // Technology can come back null, which the concatenation below prints as the text "null".
        String technology = intent.getExtras().getString("technology");
        int temperature = intent.getIntExtra("temperature", 0);
        int voltage = intent.getIntExtra("voltage", 0);
        // Only the header line passes true to appendLine; each value line passes false.
        mainInfo.appendLine(true, "\n** Battery Info:");
        mainInfo.appendLine(false, "Health: " + health);
        mainInfo.appendLine(false, "Level: " + level);
        mainInfo.appendLine(false, "Plugged: " + plugged);
        mainInfo.appendLine(false, "Present: " + present);
        mainInfo.appendLine(false, "Scale: " + scale);
        mainInfo.appendLine(false, "Status: " + status);
        mainInfo.appendLine(false, "Technology: " + technology);
        mainInfo.appendLine(false, "Temperature: " + temperature);
        // The trailing newline, with the one leading the header, leaves blank lines around the
        // block.
        mainInfo.appendLine(false, "Voltage: " + voltage + "\n");
    }
}
