package com.velterio.lhygkq.app.attend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.velterio.lhygkq.app.AppTest;
import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.activity.FaceActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;

import stubshadows.ShadowFaceDetector;

/**
 * The face check that HomeFragment starts for a result before a sign (no extras): the front
 * camera's frames go to the face finder, and the second frame with a face is sent to the face
 * server as the signed-in user's photo.
 */
@Config(shadows = ShadowFaceDetector.class)
public class FaceCheckTest extends AppTest {

    private static final String FACE_COMPARE = "/lhrxmis-boot/app/arcsoft/faceController/faceCompareForHr";
    private static final int WIDTH = 64;
    private static final int HEIGHT = 48;

    private FaceActivity face;

    /**
     * Opens FaceActivity as the account with a front camera whose preview is WIDTH x HEIGHT, and
     * lets the device create the preview surface.
     */
    private void open(String account) throws Exception {
        signIn(account);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        Camera device = Camera.open(0);
        device.getParameters().setPreviewSize(WIDTH, HEIGHT);
        device.release();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        face = Robolectric.buildActivity(FaceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FaceActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) face.findViewById(R.id.surfaceView))
                .getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        holder.emitSurfaceChanged(PixelFormat.RGBA_8888, 320, 470);
    }

    /** One preview frame (NV21, mid grey) showing this many faces. */
    private void frame(int faces) {
        ShadowFaceDetector.setFaces(faces);
        byte[] nv21 = new byte[WIDTH * HEIGHT * 3 / 2];
        Arrays.fill(nv21, (byte) 128);
        Camera camera = ReflectionHelpers.getField(face, "mCamera"); // the device the screen opened
        shadowOf(camera).invokePreviewCallback(nv21);
        settle();
    }

    @Test
    public void aKnownFacePassesOnItsSecondFrameAndTheScreenReturnsOk() throws Exception {
        open("liwei");
        int sent = server.hits(FACE_COMPARE);
        frame(1);
        frame(0);
        assertEquals("one frame with a face sends nothing", sent, server.hits(FACE_COMPARE));
        frame(1);
        assertEquals("the second frame with a face is compared", sent + 1, server.hits(FACE_COMPARE));
        Thread.sleep(700); // the screen closes 500 ms after the answer
        ShadowLooper.idleMainLooper();
        assertTrue(face.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(face).getResultCode());
    }

    @Test
    public void aRefusedFaceIsTriedOnceMoreThenTheScreenEndsWithTheServersMessage() throws Exception {
        open("wangfang");
        int sent = server.hits(FACE_COMPARE);
        frame(1);
        frame(1);
        assertEquals(sent + 1, server.hits(FACE_COMPARE));
        assertFalse("the first refusal starts over", face.isFinishing());
        frame(1);
        assertEquals("counting starts over", sent + 1, server.hits(FACE_COMPARE));
        frame(1);
        assertEquals(sent + 2, server.hits(FACE_COMPARE));
        assertEquals("未找到该人员的人脸信息", ShadowToast.getTextOfLatestToast());
        assertTrue(face.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(face).getResultCode());
    }
}
