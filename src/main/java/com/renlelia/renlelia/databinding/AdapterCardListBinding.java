/*
 * Inflates or binds the adapter_card_list layout and holds its card image, three text views and a
 * delete image. Inflation hands the new root to bind. bind finds the five children by id in a
 * fixed order and only then builds the binding. The first missing id is reported in a
 * NullPointerException and the remaining lookups are skipped.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renlelia.renlelia.R;

/**
 * Binds adapter_card_list. Every field is non-null after bind.
 */
public final class AdapterCardListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCard;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtValid;

  @NonNull
  public final ImageView deleteImg;

  /**
   * Private; its five views arrive already checked by bind, in the same order as the lookups.
   */
  private AdapterCardListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCard, @NonNull TextView tvNumber, @NonNull TextView txtName, @NonNull TextView txtValid, @NonNull ImageView deleteImg) {
    this.rootView = rootView;
    this.imgCard = imgCard;
    this.tvNumber = tvNumber;
    this.txtName = txtName;
    this.txtValid = txtValid;
    this.deleteImg = deleteImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCardListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the item's root gets no layout params from a container at inflation
    // time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the addView below handles it, so bind
    // always receives the item's own root. A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCardListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order below decides which view is reported. If txtName and deleteImg are both absent,
    // the message names txtName because it is checked first.
    missingId: {
      id = R.id.imgCard;
      ImageView imgCard = ViewBindings.findChildViewById(rootView, id);
      if (imgCard == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtValid;
      TextView txtValid = ViewBindings.findChildViewById(rootView, id);
      if (txtValid == null) {
        break missingId;
      }

      id = R.id.deleteImg;
      // deleteImg must be an ImageView or a subclass; a view of another type under this id fails
      // with ClassCastException on assignment.
      ImageView deleteImg = ViewBindings.findChildViewById(rootView, id);
      if (deleteImg == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new AdapterCardListBinding((LinearLayout) rootView, imgCard, tvNumber, txtName, txtValid, deleteImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
