/*
 * Gives typed access to the activity_change_password layout, whose root is a LinearLayout. inflate
 * builds the tree and passes its root to bind. bind resolves nine ids in turn and either
 * constructs the object or throws, naming the first missing id. One entry, llUp, is not kept as a
 * view: bind finds it as a plain View and wraps it with ActionbarBinding.bind, so that field holds
 * a nested binding.
 */
package com.renlelia.renlelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlelia.renlelia.R;

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etCPass;

  @NonNull
  public final EditText etOldPass;

  @NonNull
  public final EditText etPass;

  @NonNull
  public final LinearLayout llDown;

  /**
   * Holds a binding object rather than a view. bind stores here the result of
   * ActionbarBinding.bind applied to the view found under R.id.llUp.
   */
  @NonNull
  public final ActionbarBinding llUp;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvSuburb;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSubmit, @NonNull EditText etCPass, @NonNull EditText etOldPass,
      @NonNull EditText etPass, @NonNull LinearLayout llDown, @NonNull ActionbarBinding llUp,
      @NonNull TextView tvFullName, @NonNull TextView tvPhoneNumber, @NonNull TextView tvSuburb) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etCPass = etCPass;
    this.etOldPass = etOldPass;
    this.etPass = etPass;
    this.llDown = llDown;
    this.llUp = llUp;
    this.tvFullName = tvFullName;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvSuburb = tvSuburb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies LayoutParams here. If attachToParent is true, parent must
    // be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // id is set before each lookup, so a break leaves it naming the absent view. The fixed order
    // means that when several views are missing, only the earliest, starting from btnSubmit, is
    // reported.
    missingId: {
      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etCPass;
      EditText etCPass = ViewBindings.findChildViewById(rootView, id);
      if (etCPass == null) {
        break missingId;
      }

      id = R.id.etOldPass;
      EditText etOldPass = ViewBindings.findChildViewById(rootView, id);
      if (etOldPass == null) {
        break missingId;
      }

      id = R.id.etPass;
      EditText etPass = ViewBindings.findChildViewById(rootView, id);
      if (etPass == null) {
        break missingId;
      }

      id = R.id.llDown;
      LinearLayout llDown = ViewBindings.findChildViewById(rootView, id);
      if (llDown == null) {
        break missingId;
      }

      id = R.id.llUp;
      // Looked up as a plain View because it is only passed on to ActionbarBinding.bind. The null
      // check comes first, so that call never receives null.
      View llUp = ViewBindings.findChildViewById(rootView, id);
      if (llUp == null) {
        break missingId;
      }
      // Runs before the last three lookups. The nested binding is therefore built even when
      // tvFullName, tvPhoneNumber or tvSuburb then turns out to be missing and the whole call
      // throws.
      ActionbarBinding binding_llUp = ActionbarBinding.bind(llUp);

      id = R.id.tvFullName;
      TextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvSuburb;
      TextView tvSuburb = ViewBindings.findChildViewById(rootView, id);
      if (tvSuburb == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout. Any other root fails with a
      // ClassCastException, not the missing-id message.
      return new ActivityChangePasswordBinding((LinearLayout) rootView, btnSubmit, etCPass,
          etOldPass, etPass, llDown, binding_llUp, tvFullName, tvPhoneNumber, tvSuburb);
    }
    // The numeric id from the failed step becomes a readable package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
