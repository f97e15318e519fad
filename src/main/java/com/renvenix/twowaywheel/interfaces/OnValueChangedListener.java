package com.renvenix.twowaywheel.interfaces;

/**
 * Fires only when the wheel's tick index differs from the last reported index.
 */
public interface OnValueChangedListener {

    /**
     * It is called when field changes the value.
     * @param newVal   new Value passed when value changed.
     * @param oldVal   Value before the state changed.
     */
   void onValueChanged(int newVal, int oldVal);

}
