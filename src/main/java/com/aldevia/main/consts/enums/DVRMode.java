/*
 * Two payload-free constants, LIVE_DVR and BASE_DVR, compared by identity.
 */
package com.aldevia.main.consts.enums;

public enum DVRMode {
    LIVE_DVR,
    BASE_DVR
}
