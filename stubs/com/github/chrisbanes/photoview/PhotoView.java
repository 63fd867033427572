// Replacement for the PhotoView library (not served by any registry): an ImageView that reports a single tap on the
// shown photo to its OnPhotoTapListener, as fractions of the photo's width and height.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private OnPhotoTapListener listener;
    private final GestureDetector detector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                RectF r = photoRect();
                if (listener != null && r.width() > 0 && r.height() > 0 && r.contains(e.getX(), e.getY())) {
                    listener.onPhotoTap(PhotoView.this, (e.getX() - r.left) / r.width(), (e.getY() - r.top) / r.height());
                }
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        this.listener = listener;
    }

    /** Where the photo is drawn in this view; the whole view while there is no drawable. */
    private RectF photoRect() {
        Drawable d = getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return new RectF(0, 0, getWidth(), getHeight());
        }
        RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        getImageMatrix().mapRect(r);
        r.offset(getPaddingLeft(), getPaddingTop());
        return r;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event) | super.onTouchEvent(event);
    }
}
