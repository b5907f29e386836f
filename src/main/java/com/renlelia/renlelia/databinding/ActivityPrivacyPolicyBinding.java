/*
 * Gives typed access to activity_privacy_policy under a LinearLayout root: an included section
 * bound through ActionbarBinding, a title TextView and a WebView. Both inflate overloads end in
 * bind, which resolves the ids in order, stops at the first absent one and reports it by resource
 * name.
 */
package com.renlelia.renlelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renlelia.renlelia.R;

/**
 * Binds activity_privacy_policy. Every field is non-null after bind.
 */
public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included layout, built by ActionbarBinding.bind from the view found under
   * R.id.llUp.
   */
  @NonNull
  public final ActionbarBinding llUp;

  @NonNull
  public final TextView txtTitleText;

  @NonNull
  public final WebView webView;

  private ActivityPrivacyPolicyBinding(@NonNull LinearLayout rootView, @NonNull ActionbarBinding llUp, @NonNull TextView txtTitleText, @NonNull WebView webView) {
    this.rootView = rootView;
    this.llUp = llUp;
    this.txtTitleText = txtTitleText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when a parent is given. The parent only shapes layout parameters, and
    // addView below attaches when asked.
    View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.llUp;
      View llUp = ViewBindings.findChildViewById(rootView, id);
      if (llUp == null) {
        break missingId;
      }
      // The include is bound before txtTitleText is checked. An exception from inside the include
      // therefore surfaces first, even if later views are also absent.
      ActionbarBinding binding_llUp = ActionbarBinding.bind(llUp);

      id = R.id.txtTitleText;
      TextView txtTitleText = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleText == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // A ClassCastException here means the root of the passed view is not a LinearLayout.
      return new ActivityPrivacyPolicyBinding((LinearLayout) rootView, binding_llUp, txtTitleText, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
