package com.renlelia.renlelia.blurView;

import android.graphics.Bitmap;

public interface BlurAlgorithm {
    /**
     * Implement this method to transform captured bitmap into a blurred version.
     */
    Bitmap blur(Bitmap bitmap, float blurRadius);

    /**
     * Implement this method to free resources used by your blurring algorithm, like RenderScript contexts
     */
    void destroy();

    /**
     * Whether blur may alter the bitmap it is given; NoOpBlurAlgorithm returns true and hands back
     * that same bitmap.
     */
    boolean canModifyBitmap();

    /**
     * Implement this method to return relative scale factor multiplied to {@link BlurController#DEFAULT_SCALE_FACTOR}
     */
    float scaleFactor();

    /**
     * This value is used as Bitmap.Config when creating intermediate bitmap, used for blur input
     */
    Bitmap.Config getSupportedBitmapConfig();
}
