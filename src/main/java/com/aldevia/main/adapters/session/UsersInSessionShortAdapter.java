/*
 * Shows the people in a session as avatars, either in a mini layout or in an extended layout that
 * adds the full name. The layout is chosen for the whole adapter through setItemType and reported
 * as the view type of every position. onCreateViewHolder and onBindViewHolder use that type to
 * pick the matching binding. Each avatar gets initials, a color computed from the full name, and
 * the user's image.
 */
package com.aldevia.main.adapters.session;

import android.content.Context;
import android.view.ViewGroup;

import com.aldevia.main.adapters.base.ARecyclerViewAdapter;
import com.aldevia.main.adapters.holders.BindingHolder;
import com.aldevia.main.databinding.ItemSessionUserBinding;
import com.aldevia.main.databinding.ItemSessionUserMiniBinding;
import com.aldevia.main.models.IUser;
import com.aldevia.main.providers.SessionInfoProvider;
import com.aldevia.main.utils.AldeViaUtils;

import java.util.List;

public class UsersInSessionShortAdapter<T extends IUser> extends ARecyclerViewAdapter<T, BindingHolder<?>> {
	public static final int TYPE_MINI = 0;
	public static final int TYPE_EXTENDED = 1;

	/**
	 * Layout choice for the whole adapter; it starts as the mini layout.
	 */
	private int itemType = TYPE_MINI;

	public UsersInSessionShortAdapter(Context context, List<T> people) {
		super(context, people);
	}

	public void setItemType(int type) {
		this.itemType = type;
	}

	@Override
	public BindingHolder<?> onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == TYPE_MINI) {
			return new BindingHolder<>(ItemSessionUserMiniBinding.inflate(getInflater(), parent, false));
		} else {
			return new BindingHolder<>(ItemSessionUserBinding.inflate(getInflater(), parent, false));
		}
	}

	@Override
	public int getItemViewType(int position) {
		return itemType;
	}

	@Override
	public void onBindViewHolder(BindingHolder<?> holder, int position) {

		IUser user = getItem(position);
		String fullName = SessionInfoProvider.getUserFullname(user);
		String initials = AldeViaUtils.getInitials(fullName, "");
		// Initials are capped at two characters, so "ABC" becomes "AB".
		if (initials.length() > 2) {
			initials = initials.substring(0,2);
		}

		if (getItemViewType(position) == TYPE_EXTENDED) {
			// The cast holds because the holder was created for this same view type.
			ItemSessionUserBinding binding = (ItemSessionUserBinding)holder.binding;
			binding.caUserAvatar.setInitials(initials);
			binding.caUserAvatar.setColor(AldeViaUtils.getRandomColorForUser(fullName));
			binding.caUserAvatar.loadImage(user.getImageUrl());
			binding.setFullName(fullName);
		}
		else if (getItemViewType(position) == TYPE_MINI) {
			ItemSessionUserMiniBinding binding = (ItemSessionUserMiniBinding)holder.binding;
			binding.caUserAvatar.setInitials(initials);
			binding.caUserAvatar.setColor(AldeViaUtils.getRandomColorForUser(fullName));
			binding.caUserAvatar.loadImage(user.getImageUrl());
			super.onBindViewHolder(holder, position);
		}
	}

}
