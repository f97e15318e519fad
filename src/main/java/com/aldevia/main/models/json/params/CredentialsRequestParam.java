/*
 * Login credential body whose two strings are sent under the IdentificationKey and Password keys,
 * with ExtensionData left null.
 */
package com.aldevia.main.models.json.params;

import com.google.gson.annotations.SerializedName;

public class CredentialsRequestParam {

    private Object ExtensionData = null;

    @SerializedName("IdentificationKey")
    private String IdentificationKey = "YOUR_IDENTIFICATION_KEY";

    @SerializedName("Password")
    private String Password = "YOUR_PASSWORD";
}
