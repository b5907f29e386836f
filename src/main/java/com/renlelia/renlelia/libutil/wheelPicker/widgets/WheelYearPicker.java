/*
 * Fills a WheelPicker with the Integers 1900 through 2100, which is 201 entries. Position 0 holds
 * 1900, a year y sits at position y minus 1900, and the listener receives Integer data.
 */
package com.renlelia.renlelia.libutil.wheelPicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.renlelia.renlelia.libutil.wheelPicker.WheelPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * A WheelPicker filled with the years 1900 to 2100.
 */
public class WheelYearPicker extends WheelPicker {

  public WheelYearPicker(Context context) {
    this(context, null);
  }

  public WheelYearPicker(Context context, AttributeSet attrs) {
    super(context, attrs);
    List<Integer> values = new ArrayList<>();
    for (int i = 1900; i <= 2100; i++) values.add(i);
    setData(values);
  }
}
