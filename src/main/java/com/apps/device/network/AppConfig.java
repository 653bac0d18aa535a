/*
 * Mutable static strings shared app-wide: a version label, a phone number and two base URLs.
 */
package com.apps.device.network;

public class AppConfig {
    public static String VERSION = "Ver.1.0";
    public static String phoneNumber = "+6280000000000";
    public static String DEVICE_INFO_URL = "http://203.0.113.10/handset/";
    public static String siteUrl = "http://portal.example/";
}
