package com.velterio.lhygkq.app.utils;

import android.hardware.Camera;

/**
 * 相机拍照与预览工具
 */
public class CameraUtils {

    /**
     * The camera these helpers act on. FaceActivity opens and releases its own camera and hands
     * none to this class, so both helpers do nothing while it is null.
     */
    private static Camera mCamera;

    /**
     * Takes a still picture with the held camera; the JPEG bytes reach callback.
     */
    public static void takePicture(Camera.PictureCallback callback) {
        if (mCamera != null) {
            mCamera.takePicture(null, null, callback);
        }
    }

    /**
     * Restarts the held camera's preview, which stops after each picture.
     */
    public static void startPreview() {
        if (mCamera != null) {
            mCamera.startPreview();
        }
    }
}
