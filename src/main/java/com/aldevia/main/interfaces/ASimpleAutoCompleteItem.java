/*
 * Gives autocomplete items default secondary and tertiary ids of -1, which subclasses may
 * override.
 */
package com.aldevia.main.interfaces;

public abstract class ASimpleAutoCompleteItem implements ISimpleAutoCompleteItem {

    public Long getSecondId() {
        return -1L;
    }

    public Long getThirdId() {
        return -1L;
    }
}
