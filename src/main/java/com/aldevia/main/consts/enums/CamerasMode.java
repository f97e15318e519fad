/*
 * Two camera layout modes, each tied to a drawable resource id that getResId returns.
 */
package com.aldevia.main.consts.enums;

import com.aldevia.main.R;

public enum CamerasMode {
    OneCameraMode(R.drawable.ic_one_main_cameras) ,
    MulticamerasMode(R.drawable.ic_multiple_cameras);

    int iconResId;

    CamerasMode(int iconResId) {
        this.iconResId = iconResId;
    }

    public int getResId() {
        return iconResId;
    }
}
