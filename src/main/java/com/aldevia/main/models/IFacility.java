/*
 * Describes a facility by its long ID and its name.
 */
package com.aldevia.main.models;

public interface IFacility {
    long getID();

    String getName();
}
