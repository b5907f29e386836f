/*
 * Binds the views of the popup_full_screen_video layout to typed fields: an ExoPlayer PlayerView,
 * a platform VideoView, a ProgressBar and two controls. inflate creates the tree and passes it to
 * bind. bind requires all five ids and throws a NullPointerException with the first missing id's
 * name if any is absent, so a returned binding never holds a null view.
 */
package com.renlelia.renlelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.renlelia.renlelia.R;

/**
 * Both video views are required fields, so the layout must contain a PlayerView and a VideoView
 * even if a caller uses only one.
 */
public final class PopupFullScreenVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PlayerView exoplayer;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RelativeLayout relativeBack;

  @NonNull
  public final TextView txtDone;

  @NonNull
  public final VideoView videoView;

  private PopupFullScreenVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull PlayerView exoplayer, @NonNull ProgressBar progressbar,
      @NonNull RelativeLayout relativeBack, @NonNull TextView txtDone, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.exoplayer = exoplayer;
    this.progressbar = progressbar;
    this.relativeBack = relativeBack;
    this.txtDone = txtDone;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFullScreenVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller must place the returned root into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFullScreenVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the popup's own root rather than parent;
    // attaching happens on the next lines instead.
    View root = inflater.inflate(R.layout.popup_full_screen_video, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFullScreenVideoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its id.
    int id;
    // The order is exoplayer, progressbar, relativeBack, txtDone, videoView, and the first failure
    // wins. For instance, a layout lacking both progressbar and videoView reports only
    // progressbar.
    missingId: {
      id = R.id.exoplayer;
      PlayerView exoplayer = ViewBindings.findChildViewById(rootView, id);
      if (exoplayer == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.relativeBack;
      RelativeLayout relativeBack = ViewBindings.findChildViewById(rootView, id);
      if (relativeBack == null) {
        break missingId;
      }

      id = R.id.txtDone;
      TextView txtDone = ViewBindings.findChildViewById(rootView, id);
      if (txtDone == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed, so every constructor argument is non-null.
      return new PopupFullScreenVideoBinding((RelativeLayout) rootView, exoplayer, progressbar,
          relativeBack, txtDone, videoView);
    }
    // Builds the exception text from the resource name of the saved id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
