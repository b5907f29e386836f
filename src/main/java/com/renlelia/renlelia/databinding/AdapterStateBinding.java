/*
 * Wraps the adapter_state layout, whose root is a single TextView, and exposes it through both
 * getRoot and tvTitle. inflate builds the view and passes it to bind.
 */
package com.renlelia.renlelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlelia.renlelia.R;

public final class AdapterStateBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTitle;

  private AdapterStateBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStateBinding bind(@NonNull View rootView) {
    // Null is rejected up front with the message rootView, since no child lookup happens here to
    // fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvTitle is the root itself, so getRoot() and tvTitle are one TextView. A root of any other
    // type fails this cast with ClassCastException.
    TextView tvTitle = (TextView) rootView;

    return new AdapterStateBinding((TextView) rootView, tvTitle);
  }
}
