/*
 * ImageView that scales its picture with pinch gestures, collecting each step into one image
 * matrix around the fingers' focal point.
 */
package com.elnora.yxc.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class ZoomImageView extends ImageView {

    /**
     * Collects every scale step; setImageMatrix only affects drawing when the view's scale type is
     * MATRIX.
     */
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector detector;

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is the span ratio since the last event: fingers moving from 300 to
                // 400 px apart post 4/3, multiplied onto earlier steps. Nothing clamps the total
                // scale.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch goes only to the detector, so this view does not handle clicks or long
        // presses itself.
        return detector.onTouchEvent(event);
    }
}
