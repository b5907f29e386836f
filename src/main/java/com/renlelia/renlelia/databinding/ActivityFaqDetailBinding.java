/*
 * Binds the activity_faq_detail layout: an llUp view that becomes a nested ActionbarBinding, plus
 * the txtDes TextView. Callers inflate through inflate, which forwards the new root to bind, or
 * call bind themselves. bind fills both references before the private constructor runs, and if
 * either id is absent it throws a NullPointerException carrying that id's resource name.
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
 * Binds activity_faq_detail. Every field is non-null after bind.
 */
public final class ActivityFaqDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionbarBinding llUp;

  @NonNull
  public final TextView txtDes;

  private ActivityFaqDetailBinding(@NonNull LinearLayout rootView, @NonNull ActionbarBinding llUp, @NonNull TextView txtDes) {
    this.rootView = rootView;
    this.llUp = llUp;
    this.txtDes = txtDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaqDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then attaches only on request; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_faq_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.llUp;
      View llUp = ViewBindings.findChildViewById(rootView, id);
      if (llUp == null) {
        break missingId;
      }
      // The nested binding is built as soon as llUp is found, before txtDes is checked.
      ActionbarBinding binding_llUp = ActionbarBinding.bind(llUp);

      id = R.id.txtDes;
      TextView txtDes = ViewBindings.findChildViewById(rootView, id);
      if (txtDes == null) {
        break missingId;
      }

      // Both references are non-null at this point; the root is cast to LinearLayout, which throws
      // if the layout's root is another type.
      return new ActivityFaqDetailBinding((LinearLayout) rootView, binding_llUp, txtDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
