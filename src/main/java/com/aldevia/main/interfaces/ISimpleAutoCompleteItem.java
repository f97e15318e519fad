/*
 * Describes an autocomplete entry by a long id and a name.
 */
package com.aldevia.main.interfaces;

public interface ISimpleAutoCompleteItem {

    long getId();

    String getName();
}
