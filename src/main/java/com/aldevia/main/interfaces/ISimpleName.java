/*
 * Supplies the single string an object shows as its display name.
 */
package com.aldevia.main.interfaces;

public interface ISimpleName {

    String getNameToDisplay();
}
