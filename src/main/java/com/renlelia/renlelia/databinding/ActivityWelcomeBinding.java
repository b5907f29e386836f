/*
 * Inflates or wraps the activity_welcome layout and gives typed access to eight child views: a
 * blur view, a background image, two text buttons, a Facebook login button, a Google sign-in
 * button and two images. Both inflate overloads finish in bind. bind looks up each view by id in a
 * fixed order and returns a binding only when all eight are found; otherwise it throws a
 * NullPointerException naming the first id that failed. The root is typed as RelativeLayout, and
 * getRoot returns it with that type so callers need no cast.
 */
package com.renlelia.renlelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Binds activity_welcome. Every field is non-null after bind.
 */
public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field has the same name as the view class it holds. In an expression inside this class,
   * the simple name BlurView refers to this field; in a type position it still means the class.
   */
  @NonNull
  public final BlurView BlurView;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final LoginButton fbLoginButton;

  @NonNull
  public final SignInButton googleButton;

  @NonNull
  public final ImageView ivFb;

  @NonNull
  public final ImageView ivGoogle;

  /**
   * Private; bind calls it only after all eight lookups have succeeded.
   */
  private ActivityWelcomeBinding(@NonNull RelativeLayout rootView, @NonNull BlurView BlurView, @NonNull ImageView bgImg, @NonNull TextView btnLogin, @NonNull TextView btnRegister, @NonNull LoginButton fbLoginButton, @NonNull SignInButton googleButton, @NonNull ImageView ivFb, @NonNull ImageView ivGoogle) {
    this.rootView = rootView;
    this.BlurView = BlurView;
    this.bgImg = bgImg;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.fbLoginButton = fbLoginButton;
    this.googleButton = googleButton;
    this.ivFb = ivFb;
    this.ivGoogle = ivGoogle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root's XML layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. Attaching happens through addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order below, so only the first missing view is reported. If both
    // fbLoginButton and iv_google are absent, the message names fbLoginButton and the later
    // lookups never run.
    missingId: {
      id = R.id.BlurView;
      // The local shares its name with its type; from here on in this block, BlurView as an
      // expression means this variable.
      BlurView BlurView = ViewBindings.findChildViewById(rootView, id);
      if (BlurView == null) {
        break missingId;
      }

      id = R.id.bgImg;
      ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      TextView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.fbLoginButton;
      // The lookup result is cast to LoginButton on assignment, so a view of another type under
      // this id throws ClassCastException instead of being reported as missing.
      LoginButton fbLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (fbLoginButton == null) {
        break missingId;
      }

      id = R.id.googleButton;
      SignInButton googleButton = ViewBindings.findChildViewById(rootView, id);
      if (googleButton == null) {
        break missingId;
      }

      // The resource ids iv_fb and iv_google are stored in the fields ivFb and ivGoogle, so the
      // layout id and the field use different spellings.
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

      // The layout root must be a RelativeLayout; any other root type throws ClassCastException
      // here.
      return new ActivityWelcomeBinding((RelativeLayout) rootView, BlurView, bgImg, btnLogin, btnRegister, fbLoginButton, googleButton, ivFb, ivGoogle);
    }
    // getResourceName returns the full package:type/entry form, so a missing bgImg gives a message
    // ending in ":id/bgImg" after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
