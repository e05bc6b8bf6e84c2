/*
 * Transforms bitmaps with a Matrix (rotation and horizontal mirror) and converts between a Bitmap
 * and a Base64 string of its JPEG encoding.
 */
package com.velterio.lhygkq.app.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Description : 图片类
 */

public class ImageUtils {
    /**
     * 功能描述：返回旋转后的Bitmap
     */
    public static Bitmap getRotatedBitmap(Bitmap b, int rotateDegrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotateDegrees);
        // createBitmap sizes the output to the rotated bounds, so a 90-degree turn makes 400x300
        // into 300x400; filter false uses nearest-pixel sampling.
        return Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix, false);
    }

    /**
     * 功能描述：返回水平翻转的Bitmap
     */
    public static Bitmap getFlipBitmap(Bitmap b) {
        Matrix matrix = new Matrix();
        matrix.setScale(-1, 1);
        matrix.postTranslate(b.getWidth(), 0);
        return Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix, false);
    }

    /**
     * A null bitmap returns null; otherwise the bitmap is JPEG-encoded at quality 100, which drops
     * any transparency, and Base64.DEFAULT output contains line breaks.
     */
    public static String bitmapToBase64(Bitmap bitmap) {

        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
    /**
     * Reverses bitmapToBase64: malformed Base64 makes Base64.decode throw
     * IllegalArgumentException, and bytes that are not an image make decodeByteArray return null.
     */
    public static Bitmap base64ToBitmap(String base64) {
        byte[] decode = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decode, 0, decode.length);
    }
}
