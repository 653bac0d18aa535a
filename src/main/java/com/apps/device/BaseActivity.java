/*
 * Shared base for the app's activities. On creation it hides the title bar, keeps a layout
 * inflater and loads a string from private shared preferences, which saveData overwrites. Dialogs
 * come from onCreateDialog, using a message field set beforehand, and the last one built is kept
 * in the static currentDialog. A static topActivity holds the activity that most recently started.
 * The navigation methods finish it and this activity before launching MainInfo or MainApps.
 */
package com.apps.device;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

public class BaseActivity extends Activity {

	public static String indexName = "Index_Name";

	/**
	 * Null until loadSavedData finds a stored value; MainApps reads it to skip its server fetch.
	 */
	private String savedContent;

	/**
	 * Ids for onCreateDialog; DIALOG_TWO and DIALOG_THREE fall through to a null result.
	 */
	protected final int DIALOG_PROGRESS = 0;

	protected final int DIALOG_ALERT = 1;

	protected final int DIALOG_TWO = 2;

	protected final int DIALOG_THREE = 3;

	protected final int DIALOG_ABOUT = 5;

	/**
	 * Text for the next dialog onCreateDialog builds; set by createMessageDialog and shared by
	 * every dialog kind.
	 */
	private String message;

	protected LayoutInflater inflater;

	/**
	 * Static, so one slot is shared by every instance of every subclass.
	 */
	static Dialog currentDialog = null;

	/**
	 * Any exception in the read is caught with no effect, leaving savedContent as it was.
	 */
	private void loadSavedData() {
		try {

			// Same file name and key that saveData writes.
			SharedPreferences sharedPreferences = getSharedPreferences("1nd0S4tApps4G", Context.MODE_PRIVATE);

			String content = sharedPreferences.getString("Isi1nd0S4tApps4G", null);

			if (content != null) {
				setSavedContent(content);
			}

		} catch (Exception e) {

			e.getMessage();
		}

	}

	public void ShowBackApps(View v) {
		onBackPressed();
	}

	/**
	 * Always builds the About dialog, whatever the text, and returns it unshown.
	 */
	public Dialog createMessageDialog(String message) {
		this.message = message;

		return onCreateDialog(DIALOG_ABOUT);
	}

	/**
	 * TelephonyManager calls like this need the READ_PHONE_STATE permission.
	 */
	public String getImei() {
		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		return telephonyManager.getDeviceId();
	}

	public String getSubscriberId() {
		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		return telephonyManager.getSubscriberId();
	}

	public void setSavedContent(String savedContent) {
		this.savedContent = savedContent;
	}

	public String getSavedContent() {
		return savedContent;
	}

	/**
	 * Set in onStart, so it is the last BaseActivity subclass to become visible.
	 */
	private static BaseActivity topActivity = null;

	public void saveData(String content) {
		SharedPreferences sharedPreferences = getSharedPreferences("1nd0S4tApps4G", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString("Isi1nd0S4tApps4G", content);
		// commit() writes synchronously, so a later loadSavedData sees the value.
		editor.commit();
	}

	public void onBackPressed() {

		// When the last started activity is a MainInfo, showMain first finishes it and launches
		// MainApps; then the default back handling runs on this one.
		if (topActivity instanceof MainInfo) {

			showMain(null);

		}
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must precede setContentView, which subclasses call after super.onCreate returns.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		loadSavedData();
	}

	@Override
	protected Dialog onCreateDialog(int id) {

		// Reset first so that unhandled ids return null rather than an older dialog.
		currentDialog = null;

		AlertDialog.Builder builder;

		switch (id) {
		case DIALOG_PROGRESS:

			// ProgressDialog.show builds and shows at once, indeterminate and not cancelable; the
			// other cases return an unshown dialog.
			currentDialog = ProgressDialog.show(BaseActivity.this, null, message, true, false);
			break;

		case DIALOG_ALERT:
			builder = new AlertDialog.Builder(this);
			builder.setTitle("AMIPay");
			builder.setIcon(R.drawable.icon);
			builder.setMessage(message)
					.setCancelable(false)
					.setPositiveButton("OK", new DialogDismissListener(this));
			currentDialog = builder.create();
			break;

		case DIALOG_ABOUT:
			builder = new AlertDialog.Builder(this);
			builder.setTitle("About");
			builder.setIcon(R.drawable.icon);
			builder.setMessage(message)
					.setCancelable(false)
					.setPositiveButton("OK", new AboutDismissListener(this));
			currentDialog = builder.create();
			break;
		case DIALOG_TWO:
			break;
		case DIALOG_THREE:
			break;
		}
		return currentDialog;
	}

	@Override
	protected void onStart() {
		super.onStart();
		topActivity = this;
	}

	public void showAboutApss(View v) {

		// A still-visible dialog from the shared slot is dismissed before the About dialog
		// replaces it there.
		if (currentDialog != null && currentDialog.isShowing()) {
			currentDialog.dismiss();
			currentDialog = null;

		}

		createMessageDialog(
				"AppsGetDevice Pay versi. 1.0 adalah suatu layanan commerce yang memungkinkan pelanggannya untuk melakukan pembayaran, pembelian melalui telepon genggam yang dimilikinya dengan menggunakan account yang telah didaftarkan.")
				.show();
	}

	public void showDeviceInfo(View v) {

		// Finishes the last started activity as well as this one before opening MainInfo.
		topActivity.finish();

		Intent intent = new Intent();
		intent.setClass(this, MainInfo.class);
		this.startActivity(intent);
		this.finish();
	}

	public void showMain(View v) {

		topActivity.finish();

		Intent intent = new Intent();
		intent.setClass(this, MainApps.class);
		this.startActivity(intent);
		this.finish();
	}

}
