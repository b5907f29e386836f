/*
 * Rewrites the field's content after every edit as an amount. Non-digits are dropped and the
 * remaining digits are rendered, after a configurable prefix, by a US-locale NumberFormat. The
 * TextWatcher installed by each constructor calls format, writes the result back and moves the
 * cursor to the end. The field current remembers the last written text so the watcher can ignore
 * its own echo. getCleanIntValue reads the shown text back as a whole number.
 */
package com.renlelia.renlelia.libutil.currencyedittext;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * An amount field: whatever is typed is shown as the currency symbol followed by the amount,
 * e.g. "$25" (digits grouped with ","; with decimals on, the digits are cents: "$12.50").
 */
public class CurrencyEditText extends AppCompatEditText {
  private String currency = "";
  private boolean delimiter = false;
  private boolean spacing = false;
  private boolean decimals = true;
  /**
   * Last text the watcher wrote; format also returns it unchanged when the digits are too many to
   * parse.
   */
  private String current = "";

  public CurrencyEditText(Context context) {
    super(context);
    init();
  }

  public CurrencyEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public CurrencyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.toString().equals(current)) {
          return;
        }
        // Detaching before setText keeps the watcher from re-entering on its own write; the
        // equality check above skips any echo that still arrives.
        removeTextChangedListener(this);
        current = format(s.toString());
        setText(current);
        setSelection(current.length());
        addTextChangedListener(this);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
  }

  /** The text for these digits: "" when there are none. */
  private String format(String text) {
    String digits = text.replaceAll("[^0-9]", "");
    if (digits.isEmpty()) {
      return "";
    }
    // With currency "$", delimiter on and spacing on, the prefix is "$. ". The settings are read
    // on each call, so a setter takes effect at the next edit.
    String prefix = currency + (delimiter ? "." : "") + (spacing ? " " : "");
    try {
      if (decimals) {
        NumberFormat f = NumberFormat.getNumberInstance(Locale.US);
        f.setMinimumFractionDigits(2);
        f.setMaximumFractionDigits(2);
        // The digits count cents: "1250" becomes 12.5, shown as "12.50". More digits than a long
        // holds throw, and the catch keeps current.
        return prefix + f.format(Long.parseLong(digits) / 100.0);
      }
      return prefix + NumberFormat.getIntegerInstance(Locale.US).format(Integer.parseInt(digits));
    } catch (NumberFormatException e) {
      // Too many digits: keep what was shown before.
      return current;
    }
  }

  public void setCurrency(String currency) {
    this.currency = currency;
  }

  public void setDelimiter(boolean delimiter) {
    this.delimiter = delimiter;
  }

  public void setSpacing(boolean spacing) {
    this.spacing = spacing;
  }

  public void setDecimals(boolean decimals) {
    this.decimals = decimals;
  }

  /** The whole amount shown, 0 when the field is empty. */
  public int getCleanIntValue() {
    String shown = getText() == null ? "" : getText().toString();
    if (decimals && shown.contains(".")) {
      shown = shown.substring(0, shown.lastIndexOf('.'));
    }
    String digits = shown.replaceAll("[^0-9]", "");
    // Example with decimals on: "$1,250.50" loses ".50" and then the comma, giving 1250.
    return digits.isEmpty() ? 0 : Integer.parseInt(digits);
  }
}
