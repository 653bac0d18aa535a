/*
 * Dismisses the clicked dialog; BaseActivity puts it on the OK button of its About dialog.
 */
package com.apps.device;

import android.content.DialogInterface;

class AboutDismissListener implements DialogInterface.OnClickListener {
	AboutDismissListener(BaseActivity base) {
		activity = base;
	}

	public void onClick(DialogInterface dialog, int id) {
		dialog.dismiss();
	}

	final BaseActivity activity;
}
