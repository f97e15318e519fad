/*
 * A variant of the search adapter for a favourites list. Un-favouriting a facility removes its row
 * at once, and every update is re-sorted with FavouritesProvider before it reaches the base
 * adapter.
 */
package com.aldevia.main.adapters.live;

import android.content.Context;

import com.aldevia.main.interfaces.OnFavouritesUpdatedListener;
import com.aldevia.main.models.json.response.LivePlatformFacility;
import com.aldevia.main.utils.FavouritesProvider;

import java.util.List;

public class LiveFacilitiesFavouritesAdapter extends LiveFacilitiesSearchAdapter {
    public LiveFacilitiesFavouritesAdapter(Context context, List<LivePlatformFacility> items) {
        super(context, items);
    }

    @Override
    public void setFavouritesListener(final OnFavouritesUpdatedListener listener) {
        // The caller's listener is wrapped, so the row is removed before the caller is told of the
        // change.
        super.setFavouritesListener(new OnFavouritesUpdatedListener() {
            @Override
            public void onFavouritesUpdated(LivePlatformFacility facility, boolean active) {
                if (!active) {
                    int position = 0;
                    // The row is found by a linear scan from the top that compares facility ids.
                    while (position < items.size() && items.get(position).getID() != facility.getID()) {
                        position++;
                    }
                    items.remove(position);
                    notifyItemRemoved(position);
                }
                if (listener != null) {
                    listener.onFavouritesUpdated(facility, active);
                }
            }
        });
    }

    @Override
    public void update(List<LivePlatformFacility> items) {
        super.update(FavouritesProvider.sort(items));
    }
}
