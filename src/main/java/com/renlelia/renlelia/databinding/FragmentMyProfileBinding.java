/*
 * Binds the views of the fragment_my_profile layout to typed fields. An inflate overload builds
 * the tree, or the caller supplies one, and bind then resolves eighteen required children by id in
 * a fixed order. The private constructor runs only after every one of them is found, so no field
 * of a returned object is null. The first missing id stops bind with a NullPointerException
 * carrying that id's resource name. The llUp field is a nested ActionbarBinding built from the
 * included header view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.renlelia.renlelia.R;

/**
 * Every field is final and set once, so an instance keeps pointing at the same views for its whole
 * life.
 */
public final class FragmentMyProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnDeleteAccount;

  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final ImageView editImg;

  /**
   * Typed RelativeLayout in the code, whatever its name suggests; it is looked up as that type in
   * bind.
   */
  @NonNull
  public final RelativeLayout linearLayout;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llDown;

  /**
   * A nested binding over the included header; its inner views are accessed through it, not
   * through this class.
   */
  @NonNull
  public final ActionbarBinding llUp;

  /**
   * A ShapeableImageView from Material Components rather than a plain ImageView, so code using it
   * can rely on that type.
   */
  @NonNull
  public final ShapeableImageView profileImg;

  @NonNull
  public final RelativeLayout rlAddEditCard;

  @NonNull
  public final RelativeLayout rlChangePassword;

  @NonNull
  public final RelativeLayout rlContactUse;

  @NonNull
  public final RelativeLayout rlEmailTax;

  @NonNull
  public final RelativeLayout rlFAQ;

  @NonNull
  public final RelativeLayout rlLinkBank;

  @NonNull
  public final RelativeLayout rlPrivacy;

  @NonNull
  public final RelativeLayout rlTermsCondition;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView txtEmail;

  /**
   * Reachable only from bind, which has already checked that every one of these arguments is
   * non-null.
   */
  private FragmentMyProfileBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnDeleteAccount, @NonNull TextView btnLogout, @NonNull ImageView editImg,
      @NonNull RelativeLayout linearLayout, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llDown, @NonNull ActionbarBinding llUp,
      @NonNull ShapeableImageView profileImg, @NonNull RelativeLayout rlAddEditCard,
      @NonNull RelativeLayout rlChangePassword, @NonNull RelativeLayout rlContactUse,
      @NonNull RelativeLayout rlEmailTax, @NonNull RelativeLayout rlFAQ,
      @NonNull RelativeLayout rlLinkBank, @NonNull RelativeLayout rlPrivacy,
      @NonNull RelativeLayout rlTermsCondition, @NonNull TextView tvName, @NonNull TextView txtEmail) {
    this.rootView = rootView;
    this.btnDeleteAccount = btnDeleteAccount;
    this.btnLogout = btnLogout;
    this.editImg = editImg;
    this.linearLayout = linearLayout;
    this.llBottom = llBottom;
    this.llDown = llDown;
    this.llUp = llUp;
    this.profileImg = profileImg;
    this.rlAddEditCard = rlAddEditCard;
    this.rlChangePassword = rlChangePassword;
    this.rlContactUse = rlContactUse;
    this.rlEmailTax = rlEmailTax;
    this.rlFAQ = rlFAQ;
    this.rlLinkBank = rlLinkBank;
    this.rlPrivacy = rlPrivacy;
    this.rlTermsCondition = rlTermsCondition;
    this.tvName = tvName;
    this.txtEmail = txtEmail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the very view that bind received, not a new one.
    return rootView;
  }

  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attach, so the returned root has no container layout params until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to LayoutInflater. Passing it would make inflate return
    // parent instead of this layout's root, so attaching is done manually just below.
    View root = inflater.inflate(R.layout.fragment_my_profile, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind comes after addView, a missing view throws while root is already a child of
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMyProfileBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its id.
    int id;
    // Ids are tried in the order written, and each is stored in id before its lookup. For example,
    // if the first five views are found but llDown is not, the block is left with id equal to
    // R.id.llDown, and profileImg and the rest are never looked up.
    missingId: {
      id = R.id.btnDeleteAccount;
      TextView btnDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccount == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.editImg;
      ImageView editImg = ViewBindings.findChildViewById(rootView, id);
      if (editImg == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      RelativeLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llDown;
      LinearLayout llDown = ViewBindings.findChildViewById(rootView, id);
      if (llDown == null) {
        break missingId;
      }

      id = R.id.llUp;
      // Fetched as a plain View because it becomes the root of ActionbarBinding.bind. The nested
      // binding is built at once, before profileImg and the remaining ids are checked.
      View llUp = ViewBindings.findChildViewById(rootView, id);
      if (llUp == null) {
        break missingId;
      }
      ActionbarBinding binding_llUp = ActionbarBinding.bind(llUp);

      id = R.id.profileImg;
      ShapeableImageView profileImg = ViewBindings.findChildViewById(rootView, id);
      if (profileImg == null) {
        break missingId;
      }

      id = R.id.rlAddEditCard;
      RelativeLayout rlAddEditCard = ViewBindings.findChildViewById(rootView, id);
      if (rlAddEditCard == null) {
        break missingId;
      }

      id = R.id.rlChangePassword;
      RelativeLayout rlChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (rlChangePassword == null) {
        break missingId;
      }

      id = R.id.rlContactUse;
      RelativeLayout rlContactUse = ViewBindings.findChildViewById(rootView, id);
      if (rlContactUse == null) {
        break missingId;
      }

      id = R.id.rlEmailTax;
      RelativeLayout rlEmailTax = ViewBindings.findChildViewById(rootView, id);
      if (rlEmailTax == null) {
        break missingId;
      }

      id = R.id.rlFAQ;
      RelativeLayout rlFAQ = ViewBindings.findChildViewById(rootView, id);
      if (rlFAQ == null) {
        break missingId;
      }

      id = R.id.rlLinkBank;
      RelativeLayout rlLinkBank = ViewBindings.findChildViewById(rootView, id);
      if (rlLinkBank == null) {
        break missingId;
      }

      id = R.id.rlPrivacy;
      RelativeLayout rlPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (rlPrivacy == null) {
        break missingId;
      }

      id = R.id.rlTermsCondition;
      RelativeLayout rlTermsCondition = ViewBindings.findChildViewById(rootView, id);
      if (rlTermsCondition == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. Many arguments share the RelativeLayout
      // type, so their order must track the constructor exactly, or views would land in the wrong
      // fields without any compile error.
      return new FragmentMyProfileBinding((FrameLayout) rootView, btnDeleteAccount, btnLogout,
          editImg, linearLayout, llBottom, llDown, binding_llUp, profileImg, rlAddEditCard,
          rlChangePassword, rlContactUse, rlEmailTax, rlFAQ, rlLinkBank, rlPrivacy, rlTermsCondition,
          tvName, txtEmail);
    }
    // getResourceName yields a name such as package:id/llDown for the example above, which reads
    // better in the crash than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view as a NullPointerException with that name appended to a fixed
    // prefix, at bind time rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
