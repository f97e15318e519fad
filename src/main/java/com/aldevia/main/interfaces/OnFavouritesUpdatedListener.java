/*
 * Receives a facility together with whether it is now marked as a favourite.
 */
package com.aldevia.main.interfaces;

import com.aldevia.main.models.json.response.LivePlatformFacility;

public interface OnFavouritesUpdatedListener {
    void onFavouritesUpdated(LivePlatformFacility facility, boolean isFavourite);
}
