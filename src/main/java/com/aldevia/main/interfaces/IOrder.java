/*
 * Exposes an order number, a live-streaming flag and a court camera type.
 */
package com.aldevia.main.interfaces;

import com.aldevia.main.consts.enums.CourtCameraType;

public interface IOrder {
    int getOrder();

    boolean isLiveStreaming();

    CourtCameraType getCameraType();
}
