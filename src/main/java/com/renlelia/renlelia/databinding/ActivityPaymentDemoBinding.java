/*
 * Gives typed access to the eight id'd views of activity_payment_demo, among them a
 * CardInputWidget, and to its LinearLayout root. Inflating always goes through bind, which checks
 * the views in the same order as the constructor's parameters. bind stops at the first absent id
 * and reports it by resource name. A successful bind sets every field once, and nothing here
 * reassigns them.
 */
package com.renlelia.renlelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renlelia.renlelia.R;
import com.stripe.android.view.CardInputWidget;

/**
 * Binds activity_payment_demo. Every field is non-null after bind.
 */
public final class ActivityPaymentDemoBinding implements ViewBinding {
  /**
   * getRoot hands back this very object, the one bind received, so callers get the inflated tree
   * rather than a new lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cardImg;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etCardNumber;

  @NonNull
  public final EditText etExpMonth;

  @NonNull
  public final EditText etExpYear;

  @NonNull
  public final EditText etCVV;

  /**
   * bind assigns the looked-up view to a CardInputWidget local, so the layout must declare that
   * class, or a subclass, under this id. Otherwise bind fails with ClassCastException rather than
   * the missing-view message.
   */
  @NonNull
  public final CardInputWidget cardInputWidget;

  @NonNull
  public final TextView btnAddCard;

  private ActivityPaymentDemoBinding(@NonNull LinearLayout rootView, @NonNull ImageView cardImg, @NonNull EditText etName, @NonNull EditText etCardNumber, @NonNull EditText etExpMonth, @NonNull EditText etExpYear, @NonNull EditText etCVV, @NonNull CardInputWidget cardInputWidget, @NonNull TextView btnAddCard) {
    this.rootView = rootView;
    this.cardImg = cardImg;
    this.etName = etName;
    this.etCardNumber = etCardNumber;
    this.etExpMonth = etExpMonth;
    this.etExpYear = etExpYear;
    this.etCVV = etCVV;
    this.cardInputWidget = cardInputWidget;
    this.btnAddCard = btnAddCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentDemoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. Use the three-argument form when layout
    // parameters from a parent matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here, and attaching waits until the tree
    // exists. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_payment_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentDemoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups follow a fixed order, cardImg first and btnAddCard last, so when several ids are
    // absent the earliest one is reported.
    missingId: {
      id = R.id.cardImg;
      ImageView cardImg = ViewBindings.findChildViewById(rootView, id);
      if (cardImg == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etCardNumber;
      EditText etCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCardNumber == null) {
        break missingId;
      }

      id = R.id.etExpMonth;
      EditText etExpMonth = ViewBindings.findChildViewById(rootView, id);
      if (etExpMonth == null) {
        break missingId;
      }

      id = R.id.etExpYear;
      EditText etExpYear = ViewBindings.findChildViewById(rootView, id);
      if (etExpYear == null) {
        break missingId;
      }

      id = R.id.etCVV;
      EditText etCVV = ViewBindings.findChildViewById(rootView, id);
      if (etCVV == null) {
        break missingId;
      }

      id = R.id.cardInputWidget;
      CardInputWidget cardInputWidget = ViewBindings.findChildViewById(rootView, id);
      if (cardInputWidget == null) {
        break missingId;
      }

      id = R.id.btnAddCard;
      TextView btnAddCard = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCard == null) {
        break missingId;
      }

      // The cast assumes the root of the passed tree is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityPaymentDemoBinding((LinearLayout) rootView, cardImg, etName, etCardNumber, etExpMonth, etExpYear, etCVV, cardInputWidget, btnAddCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
