/*
 * Gives typed access to the fragment_all_charities layout: a root LinearLayout and eleven required
 * child views, among them a search EditText, two ImageViews, two RecyclerViews, a
 * SwipeRefreshLayout and several TextViews and layouts. inflate builds the tree and passes its
 * root to bind, which looks up each id in declaration order. The binding is built only when every
 * view is found. A missing view stops the lookup at once and raises a NullPointerException naming
 * that id, so later ids are not searched.
 */
package com.renlelia.renlelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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
 * Binds fragment_all_charities. Every field is non-null after bind.
 */
public final class FragmentAllCharitiesBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout; keeping it private leaves the ViewBinding contract
   * as the only way to reach the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clNext;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCloss;

  @NonNull
  public final LinearLayout llNodata;

  @NonNull
  public final RecyclerView rvTypes;

  @NonNull
  public final RecyclerView rvTypesCard;

  @NonNull
  public final TextView selectedCat;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView txtDataNotFound;

  @NonNull
  public final TextView txtNumberOfCharities;

  /**
   * Private so instances come only from bind, which has already checked every argument against
   * null.
   */
  private FragmentAllCharitiesBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clNext, @NonNull EditText etSearch, @NonNull ImageView ivBack, @NonNull ImageView ivCloss, @NonNull LinearLayout llNodata, @NonNull RecyclerView rvTypes, @NonNull RecyclerView rvTypesCard, @NonNull TextView selectedCat, @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView txtDataNotFound, @NonNull TextView txtNumberOfCharities) {
    this.rootView = rootView;
    this.clNext = clNext;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivCloss = ivCloss;
    this.llNodata = llNodata;
    this.rvTypes = rvTypes;
    this.rvTypesCard = rvTypesCard;
    this.selectedCat = selectedCat;
    this.swipeLayout = swipeLayout;
    this.txtDataNotFound = txtDataNotFound;
    this.txtNumberOfCharities = txtNumberOfCharities;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllCharitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no LayoutParams from a container
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllCharitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root that bind needs instead of
    // parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_all_charities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllCharitiesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing: with
      // both clNext and etSearch absent, the message names clNext only.
      id = R.id.clNext;
      ConstraintLayout clNext = ViewBindings.findChildViewById(rootView, id);
      if (clNext == null) {
        break missingId;
      }

      id = R.id.etSearch;
      // findChildViewById searches each child of rootView and that child's subtree, so nested
      // views are found as well; rootView itself is never matched.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCloss;
      ImageView ivCloss = ViewBindings.findChildViewById(rootView, id);
      if (ivCloss == null) {
        break missingId;
      }

      id = R.id.llNodata;
      LinearLayout llNodata = ViewBindings.findChildViewById(rootView, id);
      if (llNodata == null) {
        break missingId;
      }

      id = R.id.rvTypes;
      RecyclerView rvTypes = ViewBindings.findChildViewById(rootView, id);
      if (rvTypes == null) {
        break missingId;
      }

      id = R.id.rvTypesCard;
      RecyclerView rvTypesCard = ViewBindings.findChildViewById(rootView, id);
      if (rvTypesCard == null) {
        break missingId;
      }

      id = R.id.selectedCat;
      TextView selectedCat = ViewBindings.findChildViewById(rootView, id);
      if (selectedCat == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.txtDataNotFound;
      TextView txtDataNotFound = ViewBindings.findChildViewById(rootView, id);
      if (txtDataNotFound == null) {
        break missingId;
      }

      id = R.id.txtNumberOfCharities;
      TextView txtNumberOfCharities = ViewBindings.findChildViewById(rootView, id);
      if (txtNumberOfCharities == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; the cast requires rootView to be
      // the layout's LinearLayout root, or it throws ClassCastException.
      return new FragmentAllCharitiesBinding((LinearLayout) rootView, clNext, etSearch, ivBack, ivCloss, llNodata, rvTypes, rvTypesCard, selectedCat, swipeLayout, txtDataNotFound, txtNumberOfCharities);
    }
    // Resources.getResourceName turns the int id into its full name, e.g.
    // com.renlelia.renlelia:id/etSearch, so the message shows which view the inflated layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
