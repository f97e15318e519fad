/*
 * Base adapter for lists of VideoContainer items that reacts to upload notifications. It finds the
 * matching item, writes the new state into it and redraws that row through updateAt. Both handlers
 * stop at the first match and do nothing when no item matches.
 */
package com.aldevia.main.adapters.session;

import android.content.Context;

import com.aldevia.main.adapters.base.ARecyclerViewAdapter;
import com.aldevia.main.adapters.base.IVideoUploadingNotifier;
import com.aldevia.main.adapters.holders.Holder;
import com.aldevia.main.models.session.video.VideoContainer;

import java.util.List;

public abstract class VideoUploadingNotifierAdapter<T extends VideoContainer, H extends Holder> extends ARecyclerViewAdapter<T, H> implements IVideoUploadingNotifier {

	protected VideoUploadingNotifierAdapter(Context context, List<T> currentVideos) {
		super(context, currentVideos);
	}

	protected VideoUploadingNotifierAdapter(Context context, List<T> currentVideos, boolean areItemsSelectable) {
		super(context, currentVideos, areItemsSelectable);
	}

	@Override
	public void onVideoUploadingFinished(long videoId) {
		for (int i = 0; i < getCurrentItems().size(); i++) {
			VideoContainer videoContainer = getCurrentItems().get(i);
			if (videoContainer.getId() == videoId) {
				// progress above 100 marks a finished upload
				videoContainer.setLoadingProgress(101);
				videoContainer.setVideoId(videoId);
				updateAt((T)videoContainer, i);
				return;
			}
		}
	}

	@Override
	public void onVideoRegistered(String videoUrl, long videoId) {
		for (int i = 0; i < getCurrentItems().size(); i++) {
			VideoContainer videoContainer = getCurrentItems().get(i);
			// Matching is by substring, so a stored URL that contains the registered URL, for
			// example with extra query text after it, still matches.
			if (videoContainer.getVideoUrl().contains(videoUrl)) {
				videoContainer.setVideoId(videoId);
				updateAt((T)videoContainer, i);
				return;
			}
		}
	}
}
