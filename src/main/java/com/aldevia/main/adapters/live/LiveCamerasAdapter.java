/*
 * Binds VideoContainer items into camera cards for a RecyclerView, and sizes each card and picks
 * its frame background by screen orientation. Selection starts as single. The base adapter is told
 * not to allow complete deselection, and new selections are capped by an optional maximum. For
 * livestream items in multi-camera mode, selected cards show a sound icon. Clicking it passes the
 * requested toggle to a registered listener and records the id of that camera. Later binds then
 * show the on icon only for the recorded camera while its own sound flag is on.
 */
package com.aldevia.main.adapters.live;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.aldevia.main.R;
import com.aldevia.main.adapters.base.ARecyclerViewAdapter;
import com.aldevia.main.adapters.holders.BindingHolder;
import com.aldevia.main.adapters.session.VideoUploadingNotifierAdapter;
import com.aldevia.main.consts.enums.CamerasMode;
import com.aldevia.main.consts.enums.VideoType;
import com.aldevia.main.databinding.ItemLiveCameraBinding;
import com.aldevia.main.models.session.video.VideoContainer;
import com.aldevia.main.utils.OSUtils;

import java.util.List;

public class LiveCamerasAdapter extends VideoUploadingNotifierAdapter<VideoContainer, LiveCamerasAdapter.CameraHolder> {

    private CamerasMode camerasMode;
    private int maxItemsSelection;

    public LiveCamerasAdapter(Context context, List<VideoContainer> items) {
        super(context, items, true);
        // Single selection is only the starting mode; a caller can switch it later through
        // setSelectionMode.
        setSelectionMode(ARecyclerViewAdapter.SelectionMode.SINGLE);
    }

    @Override
    public void setSelectionMode(ARecyclerViewAdapter.SelectionMode selectionMode) {
        super.setSelectionMode(selectionMode);
    }

    @Override
    public CameraHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CameraHolder(ItemLiveCameraBinding.inflate(getInflater(), parent, false));
    }

    @Override
    public void onBindViewHolder(CameraHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        final VideoContainer item =  getItem(position);
        holder.binding.setVideo(item);
        // Fake videos are bound like any other item, but their main view is made unclickable.
        holder.main.setClickable(!getItem(position).getIsFakeVideo());

        // Width, height and background are set on every bind in both branches, so a recycled
        // holder never keeps a size or frame from the other orientation.
        ViewGroup.LayoutParams params = holder.binding.card.getLayoutParams();
        if(OSUtils.isLandscape()) {
            params.width = (int) getContext().getResources().getDimension(R.dimen.player_landscape_item_camera_width);
            params.height = (int) getContext().getResources().getDimension(R.dimen.player_landscape_item_camera_height);
            holder.main.setBackground(getContext().getDrawable(R.drawable.selector_frame_blue_white));
        } else{
            params.width = (int) getContext().getResources().getDimension(R.dimen.player_item_camera_width);
            params.height = (int) getContext().getResources().getDimension(R.dimen.player_item_camera_height);
            holder.main.setBackground(getContext().getDrawable(R.drawable.selector_frame_blue));
        }
        holder.binding.card.setLayoutParams(params);

        AppCompatImageView ivSoundSwitcher = holder.binding.ivSoundSwitcher;
        if(item.getType().equals(VideoType.LIVESTREAM)) {
            if (camerasMode == CamerasMode.MulticamerasMode) {
                // In multi-camera mode the icon is visible only while this card is selected.
                ivSoundSwitcher.setVisibility(isItemSelected(position) ? View.VISIBLE : View.GONE);
                // The on icon needs two things: this camera is the one last switched, and its own
                // sound flag is set.
                ivSoundSwitcher.setImageResource((turnedSoundCameraId == item.getId() && item.isSoundEnabled())
                        ?  R.drawable.ic_sound_on : R.drawable.ic_sound_off);
                // The click handler captures this bind's item and position, and the next bind of
                // the holder replaces it.
                ivSoundSwitcher.setOnClickListener(view -> {
                    if(soundClickListener != null) {
                        soundClickListener.soundSwitched(!item.isSoundEnabled(), item, position);
                        // isSoundEnabled is read again after the listener returns, so the icon
                        // shows whatever the listener left on the item.
                        ivSoundSwitcher.setImageResource((item.isSoundEnabled()) ?  R.drawable.ic_sound_on : R.drawable.ic_sound_off);
                        turnedSoundCameraId = item.getId();
                    }
                });
            } else {
                ivSoundSwitcher.setVisibility(View.GONE);
                // Any livestream bind outside multi-camera mode forgets the switched camera, so on
                // return to that mode every icon starts off until a click.
                turnedSoundCameraId = 0;
            }
            // Blocked video hides the icon even on a selected card, and the blocked overlay below
            // is shown in its place.
            if(!item.isVideoAvailable()){
                ivSoundSwitcher.setVisibility(View.GONE);
            }
            holder.binding.clVideoBlocked.setVisibility(item.isVideoAvailable() ? View.GONE : View.VISIBLE);
        } else {
            ivSoundSwitcher.setVisibility(View.GONE);
            holder.binding.clVideoBlocked.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean allowCompleteDeselection() {
        return false;
    }

    @Override
    protected boolean allowedBySpecialConditions(VideoContainer item) {
        // A maximum of zero or less means no cap. Otherwise, with a maximum of 2 and two items
        // already selected, this returns false for a third.
        return maxItemsSelection <= 0 || getSelection().size() < maxItemsSelection;
    }

    static class CameraHolder extends BindingHolder<ItemLiveCameraBinding> {

        CameraHolder(ItemLiveCameraBinding binding) {
            super(binding);
            // When the layout has a selector view it becomes the holder's main view; otherwise
            // main keeps whatever BindingHolder gave it.
            if (binding.selector != null) {
                main = binding.selector;
            }
        }

    }

    /**
     * Id of the camera whose sound icon was last clicked. It is reset to 0 when a livestream item
     * is bound outside multi-camera mode.
     */
    private long turnedSoundCameraId;
    private OnSwitchSoundClickListener soundClickListener;


    public interface OnSwitchSoundClickListener {
        void soundSwitched(Boolean isOn, VideoContainer video, int position);
    }

    public void setOnSwitchSoundClickListener(OnSwitchSoundClickListener listener) {
        soundClickListener = listener;
    }

    public void setCamerasMode(CamerasMode camerasMode) {
        this.camerasMode = camerasMode;
    }

    /**
     * Zero or a negative value removes the selection cap.
     */
    public void setMaxSelection(int maxItemsSelection) {
        this.maxItemsSelection = maxItemsSelection;
    }
}
