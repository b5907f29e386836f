package com.renlelia.renlelia.activity;

import android.app.Activity;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.renlelia.renlelia.R;
import com.renlelia.renlelia.RenleliaApplication;
import com.renlelia.renlelia.model.response.LoginResponse;
import com.renlelia.renlelia.util.Const;
import com.renlelia.renlelia.util.PreferenceManager;
import com.renlelia.renlelia.util.Utils;

import java.util.TimeZone;

/**
 * Every screen's base: its helpers (written in Java so that both utils and getUtils() resolve from
 * Kotlin), the app's view-model factory, and the status handling that all API screens share.
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener {

  private Utils utils;
  private PreferenceManager pref;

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
  public String getDeviceId_2() {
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
}
