/*
 * Shows a session's video clips as a single-selection list and turns each row's action request
 * into a popup menu with delete and rename. Each row binds its clip, the clip's type and the
 * adapter itself, so the row's action control calls onActionRequested with its anchor view and
 * clip. The chosen menu item goes to the OnItemActionListener set through setActionListener. If no
 * listener is set, the choice is dropped. Upload progress updates come from the
 * VideoUploadingNotifierAdapter base class.
 */
package com.aldevia.main.adapters.session;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.PopupMenu;

import com.aldevia.main.R;
import com.aldevia.main.adapters.base.ARecyclerViewAdapter;
import com.aldevia.main.adapters.holders.BindingHolder;
import com.aldevia.main.consts.enums.VideoType;
import com.aldevia.main.databinding.ItemSessionClipPlaylistBinding;
import com.aldevia.main.models.session.video.VideoContainer;
import com.aldevia.main.providers.OnActionRequestedListener;
import com.aldevia.main.utils.DialogManager;

import java.util.List;

public class SessionClipsPlaylistAdapter extends VideoUploadingNotifierAdapter<VideoContainer, BindingHolder<ItemSessionClipPlaylistBinding>> implements OnActionRequestedListener {

	private OnItemActionListener actionListener;

	public interface OnItemActionListener {
		void onItemDelete(VideoContainer video);
		void onItemRename(VideoContainer video, int index);
	}

	public SessionClipsPlaylistAdapter(Context context, List<VideoContainer> videoContainers) {
		super(context, videoContainers, true);
		// Passing true above makes rows selectable in the base adapter, and SINGLE mode then
		// limits the selection to one clip.
		setSelectionMode(ARecyclerViewAdapter.SelectionMode.SINGLE);
	}

	@Override
	public BindingHolder<ItemSessionClipPlaylistBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
		return new BindingHolder<>(ItemSessionClipPlaylistBinding.inflate(getInflater(), parent, false));
	}

	@Override
	public void onBindViewHolder(BindingHolder<ItemSessionClipPlaylistBinding> eventsHolder, int position) {
		super.onBindViewHolder(eventsHolder, position);

		eventsHolder.binding.setType(getItem(position).getType());
		eventsHolder.binding.setVideo(getItem(position));
		// Binding the adapter as listener lets the row layout send its action control to
		// onActionRequested.
		eventsHolder.binding.setListener(this);
	}

	@Override
	protected boolean allowCompleteDeselection() {
		return false;
	}

	@Override
	public void onActionRequested(View anchorView, VideoContainer video) {
		// The context is cast to Activity, so the adapter must be built with an Activity context
		// or this cast throws ClassCastException.
		PopupMenu menu = DialogManager.PopupMenuBuilder.create((Activity)getContext())
			.on(anchorView)
			.menu(R.menu.session_video_dropdown)
			.customItem(R.id.menu_delete_clip, R.color.base_red)
			.prepare((popup, item) -> {
				if (item == R.id.menu_delete_clip) {
					if (actionListener != null) {
						actionListener.onItemDelete(video);
					}
				}
				else if(item == R.id.menu_edit_video_name) {
					if (actionListener != null) {
						// The index is looked up when the item is clicked, so it matches the list
						// as it stands when rename is picked.
						actionListener.onItemRename(video, getItemPosition(video));
					}
				}
			});
		// Visibility is set after the menu is prepared and before show, which hides rename for
		// clip types that do not support it.
		menu.getMenu().findItem(R.id.menu_edit_video_name).setVisible(VideoType.isClipRenamingSupported(video.getType()));
		menu.show();
	}

	public void setActionListener(OnItemActionListener actionListener) {
		this.actionListener = actionListener;
	}
}
