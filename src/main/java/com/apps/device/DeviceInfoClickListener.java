/*
 * Opens the device info screen through MainApps.showDeviceInfo when the detail button is clicked.
 */
package com.apps.device;

import android.view.View;

class DeviceInfoClickListener implements View.OnClickListener {
	DeviceInfoClickListener(MainApps base) {
		mainApps = base;
	}

	public void onClick(View view) {
		mainApps.showDeviceInfo(null);

	}

	final MainApps mainApps;
}
