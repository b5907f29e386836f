/*
 * Adds drawing, size-update and teardown calls to the blur facade.
 */
package com.renlelia.renlelia.blurView;

import android.graphics.Canvas;

interface BlurController extends BlurViewFacade {
    /**
     * Each algorithm's scaleFactor() result multiplies this value.
     */
    float DEFAULT_SCALE_FACTOR = 8f;
    float DEFAULT_BLUR_RADIUS = 16f;

    boolean draw(Canvas canvas);

    void updateBlurViewSize();

    void destroy();
}
