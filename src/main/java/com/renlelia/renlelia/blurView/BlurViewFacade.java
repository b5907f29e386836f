package com.renlelia.renlelia.blurView;

import android.graphics.drawable.Drawable;

/**
 * Every setter returns a BlurViewFacade so configuration calls can be chained in one expression.
 * BlurController extends this interface, so each controller accepts the same settings.
 */
public interface BlurViewFacade {
    /**
     * @param radius blur radius
     * @return BlurViewFacade
     */
    BlurViewFacade setBlurRadius(float radius);

    /**
     * blur algorithm that is used to blur the contents of this blurring view
     *
     * @param algorithm blur implementation
     * @return BlurViewFacade
     */
    BlurViewFacade setBlurAlgorithm(BlurAlgorithm algorithm);

    /**
     * will enable or disable view blurring
     *
     * @param enabled true to enable, false to disable
     * @return BlurViewFacade
     */
    BlurViewFacade setBlurEnabled(boolean enabled);

    /**
     * @param autoUpdate enable/disable auto updater
     * @return BlurViewFacade
     */
    BlurViewFacade setBlurAutoUpdate(boolean autoUpdate);

    /**
     * @param hasFixFrame fixed matrix
     * @return BlurViewFacade
     */
    @Deprecated
    BlurViewFacade setHasFixedTransformationMatrix(boolean hasFixFrame);

    /**
     * @param overlayColor color to be drawn on top of blur but below rendered view
     * @return BlurViewFacade
     */
    BlurViewFacade setOverlayColor(int overlayColor);

    /**
     * @param frameClearDrawable drawable used to clear last render
     * @return BlurViewFacade
     */
    BlurViewFacade setFrameClearDrawable(Drawable frameClearDrawable);
}
