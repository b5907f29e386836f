/*
 * Gives typed access to the views of activity_view_my_impact under its LinearLayout root. These
 * include image and text views, layout containers, a CardView, a ProgressBar, a Lottie animation
 * view, an ExoPlayer PlayerView, a platform VideoView, a plain View, and an included section bound
 * through ActionbarBinding. bind looks up all twenty ids in one fixed order and binds the include
 * partway through that sequence. It either builds the instance through the private constructor or
 * throws, naming the first id it could not find.
 */
package com.renlelia.renlelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.renlelia.renlelia.R;

/**
 * Binds activity_view_my_impact. Every field is non-null after bind.
 */
public final class ActivityViewMyImpactBinding implements ViewBinding {
  /**
   * The same object bind received; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * PlayerView and VideoView are separate fields for separate ids; nothing in this class links
   * them.
   */
  @NonNull
  public final PlayerView exoplayer;

  @NonNull
  public final ImageView iCharityLogo;

  @NonNull
  public final ImageView icFace;

  @NonNull
  public final ImageView icFullScreen;

  @NonNull
  public final ImageView icInsta;

  @NonNull
  public final ImageView icLinked;

  @NonNull
  public final ImageView icPaly;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llDown;

  /**
   * The binding of the included layout rather than a view; its children are reached through it.
   */
  @NonNull
  public final ActionbarBinding llUp;

  @NonNull
  public final LottieAnimationView lottieAnim;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final CardView rlVideoView;

  @NonNull
  public final LinearLayout shareContent;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final VideoView videoView;

  /**
   * Typed as plain View, so any view class under this id satisfies bind, and bind fails on this id
   * only when no such view is found.
   */
  @NonNull
  public final View viewFull;

  /**
   * Twenty-one parameters with long same-type runs, including seven ImageViews in a row. The call
   * in bind still compiles if two of them are swapped, so keep it in field order.
   */
  private ActivityViewMyImpactBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clRoot, @NonNull PlayerView exoplayer, @NonNull ImageView iCharityLogo, @NonNull ImageView icFace, @NonNull ImageView icFullScreen, @NonNull ImageView icInsta, @NonNull ImageView icLinked, @NonNull ImageView icPaly, @NonNull ImageView image, @NonNull LinearLayout ll, @NonNull LinearLayout llDown, @NonNull ActionbarBinding llUp, @NonNull LottieAnimationView lottieAnim, @NonNull ProgressBar progressbar, @NonNull CardView rlVideoView, @NonNull LinearLayout shareContent, @NonNull TextView tvDesc, @NonNull TextView tvTitle, @NonNull VideoView videoView, @NonNull View viewFull) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.exoplayer = exoplayer;
    this.iCharityLogo = iCharityLogo;
    this.icFace = icFace;
    this.icFullScreen = icFullScreen;
    this.icInsta = icInsta;
    this.icLinked = icLinked;
    this.icPaly = icPaly;
    this.image = image;
    this.ll = ll;
    this.llDown = llDown;
    this.llUp = llUp;
    this.lottieAnim = lottieAnim;
    this.progressbar = progressbar;
    this.rlVideoView = rlVideoView;
    this.shareContent = shareContent;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.videoView = videoView;
    this.viewFull = viewFull;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewMyImpactBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root lacks parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewMyImpactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, and the parent, if any, only provides layout parameters. With
    // attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_view_my_impact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewMyImpactBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, cl_root first and viewFull last, so the earliest absent id in
    // that order is the one reported.
    missingId: {
      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.exoplayer;
      PlayerView exoplayer = ViewBindings.findChildViewById(rootView, id);
      if (exoplayer == null) {
        break missingId;
      }

      id = R.id.iCharityLogo;
      ImageView iCharityLogo = ViewBindings.findChildViewById(rootView, id);
      if (iCharityLogo == null) {
        break missingId;
      }

      id = R.id.icFace;
      ImageView icFace = ViewBindings.findChildViewById(rootView, id);
      if (icFace == null) {
        break missingId;
      }

      // Several XML ids here use underscores (cl_root, ic_full_screen and ic_paly) while their
      // fields are camel case, so search the layout by the id form.
      id = R.id.ic_full_screen;
      ImageView icFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (icFullScreen == null) {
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

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.llDown;
      LinearLayout llDown = ViewBindings.findChildViewById(rootView, id);
      if (llDown == null) {
        break missingId;
      }

      id = R.id.llUp;
      // Fetched as a plain View because the included layout's root type is left to
      // ActionbarBinding.bind.
      View llUp = ViewBindings.findChildViewById(rootView, id);
      if (llUp == null) {
        break missingId;
      }
      // If the include's own binding throws, that exception leaves this method uncaught and the
      // remaining lookups never run.
      ActionbarBinding binding_llUp = ActionbarBinding.bind(llUp);

      id = R.id.lottieAnim;
      LottieAnimationView lottieAnim = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnim == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.rlVideoView;
      CardView rlVideoView = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoView == null) {
        break missingId;
      }

      id = R.id.shareContent;
      LinearLayout shareContent = ViewBindings.findChildViewById(rootView, id);
      if (shareContent == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both videoView and exoplayer are required, so the layout must contain both views for bind
      // to succeed.
      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.viewFull;
      View viewFull = ViewBindings.findChildViewById(rootView, id);
      if (viewFull == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded. Throws ClassCastException if the root is not a
      // LinearLayout.
      return new ActivityViewMyImpactBinding((LinearLayout) rootView, clRoot, exoplayer, iCharityLogo, icFace, icFullScreen, icInsta, icLinked, icPaly, image, ll, llDown, binding_llUp, lottieAnim, progressbar, rlVideoView, shareContent, tvDesc, tvTitle, videoView, viewFull);
    }
    // Converts the numeric id of the failed lookup to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
