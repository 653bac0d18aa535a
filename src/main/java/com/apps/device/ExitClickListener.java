/*
 * Finishes its MainApps when the Exit button of the exit confirmation dialog is clicked.
 */
package com.apps.device;

import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener {
	ExitClickListener(MainApps base) {
		mainApps = base;
	}

	public void onClick(DialogInterface dialog, int id) {
		mainApps.finish();
	}

	final MainApps mainApps;
}
