/*
 * Gives typed access to the eighteen id'd views of activity_register and to its RelativeLayout
 * root. These are seven EditTexts, a CheckBox, a CountryCodePicker, a BlurView, login and sign-in
 * buttons from the Facebook and Google libraries, four ImageViews and two TextViews. Both inflate
 * overloads build the tree and pass it to bind. bind looks up every id in one fixed order and
 * either fills all fields through the private constructor or throws, naming the first missing id.
 */
package com.renlelia.renlelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.SignInButton;
import com.hbb20.CountryCodePicker;
import com.renlelia.renlelia.R;
import com.renlelia.renlelia.blurView.BlurView;

/**
 * Binds activity_register. Every field is non-null after bind.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a RelativeLayout; bind casts the passed view to that type when
   * building the instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is named like its type, so in expressions in this class BlurView refers to the
   * field. The class is still meant in declarations, such as the local in bind.
   */
  @NonNull
  public final BlurView BlurView;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final CheckBox checkPswdHide;

  @NonNull
  public final CountryCodePicker countryCodePickerView;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etPass;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPostCode;

  @NonNull
  public final EditText etState;

  /**
   * fbLoginButton and googleButton are library widget classes, so the layout must declare these
   * classes, or subclasses, under their ids. Otherwise bind's typed assignment throws
   * ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final LoginButton fbLoginButton;

  @NonNull
  public final SignInButton googleButton;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFb;

  @NonNull
  public final ImageView ivGoogle;

  @NonNull
  public final TextView txtTcPp;

  /**
   * Seven of the parameters are EditTexts in a row, so swapping two of them in the call from bind
   * would compile and silently cross the fields. Keep the argument order matching the field list.
   */
  private ActivityRegisterBinding(@NonNull RelativeLayout rootView, @NonNull BlurView BlurView, @NonNull ImageView bgImg, @NonNull TextView btnRegister, @NonNull CheckBox checkPswdHide, @NonNull CountryCodePicker countryCodePickerView, @NonNull EditText etEmail, @NonNull EditText etFirstName, @NonNull EditText etLastName, @NonNull EditText etPass, @NonNull EditText etPhone, @NonNull EditText etPostCode, @NonNull EditText etState, @NonNull LoginButton fbLoginButton, @NonNull SignInButton googleButton, @NonNull ImageView ivBack, @NonNull ImageView ivFb, @NonNull ImageView ivGoogle, @NonNull TextView txtTcPp) {
    this.rootView = rootView;
    this.BlurView = BlurView;
    this.bgImg = bgImg;
    this.btnRegister = btnRegister;
    this.checkPswdHide = checkPswdHide;
    this.countryCodePickerView = countryCodePickerView;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etPass = etPass;
    this.etPhone = etPhone;
    this.etPostCode = etPostCode;
    this.etState = etState;
    this.fbLoginButton = fbLoginButton;
    this.googleButton = googleButton;
    this.ivBack = ivBack;
    this.ivFb = ivFb;
    this.ivGoogle = ivGoogle;
    this.txtTcPp = txtTcPp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: nothing is attached and the root gets no parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, and attaching happens next only when requested. A null parent at
    // that point makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The eighteen lookups run in declaration order, BlurView first and txtTcPp last, so a layout
    // missing several views reports the earliest one.
    missingId: {
      id = R.id.BlurView;
      BlurView BlurView = ViewBindings.findChildViewById(rootView, id);
      if (BlurView == null) {
        break missingId;
      }

      id = R.id.bgImg;
      ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      TextView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.checkPswdHide;
      CheckBox checkPswdHide = ViewBindings.findChildViewById(rootView, id);
      if (checkPswdHide == null) {
        break missingId;
      }

      id = R.id.countryCodePickerView;
      CountryCodePicker countryCodePickerView = ViewBindings.findChildViewById(rootView, id);
      if (countryCodePickerView == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      EditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etLastName;
      EditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.etPass;
      EditText etPass = ViewBindings.findChildViewById(rootView, id);
      if (etPass == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etPostCode;
      EditText etPostCode = ViewBindings.findChildViewById(rootView, id);
      if (etPostCode == null) {
        break missingId;
      }

      id = R.id.etState;
      EditText etState = ViewBindings.findChildViewById(rootView, id);
      if (etState == null) {
        break missingId;
      }

      id = R.id.fbLoginButton;
      LoginButton fbLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (fbLoginButton == null) {
        break missingId;
      }

      id = R.id.googleButton;
      SignInButton googleButton = ViewBindings.findChildViewById(rootView, id);
      if (googleButton == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The ids iv_fb and iv_google use underscores while their fields are ivFb and ivGoogle, so
      // search the XML by the id form.
      id = R.id.iv_fb;
      ImageView ivFb = ViewBindings.findChildViewById(rootView, id);
      if (ivFb == null) {
        break missingId;
      }

      id = R.id.iv_google;
      ImageView ivGoogle = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogle == null) {
        break missingId;
      }

      id = R.id.txtTcPp;
      TextView txtTcPp = ViewBindings.findChildViewById(rootView, id);
      if (txtTcPp == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ActivityRegisterBinding((RelativeLayout) rootView, BlurView, bgImg, btnRegister, checkPswdHide, countryCodePickerView, etEmail, etFirstName, etLastName, etPass, etPhone, etPostCode, etState, fbLoginButton, googleButton, ivBack, ivFb, ivGoogle, txtTcPp);
    }
    // getResourceName turns the numeric id left in id into its name, so the exception text
    // identifies the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
