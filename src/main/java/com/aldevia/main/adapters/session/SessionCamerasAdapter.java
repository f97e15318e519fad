/*
 * Lists session cameras as single-selection cards, built on the video-uploading notifier base. The
 * selected card is raised, fake videos cannot be clicked, and the last selection cannot be
 * cleared.
 */
package com.aldevia.main.adapters.session;

import android.content.Context;
import android.view.ViewGroup;

import com.aldevia.main.adapters.base.ARecyclerViewAdapter;
import com.aldevia.main.adapters.holders.BindingHolder;
import com.aldevia.main.databinding.ItemSessionCameraBinding;
import com.aldevia.main.models.session.video.VideoContainer;
import com.aldevia.main.utils.OSUtils;

import java.util.List;

public class SessionCamerasAdapter extends VideoUploadingNotifierAdapter<VideoContainer, SessionCamerasAdapter.CameraHolder> {

    public SessionCamerasAdapter(Context context, List<VideoContainer> videos) {
        super(context, videos, true);
        setSelectionMode(SelectionMode.SINGLE);
    }

    @Override
    public CameraHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CameraHolder(ItemSessionCameraBinding.inflate(getInflater(), parent, false));
    }

    @Override
    public void onBindViewHolder(CameraHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        VideoContainer currentVideo = getItem(position);
        holder.binding.setVideo(currentVideo);
        // Only the selected card gets elevation: 6dp when selected, 0dp otherwise.
        holder.binding.card.setCardElevation(OSUtils.dpToPx(isItemSelected(position) ? 6 : 0));
        // Rows backed by a fake video ignore taps, so they cannot become selected.
        holder.main.setClickable(!getItem(position).getIsFakeVideo());
    }

    /**
     * Returning false stops the base from deselecting the only selected camera.
     */
    @Override
    protected boolean allowCompleteDeselection() {
        //this prevent to unselect last selected item
        return false;
    }

    static class CameraHolder extends BindingHolder<ItemSessionCameraBinding> {

        CameraHolder(ItemSessionCameraBinding binding) {
            super(binding);

            // The card's selector becomes the click target when the layout has one; otherwise main
            // keeps whatever the base holder set.
            if(binding.selector != null){
                main = binding.selector;
            }

        }
    }



}
