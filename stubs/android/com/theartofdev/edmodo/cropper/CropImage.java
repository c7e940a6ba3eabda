package com.theartofdev.edmodo.cropper;

import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for Android-Image-Cropper's CropImage (not served here), written for this project from
 * its callers (ui/PersonalInfoActivity): the request code of a crop and the reading of its result.
 * The stand-in crops nothing: the result's Uri is the one that the result Intent carries, under
 * EXTRA_RESULT_URI or else as the Intent's data, that is, the picked image unchanged.
 */
public final class CropImage {
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 7301;
    /** The extra of a crop result Intent that holds the cropped image's Uri. */
    public static final String EXTRA_RESULT_URI = "com.theartofdev.edmodo.cropper.RESULT_URI";

    private CropImage() {}

    /** The result that data carries, or null if it carries no Uri. */
    public static ActivityResult getActivityResult(Intent data) {
        if (data == null) return null;
        Uri uri = data.getParcelableExtra(EXTRA_RESULT_URI);
        if (uri == null) uri = data.getData();
        return uri == null ? null : new ActivityResult(uri);
    }

    public static final class ActivityResult {
        private final Uri uri;

        public ActivityResult(Uri uri) { this.uri = uri; }

        public Uri getUri() { return uri; }
    }
}
