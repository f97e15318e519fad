package com.aldevia.main.utils;

import android.app.Activity;

import com.aldevia.main.models.json.response.LivePlatformFacility;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

/**
 * The ids of the user's favourite facilities, as last loaded from or changed on the server.
 */
public class FavouritesProvider {

    private static final List<Long> favouriteIds = new ArrayList<>();

    public static synchronized void setUserFavouriteFacilitiesIDs(List<Long> ids) {
        favouriteIds.clear();
        if (ids != null) {
            favouriteIds.addAll(ids);
        }
    }

    public static synchronized List<Long> getUserFavouriteFacilitiesIDs() {
        return new ArrayList<>(favouriteIds);
    }

    public static synchronized void addToFavourites(long facilityId) {
        if (!favouriteIds.contains(facilityId)) {
            favouriteIds.add(facilityId);
        }
    }

    public static synchronized void removeFromFavourites(long facilityId) {
        favouriteIds.remove(facilityId);
    }

    /**
     * Tells the user the facility was added to or removed from the favourites.
     */
    public static void snack(Activity activity, LivePlatformFacility facility, boolean isFavourite) {
        if (activity == null || facility == null) return;
        String text = facility.getFacilityName() + (isFavourite ? " added to favourites" : " removed from favourites");
        Snackbar.make(activity.findViewById(android.R.id.content), text, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * A copy of the list with the favourites first, each part keeping its order.
     */
    public static List<LivePlatformFacility> sort(List<LivePlatformFacility> items) {
        List<LivePlatformFacility> sorted = new ArrayList<>();
        if (items == null) return sorted;
        for (LivePlatformFacility item : items) {
            if (item.isFavorite()) sorted.add(item);
        }
        for (LivePlatformFacility item : items) {
            if (!item.isFavorite()) sorted.add(item);
        }
        return sorted;
    }
}
