/*
 * Three user rights levels, identified only by constant name and ordinal.
 */
package com.aldevia.main.consts.enums;

public enum UserRights {
    UserAllParental,
    UserPartitialParental,
    UserAdult
}
