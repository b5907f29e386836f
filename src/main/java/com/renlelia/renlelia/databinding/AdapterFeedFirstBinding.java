/*
 * Inflates or binds adapter_feed_first, holding a nested RecyclerView and a date text view. bind
 * finds both by id, rvCard first, and throws a NullPointerException naming the first one missing.
 * The binding only holds references, so any adapter or layout manager for rvCard has to be set by
 * the caller.
 */
package com.renlelia.renlelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renlelia.renlelia.R;

/**
 * Binds adapter_feed_first. Every field is non-null after bind.
 */
public final class AdapterFeedFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Stored as found; nothing here attaches an adapter or layout manager to it.
   */
  @NonNull
  public final RecyclerView rvCard;

  @NonNull
  public final TextView txtDate;

  /**
   * Private; bind reaches it only after both lookups succeed.
   */
  private AdapterFeedFirstBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvCard, @NonNull TextView txtDate) {
    this.rootView = rootView;
    this.rvCard = rvCard;
    this.txtDate = txtDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFeedFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFeedFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is done unattached so that bind gets this layout's root. A non-null parent
    // contributes layout params, and addView attaches only on request.
    View root = inflater.inflate(R.layout.adapter_feed_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFeedFirstBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // rvCard is checked before txtDate, so if both are missing the exception names rvCard.
    missingId: {
      id = R.id.rvCard;
      RecyclerView rvCard = ViewBindings.findChildViewById(rootView, id);
      if (rvCard == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new AdapterFeedFirstBinding((LinearLayout) rootView, rvCard, txtDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
