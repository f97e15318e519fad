/*
 * Lists session graphs as rows. Each row holds a ViewPager fed by one SessionGraphPagerAdapter
 * item and a dot indicator that tracks the pager's page. The holder links the indicator to its
 * pager once, when the holder is created. Each bind only swaps in the row's pager adapter.
 */
package com.aldevia.main.adapters.session;

import android.content.Context;
import android.view.ViewGroup;

import com.aldevia.main.adapters.base.ARecyclerViewAdapter;
import com.aldevia.main.adapters.holders.Holder;
import com.aldevia.main.adapters.session.graphs.base.SessionGraphPagerAdapter;
import com.aldevia.main.databinding.ItemSessionGraphBinding;

import java.util.List;

public class SessionGraphListAdapter<T extends SessionGraphPagerAdapter> extends ARecyclerViewAdapter<T, SessionGraphListAdapter.GraphsHolder> {

	public SessionGraphListAdapter(Context context, List<T> items) {
		super(context, items);
	}

	@Override
	public GraphsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ItemSessionGraphBinding binding = ItemSessionGraphBinding.inflate(getInflater(), parent, false);
		return new GraphsHolder(binding);
	}

	@Override
	public void onBindViewHolder(GraphsHolder holder, int position) {
		super.onBindViewHolder(holder, position);
		SessionGraphPagerAdapter pagerAdapter = getItem(position);
		holder.binding.setAdapter(pagerAdapter);
	}

	static class GraphsHolder extends Holder {
		private final ItemSessionGraphBinding binding;
		GraphsHolder(ItemSessionGraphBinding binding) {
			super(binding.getRoot());
			this.binding = binding;

			// Passing true lets the dots refresh when the pager's adapter or its content changes,
			// and each rebind relies on that.
			binding.tlGraphsDots.setupWithViewPager(binding.vpSessionGraps, true);
		}
	}
}
