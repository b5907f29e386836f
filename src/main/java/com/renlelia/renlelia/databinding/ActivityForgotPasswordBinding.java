/*
 * Binds the activity_forgot_password layout, whose root is a RelativeLayout, to six required
 * children. These are a BlurView from the app's blurView package, a submit TextView, two
 * ImageViews, an email EditText and a title TextView. inflate creates the tree and calls bind.
 * bind finds each id in order and only then calls the private constructor. The first missing id
 * ends bind with a NullPointerException naming it.
 */
package com.renlelia.renlelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renlelia.renlelia.R;
import com.renlelia.renlelia.blurView.BlurView;

/**
 * Binds activity_forgot_password. Every field is non-null after bind.
 */
public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field shares its name with its type, so inside this class the simple name BlurView in an
   * expression means this field, not the type.
   */
  @NonNull
  public final BlurView BlurView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ImageView checkEmailImg;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller and has already rejected every null, so the fields need no
   * checks here.
   */
  private ActivityForgotPasswordBinding(@NonNull RelativeLayout rootView, @NonNull BlurView BlurView, @NonNull TextView btnSubmit, @NonNull ImageView checkEmailImg, @NonNull EditText etEmail, @NonNull ImageView ivBack, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.BlurView = BlurView;
    this.btnSubmit = btnSubmit;
    this.checkEmailImg = checkEmailImg;
    this.etEmail = etEmail;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrowed to RelativeLayout, so callers get layout-specific methods without their own cast.
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the inflater does not attach and
    // addView is called on parent below.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.BlurView;
      // The local variable also takes the type's name; it is what the constructor receives as the
      // BlurView argument.
      BlurView BlurView = ViewBindings.findChildViewById(rootView, id);
      if (BlurView == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.checkEmailImg;
      ImageView checkEmailImg = ViewBindings.findChildViewById(rootView, id);
      if (checkEmailImg == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, unlike the LinearLayout roots
      // used by the other bindings here.
      return new ActivityForgotPasswordBinding((RelativeLayout) rootView, BlurView, btnSubmit, checkEmailImg, etEmail, ivBack, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
