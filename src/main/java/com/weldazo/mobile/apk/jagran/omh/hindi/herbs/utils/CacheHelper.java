package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Keeps feed answers as text files in the app's cache directory, one file per key (e.g.
 * "herbs", "remedy", "ayur"), written and read as UTF-8.
 */
public class CacheHelper {

    private static final String TAG = "CacheHelper";

    /**
     * Replaces whatever the key held. A failure is only logged.
     */
    public static void save(Context context, String key, String value) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(new File(context.getCacheDir(), key));
            out.write(value.getBytes("UTF-8"));
        } catch (IOException e) {
            Log.e(TAG, " save " + key + " " + e.toString());
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns "" when nothing is stored under the key or it cannot be read.
     */
    public static String retrieve(Context context, String key) {
        File file = new File(context.getCacheDir(), key);
        if (!file.exists()) {
            return "";
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n == -1) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, "UTF-8");
        } catch (IOException e) {
            Log.e(TAG, " retrieve " + key + " " + e.toString());
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Deletes every stored key: the plain files of the cache directory. Folders there (other
     * libraries' caches) are left alone.
     */
    public static void clearCache(Context context) {
        File[] files = context.getCacheDir().listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile()) {
                file.delete();
            }
        }
    }
}
