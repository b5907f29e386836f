/*
 * Binds the activity_feed layout to three required children: emptyFeedLayout, an llUp view wrapped
 * as an ActionbarBinding, and the rvCard RecyclerView. inflate produces the view tree and passes
 * it to bind. bind checks the ids one after another and only constructs the binding when all three
 * are found. A missing one ends in a NullPointerException naming it.
 */
package com.renlelia.renlelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renlelia.renlelia.R;

/**
 * Binds activity_feed. Every field is non-null after bind.
 */
public final class ActivityFeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Its id in the layout is empty_feed_layout; the field uses the camel-case form.
   */
  @NonNull
  public final LinearLayout emptyFeedLayout;

  @NonNull
  public final ActionbarBinding llUp;

  @NonNull
  public final RecyclerView rvCard;

  private ActivityFeedBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emptyFeedLayout, @NonNull ActionbarBinding llUp, @NonNull RecyclerView rvCard) {
    this.rootView = rootView;
    this.emptyFeedLayout = emptyFeedLayout;
    this.llUp = llUp;
    this.rvCard = rvCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the optional addView below does that, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, ahead of llUp, so a layout missing both reports empty_feed_layout.
      id = R.id.empty_feed_layout;
      LinearLayout emptyFeedLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyFeedLayout == null) {
        break missingId;
      }

      id = R.id.llUp;
      View llUp = ViewBindings.findChildViewById(rootView, id);
      if (llUp == null) {
        break missingId;
      }
      // The found view is passed on to ActionbarBinding.bind, and that result goes to the
      // constructor in place of the raw view.
      ActionbarBinding binding_llUp = ActionbarBinding.bind(llUp);

      id = R.id.rvCard;
      RecyclerView rvCard = ViewBindings.findChildViewById(rootView, id);
      if (rvCard == null) {
        break missingId;
      }

      // Arguments follow the field order, emptyFeedLayout before the llUp binding; the root must
      // be a LinearLayout for the cast.
      return new ActivityFeedBinding((LinearLayout) rootView, emptyFeedLayout, binding_llUp, rvCard);
    }
    // The id of whichever check broke out is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
