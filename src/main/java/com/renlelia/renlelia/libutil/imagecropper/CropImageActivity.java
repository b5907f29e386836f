/*
 * onCreate decodes the image from the Uri in the source extra and shows it. It then wires the crop
 * control to crop, which cuts the largest centred square and writes it into the cache directory.
 * Every outcome ends through setResult and finish, with the Uri or the exception placed in the
 * extras CropImage reads.
 */
package com.renlelia.renlelia.libutil.imagecropper;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.renlelia.renlelia.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shows the image and, on Crop, returns its centre square as a JPEG in the cache (a file Uri);
 * an image that cannot be read or written returns CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE.
 */
public class CropImageActivity extends AppCompatActivity {

  private Bitmap bitmap;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.crop_image_activity);
    Uri source = getIntent().getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_SOURCE);
    // Any exception, including a missing or unopenable source, ends the screen before the image is
    // shown.
    try (InputStream in = getContentResolver().openInputStream(source)) {
      bitmap = BitmapFactory.decodeStream(in);
    } catch (Exception e) {
      finishWithError(e);
      return;
    }
    // decodeStream returns null for data it cannot decode, which is reported as an error rather
    // than leaving crop with no bitmap.
    if (bitmap == null) {
      finishWithError(new IOException("The image could not be read"));
      return;
    }
    ((ImageView) findViewById(R.id.cropImageView)).setImageBitmap(bitmap);
    findViewById(R.id.crop_image_menu_crop).setOnClickListener(v -> crop());
  }

  private void crop() {
    int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
    // The offsets centre the square: a 400x300 bitmap gives side 300, a left offset of (400-300)/2
    // = 50 and a top offset of 0.
    Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2,
        (bitmap.getHeight() - side) / 2, side, side);
    // The millisecond timestamp gives each crop its own file name in the cache.
    File file = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
    try (OutputStream out = new FileOutputStream(file)) {
      square.compress(Bitmap.CompressFormat.JPEG, 90, out);
    } catch (IOException e) {
      finishWithError(e);
      return;
    }
    setResult(RESULT_OK, new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_URI, Uri.fromFile(file)));
    finish();
  }

  private void finishWithError(Exception e) {
    setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE,
        new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_ERROR, e));
    finish();
  }
}
