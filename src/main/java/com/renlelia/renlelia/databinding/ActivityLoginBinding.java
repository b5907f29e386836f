/*
 * Binds the activity_login layout, whose root is a RelativeLayout, to thirteen required children.
 * Among them are a Facebook LoginButton and a Google SignInButton, alongside the platform
 * TextViews, ImageViews, EditTexts, a CheckBox and a BlurView from the app's blurView package.
 * Both inflate overloads hand their root to bind. bind looks up every id in declaration order and
 * builds the binding only if all are found. Any missing id makes it throw a NullPointerException
 * naming that id.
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
import com.renlelia.renlelia.R;
import com.renlelia.renlelia.blurView.BlurView;

/**
 * Binds activity_login. Every field is non-null after bind.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Named the same as its type, so within this class the simple name BlurView in an expression
   * denotes this field.
   */
  @NonNull
  public final BlurView BlurView;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final ImageView checkEmailImg;

  @NonNull
  public final CheckBox checkPswdHide;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPass;

  /**
   * A Facebook SDK widget; bind throws for fbLoginButton if the layout lacks it, so removing it
   * from the layout breaks every bind.
   */
  @NonNull
  public final LoginButton fbLoginButton;

  @NonNull
  public final SignInButton googleButton;

  @NonNull
  public final ImageView ivBack;

  /**
   * Bound from the layout id iv_fb; ivGoogle likewise comes from iv_google.
   */
  @NonNull
  public final ImageView ivFb;

  @NonNull
  public final ImageView ivGoogle;

  @NonNull
  public final TextView tvRegisterNow;

  @NonNull
  public final TextView txtForget;

  /**
   * Parameters follow the field order; several share a type, such as the four ImageViews, so a
   * swapped position would still compile.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull BlurView BlurView, @NonNull TextView btnLogin, @NonNull ImageView checkEmailImg, @NonNull CheckBox checkPswdHide, @NonNull EditText etEmail, @NonNull EditText etPass, @NonNull LoginButton fbLoginButton, @NonNull SignInButton googleButton, @NonNull ImageView ivBack, @NonNull ImageView ivFb, @NonNull ImageView ivGoogle, @NonNull TextView tvRegisterNow, @NonNull TextView txtForget) {
    this.rootView = rootView;
    this.BlurView = BlurView;
    this.btnLogin = btnLogin;
    this.checkEmailImg = checkEmailImg;
    this.checkPswdHide = checkPswdHide;
    this.etEmail = etEmail;
    this.etPass = etPass;
    this.fbLoginButton = fbLoginButton;
    this.googleButton = googleButton;
    this.ivBack = ivBack;
    this.ivFb = ivFb;
    this.ivGoogle = ivGoogle;
    this.tvRegisterNow = tvRegisterNow;
    this.txtForget = txtForget;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout instance that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and attaches below only when asked, which needs parent non-null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.BlurView;
      BlurView BlurView = ViewBindings.findChildViewById(rootView, id);
      if (BlurView == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.checkEmailImg;
      ImageView checkEmailImg = ViewBindings.findChildViewById(rootView, id);
      if (checkEmailImg == null) {
        break missingId;
      }

      id = R.id.checkPswdHide;
      CheckBox checkPswdHide = ViewBindings.findChildViewById(rootView, id);
      if (checkPswdHide == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPass;
      EditText etPass = ViewBindings.findChildViewById(rootView, id);
      if (etPass == null) {
        break missingId;
      }

      // The declared type on the left fixes the class the found view is cast to, so a view of
      // another class under this id throws ClassCastException instead of breaking out.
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

      // Example: if iv_fb and iv_google are both absent, the check here breaks first and the
      // message names iv_fb.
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

      id = R.id.tvRegisterNow;
      TextView tvRegisterNow = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterNow == null) {
        break missingId;
      }

      id = R.id.txtForget;
      TextView txtForget = ViewBindings.findChildViewById(rootView, id);
      if (txtForget == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root is cast to RelativeLayout.
      return new ActivityLoginBinding((RelativeLayout) rootView, BlurView, btnLogin, checkEmailImg, checkPswdHide, etEmail, etPass, fbLoginButton, googleButton, ivBack, ivFb, ivGoogle, tvRegisterNow, txtForget);
    }
    // id holds the id of the check that broke out, so the message names the first view missing in
    // declaration order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
