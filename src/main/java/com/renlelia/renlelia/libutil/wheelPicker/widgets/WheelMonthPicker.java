/*
 * Fills a WheelPicker with the Integers 1 through 12 at construction. Position 0 holds 1, and each
 * month sits at position month minus one; the listener receives Integer data.
 */
package com.renlelia.renlelia.libutil.wheelPicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.renlelia.renlelia.libutil.wheelPicker.WheelPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * A WheelPicker filled with the months 1 to 12.
 */
public class WheelMonthPicker extends WheelPicker {

  public WheelMonthPicker(Context context) {
    this(context, null);
  }

  public WheelMonthPicker(Context context, AttributeSet attrs) {
    super(context, attrs);
    List<Integer> values = new ArrayList<>();
    for (int i = 1; i <= 12; i++) values.add(i);
    setData(values);
  }
}
