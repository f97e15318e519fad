/*
 * Password recovery body that sends the email under IdentificationKey and a generated numeric
 * password under Password; each constructor generates a new one.
 */
package com.aldevia.main.models.json.params;

import com.google.gson.annotations.SerializedName;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.Random;

public class RecoveryCredentials {

    @SerializedName("IdentificationKey")
    private String email;

    @SerializedName("Password")
    private String genPassword;

    public RecoveryCredentials() {
        this.genPassword = generateRecoveryPassword();
    }

    public RecoveryCredentials(String email) {
        this.email = email;
        this.genPassword = generateRecoveryPassword();
    }

    public String getGenPassword() {
        return genPassword;
    }

    public void setGenPassword(String genPassword) {
        this.genPassword = genPassword;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public static String generateRecoveryPassword() {
        Random rand = new SecureRandom();
        // nextInt(1000000) yields 0 to 999999, and %06d pads the result to six digits in the
        // default locale, so 42 becomes 000042.
        int n = rand.nextInt(1000000);
        return String.format(Locale.getDefault(),"%06d", n);
    }
}
