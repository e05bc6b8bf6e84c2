/*
 * Shows a live camera preview under a drawn overlay, looks for a face in preview frames and sends
 * one frame to the server for comparison. onCreate (once permissions are held) and onResume call
 * startPreview. Its SurfaceHolder callback opens the camera and feeds each preview frame to
 * checkFaces while isIdentify is false. After a face appears in two frames, checkFaces stores the
 * frame as Base64 in SPUtil, sets isIdentify and calls faceCompare. On success the screen finishes
 * with RESULT_OK. A first rejection resets the counters to try again, and a second rejection or
 * any error closes the screen.
 */
package com.velterio.lhygkq.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.media.FaceDetector;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.response.BaseResponse;
import com.velterio.lhygkq.app.utils.CameraUtils;
import com.velterio.lhygkq.app.utils.HttpUtil;
import com.velterio.lhygkq.app.utils.ImageUtils;
import com.velterio.lhygkq.app.utils.ResultCallback;
import com.velterio.lhygkq.app.utils.SPUtil;
import com.velterio.lhygkq.app.utils.ToastUtil;
import com.velterio.lhygkq.app.view.CircleCanvasView;
import com.velterio.lhygkq.app.view.FastYUVtoRGB;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import pub.devrel.easypermissions.EasyPermissions;

public class FaceActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    @Bind(R.id.surfaceView)
    SurfaceView binding;

    /**
     * Layout root, cast to FrameLayout so the overlay added later is stacked on top of the preview
     * surface.
     */
    FrameLayout rootView;
    private CircleCanvasView circleCanvasView;

    private Camera mCamera;
    private SurfaceHolder.Callback surfaceCallback;
    private int previewWidth;
    /**
     * Filled in surfaceChanged from the supported picture sizes and applied as the picture size,
     * not the preview size.
     */
    private int previewHeight;

    /**
     * Gate for the preview callback: while true, frames skip checkFaces. It is set when an upload
     * starts and cleared only after a first rejection.
     */
    private boolean isIdentify = false;

    /**
     * Count of frames with a detected face; the face frame that arrives while this equals 1 is the
     * one uploaded.
     */
    private int passNum = 0;
    /**
     * 回调次数达到了2次,则停止验证
     */
    private int serviceNum = 0;

    /**
     * Once started, it sets isIdentify after 3 seconds, which makes the preview callback stop
     * calling checkFaces.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(3000L, 5000L) {
        @Override
        public void onFinish() {
            isIdentify = true;
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // getRootView returns the first child of the content frame, so the layout's root element
        // must be a FrameLayout for this cast.
        rootView = (FrameLayout) getRootView(this);
        addMasking(rootView);
        String[] cameraPerms = {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"};
        // With all three permissions granted, preview starts now. Otherwise EasyPermissions asks
        // with request code 100, and onPermissionsGranted starts preview later.
        if (EasyPermissions.hasPermissions(this, cameraPerms)) {
            startPreview();
        } else {
            EasyPermissions.requestPermissions(this, "请允许相机权限进行人脸检测",
                    100, cameraPerms);
        }
    }


    public static View getRootView(Activity context) {
        return ((ViewGroup) context.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * 3.为人脸检测防护层
     */
    private void addMasking(FrameLayout rootView) {
        circleCanvasView = new CircleCanvasView(this);
        rootView.addView(circleCanvasView);
    }

    /**
     * 4.开启视频流预览
     */
    private void startPreview() {
        final SurfaceHolder surfaceHolder = binding.getHolder();
        // The callback is already registered. If no camera is held but the surface is valid, the
        // created and changed steps are run directly to try opening the camera again;
        // surfaceChanged ignores the zero arguments.
        if (surfaceCallback != null) {
            if (mCamera == null && surfaceHolder.getSurface() != null && surfaceHolder.getSurface().isValid()) {
                surfaceCallback.surfaceCreated(surfaceHolder);
                surfaceCallback.surfaceChanged(surfaceHolder, 0, 0, 0);
            }
            return;
        }
        // Kept in surfaceCallback so later calls neither register it twice nor lose the reference
        // needed to replay it.
        surfaceHolder.addCallback(surfaceCallback = new SurfaceHolder.Callback() {

            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                mCamera = getCustomCamera();
                if (mCamera == null) {
                    return;
                }
                // Runs for each preview frame; once isIdentify is true, frames are dropped without
                // any work.
                mCamera.setPreviewCallback((data, camera) -> {
                    if (!isIdentify) {
                        checkFaces(data, camera, surfaceHolder, this);
                    }
                });
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

                if (mCamera != null) {
                    Camera.Parameters mParams = mCamera.getParameters();
                    List<Camera.Size> sizes = mParams.getSupportedPictureSizes();
                    if (sizes.size() > 0) {
                        // Each supported size is assigned in turn, so the last entry in the list
                        // is the one kept; an empty list leaves the earlier values.
                        for (int j = 0; j < sizes.size(); j++) {
                            Camera.Size size = sizes.get(j);
                            previewWidth = size.width;
                            previewHeight = size.height;

                        }
                    }

                    mParams.setPictureSize(previewWidth, previewHeight);
                    mCamera.setParameters(mParams);

                    // On failure the method returns before startPreview, so no frames reach
                    // checkFaces.
                    try {
                        mCamera.setPreviewDisplay(surfaceHolder);
                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastUtil.show(FaceActivity.this, "相机预览失败，无法进行检测");
                        return;
                    }

                    // CameraUtils receives a picture callback that decodes the returned bytes into
                    // a Bitmap and asks CameraUtils to restart the preview.
                    CameraUtils.takePicture(new Camera.PictureCallback() {
                        @Override
                        public void onPictureTaken(byte[] data, Camera camera) {
                            CameraUtils.startPreview();
                            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                            if (bitmap != null) {
                                Log.i(">>>>", "here");
                                ImageUtils.getRotatedBitmap(bitmap, 180);
                            }
                            Log.i(">>>>", "here2");
                            CameraUtils.startPreview();

                        }
                    });

                    // 通过SurfaceView显示取景画面
                    mCamera.startPreview();
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                // Tear-down order: the frame callback is cleared before stopping so no frame
                // reaches checkFaces on a released camera. Nulling surfaceCallback and mCamera
                // makes the next startPreview register a new callback and open the camera again.
                if (mCamera != null) {
                    surfaceHolder.removeCallback(this);
                    surfaceCallback = null;
                    mCamera.setPreviewCallback(null);
                    mCamera.stopPreview();
                    mCamera.lock();
                    mCamera.release();
                    mCamera = null;
                }
            }
        });
    }

    private Camera getCustomCamera() {
        if (mCamera == null) {
            try {
                // Opens the camera with the highest index and rotates only the on-screen preview
                // by 90 degrees; frame bytes stay unrotated, which is why checkFaces rotates them.
                // An open failure is caught and toasted, leaving null for surfaceCreated to check.
                mCamera = Camera.open(Camera.getNumberOfCameras() - 1);
                mCamera.setDisplayOrientation(90);
            } catch (Exception e) {
                Log.e("FaceActivity", "open camera failed", e);
                ToastUtil.show(FaceActivity.this, "相机打开失败，无法进行检测");
            }
        }
        return mCamera;
    }


    /**
     * 检测人脸
     */
    private void checkFaces(byte[] data, Camera camera, SurfaceHolder surfaceHolder, SurfaceHolder.Callback callback) {
        // 图片变正
        Camera.Parameters parameters = camera.getParameters();
        // Preview frames arrive at the preview size, which is not the picture size set in
        // surfaceChanged.
        Camera.Size size = parameters.getPreviewSize();
        FastYUVtoRGB fastYUVtoRGB = new FastYUVtoRGB(FaceActivity.this);
        Bitmap bitmap = fastYUVtoRGB.convertYUVtoRGB(data, size.width, size.height);
        // Turned by 270 degrees, which swaps width and height: a 640x480 frame becomes 480x640.
        Bitmap bitmap1 = rotateMyBitmap(bitmap);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        // FaceDetector accepts only RGB_565 bitmaps, so the frame is copied into that format; this
        // copy, without the overlay, is what gets uploaded.
        Bitmap rect = bitmap1.copy(Bitmap.Config.RGB_565, true);
        Bitmap rect1 = getViewBitmap();
        // An overlay snapshot is drawn over the frame from its top-left corner, and the detector
        // runs on this merged image.
        Bitmap bitmap2 = mergeBitmap(rect, rect1);

        Bitmap useBitmap = bitmap2;

        // The detector is sized to the merged bitmap and capped at one face, so findFaces returns
        // 0 or 1.
        FaceDetector faceDetector = new FaceDetector(useBitmap.getWidth(), useBitmap.getHeight(), 1);
        FaceDetector.Face[] myFace = new FaceDetector.Face[1];
        int find = faceDetector.findFaces(useBitmap, myFace);
        Log.i(">>>face num", String.valueOf(find));

        if (find > 0) {
            // Two face frames are needed: the first moves passNum from 0 to 1, and the next is
            // encoded and sent. Frames without a face leave passNum unchanged.
            if (passNum == 1) {
              String  facePhoto = ImageUtils.bitmapToBase64(rect);
                Log.i(">>>facePhoto", "length=" + (facePhoto == null ? 0 : facePhoto.length()));
                SPUtil.setString("base64Data", "");
                SPUtil.setString("base64Data", facePhoto);


                // Set before the request so that frame checking stops while the comparison is
                // pending.
                isIdentify = true;
                faceCompare();
            } else {
                passNum++;
            }

            Log.i(">>>验证通过人脸数", "" + passNum);
        } else {
            Log.i(">>>人脸数", "" + find);
        }
    }

    /**
     * Returns a new bitmap turned by 270 degrees with filtering; the source bitmap is left as it
     * was.
     */
    public Bitmap rotateMyBitmap(Bitmap bmp) {
        //*****旋转一下
        Matrix matrix = new Matrix();
        int nWidth = bmp.getWidth();
        int nHeight = bmp.getHeight();
        matrix.postRotate(270);
        Bitmap rotateBmp = Bitmap.createBitmap(bmp, 0, 0, nWidth, nHeight,
                matrix, true);
        return rotateBmp;
    }

    /**
     * 将两张图片合并
     */
    private Bitmap mergeBitmap(Bitmap background, Bitmap foreground) {
        // The result takes the background's size in RGB_565, and any part of the foreground
        // outside that area is cut off.
        int bgWidth = background.getWidth();
        int bgHeight = background.getHeight();
        // create the new blank bitmap 创建一个新的和SRC长度宽度一样的位图
        Bitmap newbmp = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.RGB_565);
        Canvas cv = new Canvas(newbmp);
        // draw bg into
        cv.drawBitmap(background, new Matrix(), null);//在 0，0坐标开始画入bg
        // draw fg into
        cv.drawBitmap(foreground, new Matrix(), null);//在 0，0坐标开始画入fg
        return newbmp;
    }

    /**
     * Snapshots the overlay's drawing cache and crops a copy to the view's current width and
     * height.
     */
    public Bitmap getViewBitmap() {
        View v = circleCanvasView;
        v.buildDrawingCache();
        v.setDrawingCacheEnabled(true);
        Bitmap bitmap = v.getDrawingCache();
        Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, v.getWidth(),
                v.getHeight());
        return bitmap1;
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        startPreview();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        Toast.makeText(this, "权限获取失败，无法进行检测，请开启相应权限~", Toast.LENGTH_SHORT).show();

    }


    /**
     * Sends the stored Base64 frame, prefixed with a PNG data-URI header, together with the saved
     * user code to FACE_COMPARE. A progress dialog covers the request and is hidden on every
     * outcome.
     */
    private void faceCompare() {
        showDialog("正在验证...");
        Map<String, String> map = new HashMap<>();
        map.put("perCode", SPUtil.getString(this, "usercode"));

        map.put("file", "data:image/png;base64," + SPUtil.getString(this, "base64Data"));


        HttpUtil.post(this, ServerAddress.FACE_COMPARE, map,
                new ResultCallback<BaseResponse>() {
                    @Override
                    public void onDataReceived(BaseResponse data) {

                        if (data.isSuccess()) {
                            hideDialog();
                            circleCanvasView.setSuccess();
                            circleCanvasView.invalidate();


                            // Waits 500 ms so the overlay's success state is visible before
                            // returning RESULT_OK.
                            new Timer().schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    Intent  data =new Intent();
                                    setResult(RESULT_OK, data);
                                    finish();
                                }
                            }, 500);


                        } else {
                            // After a first rejection, passNum is reset and isIdentify cleared so
                            // frame checking starts over. After the second, the server's message
                            // is shown and the screen closes.
                            serviceNum++;
                            hideDialog();
                            if (serviceNum == 2) {
                                ToastUtil.show(FaceActivity.this, data.getMessage());
                                finish();
                            } else {
                                passNum = 0;
                                isIdentify = false;
                            }


                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        // Any request error shows the exception message and closes the screen
                        // without setting a result.
                        hideDialog();
                        ToastUtil.show(FaceActivity.this, e.getMessage());
                        finish();
                    }


                });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, and the guards in startPreview keep the
        // callback from being added twice.
        startPreview();
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_face;
    }
}
