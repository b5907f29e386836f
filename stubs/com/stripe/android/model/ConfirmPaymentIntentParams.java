/*
 * Stand-in for the Stripe Android SDK (billing; no served version loads here): the params the app
 * hands to PaymentLauncher.confirm.
 */
package com.stripe.android.model;

public final class ConfirmPaymentIntentParams {
  private ConfirmPaymentIntentParams() {}

  public static ConfirmPaymentIntentParams createWithPaymentMethodCreateParams(
      PaymentMethodCreateParams paymentMethodCreateParams, String clientSecret) {
    return new ConfirmPaymentIntentParams();
  }
}
