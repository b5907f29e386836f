/*
 * Gives typed access to the seven id'd views of activity_reset_password and to its RelativeLayout
 * root. These are two EditTexts, two CheckBoxes, a BlurView, a TextView and an ImageView.
 * Inflation ends in bind, which resolves each id in a fixed order. It either builds the instance
 * with all fields set or throws, naming the first id it cannot find.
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
import com.renlelia.renlelia.R;
import com.renlelia.renlelia.blurView.BlurView;

/**
 * Binds activity_reset_password. Every field is non-null after bind.
 */
public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Named like its type; inside this class a bare BlurView in an expression means this field.
   */
  @NonNull
  public final BlurView BlurView;

  @NonNull
  public final TextView btnSubmit;

  /**
   * checkCPswdHide and checkPswdHide differ by one letter, as do etCPass and etPass. Each pair
   * shares a type, so a mix-up compiles without complaint.
   */
  @NonNull
  public final CheckBox checkCPswdHide;

  @NonNull
  public final CheckBox checkPswdHide;

  @NonNull
  public final EditText etCPass;

  @NonNull
  public final EditText etPass;

  @NonNull
  public final ImageView ivBack;

  /**
   * Both CheckBoxes and both EditTexts sit next to each other in this parameter list. The call in
   * bind must keep the same order, or the fields end up crossed.
   */
  private ActivityResetPasswordBinding(@NonNull RelativeLayout rootView, @NonNull BlurView BlurView, @NonNull TextView btnSubmit, @NonNull CheckBox checkCPswdHide, @NonNull CheckBox checkPswdHide, @NonNull EditText etCPass, @NonNull EditText etPass, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.BlurView = BlurView;
    this.btnSubmit = btnSubmit;
    this.checkCPswdHide = checkCPswdHide;
    this.checkPswdHide = checkPswdHide;
    this.etCPass = etCPass;
    this.etPass = etPass;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. When attachToParent is true the parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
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

      // Each C-prefixed view is checked before its counterpart without the C. If both are absent
      // the message names checkCPswdHide, and the same holds for etCPass before etPass.
      id = R.id.checkCPswdHide;
      CheckBox checkCPswdHide = ViewBindings.findChildViewById(rootView, id);
      if (checkCPswdHide == null) {
        break missingId;
      }

      id = R.id.checkPswdHide;
      CheckBox checkPswdHide = ViewBindings.findChildViewById(rootView, id);
      if (checkPswdHide == null) {
        break missingId;
      }

      id = R.id.etCPass;
      EditText etCPass = ViewBindings.findChildViewById(rootView, id);
      if (etCPass == null) {
        break missingId;
      }

      id = R.id.etPass;
      EditText etPass = ViewBindings.findChildViewById(rootView, id);
      if (etPass == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Reached only after all seven lookups return a view. Throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ActivityResetPasswordBinding((RelativeLayout) rootView, BlurView, btnSubmit, checkCPswdHide, checkPswdHide, etCPass, etPass, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
