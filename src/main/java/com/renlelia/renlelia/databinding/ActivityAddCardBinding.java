/*
 * Holds typed references to the add-card screen's views, found by id once in bind, including the
 * included action bar. inflate inflates the layout without attaching it, adds it to the parent
 * only when asked, and then binds it. bind checks the views in a fixed order and throws with the
 * resource name of the first one missing.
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

/**
 * Binds activity_add_card. Every field is non-null after bind.
 */
public final class ActivityAddCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the included actionbar layout, bound through ActionbarBinding, so screens reach its
   * back button and title as llUp.ivBack and llUp.txtTitle.
   */
  @NonNull
  public final ActionbarBinding llUp;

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

  @NonNull
  public final TextView btnAddCard;

  private ActivityAddCardBinding(@NonNull LinearLayout rootView, @NonNull ActionbarBinding llUp, @NonNull ImageView cardImg, @NonNull EditText etName, @NonNull EditText etCardNumber, @NonNull EditText etExpMonth, @NonNull EditText etExpYear, @NonNull EditText etCVV, @NonNull TextView btnAddCard) {
    this.rootView = rootView;
    this.llUp = llUp;
    this.cardImg = cardImg;
    this.etName = etName;
    this.etCardNumber = etCardNumber;
    this.etExpMonth = etExpMonth;
    this.etExpYear = etExpYear;
    this.etCVV = etCVV;
    this.btnAddCard = btnAddCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so the binding's root is the inflated layout.
    // Passing attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_add_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.llUp;
      // The include is looked up as a plain View, because its root is bound separately by
      // ActionbarBinding.
      View llUp = ViewBindings.findChildViewById(rootView, id);
      if (llUp == null) {
        break missingId;
      }
      // Binding the include checks its own four views. If one is missing, ActionbarBinding.bind
      // throws with that view's name before this method checks cardImg.
      ActionbarBinding binding_llUp = ActionbarBinding.bind(llUp);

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

      id = R.id.btnAddCard;
      TextView btnAddCard = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCard == null) {
        break missingId;
      }

      // This is reached only when every view was found. The root must be a LinearLayout, or the
      // cast throws.
      return new ActivityAddCardBinding((LinearLayout) rootView, binding_llUp, cardImg, etName, etCardNumber, etExpMonth, etExpYear, etCVV, btnAddCard);
    }
    // id still holds the last id tried, which is the missing view, so the message names it, for
    // example package:id/etCVV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
