package com.renlelia.renlelia.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.renlelia.renlelia.BuildConfig;
import com.renlelia.renlelia.R;
import com.renlelia.renlelia.RenleliaApplication;
import com.renlelia.renlelia.libutil.imagecropper.CropImage;
import com.renlelia.renlelia.model.response.LoginResponse;
import com.renlelia.renlelia.model.response.MediaUploadResponse;
import com.renlelia.renlelia.util.Const;
import com.renlelia.renlelia.util.NetworkResult;
import com.renlelia.renlelia.util.PreferenceManager;
import com.renlelia.renlelia.util.Utils;
import com.renlelia.renlelia.viewModel.MediaUploadViewModel;

import java.io.File;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Every screen's base: its helpers (written in Java so that both utils and getUtils() resolve from
 * Kotlin), the app's view-model factory, and the status handling that all API screens share.
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener {

  /** Request codes of the image pickers (selectImage). */
  public static final int GALLERY = 1;
  public static final int CAMERA = 2;

  private Utils utils;
  private PreferenceManager pref;

  /** The file the camera writes its photo to. */
  public String path = "";
  private File fileImage;
  private String imageName = "";
  private MediaUploadViewModel mediaUploadViewModel;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    utils = new Utils(this);
    pref = new PreferenceManager(this);
    pref.setString(Const.timezone, TimeZone.getDefault().getID());
    super.onCreate(savedInstanceState);
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ((RenleliaApplication) getApplication()).getViewModelFactory();
  }

  @Override
  public void onClick(View v) {
  }

  public Activity getActivity() {
    return this;
  }

  public Utils getUtils() {
    return utils;
  }

  public PreferenceManager getPref() {
    return pref;
  }

  /** The device id. (Context.getDeviceId() is the platform's own int since API 34.) */
  public String getAndroidId() {
    return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
  }

  /** Lays the screen under the status bar, for the screens with a full-bleed background. */
  public void fullScreen() {
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
  }

  /** The signed-in user, read from the stored login answer each time. */
  public LoginResponse getLoginResponse() {
    return new Gson().fromJson(pref.getString("userData"), LoginResponse.class);
  }

  public void netWorkNotAvailable() {
    utils.dismissTProgress();
    utils.showToast(getString(R.string.internetNotAvailable));
  }

  /** Status "0" shows msg, "2" or "5" logs out; any other value does nothing. */
  public void checkStatus(@Nullable String msg, @Nullable String status) {
    if ("0".equals(status)) {
      utils.showToast(msg);
    } else if ("2".equals(status) || "5".equals(status)) {
      utils.logOut(this, msg);
    }
  }

  /** Asks for the image source: the camera (result CAMERA, photo at path) or the gallery (GALLERY). */
  public void selectImage() {
    String[] items = {"Take Photo", "Choose from Gallery"};
    new AlertDialog.Builder(this)
        .setTitle(R.string.pick_image_intent_chooser_title)
        .setItems(items, (dialog, which) -> {
          if (which == 0) {
            openCamera();
          } else {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), GALLERY);
          }
        })
        .show();
  }

  private void openCamera() {
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        != PackageManager.PERMISSION_GRANTED) {
      ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA);
      return;
    }
    File file = new File(getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
    path = file.getAbsolutePath();
    Uri uri = FileProvider.getUriForFile(this, BuildConfig.APPLICATION_ID + ".provider", file);
    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        .putExtra(MediaStore.EXTRA_OUTPUT, uri)
        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    startActivityForResult(intent, CAMERA);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (requestCode == CAMERA && grantResults.length > 0
        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      openCamera();
    }
  }

  /** Keeps the image that mediaUpload shows and uploads. */
  public void setFileImage(File file) {
    fileImage = file;
  }

  /** Opens the crop screen on the image; its result comes back as CROP_IMAGE_ACTIVITY_REQUEST_CODE. */
  public void beginCrop(@Nullable Uri uri) {
    CropImage.activity(uri).start(this);
  }

  /**
   * Shows the kept image in view and uploads it to common/mediaUpload (text part langType, one
   * file part). The stored name the server answers with is what getImageName returns.
   */
  public void mediaUpload(ImageView view) {
    view.setImageBitmap(BitmapFactory.decodeFile(fileImage.getAbsolutePath()));
    if (!utils.isNetworkAvailable()) {
      netWorkNotAvailable();
      return;
    }
    if (mediaUploadViewModel == null) {
      mediaUploadViewModel = new ViewModelProvider(this).get(MediaUploadViewModel.class);
      mediaUploadViewModel.getResponse().observe(this, result -> {
        if (result instanceof NetworkResult.Success) {
          utils.dismissTProgress();
          MediaUploadResponse response = result.getData();
          if ("1".equals(response.getStatus())) {
            imageName = response.getData().getImage();
          } else {
            checkStatus(response.getMessage(), response.getStatus());
          }
        } else if (result instanceof NetworkResult.Error) {
          utils.dismissTProgress();
        } else if (result instanceof NetworkResult.Loading) {
          utils.showTProgress();
        }
      });
    }
    RequestBody langType = RequestBody.create(null, "1");
    MultipartBody.Part file = MultipartBody.Part.createFormData("files", fileImage.getName(),
        RequestBody.create(MediaType.parse("image/*"), fileImage));
    mediaUploadViewModel.mediaUpload(langType, file);
    utils.showTProgress();
  }

  /** The stored name of the last uploaded image, or "" when none was uploaded. */
  public String getImageName() {
    return imageName;
  }
}
