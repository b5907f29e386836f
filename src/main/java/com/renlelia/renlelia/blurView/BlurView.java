package com.renlelia.renlelia.blurView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.renlelia.renlelia.R;

/**
 * A FrameLayout that shows a blurred copy of what lies behind it in the root view, tinted with
 * app:blurOverlayColor. setupWith(root) starts it; until then it draws its children only.
 */
public class BlurView extends FrameLayout {

  private BlurController blurController;
  private final int overlayColor;

  public BlurView(Context context) {
    this(context, null);
  }

  public BlurView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public BlurView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BlurView, defStyleAttr, 0);
    overlayColor = a.getColor(R.styleable.BlurView_blurOverlayColor, Color.TRANSPARENT);
    a.recycle();
    setWillNotDraw(false);
  }

  public BlurViewFacade setupWith(ViewGroup rootView) {
    if (blurController != null) blurController.destroy();
    blurController = new PreDrawBlurController(this, rootView, overlayColor);
    return blurController;
  }

  @Override
  public void draw(Canvas canvas) {
    // The root's snapshot draws this view too: skip it there, or it would blur itself.
    if (canvas instanceof BlurViewCanvas) return;
    if (blurController == null || blurController.draw(canvas)) super.draw(canvas);
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    if (blurController != null) blurController.updateBlurViewSize();
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if (blurController != null) blurController.destroy();
  }
}
