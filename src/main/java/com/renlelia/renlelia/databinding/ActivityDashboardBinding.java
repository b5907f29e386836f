/*
 * Binds the views of the activity_dashboard layout to typed fields: a frame, plus a
 * RelativeLayout, LinearLayout, ImageView and TextView each for charities, donations and profile,
 * plus rlBottombar. inflate builds the layout and delegates to bind. bind resolves every id
 * beneath the root in a fixed order and constructs the binding only when all of them are present.
 * References never change after construction, and the root is exposed through getRoot for the
 * caller to display.
 */
package com.renlelia.renlelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlelia.renlelia.R;

/**
 * bind is the only caller of the private constructor, so a returned binding means every lookup
 * succeeded.
 */
public final class ActivityDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameMain;

  @NonNull
  public final ImageView ivCharities;

  @NonNull
  public final ImageView ivDonations;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final LinearLayout llCharities;

  @NonNull
  public final LinearLayout llDonations;

  @NonNull
  public final LinearLayout llProfile;

  /**
   * Named like a RelativeLayout but typed LinearLayoutCompat. The lookup in bind casts to this
   * declared type, so changing the widget in the layout means changing it here as well.
   */
  @NonNull
  public final LinearLayoutCompat rlBottombar;

  @NonNull
  public final RelativeLayout rlCharities;

  @NonNull
  public final RelativeLayout rlDonations;

  @NonNull
  public final RelativeLayout rlProfile;

  @NonNull
  public final TextView tvCharities;

  @NonNull
  public final TextView tvDonations;

  @NonNull
  public final TextView tvProfile;

  private ActivityDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameMain, @NonNull ImageView ivCharities,
      @NonNull ImageView ivDonations, @NonNull ImageView ivProfile,
      @NonNull LinearLayout llCharities, @NonNull LinearLayout llDonations,
      @NonNull LinearLayout llProfile, @NonNull LinearLayoutCompat rlBottombar,
      @NonNull RelativeLayout rlCharities, @NonNull RelativeLayout rlDonations,
      @NonNull RelativeLayout rlProfile, @NonNull TextView tvCharities,
      @NonNull TextView tvDonations, @NonNull TextView tvProfile) {
    this.rootView = rootView;
    this.frameMain = frameMain;
    this.ivCharities = ivCharities;
    this.ivDonations = ivDonations;
    this.ivProfile = ivProfile;
    this.llCharities = llCharities;
    this.llDonations = llDonations;
    this.llProfile = llProfile;
    this.rlBottombar = rlBottombar;
    this.rlCharities = rlCharities;
    this.rlDonations = rlDonations;
    this.rlProfile = rlProfile;
    this.tvCharities = tvCharities;
    this.tvDonations = tvDonations;
    this.tvProfile = tvProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflate returning the new root instead of parent. The root is added
    // by hand afterwards, and that requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      // Order matters for error reporting. With both frameMain and tvProfile missing, bind stops
      // at frameMain and names only that id.
      id = R.id.frameMain;
      FrameLayout frameMain = ViewBindings.findChildViewById(rootView, id);
      if (frameMain == null) {
        break missingId;
      }

      id = R.id.ivCharities;
      ImageView ivCharities = ViewBindings.findChildViewById(rootView, id);
      if (ivCharities == null) {
        break missingId;
      }

      id = R.id.ivDonations;
      ImageView ivDonations = ViewBindings.findChildViewById(rootView, id);
      if (ivDonations == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.llCharities;
      LinearLayout llCharities = ViewBindings.findChildViewById(rootView, id);
      if (llCharities == null) {
        break missingId;
      }

      id = R.id.llDonations;
      LinearLayout llDonations = ViewBindings.findChildViewById(rootView, id);
      if (llDonations == null) {
        break missingId;
      }

      id = R.id.llProfile;
      LinearLayout llProfile = ViewBindings.findChildViewById(rootView, id);
      if (llProfile == null) {
        break missingId;
      }

      id = R.id.rlBottombar;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view of another class under this id throws ClassCastException instead of taking the
      // missing-view path.
      LinearLayoutCompat rlBottombar = ViewBindings.findChildViewById(rootView, id);
      if (rlBottombar == null) {
        break missingId;
      }

      id = R.id.rlCharities;
      RelativeLayout rlCharities = ViewBindings.findChildViewById(rootView, id);
      if (rlCharities == null) {
        break missingId;
      }

      id = R.id.rlDonations;
      RelativeLayout rlDonations = ViewBindings.findChildViewById(rootView, id);
      if (rlDonations == null) {
        break missingId;
      }

      id = R.id.rlProfile;
      RelativeLayout rlProfile = ViewBindings.findChildViewById(rootView, id);
      if (rlProfile == null) {
        break missingId;
      }

      id = R.id.tvCharities;
      TextView tvCharities = ViewBindings.findChildViewById(rootView, id);
      if (tvCharities == null) {
        break missingId;
      }

      id = R.id.tvDonations;
      TextView tvDonations = ViewBindings.findChildViewById(rootView, id);
      if (tvDonations == null) {
        break missingId;
      }

      id = R.id.tvProfile;
      TextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; otherwise this cast throws.
      return new ActivityDashboardBinding((ConstraintLayout) rootView, frameMain, ivCharities,
          ivDonations, ivProfile, llCharities, llDonations, llProfile, rlBottombar, rlCharities,
          rlDonations, rlProfile, tvCharities, tvDonations, tvProfile);
    }
    // Reached only through a break, with id holding the first id not found. getResourceName turns
    // the number into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
