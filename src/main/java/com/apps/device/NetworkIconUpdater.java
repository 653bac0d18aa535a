package com.apps.device;

class NetworkIconUpdater implements Runnable {
	NetworkIconUpdater(MainApps base) {
		mainApps = base;
	}

	public void run() {

		if (mainApps.getApiSupport().equalsIgnoreCase("4G")) {
			mainApps.networkIcon.setImageResource(R.drawable.i_4g);
			mainApps.titleImage.setImageResource(R.drawable.title_4g);
		} else if (mainApps.getApiSupport().equalsIgnoreCase("3G")) {
			mainApps.networkIcon.setImageResource(R.drawable.i_3g);
			mainApps.titleImage.setImageResource(R.drawable.title_3g);
		}else if (mainApps.getApiSupport().equalsIgnoreCase("2G")) {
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
