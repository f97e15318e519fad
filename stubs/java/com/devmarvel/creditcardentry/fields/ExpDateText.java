// Stand-in for the CreditCardEntry library: the expiry field (MM/YY); valid for a real month that has not passed.
package com.devmarvel.creditcardentry.fields;

import android.content.Context;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;

import com.devmarvel.creditcardentry.internal.CreditCardFieldDelegate;

import java.util.Calendar;

public class ExpDateText extends CreditEntryFieldBase {

    public ExpDateText(Context context) {
        super(context);
        numberInput();
    }

    public ExpDateText(Context context, AttributeSet attrs) {
        super(context, attrs);
        numberInput();
    }

    public ExpDateText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        numberInput();
    }

    /** Number keyboard, but the separator may stay in the text. */
    private void numberInput() {
        setKeyListener(DigitsKeyListener.getInstance("0123456789/"));
        setRawInputType(InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    public String helperText() {
        return "Expiration date (MM/YY)";
    }

    @Override
    public boolean isValid() {
        String digits = digits(getText().toString());
        if (digits.length() != 4) return false;
        int month = Integer.parseInt(digits.substring(0, 2));
        int year = 2000 + Integer.parseInt(digits.substring(2));
        if (month < 1 || month > 12) return false;
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR);
        int thisMonth = now.get(Calendar.MONTH) + 1;
        return year > thisYear || (year == thisYear && month >= thisMonth);
    }

    /** "MMYY" -> "MM/YY"; a first digit above 1 is a month of its own ("5" -> "05"). */
    @Override
    String format(String text) {
        String digits = digits(text);
        if (digits.length() == 1 && digits.charAt(0) > '1') {
            digits = "0" + digits;
        }
        if (digits.length() > 4) digits = digits.substring(0, 4);
        if (digits.length() <= 2) return digits;
        return digits.substring(0, 2) + "/" + digits.substring(2);
    }

    @Override
    void textChanged(String text) {
        CreditCardFieldDelegate delegate = getDelegate();
        if (delegate != null && digits(text).length() == 4) {
            if (isValid()) {
                delegate.onExpirationDateValid("");
            } else {
                delegate.onBadInput(this);
            }
        }
    }
}
