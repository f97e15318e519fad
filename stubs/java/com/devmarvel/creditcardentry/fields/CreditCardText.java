// Stand-in for the CreditCardEntry library: the card number field; groups the digits, tells the brand and checks the number (Luhn) once complete.
package com.devmarvel.creditcardentry.fields;

import android.content.Context;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;

import com.devmarvel.creditcardentry.internal.CreditCardFieldDelegate;
import com.devmarvel.creditcardentry.library.CardType;

public class CreditCardText extends CreditEntryFieldBase {

    private CardType type = CardType.INVALID;

    public CreditCardText(Context context) {
        super(context);
        numberInput();
    }

    public CreditCardText(Context context, AttributeSet attrs) {
        super(context, attrs);
        numberInput();
    }

    public CreditCardText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        numberInput();
    }

    public CardType getType() {
        return type;
    }

    /** Number keyboard, but the separator may stay in the text. */
    private void numberInput() {
        setKeyListener(DigitsKeyListener.getInstance("0123456789 "));
        setRawInputType(InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    public String helperText() {
        return "Card number";
    }

    @Override
    public boolean isValid() {
        String digits = digits(getText().toString());
        return type != CardType.INVALID && digits.length() == type.getNumberLength() && luhn(digits);
    }

    /** Groups of 4 (American Express: 4-6-5), cut at the brand's length. */
    @Override
    String format(String text) {
        String digits = digits(text);
        CardType brand = CardType.fromNumber(digits);
        if (digits.length() > brand.getNumberLength()) {
            digits = digits.substring(0, brand.getNumberLength());
        }
        int[] groups = brand == CardType.AMEX ? new int[]{4, 6, 5} : new int[]{4, 4, 4, 4};
        StringBuilder out = new StringBuilder();
        int pos = 0;
        for (int group : groups) {
            if (pos >= digits.length()) break;
            if (out.length() > 0) out.append(' ');
            int end = Math.min(digits.length(), pos + group);
            out.append(digits, pos, end);
            pos = end;
        }
        return out.toString();
    }

    @Override
    void textChanged(String text) {
        String digits = digits(text);
        CardType newType = CardType.fromNumber(digits);
        CreditCardFieldDelegate delegate = getDelegate();
        if (newType != type) {
            type = newType;
            if (delegate != null) delegate.onCardTypeChange(type);
        }
        if (delegate != null && digits.length() == type.getNumberLength()) {
            if (isValid()) {
                delegate.onCreditCardNumberValid("");
            } else {
                delegate.onBadInput(this);
            }
        }
    }

    static boolean luhn(String digits) {
        int sum = 0;
        boolean twice = false;
        for (int i = digits.length() - 1; i >= 0; i--) {
            int d = digits.charAt(i) - '0';
            if (twice) {
                d *= 2;
                if (d > 9) d -= 9;
            }
            sum += d;
            twice = !twice;
        }
        return sum % 10 == 0;
    }
}
