// Replacement for the PhotoView library (not served by any registry): an ImageView that reports a single tap to its
// OnPhotoTapListener, as fractions of the view's width and height.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private OnPhotoTapListener listener;
    private final GestureDetector detector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            listener.onPhotoTap(PhotoView.this, e.getX() / getWidth(), e.getY() / getHeight());
            return true;
        }
    });

    public PhotoView(Context context) {
        super(context);
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }
}
