/*
 * Stand-in for com.theartofdev.edmodo.cropper.CropImageView (Android-Image-Cropper 2.8.0), which
 * is not served here. The app uses only its nested types: Guidelines (a crop option) and
 * CropResult (what CropImage.getActivityResult gives back). The crop window itself is drawn by
 * CropImageActivity.
 */
package com.theartofdev.edmodo.cropper;

import android.net.Uri;

public final class CropImageView {

    private CropImageView() {
    }

    /**
     * When the crop window shows its rule-of-thirds lines: never, while it is touched, or always.
     */
    public enum Guidelines {
        OFF,
        ON_TOUCH,
        ON
    }

    /**
     * The outcome of a crop: the uri of the cropped image file.
     */
    public static class CropResult {

        private final Uri uri;

        CropResult(Uri uri) {
            this.uri = uri;
        }

        public Uri getUri() {
            return uri;
        }
    }
}
