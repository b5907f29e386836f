/*
 * Gives typed access to the six id'd views of activity_otp and to its RelativeLayout root. Both
 * inflate overloads build the view tree and hand it to bind. bind looks each view up by id in a
 * fixed order and either returns a fully filled instance or throws, naming the first id it did not
 * find. The constructor is private, so instances come from bind alone.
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
 * Binds activity_otp. Every field is non-null after bind.
 */
public final class ActivityOtpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field has the same name as its type. Inside this class a bare BlurView in an expression
   * means the field, while in a declaration it still names the class.
   */
  @NonNull
  public final BlurView BlurView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etOtp;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvResend;

  private ActivityOtpBinding(@NonNull RelativeLayout rootView, @NonNull BlurView BlurView, @NonNull TextView btnSubmit, @NonNull EditText etOtp, @NonNull ImageView ivBack, @NonNull TextView tvDes, @NonNull TextView tvResend) {
    this.rootView = rootView;
    this.BlurView = BlurView;
    this.btnSubmit = btnSubmit;
    this.etOtp = etOtp;
    this.ivBack = ivBack;
    this.tvDes = tvDes;
    this.tvResend = tvResend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a non-null parent only supplies layout parameters and
    // attaching is done by hand below. If attachToParent is true and the parent is null, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The block returns on success. Control reaches the lines after it only through a break, with
    // id set to the lookup that failed.
    missingId: {
      id = R.id.BlurView;
      BlurView BlurView = ViewBindings.findChildViewById(rootView, id);
      if (BlurView == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etOtp;
      EditText etOtp = ViewBindings.findChildViewById(rootView, id);
      if (etOtp == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvResend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout, for example a view inflated
      // from another layout.
      return new ActivityOtpBinding((RelativeLayout) rootView, BlurView, btnSubmit, etOtp, ivBack, tvDes, tvResend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
