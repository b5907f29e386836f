/*
 * Binds the three views of the popup_gallery layout, a ViewPager and two TextViews, to typed
 * fields. inflate builds the tree and passes it to bind. bind returns a binding only when all
 * three ids are found and otherwise throws a NullPointerException naming the first missing one.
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
import androidx.viewpager.widget.ViewPager;

import com.renlelia.renlelia.R;

public final class PopupGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed TextView in the code, and looked up as one in bind.
   */
  @NonNull
  public final TextView ivBack;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final ViewPager viewPager;

  private PopupGalleryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ivBack,
      @NonNull TextView txtCount, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.txtCount = txtCount;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that inflate returns the gallery root, not parent; attaching is
    // done manually below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupGalleryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its id.
    int id;
    // Lookups run in the order ivBack, txtCount, viewPager. For example, if txtCount is absent, id
    // stays R.id.txtCount and viewPager is never checked.
    missingId: {
      id = R.id.ivBack;
      TextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.txtCount;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new PopupGalleryBinding((ConstraintLayout) rootView, ivBack, txtCount, viewPager);
    }
    // Turns the failing id into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
