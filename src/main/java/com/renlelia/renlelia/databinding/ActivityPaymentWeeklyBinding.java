/*
 * Gives typed access to the views of activity_payment_weekly: an amount input, a pay button, a
 * RecyclerView, and an included section wrapped by a nested ActionbarBinding. bind finds each view
 * by id in order, binds the include through ActionbarBinding.bind, and builds the instance. It
 * throws with the resource name of the first id it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renlelia.renlelia.R;

/**
 * Binds activity_payment_weekly. Every field is non-null after bind.
 */
public final class ActivityPaymentWeeklyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText amountId;

  /**
   * This is not a view but the binding of the included layout; reach its children through this
   * object.
   */
  @NonNull
  public final ActionbarBinding llUp;

  @NonNull
  public final TextView payButton;

  @NonNull
  public final RecyclerView rvTypesDonate;

  private ActivityPaymentWeeklyBinding(@NonNull LinearLayout rootView, @NonNull EditText amountId, @NonNull ActionbarBinding llUp, @NonNull TextView payButton, @NonNull RecyclerView rvTypesDonate) {
    this.rootView = rootView;
    this.amountId = amountId;
    this.llUp = llUp;
    this.payButton = payButton;
    this.rvTypesDonate = rvTypesDonate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentWeeklyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentWeeklyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. With attachToParent true, a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_payment_weekly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentWeeklyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The XML id is amount_id while the field is amountId, so a search for one spelling will not
      // find the other.
      id = R.id.amount_id;
      EditText amountId = ViewBindings.findChildViewById(rootView, id);
      if (amountId == null) {
        break missingId;
      }

      id = R.id.llUp;
      // Read as a plain View because the include's own binding decides its type.
      View llUp = ViewBindings.findChildViewById(rootView, id);
      if (llUp == null) {
        break missingId;
      }
      // Exceptions from ActionbarBinding.bind are not caught, so they leave this method as they
      // are instead of producing the missing-view message below.
      ActionbarBinding binding_llUp = ActionbarBinding.bind(llUp);

      id = R.id.payButton;
      TextView payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.rvTypesDonate;
      RecyclerView rvTypesDonate = ViewBindings.findChildViewById(rootView, id);
      if (rvTypesDonate == null) {
        break missingId;
      }

      return new ActivityPaymentWeeklyBinding((LinearLayout) rootView, amountId, binding_llUp, payButton, rvTypesDonate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
