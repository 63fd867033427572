// Replacement for the PhotoView library (not served by any registry): the tap callback PhotoView reports to.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    /** x and y are the tap position relative to the view, each 0..1. */
    void onPhotoTap(ImageView view, float x, float y);
}
