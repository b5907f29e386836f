/*
 * Gives typed access to the activity_charity_detail layout, whose root is a LinearLayout. It
 * covers scrolling, list, image, text and input views plus an included action bar. inflate builds
 * the tree and passes its root to bind. bind resolves twenty-nine ids in a fixed order and either
 * constructs the object or throws a NullPointerException naming the first id it could not find.
 * The llUp entry is wrapped by ActionbarBinding.bind rather than kept as a view. Every stored
 * reference therefore points into the tree that getRoot returns.
 */
package com.renlelia.renlelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlelia.renlelia.R;

public final class ActivityCharityDetailBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and handed out only through getRoot. bind casts it to
   * LinearLayout before it is stored.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDonationAct;

  /**
   * A ConstraintLayout nested inside the LinearLayout root, so the two types coexist in one tree.
   */
  @NonNull
  public final ConstraintLayout clSelectLayout;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPhone;

  /**
   * Held as a TextView, unlike the three EditText fields above. bind looks it up with that type,
   * so it offers no EditText-specific methods.
   */
  @NonNull
  public final TextView etWebsite;

  @NonNull
  public final ImageView icFace;

  @NonNull
  public final ImageView icInsta;

  @NonNull
  public final ImageView icLinked;

  @NonNull
  public final ImageView ivProfileImg;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivSelectBlueSubscription;

  @NonNull
  public final LinearLayout llContactInfo;

  @NonNull
  public final LinearLayout llDown;

  /**
   * A nested binding, not a view. bind wraps the view under R.id.llUp with ActionbarBinding.bind
   * and stores the result here, so the action bar's own views are reached through this object.
   */
  @NonNull
  public final ActionbarBinding llUp;

  /**
   * The NestedScrollView is stored like any other child. bind does not check where it sits
   * relative to the other views.
   */
  @NonNull
  public final NestedScrollView nsvRoot;

  @NonNull
  public final RelativeLayout rlMain;

  /**
   * Only the reference is stored here. Supplying items to this RecyclerView is left to whoever
   * uses the binding.
   */
  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWebsite;

  @NonNull
  public final TextView txtAbout;

  @NonNull
  public final TextView txtCategoryName;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNext;

  @NonNull
  public final View view;

  /**
   * Private, so bind is the only source of instances. It assigns the thirty references as given
   * and relies on bind having rejected every null beforehand.
   */
  private ActivityCharityDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnDonationAct, @NonNull ConstraintLayout clSelectLayout,
      @NonNull EditText etAddress, @NonNull EditText etEmail, @NonNull EditText etPhone,
      @NonNull TextView etWebsite, @NonNull ImageView icFace, @NonNull ImageView icInsta,
      @NonNull ImageView icLinked, @NonNull ImageView ivProfileImg, @NonNull ImageView ivSelect,
      @NonNull ImageView ivSelectBlueSubscription, @NonNull LinearLayout llContactInfo,
      @NonNull LinearLayout llDown, @NonNull ActionbarBinding llUp, @NonNull NestedScrollView nsvRoot,
      @NonNull RelativeLayout rlMain, @NonNull RecyclerView rvImg, @NonNull TextView tvAbout,
      @NonNull TextView tvAddress, @NonNull TextView tvEmail, @NonNull TextView tvPhoneNumber,
      @NonNull TextView tvTitle, @NonNull TextView tvWebsite, @NonNull TextView txtAbout,
      @NonNull TextView txtCategoryName, @NonNull TextView txtName, @NonNull TextView txtNext,
      @NonNull View view) {
    this.rootView = rootView;
    this.btnDonationAct = btnDonationAct;
    this.clSelectLayout = clSelectLayout;
    this.etAddress = etAddress;
    this.etEmail = etEmail;
    this.etPhone = etPhone;
    this.etWebsite = etWebsite;
    this.icFace = icFace;
    this.icInsta = icInsta;
    this.icLinked = icLinked;
    this.ivProfileImg = ivProfileImg;
    this.ivSelect = ivSelect;
    this.ivSelectBlueSubscription = ivSelectBlueSubscription;
    this.llContactInfo = llContactInfo;
    this.llDown = llDown;
    this.llUp = llUp;
    this.nsvRoot = nsvRoot;
    this.rlMain = rlMain;
    this.rvImg = rvImg;
    this.tvAbout = tvAbout;
    this.tvAddress = tvAddress;
    this.tvEmail = tvEmail;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvTitle = tvTitle;
    this.tvWebsite = tvWebsite;
    this.txtAbout = txtAbout;
    this.txtCategoryName = txtCategoryName;
    this.txtName = txtName;
    this.txtNext = txtNext;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCharityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment. Without a parent, the inflater has no parent
    // type to build LayoutParams from, so layout_ attributes on the layout's root element are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCharityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false yields LayoutParams of parent's type
    // without adding the view. Attachment happens on the next step only when requested. If
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_charity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCharityDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each step assigns id before searching, so a break leaves id naming the view that was absent.
    // Order decides what is reported. If both etEmail and txtNext are missing, the break after
    // etEmail fires first, only etEmail is named, and txtNext is never searched for. A successful
    // run performs all twenty-nine lookups.
    missingId: {
      id = R.id.btnDonationAct;
      TextView btnDonationAct = ViewBindings.findChildViewById(rootView, id);
      if (btnDonationAct == null) {
        break missingId;
      }

      id = R.id.clSelectLayout;
      ConstraintLayout clSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (clSelectLayout == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etWebsite;
      TextView etWebsite = ViewBindings.findChildViewById(rootView, id);
      if (etWebsite == null) {
        break missingId;
      }

      id = R.id.icFace;
      ImageView icFace = ViewBindings.findChildViewById(rootView, id);
      if (icFace == null) {
        break missingId;
      }

      id = R.id.icInsta;
      ImageView icInsta = ViewBindings.findChildViewById(rootView, id);
      if (icInsta == null) {
        break missingId;
      }

      id = R.id.icLinked;
      ImageView icLinked = ViewBindings.findChildViewById(rootView, id);
      if (icLinked == null) {
        break missingId;
      }

      id = R.id.ivProfileImg;
      ImageView ivProfileImg = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileImg == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ivSelectBlueSubscription;
      ImageView ivSelectBlueSubscription = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectBlueSubscription == null) {
        break missingId;
      }

      id = R.id.llContactInfo;
      LinearLayout llContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (llContactInfo == null) {
        break missingId;
      }

      id = R.id.llDown;
      LinearLayout llDown = ViewBindings.findChildViewById(rootView, id);
      if (llDown == null) {
        break missingId;
      }

      id = R.id.llUp;
      // Typed as a plain View because it is only handed to ActionbarBinding.bind. The null check
      // runs first, so that call never receives null.
      View llUp = ViewBindings.findChildViewById(rootView, id);
      if (llUp == null) {
        break missingId;
      }
      // Runs midway through the sequence. The nested binding is therefore built even when a later
      // lookup, such as nsvRoot or view, fails and the whole call throws.
      ActionbarBinding binding_llUp = ActionbarBinding.bind(llUp);

      id = R.id.nsvRoot;
      NestedScrollView nsvRoot = ViewBindings.findChildViewById(rootView, id);
      if (nsvRoot == null) {
        break missingId;
      }

      id = R.id.rlMain;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.rvImg;
      RecyclerView rvImg = ViewBindings.findChildViewById(rootView, id);
      if (rvImg == null) {
        break missingId;
      }

      id = R.id.tvAbout;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWebsite;
      TextView tvWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsite == null) {
        break missingId;
      }

      id = R.id.txtAbout;
      TextView txtAbout = ViewBindings.findChildViewById(rootView, id);
      if (txtAbout == null) {
        break missingId;
      }

      id = R.id.txtCategoryName;
      TextView txtCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (txtCategoryName == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtNext;
      TextView txtNext = ViewBindings.findChildViewById(rootView, id);
      if (txtNext == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast requires rootView itself to be a
      // LinearLayout; any other root type fails with a ClassCastException instead of the
      // missing-id message.
      return new ActivityCharityDetailBinding((LinearLayout) rootView, btnDonationAct,
          clSelectLayout, etAddress, etEmail, etPhone, etWebsite, icFace, icInsta, icLinked,
          ivProfileImg, ivSelect, ivSelectBlueSubscription, llContactInfo, llDown, binding_llUp,
          nsvRoot, rlMain, rvImg, tvAbout, tvAddress, tvEmail, tvPhoneNumber, tvTitle, tvWebsite,
          txtAbout, txtCategoryName, txtName, txtNext, view);
    }
    // getResourceName converts the numeric id kept from the failed step into its
    // package:type/entry name. The exception text then identifies which required view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
