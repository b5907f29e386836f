/*
 * Binds the activity_email layout's views to typed fields, including the included llUp action bar
 * as a nested ActionbarBinding. inflate builds the layout and delegates to bind. bind searches
 * each id beneath the root in a fixed order and constructs the binding only once all are found.
 * Otherwise it throws a NullPointerException that names the first missing id.
 */
package com.renlelia.renlelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlelia.renlelia.R;

/**
 * bind is the sole caller of the private constructor, so each public field of a returned binding
 * refers to a view that was found.
 */
public final class ActivityEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ImageView currentImg;

  /**
   * Holds the included action bar as its own binding, giving typed access to the views inside it.
   */
  @NonNull
  public final ActionbarBinding llUp;

  @NonNull
  public final ImageView pastImg;

  @NonNull
  public final RelativeLayout rlCurrent;

  @NonNull
  public final RelativeLayout rlLast;

  @NonNull
  public final RelativeLayout rlWeekly;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final ImageView weeklyImg;

  private ActivityEmailBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSubmit,
      @NonNull ImageView currentImg, @NonNull ActionbarBinding llUp, @NonNull ImageView pastImg,
      @NonNull RelativeLayout rlCurrent, @NonNull RelativeLayout rlLast,
      @NonNull RelativeLayout rlWeekly, @NonNull TextView txtTitle, @NonNull ImageView weeklyImg) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.currentImg = currentImg;
    this.llUp = llUp;
    this.pastImg = pastImg;
    this.rlCurrent = rlCurrent;
    this.rlLast = rlLast;
    this.rlWeekly = rlWeekly;
    this.txtTitle = txtTitle;
    this.weeklyImg = weeklyImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself; attaching by hand below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      // Search order decides which id is reported. With both btnSubmit and weeklyImg missing,
      // btnSubmit is named.
      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.currentImg;
      ImageView currentImg = ViewBindings.findChildViewById(rootView, id);
      if (currentImg == null) {
        break missingId;
      }

      id = R.id.llUp;
      // Found as a plain View and then wrapped by ActionbarBinding.bind, which binds the views
      // inside it.
      View llUp = ViewBindings.findChildViewById(rootView, id);
      if (llUp == null) {
        break missingId;
      }
      ActionbarBinding binding_llUp = ActionbarBinding.bind(llUp);

      id = R.id.pastImg;
      ImageView pastImg = ViewBindings.findChildViewById(rootView, id);
      if (pastImg == null) {
        break missingId;
      }

      id = R.id.rlCurrent;
      RelativeLayout rlCurrent = ViewBindings.findChildViewById(rootView, id);
      if (rlCurrent == null) {
        break missingId;
      }

      id = R.id.rlLast;
      RelativeLayout rlLast = ViewBindings.findChildViewById(rootView, id);
      if (rlLast == null) {
        break missingId;
      }

      id = R.id.rlWeekly;
      RelativeLayout rlWeekly = ViewBindings.findChildViewById(rootView, id);
      if (rlWeekly == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.weeklyImg;
      ImageView weeklyImg = ViewBindings.findChildViewById(rootView, id);
      if (weeklyImg == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityEmailBinding((LinearLayout) rootView, btnSubmit, currentImg, binding_llUp,
          pastImg, rlCurrent, rlLast, rlWeekly, txtTitle, weeklyImg);
    }
    // The id names the first view not found, in "package:type/entry" form, e.g.
    // "com.renlelia.renlelia:id/rlWeekly".
    String missingId = rootView.getResources().getResourceName(id);
    // Fails during bind, so a layout missing one of these views is caught before any field is
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
