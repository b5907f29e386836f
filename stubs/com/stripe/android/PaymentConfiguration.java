/*
 * Stand-in for the Stripe Android SDK (billing; no served version loads here): PaymentConfiguration,
 * the publishable key that init() stores and getInstance() reads back. Like the SDK it keeps the key
 * in the app's SharedPreferences, and getInstance() before any init() throws.
 */
package com.stripe.android;

import android.content.Context;
import android.content.SharedPreferences;

public final class PaymentConfiguration {
  private final String publishableKey;

  private PaymentConfiguration(String publishableKey) {
    this.publishableKey = publishableKey;
  }

  public String getPublishableKey() {
    return publishableKey;
  }

  /** Always null: the app's init(context, key) sets no connected account. */
  public String getStripeAccountId() {
    return null;
  }

  public static void init(Context context, String publishableKey) {
    prefs(context).edit().putString("key_publishable_key", publishableKey).apply();
  }

  public static PaymentConfiguration getInstance(Context context) {
    String key = prefs(context).getString("key_publishable_key", null);
    if (key == null) {
      throw new IllegalStateException(
          "PaymentConfiguration was not initialized. Call PaymentConfiguration.init().");
    }
    return new PaymentConfiguration(key);
  }

  private static SharedPreferences prefs(Context context) {
    return context.getApplicationContext()
        .getSharedPreferences("PaymentConfiguration", Context.MODE_PRIVATE);
  }
}
