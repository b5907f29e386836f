/*
 * Stand-in for the Stripe Android SDK (billing; no served version loads here): PaymentLauncher.
 * No payment is ever taken: confirm() posts PaymentResult.Failed to the app's callback on the main
 * looper, unless a test has called setTestResult.
 */
package com.stripe.android.payments.paymentlauncher;

import android.os.Handler;
import android.os.Looper;
import androidx.activity.ComponentActivity;
import com.stripe.android.model.ConfirmPaymentIntentParams;

public final class PaymentLauncher {
  public interface PaymentResultCallback {
    void onPaymentResult(PaymentResult paymentResult);
  }

  private static volatile PaymentResult testResult;

  /**
   * For tests only; nothing in the app or this stand-in calls it. Later confirms deliver
   * {@code result} (e.g. PaymentResult.Completed to answer paid); null restores the unpaid default.
   */
  public static void setTestResult(PaymentResult result) {
    testResult = result;
  }

  private final PaymentResultCallback callback;

  private PaymentLauncher(PaymentResultCallback callback) {
    this.callback = callback;
  }

  public static PaymentLauncher create(ComponentActivity activity, String publishableKey,
      String stripeAccountId, PaymentResultCallback callback) {
    return new PaymentLauncher(callback);
  }

  public void confirm(ConfirmPaymentIntentParams params) {
    PaymentResult result = testResult != null ? testResult : new PaymentResult.Failed(
        new IllegalStateException("Stripe stand-in: no billing service here, nothing was paid"));
    new Handler(Looper.getMainLooper()).post(() -> callback.onPaymentResult(result));
  }
}
