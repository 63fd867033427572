// Replacement for the TakePhoto library (not served by any registry): crop settings, built by the callers and
// passed nowhere (the avatar is cropped by ClipImageActivity).
package com.jph.takephoto.model;

public class CropOptions {

    public static class Builder {
        public Builder setOutputX(int outputX) {
            return this;
        }

        public Builder setWithOwnCrop(boolean withOwnCrop) {
            return this;
        }

        public CropOptions create() {
            return new CropOptions();
        }
    }
}
