/*
 * Binds the activity_faq layout to two required children: an llUp view wrapped as an
 * ActionbarBinding, and the rvFaq RecyclerView. Inflation goes through inflate into bind. bind
 * searches rootView for each id in turn and constructs the binding only when both are present;
 * otherwise it throws with the name of the first id not found.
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
 * Binds activity_faq. Every field is non-null after bind.
 */
public final class ActivityFaqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionbarBinding llUp;

  @NonNull
  public final RecyclerView rvFaq;

  private ActivityFaqBinding(@NonNull LinearLayout rootView, @NonNull ActionbarBinding llUp, @NonNull RecyclerView rvFaq) {
    this.rootView = rootView;
    this.llUp = llUp;
    this.rvFaq = rvFaq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a parentless, unattached inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies LayoutParams here; attaching happens below and needs parent
    // non-null.
    View root = inflater.inflate(R.layout.activity_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.llUp;
      View llUp = ViewBindings.findChildViewById(rootView, id);
      if (llUp == null) {
        break missingId;
      }
      ActionbarBinding binding_llUp = ActionbarBinding.bind(llUp);

      // If rvFaq is missing, id is still R.id.rvFaq at the break, so the message below names rvFaq
      // rather than llUp.
      id = R.id.rvFaq;
      RecyclerView rvFaq = ViewBindings.findChildViewById(rootView, id);
      if (rvFaq == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if the layout root is another type.
      return new ActivityFaqBinding((LinearLayout) rootView, binding_llUp, rvFaq);
    }
    // Resolves the failing id to its resource name so the message says which view is absent
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
