// Stand-in for the CreditCardEntry library: card brands, told apart by the number's prefix, with their number and security code lengths.
package com.devmarvel.creditcardentry.library;

public enum CardType {
    VISA(16, 3),
    MASTERCARD(16, 3),
    AMEX(15, 4),
    DISCOVER(16, 3),
    INVALID(16, 3);

    /** The stand-in ships no card art: 0 clears the image. */
    public final int frontResource = 0;
    private final int numberLength;
    private final int securityCodeLength;

    CardType(int numberLength, int securityCodeLength) {
        this.numberLength = numberLength;
        this.securityCodeLength = securityCodeLength;
    }

    public int getNumberLength() {
        return numberLength;
    }

    public int getSecurityCodeLength() {
        return securityCodeLength;
    }

    /** The brand of a (partial) card number of digits only. */
    public static CardType fromNumber(String digits) {
        if (digits.startsWith("4")) return VISA;
        if (digits.startsWith("34") || digits.startsWith("37")) return AMEX;
        if (digits.startsWith("6011") || digits.startsWith("65")) return DISCOVER;
        if (digits.length() >= 2) {
            int two = Integer.parseInt(digits.substring(0, 2));
            if (two >= 51 && two <= 55) return MASTERCARD;
        }
        if (digits.length() >= 4) {
            int four = Integer.parseInt(digits.substring(0, 4));
            if (four >= 2221 && four <= 2720) return MASTERCARD;
        }
        return INVALID;
    }
}
