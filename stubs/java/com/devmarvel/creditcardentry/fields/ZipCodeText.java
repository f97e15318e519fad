// Stand-in for the CreditCardEntry library: the postal code field; any non-blank code is accepted, the entry confirms it with the keyboard action.
package com.devmarvel.creditcardentry.fields;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

public class ZipCodeText extends CreditEntryFieldBase {

    public ZipCodeText(Context context) {
        super(context);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
    }

    public ZipCodeText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
    }

    public ZipCodeText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
    }

    @Override
    public String helperText() {
        return "Zip code";
    }

    @Override
    public boolean isValid() {
        return getText().toString().trim().length() > 0;
    }

    @Override
    String format(String text) {
        return text;
    }

    @Override
    void textChanged(String text) {
    }
}
