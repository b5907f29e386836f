/*
 * A Canvas that draws into a given bitmap, adding no behavior.
 */
package com.renlelia.renlelia.blurView;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class BlurViewCanvas extends Canvas {
    public BlurViewCanvas(Bitmap bitmap) {
        super(bitmap);
    }
}
