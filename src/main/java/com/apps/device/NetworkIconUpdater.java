/*
 * Sets MainApps' network icon and title images from the fetched support value. 4G, 3G and 2G pick
 * their own drawables, and 2G also sets the second title image. Any other value, null included,
 * shows the 3G images. Views are touched here, so it must run on the main thread, as MainApps'
 * handler does.
 */
package com.apps.device;

class NetworkIconUpdater implements Runnable {
	NetworkIconUpdater(MainApps base) {
		mainApps = base;
	}

	public void run() {

		// The literal comes first, so a null support value simply fails to match.
		if ("4G".equalsIgnoreCase(mainApps.getApiSupport())) {
			mainApps.networkIcon.setImageResource(R.drawable.i_4g);
			mainApps.titleImage.setImageResource(R.drawable.title_4g);
		} else if ("3G".equalsIgnoreCase(mainApps.getApiSupport())) {
			mainApps.networkIcon.setImageResource(R.drawable.i_3g);
			mainApps.titleImage.setImageResource(R.drawable.title_3g);
		}else if ("2G".equalsIgnoreCase(mainApps.getApiSupport())) {
			mainApps.networkIcon.setImageResource(R.drawable.i_2g);
			mainApps.titleImage.setImageResource(R.drawable.title_2g);
			mainApps.titleImage2.setImageResource(R.drawable.title_2g_2);
		}else{
			mainApps.networkIcon.setImageResource(R.drawable.i_3g);
			mainApps.titleImage.setImageResource(R.drawable.title_3g);
		}
	}

	final MainApps mainApps;
}
