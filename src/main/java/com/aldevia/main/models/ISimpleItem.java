/*
 * Describes an item by a boxed Long id, which can be null, and a name.
 */
package com.aldevia.main.models;

public interface ISimpleItem {

    Long getId();

    String getName();
}
