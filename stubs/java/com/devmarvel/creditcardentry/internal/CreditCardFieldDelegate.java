// Stand-in for the CreditCardEntry library: what the card fields report to the entry that chains them.
package com.devmarvel.creditcardentry.internal;

import android.widget.EditText;

import com.devmarvel.creditcardentry.fields.CreditEntryFieldBase;
import com.devmarvel.creditcardentry.library.CardType;

public interface CreditCardFieldDelegate {
    void onCardTypeChange(CardType type);

    void onCreditCardNumberValid(String remainder);

    void onExpirationDateValid(String remainder);

    void onSecurityCodeValid(String remainder);

    void onZipCodeValid();

    void onBadInput(EditText field);

    void focusOnField(CreditEntryFieldBase field, String initialValue);

    void focusOnPreviousField(CreditEntryFieldBase field);
}
