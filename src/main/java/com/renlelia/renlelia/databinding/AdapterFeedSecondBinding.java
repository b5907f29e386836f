/*
 * Inflates or binds adapter_feed_second and holds three text views: an amount, a minus amount and
 * a title. bind looks them up in that order and builds the binding only if all three exist;
 * otherwise the NullPointerException names the first absent id.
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
 * Binds adapter_feed_second. Every field is non-null after bind.
 */
public final class AdapterFeedSecondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtMinusAmount;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so instances only come from bind with all three views already found.
   */
  private AdapterFeedSecondBinding(@NonNull LinearLayout rootView, @NonNull TextView txtAmount, @NonNull TextView txtMinusAmount, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.txtAmount = txtAmount;
    this.txtMinusAmount = txtMinusAmount;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFeedSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root keeps whatever layout params it gets later rather than
    // ones resolved at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFeedSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView rather than the inflater, so the returned root is
    // always this layout's root; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_feed_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFeedSecondBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each id is stored before its lookup. If txtAmount is present but txtMinusAmount is not, the
    // break leaves R.id.txtMinusAmount in id, the message names it, and txtTitle is never looked
    // up.
    missingId: {
      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtMinusAmount;
      TextView txtMinusAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtMinusAmount == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; otherwise this cast throws
      // ClassCastException.
      return new AdapterFeedSecondBinding((LinearLayout) rootView, txtAmount, txtMinusAmount, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
