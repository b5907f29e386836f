/*
 * Binds the widgets of the activity_modify_your_charity layout to typed final fields, so callers
 * reach each one without their own findViewById calls. Both inflate methods end in bind, and a
 * caller with an already inflated root can call bind directly. bind looks up every required child
 * in a fixed order and builds the object only if all of them exist. Otherwise it throws with the
 * resource name of the first id it could not find. The object holds nothing but these view
 * references, set once in the private constructor.
 */
package com.renlelia.renlelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlelia.renlelia.R;

public final class ActivityModifyYourCharityBinding implements ViewBinding {
  /**
   * Always a LinearLayout, because bind casts the given root to that type before building the
   * object; getRoot hands back this same reference.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSaveChanges;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llDown;

  /**
   * Holds the object returned by ActionbarBinding.bind for the llUp view, not the view itself.
   */
  @NonNull
  public final ActionbarBinding llUp;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvDollar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtType;

  /**
   * Private, so bind is the only way to get an instance, and every argument it receives has
   * already passed a null check.
   */
  private ActivityModifyYourCharityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSaveChanges, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView ivImg, @NonNull LinearLayout llDown, @NonNull ActionbarBinding llUp,
      @NonNull RelativeLayout rlMain, @NonNull SeekBar seekBar, @NonNull TextView tvDollar,
      @NonNull TextView tvTitle, @NonNull TextView txtName, @NonNull TextView txtType) {
    this.rootView = rootView;
    this.btnSaveChanges = btnSaveChanges;
    this.constraintLayout = constraintLayout;
    this.ivImg = ivImg;
    this.llDown = llDown;
    this.llUp = llUp;
    this.rlMain = rlMain;
    this.seekBar = seekBar;
    this.tvDollar = tvDollar;
    this.tvTitle = tvTitle;
    this.txtName = txtName;
    this.txtType = txtType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyYourCharityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the inflated root gets
    // no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyYourCharityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it; attaching stays
    // false here so that inflate returns the layout root itself, not the parent, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.activity_modify_your_charity, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyYourCharityBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Any break in this labeled block skips the return and falls to the error path, with id still
    // set to the lookup that failed.
    missingId: {
      id = R.id.btnSaveChanges;
      TextView btnSaveChanges = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveChanges == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.llDown;
      LinearLayout llDown = ViewBindings.findChildViewById(rootView, id);
      if (llDown == null) {
        break missingId;
      }

      id = R.id.llUp;
      // Fetched as a plain View because it is passed to ActionbarBinding.bind next instead of
      // being stored.
      View llUp = ViewBindings.findChildViewById(rootView, id);
      if (llUp == null) {
        break missingId;
      }
      ActionbarBinding binding_llUp = ActionbarBinding.bind(llUp);

      id = R.id.rlMain;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvDollar;
      TextView tvDollar = ViewBindings.findChildViewById(rootView, id);
      if (tvDollar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtType;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; a root that is not a LinearLayout still
      // fails here, on the cast, even though every child was found.
      return new ActivityModifyYourCharityBinding((LinearLayout) rootView, btnSaveChanges,
          constraintLayout, ivImg, llDown, binding_llUp, rlMain, seekBar, tvDollar, tvTitle,
          txtName, txtType);
    }
    // Turns the numeric id into its full resource name, so if ivImg is the first missing view the
    // message ends in id/ivImg; lookups after the first failure are never tried, so one call
    // reports one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
