/*
 * Inflates or binds the adapter_my_donation layout and holds nine child views: a profile image, a
 * delete text view, a constraint layout, a relative layout, a RecyclerView and four text views.
 * bind looks up all nine by id in a fixed order and builds the binding only when every lookup
 * succeeds. The first failure stops the search, and its id is named in a NullPointerException. The
 * binding keeps these references for the life of the instance and configures none of them, so the
 * RecyclerView's adapter and layout manager are left to the caller.
 */
package com.renlelia.renlelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renlelia.renlelia.R;

/**
 * Binds adapter_my_donation. Every field is non-null after bind.
 */
public final class AdapterMyDonationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgProfile;

  /**
   * Typed TextView despite its name; the view under R.id.ivDelete in the layout must be a TextView
   * or a subclass.
   */
  @NonNull
  public final TextView ivDelete;

  @NonNull
  public final ConstraintLayout learnMoreView;

  @NonNull
  public final RelativeLayout rlModify;

  /**
   * Stored as found; no adapter or layout manager is attached to it here.
   */
  @NonNull
  public final RecyclerView slider;

  @NonNull
  public final TextView txtCategory;

  @NonNull
  public final TextView txtDes;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPerWeek;

  /**
   * Private; bind calls it only after all nine views are found.
   */
  private AdapterMyDonationBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgProfile, @NonNull TextView ivDelete, @NonNull ConstraintLayout learnMoreView, @NonNull RelativeLayout rlModify, @NonNull RecyclerView slider, @NonNull TextView txtCategory, @NonNull TextView txtDes, @NonNull TextView txtName, @NonNull TextView txtPerWeek) {
    this.rootView = rootView;
    this.imgProfile = imgProfile;
    this.ivDelete = ivDelete;
    this.learnMoreView = learnMoreView;
    this.rlModify = rlModify;
    this.slider = slider;
    this.txtCategory = txtCategory;
    this.txtDes = txtDes;
    this.txtName = txtName;
    this.txtPerWeek = txtPerWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMyDonationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's XML layout params are not resolved against a
    // container at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMyDonationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does so only on request and requires a non-null parent,
    // and bind always receives this layout's root.
    View root = inflater.inflate(R.layout.adapter_my_donation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMyDonationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Nine lookups run in this order. If rlModify and txtName are both missing, the message names
    // rlModify and the lookups after it never run.
    missingId: {
      id = R.id.imgProfile;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      // The lookup result is cast on assignment, so a non-TextView under this id throws
      // ClassCastException here instead of being reported as missing.
      TextView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.learnMoreView;
      // learnMoreView and rlModify are held as containers. Their children are reachable through
      // this binding only if they have their own lookups here.
      ConstraintLayout learnMoreView = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreView == null) {
        break missingId;
      }

      id = R.id.rlModify;
      RelativeLayout rlModify = ViewBindings.findChildViewById(rootView, id);
      if (rlModify == null) {
        break missingId;
      }

      id = R.id.slider;
      RecyclerView slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.txtCategory;
      TextView txtCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtCategory == null) {
        break missingId;
      }

      id = R.id.txtDes;
      TextView txtDes = ViewBindings.findChildViewById(rootView, id);
      if (txtDes == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtPerWeek;
      TextView txtPerWeek = ViewBindings.findChildViewById(rootView, id);
      if (txtPerWeek == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all nine
      // lookups have passed.
      return new AdapterMyDonationBinding((LinearLayout) rootView, imgProfile, ivDelete, learnMoreView, rlModify, slider, txtCategory, txtDes, txtName, txtPerWeek);
    }
    // getResourceName gives the package:type/entry form, so a missing txtPerWeek produces a
    // message ending in ":id/txtPerWeek".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
