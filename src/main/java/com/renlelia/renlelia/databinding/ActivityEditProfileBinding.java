/*
 * Binds the activity_edit_profile layout to typed fields: text inputs, a CountryCodePicker, a
 * ShapeableImageView, a save button, labels, and the included llUp action bar. A caller gets a
 * binding either from inflate, which inflates the layout and passes its root on, or directly from
 * bind on an existing root. bind checks each required id in turn and, if all are found, wraps llUp
 * in an ActionbarBinding and builds the instance. The first missing id aborts with a
 * NullPointerException naming it, so a partly bound object is never returned.
 */
package com.renlelia.renlelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.hbb20.CountryCodePicker;
import com.renlelia.renlelia.R;

/**
 * Instances are created only through bind, which reaches the private constructor after all lookups
 * pass, so each public field is non-null and fixed.
 */
public final class ActivityEditProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSave;

  /**
   * Typed as the com.hbb20 picker, so the layout must declare that exact widget class under this
   * id, or the lookup's cast fails.
   */
  @NonNull
  public final CountryCodePicker countryCodePickerView;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPostCode;

  @NonNull
  public final EditText etState;

  @NonNull
  public final LinearLayout llDown;

  /**
   * A nested binding for the included action bar, whose own views are reached through this field.
   */
  @NonNull
  public final ActionbarBinding llUp;

  @NonNull
  public final RelativeLayout phoneNumberRL;

  /**
   * A Material ShapeableImageView; a plain ImageView under profileImg would fail the cast in bind.
   */
  @NonNull
  public final ShapeableImageView profileImg;

  @NonNull
  public final TextView tvFirstName;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvLastName;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvSuburb;

  private ActivityEditProfileBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSave,
      @NonNull CountryCodePicker countryCodePickerView, @NonNull EditText etFirstName,
      @NonNull EditText etLastName, @NonNull EditText etName, @NonNull EditText etPhone,
      @NonNull EditText etPostCode, @NonNull EditText etState, @NonNull LinearLayout llDown,
      @NonNull ActionbarBinding llUp, @NonNull RelativeLayout phoneNumberRL,
      @NonNull ShapeableImageView profileImg, @NonNull TextView tvFirstName,
      @NonNull TextView tvFullName, @NonNull TextView tvLastName, @NonNull TextView tvPhoneNumber,
      @NonNull TextView tvSuburb) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.countryCodePickerView = countryCodePickerView;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etPostCode = etPostCode;
    this.etState = etState;
    this.llDown = llDown;
    this.llUp = llUp;
    this.phoneNumberRL = phoneNumberRL;
    this.profileImg = profileImg;
    this.tvFirstName = tvFirstName;
    this.tvFullName = tvFullName;
    this.tvLastName = tvLastName;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvSuburb = tvSuburb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment; the caller places getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root, not parent.
    // Attachment is done by hand, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      // Each lookup updates id before searching, so on a break id still names the view that
      // failed. For example, with btnSave and tvSuburb both missing, only btnSave is reported.
      id = R.id.btnSave;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.countryCodePickerView;
      CountryCodePicker countryCodePickerView = ViewBindings.findChildViewById(rootView, id);
      if (countryCodePickerView == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      EditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etLastName;
      EditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etPostCode;
      EditText etPostCode = ViewBindings.findChildViewById(rootView, id);
      if (etPostCode == null) {
        break missingId;
      }

      id = R.id.etState;
      EditText etState = ViewBindings.findChildViewById(rootView, id);
      if (etState == null) {
        break missingId;
      }

      id = R.id.llDown;
      LinearLayout llDown = ViewBindings.findChildViewById(rootView, id);
      if (llDown == null) {
        break missingId;
      }

      id = R.id.llUp;
      // Found as a plain View because it is handed to ActionbarBinding.bind, which binds the views
      // inside the included layout.
      View llUp = ViewBindings.findChildViewById(rootView, id);
      if (llUp == null) {
        break missingId;
      }
      ActionbarBinding binding_llUp = ActionbarBinding.bind(llUp);

      id = R.id.phoneNumberRL;
      RelativeLayout phoneNumberRL = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberRL == null) {
        break missingId;
      }

      id = R.id.profileImg;
      ShapeableImageView profileImg = ViewBindings.findChildViewById(rootView, id);
      if (profileImg == null) {
        break missingId;
      }

      id = R.id.tvFirstName;
      TextView tvFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstName == null) {
        break missingId;
      }

      id = R.id.tvFullName;
      TextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tvLastName;
      TextView tvLastName = ViewBindings.findChildViewById(rootView, id);
      if (tvLastName == null) {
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

      // The root is cast to LinearLayout, so inflating a layout with another root type throws
      // ClassCastException here.
      return new ActivityEditProfileBinding((LinearLayout) rootView, btnSave, countryCodePickerView,
          etFirstName, etLastName, etName, etPhone, etPostCode, etState, llDown, binding_llUp,
          phoneNumberRL, profileImg, tvFirstName, tvFullName, tvLastName, tvPhoneNumber, tvSuburb);
    }
    // Produces a name such as "com.renlelia.renlelia:id/tvSuburb". An id not found
    // in these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time, so a layout edit that drops an id shows up as soon as the
    // screen is built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
