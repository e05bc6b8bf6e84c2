package com.velterio.lhygkq.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

/**
 * 人脸检测圆形遮罩
 */
public class CircleCanvasView extends View {
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path maskPath = new Path();
    private boolean success = false;

    public CircleCanvasView(Context context) {
        super(context);
        maskPaint.setColor(Color.WHITE);
        maskPaint.setStyle(Paint.Style.FILL);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(6 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Marks the face check as passed: the ring turns green.
     */
    public void setSuccess() {
        success = true;
        invalidate();
    }

    /**
     * White mask over the whole view with a round hole in the middle, through which the camera
     * preview shows; the hole's ring is blue while checking and green once passed.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        float cx = width / 2f;
        float cy = height / 2f;
        float radius = Math.min(width, height) * 0.4f;

        maskPath.reset();
        maskPath.setFillType(Path.FillType.EVEN_ODD);
        maskPath.addRect(0, 0, width, height, Path.Direction.CW);
        maskPath.addCircle(cx, cy, radius, Path.Direction.CW);
        canvas.drawPath(maskPath, maskPaint);

        ringPaint.setColor(success ? Color.parseColor("#2EAA4A") : Color.parseColor("#4768F3"));
        canvas.drawCircle(cx, cy, radius, ringPaint);
    }
}
