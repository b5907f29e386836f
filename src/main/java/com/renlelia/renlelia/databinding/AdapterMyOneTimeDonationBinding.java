/*
 * Keeps typed references to the views of the adapter_my_one_time_donation layout, so callers avoid
 * repeated id lookups. Both inflate overloads inflate the layout and pass the new root to bind.
 * bind finds each required child by id and hands them all to the private constructor. bind can
 * also be called on a view that is already inflated. The root must be a LinearLayout holding all
 * eighteen looked-up ids, or bind throws.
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

public final class AdapterMyOneTimeDonationBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns this object, and llMain refers to the same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clDec;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clSelect;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imgMain;

  @NonNull
  public final ImageView ivArrow;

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
   * Not found by id: bind assigns the root itself here, so llMain and getRoot() are one object.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Only a reference to the list widget; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView slider;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtDes;

  @NonNull
  public final TextView txtNext;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtType;

  /**
   * Private, so instances come only from bind, which has already rejected every null lookup
   * result.
   */
  private AdapterMyOneTimeDonationBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clDec, @NonNull ConstraintLayout clMain,
      @NonNull ConstraintLayout clSelect, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView imgMain, @NonNull ImageView ivArrow, @NonNull ImageView ivSelect,
      @NonNull ImageView ivSelectBlue, @NonNull ImageView ivSelectBlueSubscription,
      @NonNull TextView learnMore, @NonNull ConstraintLayout learnMoreView,
      @NonNull LinearLayout llMain, @NonNull RelativeLayout rlTitle, @NonNull RecyclerView slider,
      @NonNull TextView txtAmount, @NonNull TextView txtDes, @NonNull TextView txtNext,
      @NonNull TextView txtTitle, @NonNull TextView txtType) {
    this.rootView = rootView;
    this.clDec = clDec;
    this.clMain = clMain;
    this.clSelect = clSelect;
    this.constraintLayout = constraintLayout;
    this.imgMain = imgMain;
    this.ivArrow = ivArrow;
    this.ivSelect = ivSelect;
    this.ivSelectBlue = ivSelectBlue;
    this.ivSelectBlueSubscription = ivSelectBlueSubscription;
    this.learnMore = learnMore;
    this.learnMoreView = learnMoreView;
    this.llMain = llMain;
    this.rlTitle = rlTitle;
    this.slider = slider;
    this.txtAmount = txtAmount;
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

  /**
   * Passes a null parent, so the root's layout_ attributes are not resolved against any container.
   */
  @NonNull
  public static AdapterMyOneTimeDonationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for the root from its layout_ attributes,
   * while the false argument stops it from attaching. Attaching happens through addView only when
   * attachToParent is true, and parent must then be non-null. For RecyclerView rows, the usual
   * call is inflate(inflater, parent, false), because the RecyclerView attaches the row itself.
   */
  @NonNull
  public static AdapterMyOneTimeDonationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_my_one_time_donation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the id in id before its lookup, so the value left behind when the block is
   * left names the exact view that failed. Lookups run in a fixed order, so only the first missing
   * view is reported even when several are absent.
   */
  @NonNull
  public static AdapterMyOneTimeDonationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.clDec;
      ConstraintLayout clDec = ViewBindings.findChildViewById(rootView, id);
      if (clDec == null) {
        break missingId;
      }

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

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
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

      // Cast without a lookup. If rootView is not a LinearLayout, this throws ClassCastException
      // after the earlier lookups have already succeeded.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.slider;
      RecyclerView slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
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

      // Reached only when all eighteen lookups returned non-null. rootView is cast again for the
      // root field, and this is the same object as llMain.
      return new AdapterMyOneTimeDonationBinding((LinearLayout) rootView, clDec, clMain, clSelect,
          constraintLayout, imgMain, ivArrow, ivSelect, ivSelectBlue, ivSelectBlueSubscription,
          learnMore, learnMoreView, llMain, rlTitle, slider, txtAmount, txtDes, txtNext, txtTitle,
          txtType);
    }
    // Example: with clDec through slider present and txtAmount absent, id still holds
    // R.id.txtAmount. getResourceName turns it into the full name, made of package, type id and
    // entry txtAmount, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller never gets a binding with some views
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
