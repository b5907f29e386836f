/*
 * Stand-in for the Stripe Android SDK (billing; no served version loads here): CardInputWidget, an
 * empty FrameLayout for activity_payment_demo. getPaymentMethodCreateParams() is null (input
 * incomplete) until a test fills it with the SDK's setCardNumber/setExpiryDate/setCvcCode; it is
 * then non-null for a Luhn-valid 12-19 digit number, month 1-12 and a 3-4 digit CVC.
 */
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.stripe.android.model.PaymentMethodCreateParams;

public class CardInputWidget extends FrameLayout {
  private String number = "";
  private String cvc = "";
  private int month;

  public CardInputWidget(Context context) {
    super(context);
  }

  public CardInputWidget(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CardInputWidget(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void setCardNumber(String cardNumber) {
    number = cardNumber == null ? "" : cardNumber.replaceAll("[\\s-]", "");
  }

  public void setExpiryDate(int month, int year) {
    this.month = month;
  }

  public void setCvcCode(String cvcCode) {
    cvc = cvcCode == null ? "" : cvcCode;
  }

  public PaymentMethodCreateParams getPaymentMethodCreateParams() {
    boolean complete = number.matches("\\d{12,19}") && luhn(number)
        && month >= 1 && month <= 12 && cvc.matches("\\d{3,4}");
    return complete ? new PaymentMethodCreateParams() : null;
  }

  private static boolean luhn(String digits) {
    int sum = 0;
    for (int i = digits.length() - 1, k = 0; i >= 0; i--, k++) {
      int d = digits.charAt(i) - '0';
      sum += k % 2 == 1 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
    }
    return sum % 10 == 0;
  }
}
