/*
 * Shows live-platform facilities as rows. Each row has a name, city and country, a count of
 * current streams, a logo, a sport icon, a free or subscription label and a favourite toggle.
 * Items are ordered by FavouritesProvider.sort before the base adapter gets them. Toggling the
 * star sets the facility's favourite flag at once, then sends an add or delete request. When any
 * result comes back, the registered OnFavouritesUpdatedListener is told.
 */
package com.aldevia.main.adapters.live;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;

import com.aldevia.main.R;
import com.aldevia.main.adapters.base.ARecyclerViewAdapter;
import com.aldevia.main.interfaces.ILoader;
import com.aldevia.main.interfaces.OnFavouritesUpdatedListener;
import com.aldevia.main.models.json.response.LivePlatformFacility;
import com.aldevia.main.utils.FavouritesProvider;
import com.aldevia.main.utils.AldeViaUtils;
import com.aldevia.main.web.RequestListener;
import com.aldevia.main.web.RequestPerformer;

import java.util.List;

public class LiveFacilitiesAdapter extends ARecyclerViewAdapter<LivePlatformFacility, LiveFacilitiesAdapter.Holder> {

    private OnFavouritesUpdatedListener favListener;

    public LiveFacilitiesAdapter(Context context, List<LivePlatformFacility> items) {
        super(context, FavouritesProvider.sort(items));
    }

    @Override
    public LiveFacilitiesAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(getInflater().inflate(R.layout.item_live, parent, false));
    }

    @Override
    public void onBindViewHolder(LiveFacilitiesAdapter.Holder holder, int position) {
        final LivePlatformFacility facility = items.get(position);
        holder.tvFacilityName.setText(facility.getFacilityName());
        // String concatenation prints a null city or country name as the text null.
        String location = facility.getCityName() + ", " + facility.getCountryName();
        holder.tvFacilityLocation.setText(location);
        StringBuilder sb  = new StringBuilder();
        // An s is appended only when more than one stream is live: a count of 3 gets the suffix,
        // while 0 and 1 do not.
        sb.append(facility.getBroadcastingNow()).append(" ").append(getContext().getString(R.string.stream))
                .append(facility.getBroadcastingNow() > 1 ? "s" : "");
        holder.tvAmountOfCourts.setText(sb.toString());

        // With an avatar URL the loader fetches it and also gets the placeholder resource. Without
        // one, the placeholder drawable is set directly.
        if(facility.getAvatarUrl() != null) {
            AldeViaUtils.loadImage(getContext(),holder.ivClubLogo, facility.getAvatarUrl(), R.drawable.ic_facility_placeholder);
        } else {
            holder.ivClubLogo.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_facility_placeholder));
        }
        holder.ivSportType.setImageResource(facility.getFacilitySport().getVectorIcon());
        holder.ivSportType.setSelected(true);
        // The old listener is removed before setChecked, so restoring a recycled row's state does
        // not fire a favourite request.
        holder.ivFavoriteIndicator.setOnCheckedChangeListener(null);
        holder.ivFavoriteIndicator.setChecked(facility.isFavorite());
        holder.ivFavoriteIndicator.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
                // The model changes before the request is sent, so the star keeps its new state if
                // the row is rebound while the request is pending.
                facility.setFavorite(isChecked);
                RequestListener listener = new RequestListener() {
                    @Override
                    public void onAnyResult(Object response) {
                        super.onAnyResult(response);
                        // The listener gets the toggled state from onAnyResult, not a value read
                        // from the response.
                        if (favListener != null) {
                            favListener.onFavouritesUpdated(facility, isChecked);
                        }
                    }
                };
                // A context that implements ILoader is handed to the request; any other context
                // passes null.
                ILoader loader = (getContext() instanceof ILoader) ? (ILoader) getContext() : null;
                if (isChecked) {
                    RequestPerformer.addFavourite(facility.getID(), loader, listener);
                } else {
                    RequestPerformer.deleteFavourite(facility.getID(), loader, listener);
                }
            }
        });
        // The label comes from two flags: free only, subscription only, both joined by " & ", or
        // an empty string when neither is set.
        StringBuilder builder = new StringBuilder();
        if (facility.isContainsFreeBroadcasts()) {
            builder.append(getContext().getString(R.string.subscription_type_free));
        }
        if (facility.isContainsPremiumBroadcasts()) {
            if (!TextUtils.isEmpty(builder)) {
                builder.append(" & ");
            }
            builder.append(getContext().getString(R.string.subscription_type_subscription));
        }
        holder.tvSubscriptionType.setText(builder.toString());
        super.onBindViewHolder(holder, position);
    }

    public void setFavouritesListener(OnFavouritesUpdatedListener listener) {
        favListener = listener;

    }
    /**
     * An inner class, so each holder keeps a reference to its adapter. Its annotated views are
     * filled by the matching view binding class.
     */
    class Holder extends com.aldevia.main.adapters.holders.Holder {
        @BindView(R.id.iv_sport_type)
        ImageView ivSportType;
        @BindView(R.id.tv_subscription_type)
        TextView tvSubscriptionType;
        @BindView(R.id.iv_favorite_indicator)
        ToggleButton ivFavoriteIndicator;
        @BindView(R.id.iv_club_logo)
        ImageView ivClubLogo;
        @BindView(R.id.tv_facility_name)
        TextView tvFacilityName;
        @BindView(R.id.tv_facility_location)
        TextView tvFacilityLocation;
        @BindView(R.id.tv_amount_of_courts)
        TextView tvAmountOfCourts;
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
