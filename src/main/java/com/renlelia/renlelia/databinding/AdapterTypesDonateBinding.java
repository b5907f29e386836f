/*
 * Keeps typed references to the views of the adapter_types_donate layout. Either inflate call
 * creates the view and hands its root to bind, which checks fourteen child ids in order and fills
 * the private constructor. A missing id makes bind throw. Unlike the other row bindings here, the
 * LinearLayout root has no field of its own and is reached only through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlelia.renlelia.R;

public final class AdapterTypesDonateBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns it, and bind obtains it by casting without a lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clDec;

  @NonNull
  public final ConstraintLayout clSelect;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imgMain;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Only a reference to the image view; this binding attaches no click handling to it.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSelectBlue;

  @NonNull
  public final TextView learnMore;

  @NonNull
  public final ConstraintLayout learnMoreView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView txtDes;

  @NonNull
  public final TextView txtNext;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtType;

  /**
   * Private, so instances exist only after bind has found every one of these views.
   */
  private AdapterTypesDonateBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clDec, @NonNull ConstraintLayout clSelect,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imgMain,
      @NonNull ImageView ivArrow, @NonNull ImageView ivClose, @NonNull ImageView ivSelectBlue,
      @NonNull TextView learnMore, @NonNull ConstraintLayout learnMoreView,
      @NonNull RelativeLayout rlTitle, @NonNull TextView txtDes, @NonNull TextView txtNext,
      @NonNull TextView txtTitle, @NonNull TextView txtType) {
    this.rootView = rootView;
    this.clDec = clDec;
    this.clSelect = clSelect;
    this.constraintLayout = constraintLayout;
    this.imgMain = imgMain;
    this.ivArrow = ivArrow;
    this.ivClose = ivClose;
    this.ivSelectBlue = ivSelectBlue;
    this.learnMore = learnMore;
    this.learnMoreView = learnMoreView;
    this.rlTitle = rlTitle;
    this.txtDes = txtDes;
    this.txtNext = txtNext;
    this.txtTitle = txtTitle;
    this.txtType = txtType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTypesDonateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root's layout_ attributes are not turned into layout
    // params here.
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only to build layout params, and it never attaches the view
   * itself. addView is called on parent just when attachToParent is true, so parent must not be
   * null in that case.
   */
  @NonNull
  public static AdapterTypesDonateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_types_donate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is assigned before every lookup, so leaving the labelled block on a null result leaves id
   * set to the view that was not found. Checks run from clDec to txtType, so only the first gap in
   * that order is reported.
   */
  @NonNull
  public static AdapterTypesDonateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.clDec;
      ConstraintLayout clDec = ViewBindings.findChildViewById(rootView, id);
      if (clDec == null) {
        break missingId;
      }

      id = R.id.clSelect;
      ConstraintLayout clSelect = ViewBindings.findChildViewById(rootView, id);
      if (clSelect == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imgMain;
      ImageView imgMain = ViewBindings.findChildViewById(rootView, id);
      if (imgMain == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSelectBlue;
      ImageView ivSelectBlue = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectBlue == null) {
        break missingId;
      }

      id = R.id.learnMore;
      TextView learnMore = ViewBindings.findChildViewById(rootView, id);
      if (learnMore == null) {
        break missingId;
      }

      id = R.id.learnMoreView;
      ConstraintLayout learnMoreView = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreView == null) {
        break missingId;
      }

      // Unlike the other views here, rlTitle is a RelativeLayout, and the lookup returns it with
      // that type.
      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.txtDes;
      TextView txtDes = ViewBindings.findChildViewById(rootView, id);
      if (txtDes == null) {
        break missingId;
      }

      id = R.id.txtNext;
      TextView txtNext = ViewBindings.findChildViewById(rootView, id);
      if (txtNext == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtType;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      // All fourteen lookups succeeded by this point. The cast here is the first point where
      // rootView must be a LinearLayout; another type throws ClassCastException after every lookup
      // has run.
      return new AdapterTypesDonateBinding((LinearLayout) rootView, clDec, clSelect, constraintLayout,
          imgMain, ivArrow, ivClose, ivSelectBlue, learnMore, learnMoreView, rlTitle, txtDes,
          txtNext, txtTitle, txtType);
    }
    // Example: with clDec through imgMain present and ivArrow absent, id is still R.id.ivArrow.
    // The full resource name for entry ivArrow becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
