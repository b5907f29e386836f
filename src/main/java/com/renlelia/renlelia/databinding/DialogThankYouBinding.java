/*
 * Gives typed access to the dialog_thank_you layout: its root LinearLayout and one required
 * btnContinue TextView. inflate builds the tree from R.layout.dialog_thank_you and passes its root
 * to bind, which either wraps it or throws a NullPointerException carrying the missing id's
 * resource name.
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
 * Binds dialog_thank_you. Every field is non-null after bind.
 */
public final class DialogThankYouBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnContinue;

  private DialogThankYouBinding(@NonNull LinearLayout rootView, @NonNull TextView btnContinue) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogThankYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root instead of parent, while a given
    // parent still supplies LayoutParams; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_thank_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogThankYouBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnContinue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // rootView has to be the LinearLayout at the top of dialog_thank_you, or the cast throws
      // ClassCastException.
      return new DialogThankYouBinding((LinearLayout) rootView, btnContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
