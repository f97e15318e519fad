// Stand-in for the CreditCardEntry library: the security code field; 3 digits, 4 for American Express.
package com.devmarvel.creditcardentry.fields;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import com.devmarvel.creditcardentry.internal.CreditCardFieldDelegate;
import com.devmarvel.creditcardentry.library.CardType;

public class SecurityCodeText extends CreditEntryFieldBase {

    private CardType type = CardType.INVALID;

    public SecurityCodeText(Context context) {
        super(context);
        setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public SecurityCodeText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public SecurityCodeText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public void setType(CardType type) {
        this.type = type;
    }

    @Override
    public String helperText() {
        return "Security code (" + type.getSecurityCodeLength() + " digits)";
    }

    @Override
    public boolean isValid() {
        return digits(getText().toString()).length() == type.getSecurityCodeLength();
    }

    @Override
    String format(String text) {
        String digits = digits(text);
        return digits.length() > 4 ? digits.substring(0, 4) : digits;
    }

    @Override
    void textChanged(String text) {
        CreditCardFieldDelegate delegate = getDelegate();
        if (delegate != null && digits(text).length() == type.getSecurityCodeLength()) {
            delegate.onSecurityCodeValid("");
        }
    }
}
