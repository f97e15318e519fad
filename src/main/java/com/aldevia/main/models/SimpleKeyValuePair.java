/*
 * Gson fills key from the JSON field Key and name from Value; absent fields stay at 0 and null.
 */
package com.aldevia.main.models;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of a data service enumeration.
 */
public class SimpleKeyValuePair {

    @SerializedName("Key")
    private int key;

    @SerializedName("Value")
    private String name;

    public int getKey() {
        return key;
    }

    public String getName() {
        return name;
    }
}
