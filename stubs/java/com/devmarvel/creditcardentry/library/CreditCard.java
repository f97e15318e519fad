// Stand-in for the CreditCardEntry library: the values of a filled-in card entry.
package com.devmarvel.creditcardentry.library;

public class CreditCard {

    private final String cardNumber;
    private final String expDate;
    private final String securityCode;
    private final String zipCode;
    private final CardType cardType;

    public CreditCard(String cardNumber, String expDate, String securityCode, String zipCode, CardType cardType) {
        this.cardNumber = cardNumber;
        this.expDate = expDate;
        this.securityCode = securityCode;
        this.zipCode = zipCode;
        this.cardType = cardType;
    }
}
