/*
 * Home screen. On creation it fills the title, version and network texts and reads the current
 * network type from ConnectivityManager. If no support value was saved yet, a background thread
 * queries the device info URL with the IMEI, saves the reply's support value and posts
 * NetworkIconUpdater to the main thread. Otherwise the saved value, or the live network subtype,
 * picks the network icon and title images at once. Back presses open an exit confirmation.
 */
package com.apps.device;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.apps.device.network.AppConfig;
import com.apps.device.network.JsonParser;

import org.json.JSONException;
import org.json.JSONObject;

public class MainApps extends BaseActivity {

	ImageView networkIcon, titleImage, titleImage2;
	TextView versionText, titleText, networkText;

	/**
	 * Set from Build in onCreate and from the JSON reply in fetchDeviceInfo; NetworkIconUpdater
	 * reads apiSupport.
	 */
	private String deviceBrand, deviceModel, osVersion, apiBrand, apiModelName,
			apiOsName, apiBands, apiSupport;

	/**
	 * Type and subtype names from the network info read in onCreate, compared case-insensitively
	 * against values such as "mobile" and "LTE".
	 */
	String networkType = null, networkSubtype = null;

	/**
	 * Created with the activity on the main thread, so runnables posted from the fetch thread run
	 * where views may be touched.
	 */
	final Handler handler = new Handler();

	final Runnable iconUpdater = new NetworkIconUpdater(this);

	/**
	 * Shows the SIM operator name in titleText. When that name is null or empty, a fixed label is
	 * picked from the subscriber ID. If no code matches, titleText gets the empty or null name.
	 */
	private void updateOperatorName() {

		TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

		String IMEI = tm.getDeviceId();
		String IMEISoftVer = tm.getDeviceSoftwareVersion();
		String SimSerialNumber = tm.getSimSerialNumber();
		String VoiceMailNumber = tm.getVoiceMailNumber();
		String NetworkOperatorName = tm.getSimOperatorName();

		// Fall back to the operator code inside the subscriber ID
		if ((NetworkOperatorName == null || NetworkOperatorName.equalsIgnoreCase(""))
				&& getSubscriberId() != null) {
			// substring(3, 5) takes the fourth and fifth characters; for "12310..." that is "10",
			// the first case. The ID needs at least five characters.
			if (getSubscriberId().substring(3, 5).equalsIgnoreCase("10")) {
				NetworkOperatorName = "TELKOMSEL";
			} else if (getSubscriberId().substring(3, 5)
					.equalsIgnoreCase("11")) {
				NetworkOperatorName = "XL AXIATA";
			} else if (getSubscriberId().substring(3, 5)
					.equalsIgnoreCase("01")) {
				NetworkOperatorName = "INDOSAT";
			}
		}
		titleText.setText(NetworkOperatorName);

	}

	/**
	 * Runs on the background thread started in onCreate, since it does network I/O through
	 * JsonParser. Keys are read in order, so a missing one throws JSONException and leaves the
	 * later fields unset. saveData runs only when all five exist. A null reply ends in the
	 * NullPointerException catch. iconUpdater is posted either way, and it shows the 3G images
	 * when apiSupport is still null.
	 */
	final void fetchDeviceInfo() {

		JSONObject jso;
		JsonParser json = new JsonParser();
		// The IMEI is appended directly to the configured URL.
		String url = AppConfig.DEVICE_INFO_URL + getImei();
		jso = json.getJsonFromUrl(url);
		try {

			setApiBrand(jso.getString("brand"));

			setApiModelName(jso.getString("model_name"));

			setApiOsName(jso.getString("os_name"));

			setApiBands(jso.getString("bands"));

			setApiSupport(jso.getString("support"));

			// Persisting the support value makes the next onCreate skip this fetch.
			saveData(getApiSupport());

		} catch (JSONException e) {
			e.printStackTrace();
		} catch (NullPointerException n) {
			n.printStackTrace();
		}

		handler.post(iconUpdater);

	}

	public String getApiSupport() {
		return apiSupport;
	}

	public void setDeviceBrand(String deviceBrand) {
		this.deviceBrand = deviceBrand;
	}

	public void setDeviceModel(String deviceModel) {
		this.deviceModel = deviceModel;
	}

	public void setOsVersion(String osVersion) {
		this.osVersion = osVersion;
	}

	public void setApiSupport(String apiSupport) {
		this.apiSupport = apiSupport;
	}

	public void setApiBrand(String apiBrand) {
		this.apiBrand = apiBrand;
	}

	public void setApiModelName(String apiModelName) {
		this.apiModelName = apiModelName;
	}

	public void setApiOsName(String apiOsName) {
		this.apiOsName = apiOsName;
	}

	public void setApiBands(String apiBands) {
		this.apiBands = apiBands;
	}

	/**
	 * Replaces BaseActivity's handling; the activity closes only through the dialog's Exit button.
	 */
	public void onBackPressed() {
		showExit(null);
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);
		Typeface tf = Typeface.createFromAsset(getAssets(),
				"fonts/Roboto-Light.ttf");
		titleText = (TextView) findViewById(R.id.txt_title);
		titleText.setTypeface(tf);
		networkText = (TextView) findViewById(R.id.txt_network);
		networkText.setTypeface(tf);

		versionText = (TextView) findViewById(R.id.txt_version);
		versionText.setTypeface(tf);
		// Must come after the views are looked up, since each findViewById result is used at once.
		versionText.setText(AppConfig.VERSION);

		networkIcon = (ImageView) findViewById(R.id.icon_network);
		titleImage = (ImageView) findViewById(R.id.img_title);
		titleImage2 = (ImageView) findViewById(R.id.img_title_2);

		setDeviceModel(android.os.Build.MODEL);
		setDeviceBrand(android.os.Build.BRAND);
		setOsVersion(android.os.Build.VERSION.RELEASE);

		ConnectivityManager cm = (ConnectivityManager) this
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info[] = cm.getAllNetworkInfo();
		// Each pass reads info[0], so type and subtype are those of the first entry; with an empty
		// array both stay null.
		for (int i = 0; i < info.length; i++) {
			networkType = info[0].getTypeName();
			networkSubtype = info[0].getSubtypeName();
		}

		// Maps the subtype to a label, e.g. "HSPA+" to 3G; an unlisted subtype leaves the text as
		// the layout set it.
		if (networkSubtype.equalsIgnoreCase("EDGE"))
			networkText.setText("2G");
		else if (networkSubtype.equalsIgnoreCase("HSPA") || networkSubtype.equalsIgnoreCase("HSPA+"))
			networkText.setText("3G");
		else if (networkSubtype.equalsIgnoreCase("UMTS"))
			networkText.setText("3G");
		else if (networkSubtype.equalsIgnoreCase("LTE"))
			networkText.setText("4G");

		if (getSavedContent() == null) {
			// No saved value means no earlier successful fetch; Android forbids network access on
			// the main thread, so it runs on a new thread.
			new Thread(new DeviceFetchRunnable(this)).start();
		} else if (getSavedContent() != null) {
			// A saved 4G, 3G or 2G picks its images directly. Any other saved value falls back to
			// the live network: on a mobile connection the subtype decides as in the text mapping,
			// otherwise the 3G images are used.
			if (getSavedContent().equalsIgnoreCase("4G")) {
				networkIcon.setImageResource(R.drawable.i_4g);
				titleImage.setImageResource(R.drawable.title_4g);
			}else if (getSavedContent().equalsIgnoreCase("3G")) {
				networkIcon.setImageResource(R.drawable.i_3g);
				titleImage.setImageResource(R.drawable.title_3g);
			}
			else if (getSavedContent().equalsIgnoreCase("2G")) {
				networkIcon.setImageResource(R.drawable.i_2g);
				titleImage.setImageResource(R.drawable.title_2g);
				// Only the 2G case sets the second title image.
				titleImage2.setImageResource(R.drawable.title_2g_2);
			}else if (networkType.equalsIgnoreCase("mobile")){
				if (networkSubtype.equalsIgnoreCase("EDGE")){
					networkIcon.setImageResource(R.drawable.i_2g);
					titleImage.setImageResource(R.drawable.title_2g);
					titleImage2.setImageResource(R.drawable.title_2g_2);
				}else if (networkSubtype.equalsIgnoreCase("HSPA") || networkSubtype.equalsIgnoreCase("HSPA+")){
					networkIcon.setImageResource(R.drawable.i_3g);
					titleImage.setImageResource(R.drawable.title_3g);
				}else if (networkSubtype.equalsIgnoreCase("UMTS")){
					networkIcon.setImageResource(R.drawable.i_3g);
					titleImage.setImageResource(R.drawable.title_3g);
				}else if (networkSubtype.equalsIgnoreCase("LTE")){
					networkIcon.setImageResource(R.drawable.i_4g);
					titleImage.setImageResource(R.drawable.title_4g);
				}else{
					networkIcon.setImageResource(R.drawable.i_3g);
					titleImage.setImageResource(R.drawable.title_3g);
				}
			}else{
				networkIcon.setImageResource(R.drawable.i_3g);
				titleImage.setImageResource(R.drawable.title_3g);
			}
		}

		// Needs titleText, which is looked up above.
		updateOperatorName();

		Button btn_detail = (Button) findViewById(R.id.btn_detail);
		btn_detail.setOnClickListener(new DeviceInfoClickListener(this));

	}

	/**
	 * Exit is the negative button and finishes through ExitClickListener; Cancel has no listener
	 * and just closes the dialog.
	 */
	public void showExit(View v) {

		new AlertDialog.Builder(this)
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setTitle("Confirmation")
				.setMessage("Are you sure you want to exit this application?")
				.setNegativeButton("Exit",
						new ExitClickListener(this))
				.setPositiveButton("Cancel", null).show();
	}

}
