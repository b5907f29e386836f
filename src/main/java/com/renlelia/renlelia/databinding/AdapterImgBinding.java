/*
 * Inflates or binds adapter_img, a RelativeLayout holding two image views. bind looks up ic_paly
 * then imgView and returns the binding when both exist. Otherwise it throws a NullPointerException
 * naming the first one missing.
 */
package com.renlelia.renlelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renlelia.renlelia.R;

/**
 * Binds adapter_img. Every field is non-null after bind.
 */
public final class AdapterImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icPaly;

  @NonNull
  public final ImageView imgView;

  /**
   * Private; bind is the only caller and passes views it has already checked.
   */
  private AdapterImgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icPaly, @NonNull ImageView imgView) {
    this.rootView = rootView;
    this.icPaly = icPaly;
    this.imgView = imgView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Typed as RelativeLayout, matching the cast in bind, so callers need no cast of their own.
    return rootView;
  }

  @NonNull
  public static AdapterImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attaching happens below through addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterImgBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Looked up as ic_paly and stored as icPaly, so the layout id and the field use different
      // spellings.
      id = R.id.ic_paly;
      ImageView icPaly = ViewBindings.findChildViewById(rootView, id);
      if (icPaly == null) {
        break missingId;
      }

      id = R.id.imgView;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new AdapterImgBinding((RelativeLayout) rootView, icPaly, imgView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
