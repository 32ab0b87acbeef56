/*
 * Zooms and pans an image view by touch once enable() is called. A ScaleGestureDetector grows or
 * shrinks scaleMatrix around the fingers' focus point. While zoomed, a single finger translates
 * the same matrix. applyMatrix() lays scaleMatrix over baseMatrix, which is the fit-center
 * placement captured the first time the view switches to the MATRIX scale type. disenable() resets
 * the zoom and returns to FIT_CENTER, so the next gesture captures a fresh base.
 */
package com.welrator.order.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可缩放的图片：enable() 之后支持双指缩放（1 到 4 倍），缩放后可单指拖动；未缩放时点击照常回调。
 */
public class PhotoView extends AppCompatImageView {

    /**
     * Upper bound for scale; the lower bound of 1 is fixed inside onScale.
     */
    private static final float MAX_SCALE = 4f;

    private boolean isEnable = false;
    /**
     * Total zoom held by scaleMatrix, kept between 1 and MAX_SCALE; dragging is allowed only above
     * 1.
     */
    private float scale = 1f;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix scaleMatrix = new Matrix();
    private ScaleGestureDetector scaleDetector;
    /**
     * Last single-finger position, used to turn each move into a translation delta.
     */
    private float lastX;
    private float lastY;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // Clamps the total zoom, then recomputes the step so the matrix lands exactly on
                // the clamp: at scale 3, a factor of 1.5 gives target 4 and a step of 4/3.
                float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
                factor = target / scale;
                scale = target;
                scaleMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                // Back at 1, the matrix is reset so any pan left over from zoomed drags is dropped
                // and the image returns to its fitted place.
                if (scale == 1f) {
                    scaleMatrix.reset();
                }
                applyMatrix();
                return true;
            }
        });
    }

    /**
     * 开启缩放
     */
    public void enable() {
        isEnable = true;
    }

    /**
     * 关闭缩放并还原
     */
    public void disenable() {
        isEnable = false;
        scale = 1f;
        scaleMatrix.reset();
        // Returning to FIT_CENTER makes the next applyMatrix() capture a new base matrix.
        setScaleType(ScaleType.FIT_CENTER);
    }

    private void applyMatrix() {
        if (getDrawable() == null) {
            return;
        }
        if (getScaleType() != ScaleType.MATRIX) {
            // 以当前 FIT_CENTER 的显示为基础
            baseMatrix.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
        // A fresh copy each time leaves baseMatrix unchanged, so pans and zooms build up only
        // inside scaleMatrix.
        Matrix m = new Matrix(baseMatrix);
        m.postConcat(scaleMatrix);
        setImageMatrix(m);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnable) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
            // 抬起一指后，以剩下的手指为拖动起点
            int index = event.getActionIndex() == 0 ? 1 : 0;
            lastX = event.getX(index);
            lastY = event.getY(index);
        }
        // Only a single finger on a zoomed image drags. DOWN is consumed so the MOVE events
        // follow, which means the base touch handling never sees that DOWN.
        if (scale > 1f && event.getPointerCount() == 1) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = event.getX();
                    lastY = event.getY();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    scaleMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                    applyMatrix();
                    return true;
                default:
                    break;
            }
        }
        // Consumes pinch and multi-finger events so they never reach the base handling; unzoomed
        // single-finger events fall through to it.
        if (scaleDetector.isInProgress() || event.getPointerCount() > 1) {
            return true;
        }
        return super.onTouchEvent(event);
    }
}
