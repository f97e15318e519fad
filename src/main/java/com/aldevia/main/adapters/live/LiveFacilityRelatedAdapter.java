/*
 * Shows related facilities as simple rows of a logo and a name, in the order the items are given.
 * Each logo is loaded from the facility's avatar URL, and the facility sport's vector icon is
 * passed to the loader as the image resource argument.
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
import com.aldevia.main.models.json.response.LivePlatformFacility;
import com.aldevia.main.utils.AldeViaUtils;

import java.util.List;

public class LiveFacilityRelatedAdapter extends ARecyclerViewAdapter<LivePlatformFacility,LiveFacilityRelatedAdapter.RelatedHolder> {

    public LiveFacilityRelatedAdapter(Context context, List<LivePlatformFacility> items) {
        super(context,items);
    }

    @Override
    public RelatedHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RelatedHolder(getInflater().inflate(R.layout.item_facility_related,parent,false));
    }

    @Override
    public void onBindViewHolder(RelatedHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        final LivePlatformFacility item = getItem(position);
        // The sport's vector icon fills the resource argument here, where the main facilities list
        // passes a fixed placeholder.
        AldeViaUtils.loadImage(getContext(),holder.ivLogo,
                item.getAvatarUrl(),item.getFacilitySport().getVectorIcon());
        holder.tvName.setText(item.getFacilityName());
    }

    /**
     * An inner holder whose two annotated views are filled by the matching view binding class.
     */
    class RelatedHolder extends Holder {

        @BindView(R.id.tv_related_name)
        TextView tvName;
        @BindView(R.id.iv_related_logo)
        AppCompatImageView ivLogo;

        public RelatedHolder(View itemView) {
            super(itemView);
        }
    }
}
