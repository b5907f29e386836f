/*
 * Binds the widgets of the activity_one_off_donation layout, among them a CurrencyEditText amount
 * field, a WebView, a NestedScrollView and six TextViews named by number, to typed final fields.
 * The two inflate methods inflate the layout and then always pass the root to bind; bind can also
 * be called on a root inflated elsewhere. bind checks all nineteen child views in a fixed order
 * and creates the object only if every one of them exists. Otherwise the first absent id is
 * reported by its resource name in a NullPointerException.
 */
package com.renlelia.renlelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlelia.renlelia.R;
import com.renlelia.renlelia.libutil.currencyedittext.CurrencyEditText;

public final class ActivityOneOffDonationBinding implements ViewBinding {
  /**
   * Always a LinearLayout, because bind casts the root to that type; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDonation;

  /**
   * Typed as the app's CurrencyEditText, so the view with this id in the layout must be of that
   * class or a subclass of it.
   */
  @NonNull
  public final CurrencyEditText etAmount;

  @NonNull
  public final ImageView ivProfileImg;

  @NonNull
  public final LinearLayout llDown;

  @NonNull
  public final NestedScrollView llNested;

  /**
   * Holds the result of ActionbarBinding.bind applied to the llUp view, not the view itself.
   */
  @NonNull
  public final ActionbarBinding llUp;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each of the six number-named TextViews is a separate required lookup in bind; removing any one
   * of them from the layout makes bind throw.
   */
  @NonNull
  public final TextView txt100;

  @NonNull
  public final TextView txt150;

  @NonNull
  public final TextView txt200;

  @NonNull
  public final TextView txt25;

  @NonNull
  public final TextView txt50;

  @NonNull
  public final TextView txt500;

  @NonNull
  public final TextView txtCategoryName;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final View view;

  @NonNull
  public final WebView webView;

  /**
   * Private, leaving bind as the only way to create an instance once all views are found.
   */
  private ActivityOneOffDonationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnDonation, @NonNull CurrencyEditText etAmount,
      @NonNull ImageView ivProfileImg, @NonNull LinearLayout llDown,
      @NonNull NestedScrollView llNested, @NonNull ActionbarBinding llUp,
      @NonNull RelativeLayout rlMain, @NonNull TextView tvOr, @NonNull TextView tvTitle,
      @NonNull TextView txt100, @NonNull TextView txt150, @NonNull TextView txt200,
      @NonNull TextView txt25, @NonNull TextView txt50, @NonNull TextView txt500,
      @NonNull TextView txtCategoryName, @NonNull TextView txtName, @NonNull View view,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnDonation = btnDonation;
    this.etAmount = etAmount;
    this.ivProfileImg = ivProfileImg;
    this.llDown = llDown;
    this.llNested = llNested;
    this.llUp = llUp;
    this.rlMain = rlMain;
    this.tvOr = tvOr;
    this.tvTitle = tvTitle;
    this.txt100 = txt100;
    this.txt150 = txt150;
    this.txt200 = txt200;
    this.txt25 = txt25;
    this.txt50 = txt50;
    this.txt500 = txt500;
    this.txtCategoryName = txtCategoryName;
    this.txtName = txtName;
    this.view = view;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneOffDonationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout params are not resolved
    // against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneOffDonationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so inflate returns the layout root that bind needs; a non-null parent
    // still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_one_off_donation, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, so pass a parent whenever attaching is
      // requested.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneOffDonationBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and goes to the error path with id set
    // to the failed lookup.
    missingId: {
      id = R.id.btnDonation;
      TextView btnDonation = ViewBindings.findChildViewById(rootView, id);
      if (btnDonation == null) {
        break missingId;
      }

      id = R.id.etAmount;
      // The cast to CurrencyEditText is implied by the assignment, so a different view class under
      // this id throws ClassCastException instead of reaching the null check.
      CurrencyEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.ivProfileImg;
      ImageView ivProfileImg = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileImg == null) {
        break missingId;
      }

      id = R.id.llDown;
      LinearLayout llDown = ViewBindings.findChildViewById(rootView, id);
      if (llDown == null) {
        break missingId;
      }

      id = R.id.llNested;
      // Declared as llNested but typed as NestedScrollView; the field keeps that type.
      NestedScrollView llNested = ViewBindings.findChildViewById(rootView, id);
      if (llNested == null) {
        break missingId;
      }

      id = R.id.llUp;
      // Fetched as a plain View and passed straight to ActionbarBinding.bind.
      View llUp = ViewBindings.findChildViewById(rootView, id);
      if (llUp == null) {
        break missingId;
      }
      ActionbarBinding binding_llUp = ActionbarBinding.bind(llUp);

      id = R.id.rlMain;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.tvOr;
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txt100;
      TextView txt100 = ViewBindings.findChildViewById(rootView, id);
      if (txt100 == null) {
        break missingId;
      }

      id = R.id.txt150;
      TextView txt150 = ViewBindings.findChildViewById(rootView, id);
      if (txt150 == null) {
        break missingId;
      }

      id = R.id.txt200;
      TextView txt200 = ViewBindings.findChildViewById(rootView, id);
      if (txt200 == null) {
        break missingId;
      }

      id = R.id.txt25;
      TextView txt25 = ViewBindings.findChildViewById(rootView, id);
      if (txt25 == null) {
        break missingId;
      }

      id = R.id.txt50;
      TextView txt50 = ViewBindings.findChildViewById(rootView, id);
      if (txt50 == null) {
        break missingId;
      }

      id = R.id.txt500;
      TextView txt500 = ViewBindings.findChildViewById(rootView, id);
      if (txt500 == null) {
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

      id = R.id.view;
      // Stored as a plain View, so any view class under this id is accepted.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the LinearLayout cast of rootView can
      // still fail for a root of another type.
      return new ActivityOneOffDonationBinding((LinearLayout) rootView, btnDonation, etAmount,
          ivProfileImg, llDown, llNested, binding_llUp, rlMain, tvOr, tvTitle, txt100, txt150,
          txt200, txt25, txt50, txt500, txtCategoryName, txtName, view, webView);
    }
    // Converts the failing id into its resource name; if webView is the only missing view, all
    // earlier lookups pass and the message ends in id/webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
