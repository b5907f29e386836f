/*
 * Wraps the views of the activity_bank_link layout in typed fields so callers use them without
 * their own lookups. A caller either inflates the layout through one of the two inflate methods,
 * which both end in bind, or calls bind on a view tree it already has. bind looks up eleven
 * required children by id and builds the nested ActionbarBinding for llUp. Only then does it call
 * the private constructor, so a partly filled instance is never returned.
 */
package com.renlelia.renlelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renlelia.renlelia.R;

/**
 * Binds activity_bank_link. Every field is non-null after bind.
 */
public final class ActivityBankLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding that ActionbarBinding.bind builds from the view with id llUp, not that view
   * itself, so its contents are reached through this object.
   */
  @NonNull
  public final ActionbarBinding llUp;

  @NonNull
  public final ImageView bankLogo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final EditText etId;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final EditText etPass;

  @NonNull
  public final CheckBox checkPswdHide;

  @NonNull
  public final TextView btnLink;

  /**
   * Private, so bind is the only way an instance is made; it stores each argument unchecked
   * because bind has already turned every null lookup into an exception.
   */
  private ActivityBankLinkBinding(@NonNull LinearLayout rootView, @NonNull ActionbarBinding llUp, @NonNull ImageView bankLogo, @NonNull TextView tvTitle, @NonNull TextView txtStatus, @NonNull LinearLayout llMain, @NonNull TextView tvPhoneNumber, @NonNull EditText etId, @NonNull TextView tvPassword, @NonNull EditText etPass, @NonNull CheckBox checkPswdHide, @NonNull TextView btnLink) {
    this.rootView = rootView;
    this.llUp = llUp;
    this.bankLogo = bankLogo;
    this.tvTitle = tvTitle;
    this.txtStatus = txtStatus;
    this.llMain = llMain;
    this.tvPhoneNumber = tvPhoneNumber;
    this.etId = etId;
    this.tvPassword = tvPassword;
    this.etPass = etPass;
    this.checkPswdHide = checkPswdHide;
    this.btnLink = btnLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, so parent only shapes the root's
    // LayoutParams and the same root reaches bind either way; attachToParent true with a null
    // parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_bank_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankLinkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.llUp;
      View llUp = ViewBindings.findChildViewById(rootView, id);
      if (llUp == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so if ActionbarBinding.bind throws, none of the ids
      // after llUp are checked.
      ActionbarBinding binding_llUp = ActionbarBinding.bind(llUp);

      id = R.id.bankLogo;
      ImageView bankLogo = ViewBindings.findChildViewById(rootView, id);
      if (bankLogo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // Lookups run in declaration order: if etId and etPass are both missing, id still holds
      // R.id.etId at the break and the message names etId.
      id = R.id.etId;
      EditText etId = ViewBindings.findChildViewById(rootView, id);
      if (etId == null) {
        break missingId;
      }

      id = R.id.tvPassword;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.etPass;
      EditText etPass = ViewBindings.findChildViewById(rootView, id);
      if (etPass == null) {
        break missingId;
      }

      id = R.id.checkPswdHide;
      CheckBox checkPswdHide = ViewBindings.findChildViewById(rootView, id);
      if (checkPswdHide == null) {
        break missingId;
      }

      id = R.id.btnLink;
      TextView btnLink = ViewBindings.findChildViewById(rootView, id);
      if (btnLink == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups succeeded.
      return new ActivityBankLinkBinding((LinearLayout) rootView, binding_llUp, bankLogo, tvTitle, txtStatus, llMain, tvPhoneNumber, etId, tvPassword, etPass, checkPswdHide, btnLink);
    }
    // Reached only through a break; getResourceName turns the saved int into a name ending in
    // something like id/etId, and the exception replaces any partial result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
