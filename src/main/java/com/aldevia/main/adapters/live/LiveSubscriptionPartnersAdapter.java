/*
 * Lists partner facilities as logo-and-name rows with no selection. onCreateViewHolder inflates
 * item_facility_partner, and onBindViewHolder fills the holder's two views, which
 * PartnerHolder_ViewBinding assigns.
 */
package com.aldevia.main.adapters.live;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.aldevia.main.R;
import com.aldevia.main.adapters.base.ARecyclerViewAdapter;
import com.aldevia.main.adapters.holders.Holder;
import com.aldevia.main.models.json.response.FacilitySubscriptionInfo;
import com.aldevia.main.utils.AldeViaUtils;

import java.util.List;

public class LiveSubscriptionPartnersAdapter
        extends ARecyclerViewAdapter<FacilitySubscriptionInfo.PartnerFacility, LiveSubscriptionPartnersAdapter.PartnerHolder> {

    /**
     * Takes a raw List, so the element type is not checked here; getItem in onBindViewHolder
     * expects PartnerFacility elements.
     */
    public LiveSubscriptionPartnersAdapter(Context context, List items) {
        super(context, items);
        setSelectionMode(SelectionMode.NONE);
    }

    @Override
    public PartnerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PartnerHolder(getInflater().inflate(R.layout.item_facility_partner, parent, false));
    }

    @Override
    public void onBindViewHolder(PartnerHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        FacilitySubscriptionInfo.PartnerFacility partner = getItem(position);

        // The avatar URL and the sport's vector icon are both passed to loadImage. getSport() must
        // not be null, or this line throws.
        AldeViaUtils.loadImage(getContext(), holder.ivPartnerLogo, partner.getAvatarUrl(), partner.getSport().getVectorIcon());
        holder.tvPartnerName.setText(partner.getName());

    }

    class PartnerHolder extends Holder {

        /**
         * These fields stay null until a LiveSubscriptionPartnersAdapter$PartnerHolder_ViewBinding
         * is built for this holder.
         */
        @BindView(R.id.iv_partner_logo)
        AppCompatImageView ivPartnerLogo;
        @BindView(R.id.tv_partner_name)
        TextView tvPartnerName;

        public PartnerHolder(View view) {
            super(view);
        }
    }
}
