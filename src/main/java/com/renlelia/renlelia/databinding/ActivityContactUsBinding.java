/*
 * Ties the views of the activity_contact_us layout to typed fields, so callers reach them without
 * their own findViewById calls. Callers either start from inflate, which inflates the layout and
 * hands its root to bind, or call bind on a root they already have. bind looks up each required id
 * under that root and wraps the included llUp view in its own ActionbarBinding. It then passes
 * everything to the private constructor, and a missing view stops binding with a
 * NullPointerException that names the id. The binding holds no state beyond these final
 * references.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlelia.renlelia.R;

/**
 * The constructor is private and called only from bind, so any instance has every public field set
 * to a view that was found. The root stays private and is read through getRoot.
 */
public final class ActivityContactUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etDes;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgFb;

  @NonNull
  public final ImageView imgInstagram;

  @NonNull
  public final ImageView imgMail;

  @NonNull
  public final ImageView imgWebsite;

  @NonNull
  public final ImageView imgYouTube;

  @NonNull
  public final LinearLayout llDown;

  /**
   * Held as a nested binding rather than a View, so the action bar's inner views are reached as
   * fields of llUp.
   */
  @NonNull
  public final ActionbarBinding llUp;

  @NonNull
  public final NestedScrollView nested;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView txtTitleText;

  private ActivityContactUsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSubmit,
      @NonNull EditText etDes, @NonNull EditText etEmail, @NonNull EditText etName,
      @NonNull ImageView imageView, @NonNull ImageView imgFb, @NonNull ImageView imgInstagram,
      @NonNull ImageView imgMail, @NonNull ImageView imgWebsite, @NonNull ImageView imgYouTube,
      @NonNull LinearLayout llDown, @NonNull ActionbarBinding llUp, @NonNull NestedScrollView nested,
      @NonNull TextView tvFullName, @NonNull TextView txtTitleText) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etDes = etDes;
    this.etEmail = etEmail;
    this.etName = etName;
    this.imageView = imageView;
    this.imgFb = imgFb;
    this.imgInstagram = imgInstagram;
    this.imgMail = imgMail;
    this.imgWebsite = imgWebsite;
    this.imgYouTube = imgYouTube;
    this.llDown = llDown;
    this.llUp = llUp;
    this.nested = nested;
    this.tvFullName = tvFullName;
    this.txtTitleText = txtTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent, so the root is inflated without layout params from a container and is
    // not attached anywhere; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params, while attachToRoot false
    // makes inflate return the layout root rather than parent. Attaching is then done by hand
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order, and the first id not found is the one reported. For
      // example, if both etDes and etName are absent, the message names etDes.
      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etDes;
      EditText etDes = ViewBindings.findChildViewById(rootView, id);
      if (etDes == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      // The field is called imageView but the layout id is image_view; the lookup uses the
      // layout's id.
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imgFb;
      ImageView imgFb = ViewBindings.findChildViewById(rootView, id);
      if (imgFb == null) {
        break missingId;
      }

      id = R.id.imgInstagram;
      ImageView imgInstagram = ViewBindings.findChildViewById(rootView, id);
      if (imgInstagram == null) {
        break missingId;
      }

      id = R.id.imgMail;
      ImageView imgMail = ViewBindings.findChildViewById(rootView, id);
      if (imgMail == null) {
        break missingId;
      }

      id = R.id.imgWebsite;
      ImageView imgWebsite = ViewBindings.findChildViewById(rootView, id);
      if (imgWebsite == null) {
        break missingId;
      }

      id = R.id.imgYouTube;
      ImageView imgYouTube = ViewBindings.findChildViewById(rootView, id);
      if (imgYouTube == null) {
        break missingId;
      }

      id = R.id.llDown;
      LinearLayout llDown = ViewBindings.findChildViewById(rootView, id);
      if (llDown == null) {
        break missingId;
      }

      id = R.id.llUp;
      // Kept as a plain View because it is handed to ActionbarBinding.bind, which binds the views
      // inside it.
      View llUp = ViewBindings.findChildViewById(rootView, id);
      if (llUp == null) {
        break missingId;
      }
      ActionbarBinding binding_llUp = ActionbarBinding.bind(llUp);

      id = R.id.nested;
      NestedScrollView nested = ViewBindings.findChildViewById(rootView, id);
      if (nested == null) {
        break missingId;
      }

      id = R.id.tvFullName;
      TextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.txtTitleText;
      TextView txtTitleText = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleText == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here, even after every lookup succeeded.
      return new ActivityContactUsBinding((LinearLayout) rootView, btnSubmit, etDes, etEmail,
          etName, imageView, imgFb, imgInstagram, imgMail, imgWebsite, imgYouTube, llDown,
          binding_llUp, nested, tvFullName, txtTitleText);
    }
    // getResourceName returns the full "package:type/entry" form, e.g.
    // "com.renlelia.renlelia:id/etDes". It throws Resources.NotFoundException if id
    // is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any of these ids fails here at bind time, not later when a field is first
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
