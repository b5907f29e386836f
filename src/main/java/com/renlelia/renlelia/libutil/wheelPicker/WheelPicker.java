/*
 * Draws up to five entries of a list around a selected position and moves that selection with a
 * vertical drag. onTouchEvent stores the drag distance in scrollOffset. onDraw splits that offset
 * into a whole-item shift plus a sub-row remainder, so the text follows the finger. On release,
 * the rounded shift picks a new position clamped to the list, and the offset returns to zero.
 * setData resets both the position and the offset, and the listener hears only of real changes.
 */
package com.renlelia.renlelia.libutil.wheelPicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of text items. Dragging moves the selection by one item per item height; when
 * the finger lifts, the item in the middle is selected and the listener is told.
 */
public class WheelPicker extends View {

  public interface OnItemSelectedListener {
    void onItemSelected(WheelPicker picker, Object data, int position);
  }

  private static final int VISIBLE_ITEMS = 5;

  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  /**
   * Twice the text size; it sets the row pitch, the preferred height of five rows and the drag
   * distance per item.
   */
  private final int itemHeight;
  private List<?> data = new ArrayList<>();
  private int selectedItemPosition;
  private OnItemSelectedListener onItemSelectedListener;
  private float downY;
  private float scrollOffset;

  public WheelPicker(Context context) {
    this(context, null);
  }

  public WheelPicker(Context context, AttributeSet attrs) {
    super(context, attrs);
    paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
        getResources().getDisplayMetrics()));
    paint.setTextAlign(Paint.Align.CENTER);
    itemHeight = (int) (paint.getTextSize() * 2);
  }

  public void setData(List data) {
    this.data = data == null ? new ArrayList<>() : data;
    selectedItemPosition = 0;
    scrollOffset = 0;
    requestLayout();
    invalidate();
  }

  public void setOnItemSelectedListener(OnItemSelectedListener listener) {
    onItemSelectedListener = listener;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
        resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    float centerY = getHeight() / 2f;
    // The drag is rounded to whole items: a drag of -70 px with 48 px rows gives round(70/48) = 1,
    // so the list is drawn one item further on.
    int shift = Math.round(-scrollOffset / itemHeight);
    for (int i = -VISIBLE_ITEMS / 2; i <= VISIBLE_ITEMS / 2; i++) {
      int position = selectedItemPosition + shift + i;
      if (position < 0 || position >= data.size()) continue;
      // scrollOffset + shift*itemHeight is the remainder under half a row (-70 + 48 = -22 px) that
      // moves the text with the finger; subtracting half of descent+ascent centres each glyph line
      // on its row.
      float y = centerY + (i * itemHeight) + (scrollOffset + shift * itemHeight)
          - (paint.descent() + paint.ascent()) / 2;
      paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
      canvas.drawText(String.valueOf(data.get(position)), getWidth() / 2f, y, paint);
    }
    paint.setColor(Color.LTGRAY);
    canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
    canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        downY = event.getY();
        // Asks the parent not to intercept, so a scrolling container does not take over the
        // vertical drag.
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        return true;
      case MotionEvent.ACTION_MOVE:
        scrollOffset = event.getY() - downY;
        invalidate();
        return true;
      case MotionEvent.ACTION_UP:
      // A cancelled gesture settles the same way as a lift, using its last reported position.
      case MotionEvent.ACTION_CANCEL:
        scrollOffset = event.getY() - downY;
        int target = selectedItemPosition + Math.round(-scrollOffset / itemHeight);
        // Clamps into the list. With an empty list, min gives -1 and max raises it to 0; that
        // equals the position setData reset, so data.get is not reached.
        target = Math.max(0, Math.min(data.size() - 1, target));
        scrollOffset = 0;
        invalidate();
        if (target >= 0 && target != selectedItemPosition) {
          selectedItemPosition = target;
          if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(this, data.get(target), target);
          }
        }
        return true;
    }
    return super.onTouchEvent(event);
  }
}
