/*
 * Extends the code-and-name contract with an abbreviation and a resource id.
 */
package com.aldevia.main.consts.enums;

public interface IDisplayEnum extends ISimpleEnum {
    String getAbbreviation();
    int getResource();
}
