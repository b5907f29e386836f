/*
 * Binds the activity_one_off_donation_notification layout to thirteen required children. They
 * include a CurrencyEditText from the app's libutil package, a ConstraintLayout, an ImageView, an
 * LinearLayout, an llUp view wrapped as an ActionbarBinding and eight TextViews. Inflation runs
 * through inflate into bind, which looks up each id in declaration order. bind calls the private
 * constructor only once every lookup has succeeded. Otherwise it throws a NullPointerException
 * carrying the resource name of the first id not found.
 */
package com.renlelia.renlelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renlelia.renlelia.R;
import com.renlelia.renlelia.libutil.currencyedittext.CurrencyEditText;

/**
 * Binds activity_one_off_donation_notification. Every field is non-null after bind.
 */
public final class ActivityOneOffDonationNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDonation;

  @NonNull
  public final ConstraintLayout clSpecial;

  /**
   * Found by id like the platform widgets; if the view under etAmount is of another class, the
   * assignment's implicit cast throws.
   */
  @NonNull
  public final CurrencyEditText etAmount;

  @NonNull
  public final ImageView ivProfileImg;

  @NonNull
  public final LinearLayout llDown;

  /**
   * A nested binding built from the view under llUp rather than the view itself.
   */
  @NonNull
  public final ActionbarBinding llUp;

  @NonNull
  public final TextView txt10;

  @NonNull
  public final TextView txt20;

  @NonNull
  public final TextView txt5;

  @NonNull
  public final TextView txt50;

  @NonNull
  public final TextView txtCategoryName;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtSpecial;

  /**
   * Parameters follow the field order, which puts txt5 after txt20 and before txt50; being the
   * same type, a swap among these TextViews would compile without complaint.
   */
  private ActivityOneOffDonationNotificationBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDonation, @NonNull ConstraintLayout clSpecial, @NonNull CurrencyEditText etAmount, @NonNull ImageView ivProfileImg, @NonNull LinearLayout llDown, @NonNull ActionbarBinding llUp, @NonNull TextView txt10, @NonNull TextView txt20, @NonNull TextView txt5, @NonNull TextView txt50, @NonNull TextView txtCategoryName, @NonNull TextView txtName, @NonNull TextView txtSpecial) {
    this.rootView = rootView;
    this.btnDonation = btnDonation;
    this.clSpecial = clSpecial;
    this.etAmount = etAmount;
    this.ivProfileImg = ivProfileImg;
    this.llDown = llDown;
    this.llUp = llUp;
    this.txt10 = txt10;
    this.txt20 = txt20;
    this.txt5 = txt5;
    this.txt50 = txt50;
    this.txtCategoryName = txtCategoryName;
    this.txtName = txtName;
    this.txtSpecial = txtSpecial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneOffDonationNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a parentless, unattached inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneOffDonationNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes LayoutParams here; the addView below needs it non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_one_off_donation_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneOffDonationNotificationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnDonation;
      TextView btnDonation = ViewBindings.findChildViewById(rootView, id);
      if (btnDonation == null) {
        break missingId;
      }

      id = R.id.clSpecial;
      // Typed as ConstraintLayout, so the view under clSpecial must be one or the assignment's
      // cast fails.
      ConstraintLayout clSpecial = ViewBindings.findChildViewById(rootView, id);
      if (clSpecial == null) {
        break missingId;
      }

      id = R.id.etAmount;
      CurrencyEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.ivProfileImg;
      ImageView ivProfileImg = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileImg == null) {
        break missingId;
      }

      id = R.id.llDown;
      LinearLayout llDown = ViewBindings.findChildViewById(rootView, id);
      if (llDown == null) {
        break missingId;
      }

      // llUp is sixth here, so ActionbarBinding.bind runs only after five earlier lookups succeed
      // and before the TextViews are checked.
      id = R.id.llUp;
      View llUp = ViewBindings.findChildViewById(rootView, id);
      if (llUp == null) {
        break missingId;
      }
      ActionbarBinding binding_llUp = ActionbarBinding.bind(llUp);

      id = R.id.txt10;
      TextView txt10 = ViewBindings.findChildViewById(rootView, id);
      if (txt10 == null) {
        break missingId;
      }

      id = R.id.txt20;
      TextView txt20 = ViewBindings.findChildViewById(rootView, id);
      if (txt20 == null) {
        break missingId;
      }

      // Example: if txt20 and txt5 are both missing, txt20 is checked first, so the message names
      // txt20.
      id = R.id.txt5;
      TextView txt5 = ViewBindings.findChildViewById(rootView, id);
      if (txt5 == null) {
        break missingId;
      }

      id = R.id.txt50;
      TextView txt50 = ViewBindings.findChildViewById(rootView, id);
      if (txt50 == null) {
        break missingId;
      }

      id = R.id.txtCategoryName;
      TextView txtCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (txtCategoryName == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtSpecial;
      TextView txtSpecial = ViewBindings.findChildViewById(rootView, id);
      if (txtSpecial == null) {
        break missingId;
      }

      // All thirteen references are non-null here; the root must be a LinearLayout for the cast.
      return new ActivityOneOffDonationNotificationBinding((LinearLayout) rootView, btnDonation, clSpecial, etAmount, ivProfileImg, llDown, binding_llUp, txt10, txt20, txt5, txt50, txtCategoryName, txtName, txtSpecial);
    }
    // Converts the id of the failed check to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
