/*
 * Holds typed references to the views of the actionbar layout, found by id once in bind. The
 * inflate overloads inflate the layout without attaching it, add it to the parent only when asked,
 * and then bind it. bind fails with the resource name of the first missing view.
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
 * Binds actionbar. Every field is non-null after bind.
 */
public final class ActionbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final ImageView addCardImg;

  private ActionbarBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlMain, @NonNull ImageView ivBack, @NonNull TextView txtTitle, @NonNull ImageView addCardImg) {
    this.rootView = rootView;
    this.rlMain = rlMain;
    this.ivBack = ivBack;
    this.txtTitle = txtTitle;
    this.addCardImg = addCardImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attaching off and then added by hand, so the view bound is the
    // layout's own root, not the parent. Passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.actionbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rlMain;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.addCardImg;
      ImageView addCardImg = ViewBindings.findChildViewById(rootView, id);
      if (addCardImg == null) {
        break missingId;
      }

      // This is reached only when all four views exist. The cast assumes the layout's root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActionbarBinding((LinearLayout) rootView, rlMain, ivBack, txtTitle, addCardImg);
    }
    // getResourceName gives the full name, such as package:id/ivBack, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
