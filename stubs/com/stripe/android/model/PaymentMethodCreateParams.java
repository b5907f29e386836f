/*
 * Stand-in for the Stripe Android SDK (billing; no served version loads here): the opaque card
 * params CardInputWidget hands out once its input is complete.
 */
package com.stripe.android.model;

public final class PaymentMethodCreateParams {
  /** Used by the CardInputWidget stand-in only. */
  public PaymentMethodCreateParams() {}
}
