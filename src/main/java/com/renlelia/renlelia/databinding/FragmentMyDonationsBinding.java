/*
 * Binds the views of the fragment_my_donations layout to typed fields, so callers reach them
 * without repeated id lookups. Both inflate overloads build the view tree and pass it to bind.
 * bind finds each required child by id in a fixed order and calls the private constructor only
 * after all of them are found, so every field of a returned object refers to a view that was
 * present. A missing view stops bind with a NullPointerException that names the first absent id.
 * The llUp field is itself a binding, built by ActionbarBinding.bind on the included header view.
 */
package com.renlelia.renlelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlelia.renlelia.R;

/**
 * Instances never change: every field is final and set once by the constructor, and only bind
 * calls the constructor.
 */
public final class FragmentMyDonationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnShowFeed;

  @NonNull
  public final TextView btnViewCharity;

  @NonNull
  public final ConstraintLayout clSelectLayout;

  @NonNull
  public final LinearLayout emptyFeedLayout;

  @NonNull
  public final LinearLayout llDown;

  @NonNull
  public final LinearLayout llOneTimeDonation;

  /**
   * Holds a nested binding rather than a raw view; the header's own child views are reached
   * through it.
   */
  @NonNull
  public final ActionbarBinding llUp;

  @NonNull
  public final LinearLayout llWeek;

  @NonNull
  public final RecyclerView rvOneTimeDonation;

  @NonNull
  public final RecyclerView rvWeekly;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView txtAllTimeDonation;

  @NonNull
  public final TextView txtNext;

  @NonNull
  public final TextView txtOneTime;

  @NonNull
  public final TextView txtThisWeekDonation;

  @NonNull
  public final TextView txtWeek;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument against null.
   */
  private FragmentMyDonationsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnShowFeed,
      @NonNull TextView btnViewCharity, @NonNull ConstraintLayout clSelectLayout,
      @NonNull LinearLayout emptyFeedLayout, @NonNull LinearLayout llDown,
      @NonNull LinearLayout llOneTimeDonation, @NonNull ActionbarBinding llUp,
      @NonNull LinearLayout llWeek, @NonNull RecyclerView rvOneTimeDonation,
      @NonNull RecyclerView rvWeekly, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull TextView txtAllTimeDonation, @NonNull TextView txtNext, @NonNull TextView txtOneTime,
      @NonNull TextView txtThisWeekDonation, @NonNull TextView txtWeek) {
    this.rootView = rootView;
    this.btnShowFeed = btnShowFeed;
    this.btnViewCharity = btnViewCharity;
    this.clSelectLayout = clSelectLayout;
    this.emptyFeedLayout = emptyFeedLayout;
    this.llDown = llDown;
    this.llOneTimeDonation = llOneTimeDonation;
    this.llUp = llUp;
    this.llWeek = llWeek;
    this.rvOneTimeDonation = rvOneTimeDonation;
    this.rvWeekly = rvWeekly;
    this.swipeLayout = swipeLayout;
    this.txtAllTimeDonation = txtAllTimeDonation;
    this.txtNext = txtNext;
    this.txtOneTime = txtOneTime;
    this.txtThisWeekDonation = txtThisWeekDonation;
    this.txtWeek = txtWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view object that was passed to bind, so adding it to a container moves this
    // exact tree.
    return rootView;
  }

  @NonNull
  public static FragmentMyDonationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container, and the caller
    // must add it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDonationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so LayoutInflater can build layout params for root, but always with attach
    // false. With attach true, inflate would return the parent instead of the inflated root, so
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_my_donations, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMyDonationsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its id.
    int id;
    // Each step stores the id before its lookup, so on break the variable holds exactly the id
    // that failed. For example, if btnShowFeed is found and btnViewCharity is not, id is
    // R.id.btnViewCharity and no later lookups run.
    missingId: {
      id = R.id.btnShowFeed;
      TextView btnShowFeed = ViewBindings.findChildViewById(rootView, id);
      if (btnShowFeed == null) {
        break missingId;
      }

      id = R.id.btnViewCharity;
      TextView btnViewCharity = ViewBindings.findChildViewById(rootView, id);
      if (btnViewCharity == null) {
        break missingId;
      }

      id = R.id.clSelectLayout;
      ConstraintLayout clSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (clSelectLayout == null) {
        break missingId;
      }

      // The layout id is spelled empty_feed_layout, while the field is named emptyFeedLayout.
      id = R.id.empty_feed_layout;
      LinearLayout emptyFeedLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyFeedLayout == null) {
        break missingId;
      }

      id = R.id.llDown;
      LinearLayout llDown = ViewBindings.findChildViewById(rootView, id);
      if (llDown == null) {
        break missingId;
      }

      id = R.id.llOneTimeDonation;
      LinearLayout llOneTimeDonation = ViewBindings.findChildViewById(rootView, id);
      if (llOneTimeDonation == null) {
        break missingId;
      }

      id = R.id.llUp;
      // Looked up as a plain View because it becomes the root given to ActionbarBinding.bind. That
      // nested bind runs here, before llWeek and the later ids are checked.
      View llUp = ViewBindings.findChildViewById(rootView, id);
      if (llUp == null) {
        break missingId;
      }
      ActionbarBinding binding_llUp = ActionbarBinding.bind(llUp);

      id = R.id.llWeek;
      LinearLayout llWeek = ViewBindings.findChildViewById(rootView, id);
      if (llWeek == null) {
        break missingId;
      }

      id = R.id.rvOneTimeDonation;
      RecyclerView rvOneTimeDonation = ViewBindings.findChildViewById(rootView, id);
      if (rvOneTimeDonation == null) {
        break missingId;
      }

      id = R.id.rvWeekly;
      RecyclerView rvWeekly = ViewBindings.findChildViewById(rootView, id);
      if (rvWeekly == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.txtAllTimeDonation;
      TextView txtAllTimeDonation = ViewBindings.findChildViewById(rootView, id);
      if (txtAllTimeDonation == null) {
        break missingId;
      }

      id = R.id.txtNext;
      TextView txtNext = ViewBindings.findChildViewById(rootView, id);
      if (txtNext == null) {
        break missingId;
      }

      id = R.id.txtOneTime;
      TextView txtOneTime = ViewBindings.findChildViewById(rootView, id);
      if (txtOneTime == null) {
        break missingId;
      }

      id = R.id.txtThisWeekDonation;
      TextView txtThisWeekDonation = ViewBindings.findChildViewById(rootView, id);
      if (txtThisWeekDonation == null) {
        break missingId;
      }

      id = R.id.txtWeek;
      TextView txtWeek = ViewBindings.findChildViewById(rootView, id);
      if (txtWeek == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups have succeeded. The argument order must match the
      // constructor's parameters; several share a type, so a swap would still compile.
      return new FragmentMyDonationsBinding((LinearLayout) rootView, btnShowFeed, btnViewCharity,
          clSelectLayout, emptyFeedLayout, llDown, llOneTimeDonation, binding_llUp, llWeek,
          rvOneTimeDonation, rvWeekly, swipeLayout, txtAllTimeDonation, txtNext, txtOneTime,
          txtThisWeekDonation, txtWeek);
    }
    // Turns the saved id into its full resource name, of the form package:id/entry. In the case
    // above it ends in id/btnViewCharity, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is "Missing required view with ID: " followed by that name, so the failure shows
    // at bind time instead of as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
