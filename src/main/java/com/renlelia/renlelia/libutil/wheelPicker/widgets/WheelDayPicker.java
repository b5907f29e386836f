/*
 * Fills a WheelPicker with the Integers 1 through 31 at construction. Position 0 holds 1, and each
 * day sits at position day minus one; the listener receives Integer data.
 */
package com.renlelia.renlelia.libutil.wheelPicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.renlelia.renlelia.libutil.wheelPicker.WheelPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * A WheelPicker filled with the days 1 to 31.
 */
public class WheelDayPicker extends WheelPicker {

  public WheelDayPicker(Context context) {
    this(context, null);
  }

  public WheelDayPicker(Context context, AttributeSet attrs) {
    super(context, attrs);
    List<Integer> values = new ArrayList<>();
    for (int i = 1; i <= 31; i++) values.add(i);
    setData(values);
  }
}
