/*
 * Dismisses the clicked dialog; BaseActivity puts it on the OK button of its alert dialog.
 */
package com.apps.device;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
	DialogDismissListener(BaseActivity base) {
		activity = base;
	}

	public void onClick(DialogInterface dialog, int id) {
		dialog.dismiss();
	}

	final BaseActivity activity;
}
