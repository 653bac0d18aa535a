/*
 * Runs MainApps.fetchDeviceInfo; MainApps starts it on a background thread.
 */
package com.apps.device;

class DeviceFetchRunnable implements Runnable {
	DeviceFetchRunnable(MainApps base) {
		mainApps = base;
	}

	public void run() {
		mainApps.fetchDeviceInfo();
	}

	final MainApps mainApps;
}
