/*
 * Lists broadcasts currently on air at a facility, reusing the live court row layout: each
 * LiveFacilityDetails.OnAirBroadcasts item supplies a name, a court label, a subscription badge
 * and an angle count. Binding works row by row with no shared state.
 */
package com.aldevia.main.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.aldevia.main.R;
import com.aldevia.main.adapters.base.ARecyclerViewAdapter;
import com.aldevia.main.adapters.holders.BindingHolder;
import com.aldevia.main.consts.enums.BroadcastDeliveryType;
import com.aldevia.main.databinding.ItemCourtLiveBinding;
import com.aldevia.main.models.json.response.LiveFacilityDetails;

import java.util.List;
import java.util.Locale;

public class CourtOnAirStreamAdapter extends ARecyclerViewAdapter<LiveFacilityDetails.OnAirBroadcasts, BindingHolder<ItemCourtLiveBinding>> {

    public CourtOnAirStreamAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public BindingHolder<ItemCourtLiveBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingHolder<>(ItemCourtLiveBinding.inflate(getInflater(), parent, false));
    }

    @Override
    public void onBindViewHolder(BindingHolder<ItemCourtLiveBinding> holder, int position) {
        super.onBindViewHolder(holder, position);

        LiveFacilityDetails.OnAirBroadcasts broadcastInfo = getItem(position);

        String subscriptionType = "";

        // Free maps to the free label, premium and already subscribed both map to the premium
        // label, and any other type leaves the label empty.
        switch (BroadcastDeliveryType.Companion.getTypeByName(broadcastInfo.getDeliveryType())) {
            case FREE: {
                subscriptionType = BroadcastDeliveryType.FREE.getTypeName();
                break;
            }
            case PREMIUM:
            case ALREADY_SUBSCRIBED: {
                subscriptionType = BroadcastDeliveryType.PREMIUM.getTypeName();
                break;
            }
        }

        // Both the plus marker and the count text are hidden when there are no angles; with three
        // angles the count string is formatted with 3 in the default locale.
        holder.binding.vLivePlus.setVisibility(broadcastInfo.getAngles().size() > 0 ? View.VISIBLE : View.GONE);
        holder.binding.tvAnglesCount.setVisibility(broadcastInfo.getAngles().size() > 0 ? View.VISIBLE : View.GONE);
        holder.binding.tvAnglesCount.setText(String.format(Locale.getDefault(), getContext().getString(R.string.stream_angles_count), broadcastInfo.getAngles().size()));

        // A non-empty court description wins; otherwise the label is the court word, a space and
        // the court id.
        String baseFacilityDescription = getContext().getString(R.string.court) + " " + broadcastInfo.getCourtId();
        baseFacilityDescription = TextUtils.isEmpty(broadcastInfo.getCourtDescription()) ? baseFacilityDescription : broadcastInfo.getCourtDescription();

        holder.binding.tvSubscriptionType.setText(subscriptionType);
        holder.binding.tvCourtDescription.setText(baseFacilityDescription);
        holder.binding.tvLiveStreamName.setText(broadcastInfo.getName());
    }

    /**
     * Size is read from the base adapter's items list.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }
}
