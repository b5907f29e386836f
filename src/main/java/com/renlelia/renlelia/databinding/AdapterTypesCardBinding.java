/*
 * Keeps typed references to the views of the adapter_types_card layout. inflate inflates the
 * layout and passes the root to bind, which checks twelve child ids in order and builds the
 * immutable binding. If a lookup fails, bind throws instead of returning. The root must be a
 * LinearLayout: it is exposed both through getRoot and through the llMain field.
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

public final class AdapterTypesCardBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; it is the same object that llMain holds.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clSelect;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imgMain;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivSelectBlue;

  @NonNull
  public final ImageView ivSelectBlueSubscription;

  @NonNull
  public final TextView learnMore;

  @NonNull
  public final ConstraintLayout learnMoreView;

  /**
   * Not found by id: bind assigns the root here, so llMain and getRoot() are the same view.
   */
  @NonNull
  public final LinearLayout llMain;

  /**
   * Found by an id lookup under the root, unlike llMain, which is the root itself.
   */
  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtType;

  /**
   * Private, so the only way in is bind, which passes this constructor only non-null views.
   */
  private AdapterTypesCardBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull ConstraintLayout clSelect,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imgMain,
      @NonNull ImageView ivSelect, @NonNull ImageView ivSelectBlue,
      @NonNull ImageView ivSelectBlueSubscription, @NonNull TextView learnMore,
      @NonNull ConstraintLayout learnMoreView, @NonNull LinearLayout llMain,
      @NonNull LinearLayout llSelect, @NonNull TextView txtTitle, @NonNull TextView txtType) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.clSelect = clSelect;
    this.constraintLayout = constraintLayout;
    this.imgMain = imgMain;
    this.ivSelect = ivSelect;
    this.ivSelectBlue = ivSelectBlue;
    this.ivSelectBlueSubscription = ivSelectBlueSubscription;
    this.learnMore = learnMore;
    this.learnMoreView = learnMoreView;
    this.llMain = llMain;
    this.llSelect = llSelect;
    this.txtTitle = txtTitle;
    this.txtType = txtType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTypesCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes produce no layout params until the view
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent for layout params but is told not to attach. addView runs only
   * when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static AdapterTypesCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_types_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step writes the id before its lookup, so when a lookup returns null and the block is
   * left, id holds that view's id. Views are checked from clMain to txtType, and the first missing
   * one is the one reported.
   */
  @NonNull
  public static AdapterTypesCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.clMain;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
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

      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ivSelectBlue;
      ImageView ivSelectBlue = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectBlue == null) {
        break missingId;
      }

      id = R.id.ivSelectBlueSubscription;
      ImageView ivSelectBlueSubscription = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectBlueSubscription == null) {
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

      // Cast only, no lookup. A root that is not a LinearLayout throws ClassCastException here,
      // after clMain through learnMoreView were already found.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.llSelect;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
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

      // Reached only when all twelve lookups succeeded. The root is cast again for the private
      // field, which gives the same object as llMain.
      return new AdapterTypesCardBinding((LinearLayout) rootView, clMain, clSelect, constraintLayout,
          imgMain, ivSelect, ivSelectBlue, ivSelectBlueSubscription, learnMore, learnMoreView,
          llMain, llSelect, txtTitle, txtType);
    }
    // Example: if only llSelect is missing, id holds R.id.llSelect here. getResourceName expands
    // it into the package, type id and entry llSelect for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
