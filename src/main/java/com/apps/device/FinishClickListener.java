/*
 * Dialog click handler that closes the MainInfo activity whichever button was pressed.
 */
package com.apps.device;

import android.content.DialogInterface;

class FinishClickListener implements DialogInterface.OnClickListener {
    final MainInfo mainInfo;

    FinishClickListener(MainInfo parent) {
        mainInfo = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored, so every button ends the activity.
        mainInfo.finish();
    }
}
