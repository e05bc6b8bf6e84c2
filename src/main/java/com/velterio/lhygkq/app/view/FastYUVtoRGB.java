/*
 * The conversion uses only integer math and the class has no fields, so one instance can convert
 * every frame. yuvData must hold at least width*height*3/2 bytes.
 */
package com.velterio.lhygkq.app.view;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * 相机预览帧(NV21)转RGB位图
 */
public class FastYUVtoRGB {

    public FastYUVtoRGB(Context context) {
    }

    /**
     * Converts one NV21 frame (width*height Y bytes, then interleaved V/U bytes for each 2x2
     * block) into an ARGB_8888 bitmap of the same size.
     */
    public Bitmap convertYUVtoRGB(byte[] yuvData, int width, int height) {
        int frameSize = width * height;
        int[] argb = new int[frameSize];
        for (int j = 0; j < height; j++) {
            // Rows j and j+1 share one chroma row of width bytes, which starts after the Y plane.
            int uvp = frameSize + (j >> 1) * width;
            int u = 0;
            int v = 0;
            for (int i = 0; i < width; i++) {
                int index = j * width + i;
                int y = (0xff & yuvData[index]) - 16;
                if (y < 0) {
                    y = 0;
                }
                // Each chroma pair (V first, then U) serves two neighbouring pixels, so it is read
                // on even columns only.
                if ((i & 1) == 0) {
                    v = (0xff & yuvData[uvp++]) - 128;
                    u = (0xff & yuvData[uvp++]) - 128;
                }
                int y1192 = 1192 * y;
                int r = y1192 + 1634 * v;
                int g = y1192 - 833 * v - 400 * u;
                int b = y1192 + 2066 * u;
                // The sums are fixed point with ten fraction bits, clamped to 18 bits. The shifts
                // keep bits 10-17 of each sum as an 8-bit channel, e.g. luma 235 with no chroma
                // gives 1192*219 = 261048, which becomes 254.
                r = r < 0 ? 0 : (r > 262143 ? 262143 : r);
                g = g < 0 ? 0 : (g > 262143 ? 262143 : g);
                b = b < 0 ? 0 : (b > 262143 ? 262143 : b);
                argb[index] = 0xff000000 | ((r << 6) & 0xff0000) | ((g >> 2) & 0xff00) | ((b >> 10) & 0xff);
            }
        }
        return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
    }
}
