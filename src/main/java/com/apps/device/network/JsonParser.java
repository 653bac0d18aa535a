/*
 * Fetches a URL and turns its response body into a JSONObject. getJsonFromUrl gets its connection
 * from openConnection, which picks the connection type from the URL scheme, then reads the body
 * only on HTTP 200. A failed request by IOException yields a small JSONObject holding message
 * "NotFound" and code "404" in place of real data. Non-200 replies and unparsable bodies return
 * null.
 */
package com.apps.device.network;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser {
    static InputStream inputStream = null;
    static JSONArray jsonArray = null;
    /**
     * Static, so it holds the last body read by any instance and is overwritten on each successful
     * read.
     */
    static String responseText = "";

    public JSONObject getJsonFromUrl(String url) {
        // This local shadows the static field, so the finally block closes only this request's
        // stream.
        InputStream inputStream = null;
        JSONObject jsonObject = null;
        HttpURLConnection connection = openConnection(url);
        // 20000 ms limits connection setup only; reading the body has no timeout set here.
        connection.setConnectTimeout(20000);
        try {
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                try {
                    inputStream = connection.getInputStream();
                    // Bytes are decoded as ISO-8859-1, so multi-byte UTF-8 text becomes several
                    // characters each.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "iso-8859-1"), 8);
                    StringBuilder sb = new StringBuilder();
                    while (true) {
                        String line = reader.readLine();
                        if (line == null) {
                            break;
                        }
                        // readLine drops line endings, so each line is rejoined with "\n"; a body
                        // "a\r\nb" becomes "a\nb\n".
                        sb.append(line).append("\n");
                    }
                    inputStream.close();
                    responseText = sb.toString();
                    // A body that is valid JSON but not an object, such as an array, throws
                    // JSONException and leaves null.
                    jsonObject = new JSONObject(responseText);
                } catch (JSONException e3) {
                    e3.printStackTrace();
                }
            }
        } catch (IOException e) {
            // Unreachable server: report a "NotFound" result instead of failing
            try {
                jsonObject = new JSONObject("{\"message\":\"NotFound\",\"code\":\"404\"}");
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        } catch (NullPointerException npe) {
            npe.getMessage();
        } finally {
            // Closes the stream on paths that stopped before the explicit close above.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ioe2) {
                    ioe2.getMessage();
                }
            }
        }
        return jsonObject;
    }

    public HttpURLConnection openConnection(String url) {
        HttpURLConnection connection = null;
        try {
            URL u = new URL(url);
            if (u.getProtocol().toLowerCase().equals("https")) {
                connection = (HttpsURLConnection) u.openConnection();
            } else {
                connection = (HttpURLConnection) u.openConnection();
            }
        } catch (MalformedURLException m) {
            m.printStackTrace();
        } catch (IOException io) {
            io.printStackTrace();
        }
        // Returns null when the URL is malformed or opening the connection throws.
        return connection;
    }
}
