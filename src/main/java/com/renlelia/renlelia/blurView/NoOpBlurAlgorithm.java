/*
 * Blur algorithm that leaves the bitmap unblurred, using ARGB_8888 and scale factor 1.
 */
package com.renlelia.renlelia.blurView;

import android.graphics.Bitmap;

class NoOpBlurAlgorithm implements BlurAlgorithm {
    @Override
    public void destroy() {
    }

    @Override
    public Bitmap blur(Bitmap input, float blurRadius) {
        // Returns the same bitmap object, so the output is the input itself.
        return input;
    }

    @Override
    public boolean canModifyBitmap() {
        return true;
    }

    @Override
    public Bitmap.Config getSupportedBitmapConfig() {
        return Bitmap.Config.ARGB_8888;
    }

    @Override
    public float scaleFactor() {
        // Multiplied by DEFAULT_SCALE_FACTOR, 1 keeps it at 8.
        return 1f;
    }

}
