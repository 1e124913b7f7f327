package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.network;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Blocking HTTP call for the AsyncTasks that load the home feeds. Run it off the main thread.
 */
public class MyCustomConnection {

    private static final String TAG = "MyCustomConnection";
    /**
     * The method value the callers pass.
     */
    public static final int GET = 1;
    private static final int TIMEOUT = 10000;

    /**
     * Returns the answer's body read as UTF-8. Any failure, including an answer other than 200,
     * returns "", so callers that cache the result store nothing usable and fetch again next time.
     */
    public String makeServiceCall(String url, int method) {
        String response = "";
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (method == GET) {
                connection.setRequestMethod("GET");
            }
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            int code = connection.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK) {
                response = readBody(connection.getInputStream());
            } else {
                Log.e(TAG, " Response code " + code + " for " + url);
            }
        } catch (IOException e) {
            Log.e(TAG, " Request failed " + url + " " + e.toString());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return response;
    }

    private String readBody(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        try {
            char[] buffer = new char[4096];
            int n;
            while ((n = reader.read(buffer)) != -1) {
                sb.append(buffer, 0, n);
            }
        } finally {
            reader.close();
        }
        return sb.toString();
    }
}
