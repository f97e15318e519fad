// Stand-in for the CreditCardEntry library: base of the card fields; reformats its text on every change and reports to its delegate.
package com.devmarvel.creditcardentry.fields;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

import com.devmarvel.creditcardentry.internal.CreditCardFieldDelegate;

public abstract class CreditEntryFieldBase extends EditText {

    private CreditCardFieldDelegate delegate;
    private boolean formatting;

    public CreditEntryFieldBase(Context context) {
        super(context);
        init();
    }

    public CreditEntryFieldBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CreditEntryFieldBase(Context context, AttributeSet attrs, int defStyleAttr) {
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
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) return;
                formatting = true;
                try {
                    String formatted = format(s.toString());
                    if (!formatted.equals(s.toString())) {
                        s.replace(0, s.length(), formatted);
                    }
                } finally {
                    formatting = false;
                }
                textChanged(s.toString());
            }
        });
    }

    public CreditCardFieldDelegate getDelegate() {
        return delegate;
    }

    public void setDelegate(CreditCardFieldDelegate delegate) {
        this.delegate = delegate;
    }

    /** Sets the text, formatted as this field shows it. */
    public void formatAndSetText(String text) {
        setText(format(text));
    }

    /** A line telling what to type into this field. */
    public abstract String helperText();

    public abstract boolean isValid();

    /** The text as this field shows it. */
    abstract String format(String text);

    /** Called after each change, with the formatted text; reports to the delegate. */
    abstract void textChanged(String text);

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && length() == 0 && delegate != null) {
            delegate.focusOnPreviousField(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    static String digits(String text) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') digits.append(c);
        }
        return digits.toString();
    }
}
