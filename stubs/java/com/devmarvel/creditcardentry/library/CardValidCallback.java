// Stand-in for the CreditCardEntry library: told when every field of an entry is valid.
package com.devmarvel.creditcardentry.library;

public interface CardValidCallback {
    void cardValid(CreditCard card);
}
