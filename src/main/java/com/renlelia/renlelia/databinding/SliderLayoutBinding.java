/*
 * Inflates or wraps the slider_layout layout and exposes its nine child views (four
 * ConstraintLayout containers, a divider, two RoundedImageViews and two TextViews) as typed final
 * fields on a ConstraintLayout root. Both inflate overloads inflate the layout unattached,
 * optionally add the root to the parent, and hand it to bind. bind also works directly on an
 * already-inflated root. A binding is built only once every child resolves, so each field is
 * non-null afterwards.
 */
package com.renlelia.renlelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.renlelia.renlelia.R;

public final class SliderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ccCom;

  @NonNull
  public final ConstraintLayout ccComplete;

  @NonNull
  public final ConstraintLayout ccPen;

  @NonNull
  public final ConstraintLayout ccPending;

  /**
   * Typed as plain View, so a view of any class carrying the divider ID satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RoundedImageView ivComplete;

  @NonNull
  public final RoundedImageView ivPending;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvPending;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private SliderLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout ccCom,
      @NonNull ConstraintLayout ccComplete, @NonNull ConstraintLayout ccPen,
      @NonNull ConstraintLayout ccPending, @NonNull View divider,
      @NonNull RoundedImageView ivComplete, @NonNull RoundedImageView ivPending,
      @NonNull TextView tvComplete, @NonNull TextView tvPending) {
    this.rootView = rootView;
    this.ccCom = ccCom;
    this.ccComplete = ccComplete;
    this.ccPen = ccPen;
    this.ccPending = ccPending;
    this.divider = divider;
    this.ivComplete = ivComplete;
    this.ivPending = ivPending;
    this.tvComplete = tvComplete;
    this.tvPending = tvPending;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout params from parent without being added,
    // so bind sees the same unattached root whichever overload is used.
    View root = inflater.inflate(R.layout.slider_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliderLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Children are checked in a fixed order, so if both ccPen and tvPending are missing the
      // exception names ccPen.
      id = R.id.ccCom;
      ConstraintLayout ccCom = ViewBindings.findChildViewById(rootView, id);
      if (ccCom == null) {
        break missingId;
      }

      id = R.id.ccComplete;
      ConstraintLayout ccComplete = ViewBindings.findChildViewById(rootView, id);
      if (ccComplete == null) {
        break missingId;
      }

      id = R.id.ccPen;
      ConstraintLayout ccPen = ViewBindings.findChildViewById(rootView, id);
      if (ccPen == null) {
        break missingId;
      }

      id = R.id.ccPending;
      ConstraintLayout ccPending = ViewBindings.findChildViewById(rootView, id);
      if (ccPending == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivComplete;
      RoundedImageView ivComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivComplete == null) {
        break missingId;
      }

      id = R.id.ivPending;
      RoundedImageView ivPending = ViewBindings.findChildViewById(rootView, id);
      if (ivPending == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tvPending;
      TextView tvPending = ViewBindings.findChildViewById(rootView, id);
      if (tvPending == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout; a root of another type raises
      // ClassCastException instead of the missing-view exception.
      return new SliderLayoutBinding((ConstraintLayout) rootView, ccCom, ccComplete, ccPen,
          ccPending, divider, ivComplete, ivPending, tvComplete, tvPending);
    }
    // getResourceName turns the last assigned id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
