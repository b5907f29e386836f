/*
 * Gives typed access to the dialog_state layout: its root LinearLayout, the btnContinue TextView,
 * the closeImg ImageView and the rvImg RecyclerView. Both inflate overloads build the tree from
 * R.layout.dialog_state and pass its root to bind. bind looks each view up by id and builds the
 * binding only when all three exist; otherwise it throws a NullPointerException naming the first
 * missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renlelia.renlelia.R;

/**
 * Binds dialog_state. Every field is non-null after bind.
 */
public final class DialogStateBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows ViewBinding's View return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final RecyclerView rvImg;

  private DialogStateBinding(@NonNull LinearLayout rootView, @NonNull TextView btnContinue, @NonNull ImageView closeImg, @NonNull RecyclerView rvImg) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.closeImg = closeImg;
    this.rvImg = rvImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, which bind needs, rather
    // than parent; parent, when given, still supplies the root's LayoutParams. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnContinue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.closeImg;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.rvImg;
      RecyclerView rvImg = ViewBindings.findChildViewById(rootView, id);
      if (rvImg == null) {
        break missingId;
      }

      // The cast requires rootView itself to be the LinearLayout at the top of dialog_state; any
      // other type throws ClassCastException.
      return new DialogStateBinding((LinearLayout) rootView, btnContinue, closeImg, rvImg);
    }
    // getResourceName turns the int id into its full name, e.g. com.renlelia.renlelia:id/rvImg,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
