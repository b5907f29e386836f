/*
 * Inflates or binds the dialog_remove layout and holds its cancel and confirm text views and a
 * description text view. bind checks the three ids in order and either returns a binding with all
 * of them or throws a NullPointerException naming the first missing one.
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
 * Binds dialog_remove. Every field is non-null after bind.
 */
public final class DialogRemoveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView tvDes;

  /**
   * Private, so every instance comes from bind with all three views already found.
   */
  private DialogRemoveBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel, @NonNull TextView btnConfirm, @NonNull TextView tvDes) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returned as a LinearLayout, the type bind cast it to, so no further cast is needed.
    return rootView;
  }

  @NonNull
  public static DialogRemoveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so no container layout params are applied to the root during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always unattached so bind gets this layout's root; attaching is done by addView
    // only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_remove, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemoveBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookup order decides the report. With btnCancel present and both btnConfirm and tvDes
    // absent, id holds R.id.btnConfirm at the break and tvDes is never looked up.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new DialogRemoveBinding((LinearLayout) rootView, btnCancel, btnConfirm, tvDes);
    }
    // The resource name, not the numeric id, goes into the message, so it reads as
    // package:id/btnConfirm for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
