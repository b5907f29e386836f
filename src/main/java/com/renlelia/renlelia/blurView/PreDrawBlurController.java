/*
 * Keeps a blurred, shrunk snapshot of the root view under the BlurView. A pre-draw listener on the
 * root's tree runs updateBlur before each draw pass, and updateBlur fills internalBitmap through
 * internalCanvas. draw, called from BlurView.draw, scales that bitmap back up and adds the tint.
 * destroy removes the listener, and the setters change radius, algorithm, tint and updating while
 * it runs.
 */
package com.renlelia.renlelia.blurView;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Before each frame, draws the root view scaled down into a small bitmap, blurs it with the
 * algorithm, and then draws it scaled up under the BlurView's children.
 */
class PreDrawBlurController implements BlurController {

  private final BlurView blurView;
  private final ViewGroup rootView;
  private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
  private final int[] rootLocation = new int[2];
  private final int[] blurViewLocation = new int[2];
  private BlurAlgorithm blurAlgorithm = new NoOpBlurAlgorithm();
  private float blurRadius = DEFAULT_BLUR_RADIUS;
  private int overlayColor;
  private Drawable frameClearDrawable;
  private boolean blurEnabled = true;
  private Bitmap internalBitmap;
  private BlurViewCanvas internalCanvas;

  /**
   * Returning true lets the draw pass go on; the snapshot has just been redrawn before it.
   */
  private final ViewTreeObserver.OnPreDrawListener drawListener = () -> {
    updateBlur();
    return true;
  };

  PreDrawBlurController(BlurView blurView, ViewGroup rootView, int overlayColor) {
    this.blurView = blurView;
    this.rootView = rootView;
    this.overlayColor = overlayColor;
    rootView.getViewTreeObserver().addOnPreDrawListener(drawListener);
  }

  private float scale() {
    return DEFAULT_SCALE_FACTOR * blurAlgorithm.scaleFactor();
  }

  @Override
  public void updateBlurViewSize() {
    // The sizes are divided by scale() and rounded up, so if scale() were 4, a 301 px wide view
    // would get a 76 px wide bitmap. Before layout the size is 0, so no bitmap is kept and
    // updateBlur retries on the next pass.
    int w = (int) Math.ceil(blurView.getMeasuredWidth() / scale());
    int h = (int) Math.ceil(blurView.getMeasuredHeight() / scale());
    if (w <= 0 || h <= 0) {
      internalBitmap = null;
      return;
    }
    internalBitmap = Bitmap.createBitmap(w, h, blurAlgorithm.getSupportedBitmapConfig());
    internalCanvas = new BlurViewCanvas(internalBitmap);
  }

  private void updateBlur() {
    if (!blurEnabled) return;
    if (internalBitmap == null) updateBlurViewSize();
    if (internalBitmap == null) return;
    // Without a clear drawable the bitmap is wiped to transparent, so the previous frame does not
    // show through.
    if (frameClearDrawable == null) {
      internalBitmap.eraseColor(0);
    } else {
      frameClearDrawable.draw(internalCanvas);
    }
    rootView.getLocationOnScreen(rootLocation);
    blurView.getLocationOnScreen(blurViewLocation);
    internalCanvas.save();
    // Scaling by 1/scale() and shifting by the root's offset from the BlurView makes the root draw
    // only the part that lies under the BlurView, at the bitmap's size.
    internalCanvas.scale(1f / scale(), 1f / scale());
    internalCanvas.translate(rootLocation[0] - blurViewLocation[0], rootLocation[1] - blurViewLocation[1]);
    rootView.draw(internalCanvas);
    internalCanvas.restore();
    // The algorithm may hand back a different bitmap. When it does not work in place, the canvas
    // is remade so the next pass draws into the returned bitmap.
    internalBitmap = blurAlgorithm.blur(internalBitmap, blurRadius);
    if (!blurAlgorithm.canModifyBitmap()) internalCanvas = new BlurViewCanvas(internalBitmap);
  }

  @Override
  public boolean draw(Canvas canvas) {
    if (!blurEnabled) return true;
    if (internalBitmap != null) {
      canvas.save();
      canvas.scale(scale(), scale());
      canvas.drawBitmap(internalBitmap, 0, 0, paint);
      canvas.restore();
    }
    if (overlayColor != 0) canvas.drawColor(overlayColor);
    return true;
  }

  @Override
  public void destroy() {
    rootView.getViewTreeObserver().removeOnPreDrawListener(drawListener);
    blurAlgorithm.destroy();
  }

  @Override
  public BlurViewFacade setBlurRadius(float radius) {
    blurRadius = radius;
    return this;
  }

  @Override
  public BlurViewFacade setBlurAlgorithm(BlurAlgorithm algorithm) {
    blurAlgorithm = algorithm;
    updateBlurViewSize();
    return this;
  }

  @Override
  public BlurViewFacade setBlurEnabled(boolean enabled) {
    blurEnabled = enabled;
    blurView.invalidate();
    return this;
  }

  @Override
  public BlurViewFacade setBlurAutoUpdate(boolean autoUpdate) {
    // Removing first keeps the listener from being added twice when auto-update is switched on
    // again.
    rootView.getViewTreeObserver().removeOnPreDrawListener(drawListener);
    if (autoUpdate) rootView.getViewTreeObserver().addOnPreDrawListener(drawListener);
    return this;
  }

  @Override
  public BlurViewFacade setHasFixedTransformationMatrix(boolean hasFixFrame) {
    return this;
  }

  @Override
  public BlurViewFacade setOverlayColor(int overlayColor) {
    this.overlayColor = overlayColor;
    blurView.invalidate();
    return this;
  }

  @Override
  public BlurViewFacade setFrameClearDrawable(Drawable frameClearDrawable) {
    this.frameClearDrawable = frameClearDrawable;
    return this;
  }
}
