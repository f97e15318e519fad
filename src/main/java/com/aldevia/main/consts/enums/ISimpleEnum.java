/*
 * Contract for enums that expose an integer code and a display name.
 */
package com.aldevia.main.consts.enums;

public interface ISimpleEnum {
    int getValue();

    String getName();
}
