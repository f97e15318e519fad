/*
 * Lists live broadcasts of a court, showing for each its name, a court label, a free or premium
 * badge and the number of extra camera angles. Each row is bound straight from one BroadcastInfo
 * item with no state shared between rows.
 */
package com.aldevia.main.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.aldevia.common.communication.signalr.signalrevents.items.BroadcastInfo;
import com.aldevia.main.R;
import com.aldevia.main.adapters.base.ARecyclerViewAdapter;
import com.aldevia.main.adapters.holders.BindingHolder;
import com.aldevia.main.consts.enums.BroadcastDeliveryType;
import com.aldevia.main.databinding.ItemCourtLiveBinding;

import java.util.List;
import java.util.Locale;

public class CourtLiveStreamAdapter extends ARecyclerViewAdapter<BroadcastInfo, BindingHolder<ItemCourtLiveBinding>> {

    public CourtLiveStreamAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public BindingHolder<ItemCourtLiveBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingHolder<>(ItemCourtLiveBinding.inflate(getInflater(), parent, false));
    }

    @Override
    public void onBindViewHolder(BindingHolder<ItemCourtLiveBinding> holder, int position) {
        super.onBindViewHolder(holder, position);

        BroadcastInfo broadcastInfo = getItem(position);

        // Stays empty when the delivery type is neither free, premium nor already subscribed.
        String subscriptionType = "";

        switch (BroadcastDeliveryType.Companion.getTypeByName(broadcastInfo.getDeliveryType())) {
            case FREE: {
                subscriptionType = BroadcastDeliveryType.FREE.getTypeName();
                break;
            }
            // An already subscribed broadcast is still labelled premium.
            case PREMIUM:
            case ALREADY_SUBSCRIBED: {
                subscriptionType = BroadcastDeliveryType.PREMIUM.getTypeName();
                break;
            }
        }

        // The plus marker and the angle count appear only when the angle list is non-empty; e.g.
        // two angles format the count string with 2.
        holder.binding.vLivePlus.setVisibility(broadcastInfo.getAngles().size() > 0 ? View.VISIBLE : View.GONE);
        holder.binding.tvAnglesCount.setVisibility(broadcastInfo.getAngles().size() > 0 ? View.VISIBLE : View.GONE);
        holder.binding.tvAnglesCount.setText(String.format(Locale.getDefault(), getContext().getString(R.string.stream_angles_count), broadcastInfo.getAngles().size()));

        // Builds the localized court word, a space and the court id, e.g. id 3 gives that word
        // then 3, and keeps it only when the court description is empty.
        String baseFacilityDescription = getContext().getString(R.string.court) + " " + broadcastInfo.getCourtId();
        baseFacilityDescription = TextUtils.isEmpty(broadcastInfo.getCourtDescription()) ? baseFacilityDescription : broadcastInfo.getCourtDescription();

        holder.binding.tvSubscriptionType.setText(subscriptionType);
        holder.binding.tvCourtDescription.setText(baseFacilityDescription);
        holder.binding.tvLiveStreamName.setText(broadcastInfo.getName());
    }

    /**
     * Counts the base adapter's items list directly.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }
}
