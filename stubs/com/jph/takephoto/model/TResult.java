// Replacement for the TakePhoto library (not served by any registry): the images of one capture or pick.
package com.jph.takephoto.model;

import java.util.List;

public class TResult {
    private final List<TImage> images;

    public TResult(List<TImage> images) {
        this.images = images;
    }

    /** The first image (the only one of a capture). */
    public TImage getImage() {
        return images.get(0);
    }

    public List<TImage> getImages() {
        return images;
    }
}
