/*
 * Copies an object by round-tripping it through JSON with GsonHelper.GDATE into its runtime class.
 */
package com.aldevia.main.interfaces;

import com.aldevia.main.utils.gson.GsonHelper;

public abstract class ACopyable implements Copyable {

    public Object copy() {
        String json = GsonHelper.GDATE.toJson(this);
        return GsonHelper.GDATE.fromJson(json, this.getClass());
    }
}
