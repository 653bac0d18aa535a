/*
 * Splash screen. onCreate shows the splash layout and runs a SplashStartRunnable after 2000 ms.
 * fetchDeviceInfo queries the same device info URL as MainApps and saves the support value on
 * success. When the expected keys are missing, it reads the reply's message into errorMessage
 * instead. NetworkCheckRunnable is then posted through the handler.
 */
package com.apps.device;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.apps.device.network.AppConfig;
import com.apps.device.network.JsonParser;

import org.json.JSONException;
import org.json.JSONObject;

public class Splash extends BaseActivity {

	protected boolean delayEnabled = true;

	protected int splashDelay = 5000;

	/**
	 * Created on the main thread with the activity, so posted runnables run there.
	 */
	final Handler handler = new Handler();

	final Runnable navigateRunnable = new NetworkCheckRunnable(this);

	private String errorMessage, apiBrand, apiModelName, apiOsName, apiBands,
			apiSupport;

	final void fetchDeviceInfo() {

		JSONObject jso;
		String url = AppConfig.DEVICE_INFO_URL + getImei();
		JsonParser json = new JsonParser();
		jso = json.getJsonFromUrl(url);
		try {
			setApiBrand(jso.getString("brand"));

			setApiModelName(jso.getString("model_name"));

			setApiOsName(jso.getString("os_name"));

			setApiBands(jso.getString("bands"));

			setApiSupport(jso.getString("support"));

			saveData(getApiSupport());

		} catch (JSONException j) {

			// Code is read before message, so a reply without code leaves errorMessage null even
			// if it has a message.
			try {

				String code = jso.getString("code");

				setErrorMessage(jso.getString("message"));

			} catch (JSONException e) {
				e.printStackTrace();
			}

		} catch (NullPointerException n) {
			// A null reply from JsonParser lands here, with nothing saved and errorMessage unset.
			n.printStackTrace();
		}

		// Posted whether or not the fetch succeeded.
		handler.post(navigateRunnable);

	}

	public String getApiSupport() {
		return apiSupport;
	}

	public void setApiBrand(String apiBrand) {
		this.apiBrand = apiBrand;
	}

	public String getErrorMessage() {
		return errorMessage;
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

	public void setApiSupport(String apiSupport) {
		this.apiSupport = apiSupport;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Must precede setContentView below.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.splash);

		handler.postDelayed(new SplashStartRunnable(this), 2000);

	}

}
