/*
 * Shows the drills related to a session as selectable cards and preselects the card whose session
 * id matches the one passed in. Each bind fills the card from the drill's FullSessionInfo through
 * an ActivitiesFeedCardProvider and loads its thumbnail with Picasso. It also attaches an options
 * popup whose rename choice is forwarded to the RenameActivityListener.
 */
package com.aldevia.main.adapters.session;

import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;

import com.aldevia.main.R;
import com.aldevia.main.adapters.base.ARecyclerViewAdapter;
import com.aldevia.main.adapters.holders.BindingHolder;
import com.aldevia.main.databinding.ItemRelatedDrillsBinding;
import com.aldevia.main.models.session.info.ExpandableSessionInfo;
import com.aldevia.main.models.session.info.FullSessionInfo;
import com.aldevia.main.providers.ActivitiesFeedCardProvider;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SessionRelatedDrillsAdapter extends ARecyclerViewAdapter<ExpandableSessionInfo, BindingHolder<ItemRelatedDrillsBinding>> {

	private RenameActivityListener listener;

	public SessionRelatedDrillsAdapter(Context context, List<ExpandableSessionInfo> relatedDrillsList, long initialSessionId) {
		super(context, relatedDrillsList, true);
		// Scans for the first drill with the initial session id and selects it. If none matches,
		// nothing is preselected.
		for(int i = 0; i<relatedDrillsList.size(); i++) {
			ExpandableSessionInfo info = relatedDrillsList.get(i);
			if (info.getMinSessionInfo().getSession().getId() == initialSessionId) {
				select(i);
				break;
			}
		}
	}

	@Override
	public BindingHolder<ItemRelatedDrillsBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
		return new BindingHolder<>(ItemRelatedDrillsBinding.inflate(getInflater(), parent, false));
	}

	@Override
	public void onBindViewHolder(BindingHolder<ItemRelatedDrillsBinding> onBindViewHolder, int position) {
		super.onBindViewHolder(onBindViewHolder, position);
		FullSessionInfo drillInfo = getItem(position).getMinSessionInfo();
		ActivitiesFeedCardProvider provider = new ActivitiesFeedCardProvider(drillInfo);
		onBindViewHolder.binding.setSession(drillInfo.getSession());
		onBindViewHolder.binding.setProvider(provider);
		// The mini placeholder shows while loading, and the sport's own placeholder shows if
		// loading fails. fit and centerCrop scale the image to fill the preview's bounds.
		Picasso.with(getContext())
			.load(provider.getPlaceHolderUrl())
			.placeholder(R.drawable.img_video_placeholder_mini)
			.error(drillInfo.getSession().getSport().getPlaceholder())
			.fit()
			.centerCrop()
			.into(onBindViewHolder.binding.ivVideoPreview);
		onBindViewHolder.binding.vDrillsOptions.setOnClickListener(v -> {
			// The theme wrapper gives the popup the PopupOverlay style instead of the row
			// context's theme.
			ContextThemeWrapper ctw = new ContextThemeWrapper(getContext(), R.style.PopupOverlay);
			PopupMenu popupMenu = new PopupMenu(ctw, v);
			popupMenu.inflate(R.menu.menu_session_rename_dropdown);
			popupMenu.setOnMenuItemClickListener(item -> {
				if (item.getItemId() == R.id.menu_edit_activity_name) {
					// The listener is called without a null check, so setRenameActivityListener
					// must run before a user can pick rename. Returning true marks the click as
					// handled.
					listener.onRenameActivityClick(drillInfo);
					return true;
				} else {
					return false;
				}
			});
			popupMenu.show();
		});
	}

	public void setRenameActivityListener(RenameActivityListener listener) {
		this.listener = listener;
	}

	public interface RenameActivityListener {
		void onRenameActivityClick(FullSessionInfo sessionInfo);
	}

}
