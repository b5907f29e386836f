package com.renlelia.renlelia.libutil.imagecropper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;

/**
 * Starts the crop screen and reads its result (the parts of the ArthurHub cropper API the app uses).
 */
public final class CropImage {

  /** The request code the crop screen is started with. */
  public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;

  /** The result code the crop screen returns when it could not crop. */
  public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

  static final String CROP_IMAGE_EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE";
  static final String CROP_IMAGE_EXTRA_URI = "CROP_IMAGE_EXTRA_URI";
  static final String CROP_IMAGE_EXTRA_ERROR = "CROP_IMAGE_EXTRA_ERROR";

  private CropImage() {}

  /** A builder for the crop screen on the image at uri. */
  public static ActivityBuilder activity(@Nullable Uri uri) {
    return new ActivityBuilder(uri);
  }

  /** The crop result in the Intent the crop screen returned (uri and error both null without one). */
  public static ActivityResult getActivityResult(@Nullable Intent data) {
    if (data == null) {
      return new ActivityResult(null, null);
    }
    return new ActivityResult(data.getParcelableExtra(CROP_IMAGE_EXTRA_URI),
        (Exception) data.getSerializableExtra(CROP_IMAGE_EXTRA_ERROR));
  }

  public static final class ActivityBuilder {
    private final Uri source;

    private ActivityBuilder(@Nullable Uri source) {
      this.source = source;
    }

    public Intent getIntent(Context context) {
      return new Intent(context, CropImageActivity.class).putExtra(CROP_IMAGE_EXTRA_SOURCE, source);
    }

    public void start(Activity activity) {
      activity.startActivityForResult(getIntent(activity), CROP_IMAGE_ACTIVITY_REQUEST_CODE);
    }
  }

  /** The cropped image's Uri (a file Uri), or the error that stopped the crop. */
  public static final class ActivityResult {
    private final Uri uri;
    private final Exception error;

    ActivityResult(@Nullable Uri uri, @Nullable Exception error) {
      this.uri = uri;
      this.error = error;
    }

    public Uri getUri() {
      return uri;
    }

    public Exception getError() {
      return error;
    }
  }
}
