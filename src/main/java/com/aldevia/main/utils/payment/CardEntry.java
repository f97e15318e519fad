package com.aldevia.main.utils.payment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.devmarvel.creditcardentry.fields.CreditCardText;
import com.devmarvel.creditcardentry.fields.CreditEntryFieldBase;
import com.devmarvel.creditcardentry.fields.ExpDateText;
import com.devmarvel.creditcardentry.fields.SecurityCodeText;
import com.devmarvel.creditcardentry.fields.ZipCodeText;
import com.devmarvel.creditcardentry.internal.CreditCardFieldDelegate;
import com.devmarvel.creditcardentry.library.CardType;
import com.devmarvel.creditcardentry.library.CardValidCallback;
import com.devmarvel.creditcardentry.library.CreditCard;
import com.aldevia.main.R;
import com.aldevia.main.models.json.response.CountryItemResponse;
import com.aldevia.main.models.json.response.StateItemResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Chains up to four optional fields in a fixed order: card number, expiry, security code, zip.
 * Null fields are left out of the chain. Each valid field moves focus to the next one, and the
 * last one enables accept and fires the card-valid callback once every field is valid.
 */
public class CardEntry implements CreditCardFieldDelegate {

    private final Context context;
    private final ViewGroup parent;
    private final CreditCardText creditCardText;
    private final ExpDateText expDateText;
    private final SecurityCodeText securityCodeText;
    private final ZipCodeText zipCodeText;
    private final View accept;
    private Map<CreditEntryFieldBase, CreditEntryFieldBase> nextFocusField = new HashMap<>(4);
    private Map<CreditEntryFieldBase, CreditEntryFieldBase> prevFocusField = new HashMap<>(4);
    private List<CreditEntryFieldBase> includedFields = new ArrayList<>(4);
    private TextView textHelper;
    private Integer textColor;
    private ImageView cardImage;
    private Drawable defaultCard = null;
    private CountryItemResponse countryItem;
    private StateItemResponse countryState;
    private CardValidCallback onCardValidCallback;

    public CardEntry(Context context, ViewGroup parent, CreditCardText creditCardText, ExpDateText expDateText, SecurityCodeText securityCodeText, ZipCodeText zipCodeText, View accept) {
        this.context = context;
        this.parent = parent;
        this.accept = accept;
        // Stays disabled until the last field in the chain reports valid through nextField with a valid card.
        accept.setEnabled(false);

        this.creditCardText = creditCardText;
        if (creditCardText != null) {
            creditCardText.setDelegate(this);
            includedFields.add(creditCardText);
        }

        this.expDateText = expDateText;
        if (expDateText != null) {
            expDateText.setDelegate(this);
            if (this.creditCardText != null) {
                nextFocusField.put(creditCardText, expDateText);
                prevFocusField.put(expDateText, creditCardText);
            }
            includedFields.add(expDateText);
        }

        this.securityCodeText = securityCodeText;
        if (securityCodeText != null) {
            securityCodeText.setDelegate(this);
            // With no zip field the security code is the last field, so its keyboard action is
            // labelled done.
            if (zipCodeText == null) {
                securityCodeText.setImeActionLabel(context.getString(R.string.done), EditorInfo.IME_ACTION_DONE);
            }
            // Keyboard Done counts as a valid security code. Empty text is passed so the next
            // field is not prefilled.
            securityCodeText.setOnEditorActionListener((textView, actionId, event) -> {
                if (EditorInfo.IME_ACTION_DONE == actionId) {
                    onSecurityCodeValid("");
                    return true;
                }
                return false;
            });
            // Links from the nearest present earlier field. If the number and expiry fields are
            // both null the key is null, which HashMap accepts.
            nextFocusField.put(this.expDateText == null ? this.creditCardText : this.expDateText, securityCodeText);
            prevFocusField.put(securityCodeText, this.expDateText == null ? this.creditCardText : this.expDateText);
            includedFields.add(securityCodeText);
        }

        this.zipCodeText = zipCodeText;
        if (zipCodeText != null) {
            zipCodeText.setDelegate(this);
            zipCodeText.setAllCaps(true);
            zipCodeText.setImeActionLabel(context.getString(R.string.done), EditorInfo.IME_ACTION_DONE);
            zipCodeText.setOnEditorActionListener((textView, actionId, event) -> {
                if (EditorInfo.IME_ACTION_DONE == actionId) {
                    onZipCodeValid();
                    return true;
                }
                return false;
            });
            nextFocusField.put(this.securityCodeText == null ? (this.expDateText == null ? this.creditCardText : this.expDateText) : this.securityCodeText, zipCodeText);
            prevFocusField.put(zipCodeText, this.securityCodeText == null ? (this.expDateText == null ? this.creditCardText : this.expDateText) : this.securityCodeText);
            includedFields.add(zipCodeText);
        }

        // The last present field maps to null; nextField treats null as the end of entry.
        nextFocusField.put(this.zipCodeText == null ? (this.securityCodeText == null ? (this.expDateText == null ? this.creditCardText : this.expDateText) : this.securityCodeText) : this.zipCodeText, null);

        // includedFields never holds null, so this takes the first field's color, which onBadInput
        // restores after its red flash.
        for (CreditEntryFieldBase field :
                includedFields) {
            if (field != null) {
                textColor = field.getCurrentTextColor();
                break;
            }
        }
    }

    /**
     * Notify us that card type has changed.
     *
     * @param cardType the new card type
     */

    @Override
    public void onCardTypeChange(CardType cardType) {
        if (cardImage != null) {
            // An invalid type shows defaultCard when one is set, otherwise the type's own front
            // image.
            if (cardType == CardType.INVALID && defaultCard != null) {
                cardImage.setImageDrawable(defaultCard);
            } else {
                cardImage.setImageResource(cardType.frontResource);
            }

        }
    }

    /**
     * Notifies us that the credit card number entered is valid.
     *
     * @param creditCardNumber the card number
     */
    @Override
    public void onCreditCardNumberValid(String creditCardNumber) {
        nextField(creditCardText, creditCardNumber);
    }

    /**
     * Notifies us that the expiration date entered is valid.
     *
     * @param expirationDate the expiration date
     */
    @Override
    public void onExpirationDateValid(String expirationDate) {
        nextField(expDateText, expirationDate);
    }

    /**
     * Notifies us that the security code entered is valid.
     *
     * @param securityCode the security code
     */
    @Override
    public void onSecurityCodeValid(String securityCode) {
        nextField(securityCodeText, securityCode);
    }

    /**
     * Notifies us that a Zip Code was entered.
     */
    @Override
    public void onZipCodeValid() {
        nextField(zipCodeText, null);
    }

    /**
     * Notifies us there was some kind of bad input.
     *
     * @param field the field with bad input
     */
    @Override
    public void onBadInput(EditText field) {
        // Shakes the field and turns its text red for 1000 ms, then restores the color captured in
        // the constructor. new Handler() binds to the calling thread's Looper, so this must run on
        // a looper thread.
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.shake);
        field.startAnimation(anim);
        field.setTextColor(Color.RED);
        new Handler().postDelayed(() -> {
            if (textColor != null) {
                field.setTextColor(textColor);
            }
        }, 1000);
    }

    /**
     * Focus on a new credit card field.
     *
     * @param field to focus
     */
    public void focusOnField(CreditEntryFieldBase field) {
        focusOnField(field, null);
    }

    /**
     * Focus on a new credit card field, with an option to prefill it with text.
     *
     * @param field the field
     * @param text  the text to prefill
     */

    @Override
    public void focusOnField(CreditEntryFieldBase field,
                             String text) {
        field.requestFocus();
        // If the focus request fails, the whole routine is re-run on the currently focused card
        // field before continuing with the requested one.
        if (!field.hasFocus()) {
            View focused = parent.getFocusedChild();
            if (focused instanceof CreditEntryFieldBase) {
                focusOnField((CreditEntryFieldBase) focused);
            }
        }

        // Only non-empty text is formatted into the field.
        if (text != null && text.length() > 0) {
            field.formatAndSetText(text);
        }

        if (textHelper != null) {
            textHelper.setText(field.helperText());
        }

        // The security code field takes its type from the number field, so creditCardText must not
        // be null when a security code field gets focus.
        if (field instanceof SecurityCodeText) {
            ((SecurityCodeText) field).setType(creditCardText.getType());
        }
        field.setSelection(field.getText().length());
    }

    /**
     * Focus on the field before the given field.
     *
     * @param field the field
     */
    @Override
    public void focusOnPreviousField(CreditEntryFieldBase field) {
        // The first field in the chain has no entry, so it does nothing there.
        CreditEntryFieldBase prevField = prevFocusField.get(field);
        if (prevField != null) {
            focusOnField(prevField);
        }
    }

    /**
     * Set the creditCardText field hint.
     *
     * @param hint - new hint text
     */
    public void setCardNumberHint(String hint) {
        creditCardText.setHint(hint);
    }

    /**
     * Set the creditCardText view value.
     *
     * @param text - the text
     */
    public void setCardNumber(String text, boolean sendCallback) {
        setValue(creditCardText, text, sendCallback);
    }

    public void setCardImageView(ImageView cardImage){
        this.cardImage = cardImage;
    }

    /**
     * Set the expDateText view value.
     *
     * @param text - the text
     */
    public void setExpDate(String text, boolean sendCallback) {
        setValue(expDateText, text, sendCallback);
    }

    /**
     * Set the securityCodeText view value.
     *
     * @param text - the text
     */
    public void setSecurityCode(String text, boolean sendCallback) {
        setValue(securityCodeText, text, sendCallback);
    }

    /**
     * Set the zipCodeText view value.
     *
     * @param text - the text
     */
    public void setZipCode(String text, boolean sendCallback) {
        setValue(zipCodeText, text, sendCallback);
    }

    public void setCountry(CountryItemResponse country) {
        this.countryItem = country;
    }

    public CountryItemResponse getCountry() {
        return this.countryItem;
    }

    public void setStateOfCountry(StateItemResponse state) {
        this.countryState = state;
    }

    public StateItemResponse getCountryState() {
        return this.countryState;
    }


    /**
     * Get the view to set the value associated with the current field.
     *
     * @return the text view
     */
    public TextView getTextHelper() {
        return textHelper;
    }

    /**
     * Set the view to set the value associated with the current field.
     *
     * @param textHelper - the text view
     */
    public void setTextHelper(TextView textHelper) {
        this.textHelper = textHelper;

    }


    /**
     * Check validity of current credit card entry (validity of selected fields)
     *
     * @return isValid
     */

    public boolean isCreditCardValid() {
        // Returns true when no field is included.
        boolean isValid = true;
        for (CreditEntryFieldBase field :
                includedFields) {
            if (!field.isValid()) {
                isValid = false;
                break;
            }

        }

        return isValid;
    }


    /**
     * With sendCallback false, the field's delegate is swapped for a wrapper while the text is
     * set. The wrapper passes on type changes and bad input but drops validity and focus
     * callbacks, so focus does not move and accept stays as it is. The original delegate is
     * restored only if it was non-null.
     */
    private void setValue(CreditEntryFieldBase view, String text, boolean sendCallback) {
        CreditCardFieldDelegate delegate = null;
        if (!sendCallback) {
            delegate = view.getDelegate();
            view.setDelegate(getDelegate(delegate));
        }

        view.setText(text);

        if (delegate != null)
            view.setDelegate(delegate);
    }

    private CreditCardFieldDelegate getDelegate(final CreditCardFieldDelegate delegate) {
        return new CreditCardFieldDelegate() {
            @Override
            public void onCardTypeChange(CardType cardType) {
                delegate.onCardTypeChange(cardType);
            }

            @Override
            public void onCreditCardNumberValid(String creditCardNumber) {

            }

            @Override
            public void onExpirationDateValid(String expirationDate) {

            }

            @Override
            public void onSecurityCodeValid(String securityCode) {

            }

            @Override
            public void onZipCodeValid() {

            }

            @Override
            public void onBadInput(EditText field) {
                delegate.onBadInput(field);
            }

            @Override
            public void focusOnField(CreditEntryFieldBase field, String data) {

            }

            @Override
            public void focusOnPreviousField(CreditEntryFieldBase field) {

            }
        };
    }

    /**
     * Touches all four fields directly, so every field must have been supplied.
     */
    public void clearAll() {
        creditCardText.setText("");
        expDateText.setText("");
        securityCodeText.setText("");
        zipCodeText.setText("");

        creditCardText.clearFocus();
        expDateText.clearFocus();
        securityCodeText.clearFocus();
        zipCodeText.clearFocus();
    }

    public CreditCard getCreditCard() {
        // Missing fields yield null parts; without a number field the type is INVALID.
        return new CreditCard(creditCardText != null ? creditCardText.getText().toString() : null,
                expDateText != null ? expDateText.getText().toString() : null,
                securityCodeText != null ? securityCodeText.getText().toString() : null,
                zipCodeText != null ? zipCodeText.getText().toString() : null,
                creditCardText != null ? creditCardText.getType() : CardType.INVALID);
    }

    public void focusCreditCard() {
        focusOnField(creditCardText);
    }

    public void focusExp() {
        // Absent fields were never added, so contains() returns false for them.
        if (includedFields.contains(expDateText))
            focusOnField(expDateText);
    }

    public void focusSecurityCode() {
        if (includedFields.contains(securityCodeText))
            focusOnField(securityCodeText);
    }

    public void focusZip() {
        if (includedFields.contains(zipCodeText))
            focusOnField(zipCodeText);
    }

    /** Accept turns on only for a valid card; a wrong number is shown as bad input again. */
    public boolean acceptIfValid() {
        accept.setEnabled(isCreditCardValid());
        if (creditCardText != null && !creditCardText.isValid()) onBadInput(creditCardText);
        return accept.isEnabled();
    }

    private void nextField(CreditEntryFieldBase src, String text) {
        CreditEntryFieldBase nextField = nextFocusField.get(src);
        // A null mapping, for the last field or a field missing from the map, ends entry.
        if (nextField == null) {
            if (acceptIfValid()) entryComplete(src);
        } else {
            focusOnField(nextField, text);
        }
    }

    private void entryComplete(final View v) {
        // The keyboard is hidden before focus is cleared. The callback receives a fresh CreditCard
        // built from the current field text.
        hideKeyboard();
        v.clearFocus();

        if (onCardValidCallback != null)
            onCardValidCallback.cardValid(getCreditCard());
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS keeps a keyboard the user opened explicitly.
        imm.hideSoftInputFromWindow(parent.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public void setOnCardValidCallback(CardValidCallback onCardValidCallback) {
        this.onCardValidCallback = onCardValidCallback;
    }

    public void setDefaultCard(Drawable defaultCard) {
        this.defaultCard = defaultCard;
    }
}
