/*
 * Lists subscription plans for single selection, showing each plan's name, description and price
 * text. Rows are inflated from item_payment_plan, and PlanHolder_ViewBinding assigns the holder's
 * views. isEmpty lets callers check for an empty list.
 */
package com.aldevia.main.adapters.live;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.aldevia.main.R;
import com.aldevia.main.adapters.base.ARecyclerViewAdapter;
import com.aldevia.main.adapters.holders.Holder;
import com.aldevia.main.models.json.response.FacilitySubscriptionInfo;

import java.util.List;

public class LiveSubscriptionPlansAdapter
        extends ARecyclerViewAdapter<FacilitySubscriptionInfo.FacilitySubscriptionPlan, LiveSubscriptionPlansAdapter.PlanHolder> {

    public LiveSubscriptionPlansAdapter(Context context, List<FacilitySubscriptionInfo.FacilitySubscriptionPlan> items) {
        super(context, items, true);
        // SINGLE mode, together with allowCompleteDeselection returning false, asks the base
        // adapter to keep one plan selected once one has been chosen.
        setSelectionMode(SelectionMode.SINGLE);
    }

    @Override
    protected boolean allowCompleteDeselection() {
        return false;
    }

    @Override
    public PlanHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PlanHolder(getInflater().inflate(R.layout.item_payment_plan, parent, false));
    }

    @Override
    public void onBindViewHolder(PlanHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        FacilitySubscriptionInfo.FacilitySubscriptionPlan plan = getItem(position);

        holder.tvName.setText(plan.getName());
        holder.tvDescription.setText(plan.getDescription());

        // The price text is whatever getPriceAsString returns; no formatting happens here.
        holder.tvPrice.setText(plan.getPriceAsString());
    }

    class PlanHolder extends Holder {

        @BindView(R.id.tv_plan_name)
        TextView tvName;

        @BindView(R.id.tv_plan_details)
        TextView tvDescription;

        @BindView(R.id.tv_plan_price_v)
        TextView tvPrice;

        public PlanHolder(View view) {
            super(view);
        }
    }

    /**
     * True when there are no plans; the <= also covers a negative count from getItemCount.
     */
    public boolean isEmpty() {
        return getItemCount() <= 0;
    }
}
