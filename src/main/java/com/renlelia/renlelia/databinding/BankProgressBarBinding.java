/*
 * Keeps typed references to the bank_progress_bar layout: a RelativeLayout root holding a
 * LinearLayout and a ProgressBar. inflate creates the view and passes it to bind, which checks the
 * two child ids and builds the binding. If either id is missing, bind throws.
 */
package com.renlelia.renlelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlelia.renlelia.R;

public final class BankProgressBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not found by id: bind stores the root here, so this field and getRoot() give the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout custProgressBar;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final ProgressBar pb;

  private BankProgressBarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout custProgressBar, @NonNull LinearLayout ll, @NonNull ProgressBar pb) {
    this.rootView = rootView;
    this.custProgressBar = custProgressBar;
    this.ll = ll;
    this.pb = pb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches through addView only when attachToParent is true; parent must then be non-null.
   */
  @NonNull
  public static BankProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bank_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankProgressBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before ll or pb is searched for.
      RelativeLayout custProgressBar = (RelativeLayout) rootView;

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      return new BankProgressBarBinding((RelativeLayout) rootView, custProgressBar, ll, pb);
    }
    // Example: if ll is found but pb is not, id holds R.id.pb. Its full resource name, ending in
    // entry pb, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
