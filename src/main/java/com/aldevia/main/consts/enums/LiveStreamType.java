/*
 * Two payload-free constants, PUBLIC and PRIVATE; Gson uses their constant names.
 */
package com.aldevia.main.consts.enums;

public enum LiveStreamType {
    PUBLIC,
    PRIVATE
}
