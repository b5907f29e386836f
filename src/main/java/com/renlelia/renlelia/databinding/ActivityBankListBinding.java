/*
 * Gives typed access to the six required views of the activity_bank_list layout: the llUp action
 * bar binding, a search field, an image, a RecyclerView and two LinearLayouts. Both inflate paths
 * lead into bind. bind checks every id in declaration order before the private constructor runs,
 * so callers get either a complete binding or a NullPointerException naming the first missing id.
 */
package com.renlelia.renlelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renlelia.renlelia.R;

/**
 * Binds activity_bank_list. Every field is non-null after bind.
 */
public final class ActivityBankListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Stores the result of ActionbarBinding.bind applied to the view found under llUp, not the raw
   * view.
   */
  @NonNull
  public final ActionbarBinding llUp;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivCloss;

  @NonNull
  public final RecyclerView rvBank;

  @NonNull
  public final LinearLayout llNodata;

  @NonNull
  public final LinearLayout llDown;

  private ActivityBankListBinding(@NonNull LinearLayout rootView, @NonNull ActionbarBinding llUp, @NonNull EditText etSearch, @NonNull ImageView ivCloss, @NonNull RecyclerView rvBank, @NonNull LinearLayout llNodata, @NonNull LinearLayout llDown) {
    this.rootView = rootView;
    this.llUp = llUp;
    this.etSearch = etSearch;
    this.ivCloss = ivCloss;
    this.rvBank = rvBank;
    this.llNodata = llNodata;
    this.llDown = llDown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; with attachToParent true, parent must be
    // non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_bank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.llUp;
      View llUp = ViewBindings.findChildViewById(rootView, id);
      if (llUp == null) {
        break missingId;
      }
      // Handed the found llUp view rather than rootView; its result, not that view, is what the
      // llUp field keeps.
      ActionbarBinding binding_llUp = ActionbarBinding.bind(llUp);

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivCloss;
      ImageView ivCloss = ViewBindings.findChildViewById(rootView, id);
      if (ivCloss == null) {
        break missingId;
      }

      id = R.id.rvBank;
      RecyclerView rvBank = ViewBindings.findChildViewById(rootView, id);
      if (rvBank == null) {
        break missingId;
      }

      id = R.id.llNodata;
      LinearLayout llNodata = ViewBindings.findChildViewById(rootView, id);
      if (llNodata == null) {
        break missingId;
      }

      id = R.id.llDown;
      LinearLayout llDown = ViewBindings.findChildViewById(rootView, id);
      if (llDown == null) {
        break missingId;
      }

      // Example: a layout lacking llNodata but having llDown stops at llNodata, so llDown is never
      // looked up and no binding is created.
      return new ActivityBankListBinding((LinearLayout) rootView, binding_llUp, etSearch, ivCloss, rvBank, llNodata, llDown);
    }
    // id holds the last id tried, which is the missing one, because each assignment happens just
    // before its own lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
