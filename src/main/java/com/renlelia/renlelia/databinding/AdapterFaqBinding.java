/*
 * Inflates or binds the adapter_faq layout and holds its one description text view. inflate builds
 * the tree and passes the root to bind. bind returns a binding once txtDes is found and otherwise
 * throws a NullPointerException naming it.
 */
package com.renlelia.renlelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renlelia.renlelia.R;

/**
 * Binds adapter_faq. Every field is non-null after bind.
 */
public final class AdapterFaqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtDes;

  /**
   * Private, so every instance comes from bind with txtDes already checked.
   */
  private AdapterFaqBinding(@NonNull LinearLayout rootView, @NonNull TextView txtDes) {
    this.rootView = rootView;
    this.txtDes = txtDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params are applied to the root during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; attaching is done by addView only when requested,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFaqBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A single lookup; a missing txtDes leaves its id in id for the message below.
    missingId: {
      id = R.id.txtDes;
      TextView txtDes = ViewBindings.findChildViewById(rootView, id);
      if (txtDes == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new AdapterFaqBinding((LinearLayout) rootView, txtDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
