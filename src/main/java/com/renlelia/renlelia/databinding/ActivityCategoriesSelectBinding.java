/*
 * Gives typed access to the views of the activity_categories_select layout, so callers read fields
 * instead of looking up each id. Both inflate overloads build the view tree and hand its root to
 * bind. bind resolves fourteen child views by id, then either returns a filled instance or throws,
 * naming the first id it could not find. A caller that already holds an inflated root can call
 * bind directly, and getRoot hands that same root back as a ConstraintLayout.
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
import com.renlelia.renlelia.blurView.BlurView;
import com.renlelia.renlelia.libutil.wheelPicker.WheelPicker;

public final class ActivityCategoriesSelectBinding implements ViewBinding {
  /**
   * Top of the inflated tree. It stays private and is reachable only through getRoot, which types
   * it as ConstraintLayout because bind casts it to that before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field has the same name as its type, BlurView. The project's blurView package supplies
   * that type, not a platform widget.
   */
  @NonNull
  public final BlurView BlurView;

  @NonNull
  public final ImageView addCardImg;

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View view;

  /**
   * The project's own WheelPicker widget. Like every field here, it is non-null once an instance
   * exists, because bind refuses to construct while any lookup returns null.
   */
  @NonNull
  public final WheelPicker wp;

  /**
   * Private, so bind is the only way to obtain an instance. The constructor copies the references
   * as given and checks none of them, relying on bind having already rejected nulls.
   */
  private ActivityCategoriesSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurView BlurView, @NonNull ImageView addCardImg, @NonNull TextView btnDone,
      @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView ivBack,
      @NonNull ImageView ivIcon, @NonNull LinearLayout linearLayout3, @NonNull LinearLayout llView,
      @NonNull RelativeLayout rlMain, @NonNull TextView textView2, @NonNull TextView txtTitle,
      @NonNull View view, @NonNull WheelPicker wp) {
    this.rootView = rootView;
    this.BlurView = BlurView;
    this.addCardImg = addCardImg;
    this.btnDone = btnDone;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.ivBack = ivBack;
    this.ivIcon = ivIcon;
    this.linearLayout3 = linearLayout3;
    this.llView = llView;
    this.rlMain = rlMain;
    this.textView2 = textView2;
    this.txtTitle = txtTitle;
    this.view = view;
    this.wp = wp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent the inflater has no parent type
   * to build LayoutParams from, so layout_ attributes on the layout's root element are not
   * applied.
   */
  @NonNull
  public static ActivityCategoriesSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoriesSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot forced to false lets the inflater build LayoutParams of
    // parent's type without adding the view yet. Attachment happens only on the next step, and
    // only when asked for. If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_categories_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoriesSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each step assigns id before its lookup, so when a break leaves the block, id still holds the
    // view that was absent. Lookups run in a fixed order. If, say, both ivBack and wp are missing,
    // the break after ivBack fires first, only ivBack is reported, and wp is never searched for.
    missingId: {
      id = R.id.BlurView;
      BlurView BlurView = ViewBindings.findChildViewById(rootView, id);
      if (BlurView == null) {
        break missingId;
      }

      id = R.id.addCardImg;
      ImageView addCardImg = ViewBindings.findChildViewById(rootView, id);
      if (addCardImg == null) {
        break missingId;
      }

      id = R.id.btnDone;
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.llView;
      LinearLayout llView = ViewBindings.findChildViewById(rootView, id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.rlMain;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.wp;
      WheelPicker wp = ViewBindings.findChildViewById(rootView, id);
      if (wp == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeeded. The cast requires rootView itself to be
      // a ConstraintLayout; any other root type fails here with a ClassCastException instead of
      // the missing-id error.
      return new ActivityCategoriesSelectBinding((ConstraintLayout) rootView, BlurView, addCardImg,
          btnDone, imageView, imageView2, ivBack, ivIcon, linearLayout3, llView, rlMain, textView2,
          txtTitle, view, wp);
    }
    // getResourceName turns the numeric id kept from the failed step into its package:type/entry
    // name, so the exception text names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
