/*
 * Four independent helpers: the name at the end of a path, a cache subfolder, whether external
 * storage is mounted, and a raw resource read as UTF-8 text.
 */
package com.velterio.lhygkq.app.utils;

import android.content.Context;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * File names, the app's cache folders and raw resources.
 */
public class FileUtil {

    public static String getFilename(String url) {
        // With no '/', lastIndexOf gives -1 and the whole string comes back; "a/b.jpg" gives
        // "b.jpg".
        return url.substring(url.lastIndexOf('/') + 1);
    }

    /**
     * The folder sub under the app's external cache (its internal cache when there is none),
     * made if missing.
     */
    public static String getFileCacheDirPath(Context context, String sub) {
        File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File dir = new File(base, sub);
        // mkdirs does nothing when the folder already exists.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static boolean checkSDcard(Context context) {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static String getContentFromRaw(Context context, int rawId) {
        try (InputStream in = context.getResources().openRawResource(rawId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // All bytes are gathered before decoding, so a multi-byte character split across two
            // reads stays whole; any read error returns "".
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }
}
