/*
 * Builds a device report screen. onCreate adds one TextView per line to the container and appends
 * the same line to the report string. The report covers the app version, listed packages, locale,
 * device, OS build, screen size, /proc/cpuinfo, total RAM and heap figures. A click shares the
 * report through an ACTION_SEND chooser. A battery receiver is registered at the end of onCreate
 * and unregistered in onDestroy.
 */
package com.apps.device;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MainInfo extends BaseActivity implements View.OnClickListener {

	private LinearLayout container;
	/**
	 * Reset in onCreate to a header, then grown by appendLine; onClick sends it as the mail body.
	 */
	private String report = "Empty";
	private String subject = "Device info";

	/**
	 * Each name is looked up by getPackageSummary and listed in the report.
	 */
	private static final String[] packageNames = { "com.apps.device" };

	/**
	 * Passed as EXTRA_EMAIL, which takes an array of addresses.
	 */
	private static final String[] emailRecipients = { "reports@mail.example" };

	/**
	 * Registration and unregistration must stay paired: unregistering a receiver that was never
	 * registered throws IllegalArgumentException.
	 */
	private BroadcastReceiver receiver = new BatteryReceiver(this);

	/**
	 * em sets bold for headings. Each call adds a view and a report line, so screen and report
	 * keep the same order. container must already be set.
	 */
	final void appendLine(boolean em, String str) {
		TextView tx1 = new TextView(this);
		tx1.setText(str);
		tx1.setTypeface(Typeface.DEFAULT, em ? Typeface.BOLD : Typeface.NORMAL);

		container.addView(tx1);

		report += "\n" + str;
	}

	/**
	 * Gives "name versionName (versionCode)", e.g. "com.apps.device 1.0 (1)", or an error line
	 * when the package is not found.
	 */
	private String getPackageSummary(String packageName) {
		try {
			PackageInfo info = getApplication().getPackageManager()
					.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
			return packageName + " " + info.versionName + " ("
					+ info.versionCode + ")";
		} catch (PackageManager.NameNotFoundException e) {
			return "Failed to get '" + packageName + "' info: "
					+ e.getMessage();
		}
	}

	/**
	 * Starts with the primary ABI, then copies /proc/cpuinfo line by line. A missing file yields
	 * only the ABI line; a read error keeps what was read so far.
	 */
	private String getCpuInfo() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("abi: ").append(Build.CPU_ABI).append("\n");
		File cpuFile = new File("/proc/cpuinfo");
		if (cpuFile.exists()) {

			BufferedReader reader = null;
			String line = null;
			try {

				reader = new BufferedReader(new FileReader(cpuFile));
				while ((line = reader.readLine()) != null) {
					buffer.append(line + "\n");
				}

				if (reader != null) {
					reader.close();
				}

			} catch (IOException ie) {
				ie.printStackTrace();
			}

		}
		return buffer.toString();
	}

	/**
	 * Native heap bytes divided by 1048576.0 give MB with one decimal: 5242880 bytes shows as
	 * 5.0MB. The Runtime values are longs divided by 1048576, which is integer division, so they
	 * are whole megabytes before formatting.
	 */
	private void showHeapInfo() {
		Double allocated = new Double(
				Debug.getNativeHeapAllocatedSize() / 1048576.0);
		Double available = new Double(Debug.getNativeHeapSize() / 1048576.0);
		Double free = new Double(Debug.getNativeHeapFreeSize() / 1048576.0);

		DecimalFormat df = new DecimalFormat();
		df.setMaximumFractionDigits(1);
		df.setMinimumFractionDigits(1);

		appendLine(false, "Heap Allocated: " + df.format(allocated) + "MB of "
				+ df.format(available) + "MB (" + df.format(free) + "MB free)");
		allocated = new Double(Runtime.getRuntime().totalMemory() / 1048576);
		available = new Double(Runtime.getRuntime().maxMemory() / 1048576);
		free = new Double(Runtime.getRuntime().freeMemory() / 1048576);
		appendLine(false,
				"Memory Allocated: " + df.format(allocated) + "MB of "
						+ df.format(available) + "MB (" + df.format(free)
						+ "MB free)");
	}

	/**
	 * The first line of /proc/meminfo is in KB. The unit tried is TB, then GB, then MB, each taken
	 * when the value exceeds 1 in it. For 1860000 KB, gb is 1.7738, giving "1.77 GB". "#.##" drops
	 * trailing zeros, so 2.0 prints as "2". An IOException returns "".
	 */
	public String getTotalRam() {
		
		DecimalFormat df = new DecimalFormat("#.##");
		
		String rtn = "";
		
		try {
			RandomAccessFile reader = new RandomAccessFile("/proc/meminfo", "r");
			String load = reader.readLine();

			// Get the Number value from the string
			Pattern p = Pattern.compile("(\\d+)");
			Matcher m = p.matcher(load);
			String value = "";
			// Keeps the last run of digits, so "MemTotal: 1860000 kB" yields "1860000".
			while (m.find()) {
				value = m.group(1);
			}
			reader.close();

			Double ram = Double.parseDouble(value);
			double mb = ram/1024;
			double gb = ram/1048576;
			double tb = ram/1073741824;
			
			if (tb > 1) {
				rtn = df.format(tb).concat(" TB");
			} else if (gb > 1) {
				rtn = df.format(gb).concat(" GB");
			} else if (mb > 1) {
				rtn = df.format(mb).concat(" MB");
			} else {
				rtn = df.format(ram).concat(" KB");
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return rtn;
	}

	/**
	 * Sends report as it stands at click time, with subject as the mail subject.
	 */
	public void onClick(View view) {
		final Intent emailIntent = new Intent(Intent.ACTION_SEND);
		emailIntent.setType("plain/text");
		emailIntent.putExtra(Intent.EXTRA_EMAIL, emailRecipients);
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
		emailIntent.putExtra(Intent.EXTRA_TEXT, report);
		startActivity(Intent.createChooser(emailIntent, "Send mail..."));
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.info);
		container = (LinearLayout) findViewById(R.id.layout);

		report = "Device information report:\n";

		// A failure here adds a bold Exception line and skips the rest of this block. The CPU, RAM
		// and heap sections below still run.
		try {

			PackageManager pm = super.getApplication().getPackageManager();
			PackageInfo thisInfo = pm.getPackageInfo(
					this.getApplication().getPackageName(), 0);

			subject = "Device Info v" + thisInfo.versionName + "("
					+ thisInfo.versionCode + ")";

			appendLine(true, subject);

			for (String pn : packageNames) {
				appendLine(false, getPackageSummary(pn));
			}

			appendLine(false, "Locale: "
					+ getResources().getConfiguration().locale.toString());

			appendLine(true, "\n** Device:");

			appendLine(false, "Board: " + Build.BOARD);

			appendLine(false, "Brand: " + Build.BRAND);

			appendLine(false, "Model: " + Build.MODEL);

			appendLine(true, "\n** OS:");

			appendLine(false, "Build release " + Build.VERSION.RELEASE
					+ ", Inc: '" + Build.VERSION.INCREMENTAL + "'");

			appendLine(false, "Display build: " + Build.DISPLAY);

			appendLine(false, "Build ID: " + Build.ID);

			DisplayMetrics metrics = new DisplayMetrics();
			WindowManager wm = getWindowManager();
			Display display = wm.getDefaultDisplay();
			// Metrics are in pixels for the default display.
			display.getMetrics(metrics);

			appendLine(true, "\n** Screen:");
			appendLine(false, "heightPixels: " + metrics.heightPixels);
			appendLine(false, "widthPixels: " + metrics.widthPixels + "\n");

		} catch (Exception e) {
			e.printStackTrace();
			appendLine(true, "Exception: " + e.toString());
		}

		appendLine(true, "\n** CPU Info");
		appendLine(false, getCpuInfo());

		appendLine(true, "\n** RAM Info");
		appendLine(false, "Total: " + getTotalRam());

		showHeapInfo();

		// ACTION_BATTERY_CHANGED is sticky, so the receiver gets the current battery state right
		// after registering.
		registerReceiver(receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	/**
	 * Same confirmation as MainApps.showExit, with FinishClickListener on the Exit button.
	 */
	public void showExit(View v) {

		new AlertDialog.Builder(this)
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setTitle("Confirmation")
				.setMessage("Are you sure you want to exit this application?")
				.setNegativeButton("Exit",
						new FinishClickListener(this))
				.setPositiveButton("Cancel", null).show();
	}
	
}
