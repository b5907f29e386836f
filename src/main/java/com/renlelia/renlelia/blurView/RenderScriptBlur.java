package com.renlelia.renlelia.blurView;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * The blur the screens ask for by this name. It blurs on the CPU with three box-blur passes per
 * direction (close to a Gaussian), in place, so it also runs where RenderScript does not.
 */
public class RenderScriptBlur implements BlurAlgorithm {

  public RenderScriptBlur(Context context) {
  }

  @Override
  public Bitmap blur(Bitmap bitmap, float blurRadius) {
    int w = bitmap.getWidth(), h = bitmap.getHeight();
    int r = Math.max(1, Math.round(blurRadius / 3));
    int[] px = new int[w * h];
    int[] tmp = new int[w * h];
    bitmap.getPixels(px, 0, w, 0, 0, w, h);
    for (int pass = 0; pass < 3; pass++) {
      boxBlur(px, tmp, w, h, r, 1, w);
      boxBlur(tmp, px, h, w, r, w, 1);
    }
    bitmap.setPixels(px, 0, w, 0, 0, w, h);
    return bitmap;
  }

  /** Averages each run of 2r+1 pixels along lines of length len, step apart, lines lineStep apart. */
  private static void boxBlur(int[] in, int[] out, int len, int lines, int r, int step, int lineStep) {
    for (int line = 0; line < lines; line++) {
      int base = line * lineStep;
      for (int i = 0; i < len; i++) {
        int a = 0, red = 0, g = 0, b = 0, n = 0;
        for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++, n++) {
          int c = in[base + k * step];
          a += c >>> 24;
          red += (c >> 16) & 0xff;
          g += (c >> 8) & 0xff;
          b += c & 0xff;
        }
        out[base + i * step] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
      }
    }
  }

  @Override
  public void destroy() {
  }

  @Override
  public boolean canModifyBitmap() {
    return true;
  }

  @Override
  public float scaleFactor() {
    return 1f;
  }

  @Override
  public Bitmap.Config getSupportedBitmapConfig() {
    return Bitmap.Config.ARGB_8888;
  }
}
