/*
 * Binds the nine required views of the notification_popup layout to typed fields. inflate builds
 * the tree, optionally adds it to a parent by hand, and hands it to bind. bind resolves each id in
 * order and constructs the binding only when all of them are present; otherwise it throws a
 * NullPointerException naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlelia.renlelia.R;

/**
 * Holds final references only, set once by the private constructor that bind calls.
 */
public final class NotificationPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from the layout id ic_paly; the field name is that id without the underscore.
   */
  @NonNull
  public final ImageView icPaly;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout llDown;

  @NonNull
  public final RelativeLayout relativeBack;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtCategoryName;

  @NonNull
  public final TextView txtDone;

  @NonNull
  public final TextView txtName;

  private NotificationPopupBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icPaly,
      @NonNull ImageView image, @NonNull LinearLayout llDown, @NonNull RelativeLayout relativeBack,
      @NonNull RelativeLayout rlMain, @NonNull TextView tvTitle, @NonNull TextView txtCategoryName,
      @NonNull TextView txtDone, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.icPaly = icPaly;
    this.image = image;
    this.llDown = llDown;
    this.relativeBack = relativeBack;
    this.rlMain = rlMain;
    this.tvTitle = tvTitle;
    this.txtCategoryName = txtCategoryName;
    this.txtDone = txtDone;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root has no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns this layout's own root; attaching through
    // inflate would return parent instead.
    View root = inflater.inflate(R.layout.notification_popup, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationPopupBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its id.
    int id;
    // On each step id is set before the lookup, so a break leaves it on the failing id. For
    // example, with ic_paly and image found but llDown absent, id is R.id.llDown.
    missingId: {
      id = R.id.ic_paly;
      ImageView icPaly = ViewBindings.findChildViewById(rootView, id);
      if (icPaly == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.llDown;
      LinearLayout llDown = ViewBindings.findChildViewById(rootView, id);
      if (llDown == null) {
        break missingId;
      }

      id = R.id.relativeBack;
      RelativeLayout relativeBack = ViewBindings.findChildViewById(rootView, id);
      if (relativeBack == null) {
        break missingId;
      }

      id = R.id.rlMain;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtCategoryName;
      TextView txtCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (txtCategoryName == null) {
        break missingId;
      }

      id = R.id.txtDone;
      TextView txtDone = ViewBindings.findChildViewById(rootView, id);
      if (txtDone == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // Only reached when all nine lookups returned views. Six arguments share a type with others,
      // so their order must match the constructor's parameters.
      return new NotificationPopupBinding((RelativeLayout) rootView, icPaly, image, llDown,
          relativeBack, rlMain, tvTitle, txtCategoryName, txtDone, txtName);
    }
    // Converts the failing id into its package:id/entry name so the exception message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
