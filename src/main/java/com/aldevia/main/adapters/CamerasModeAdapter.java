/*
 * Shows camera modes as icon tiles with one tile highlighted. The constructor switches the base
 * adapter to single selection and selects the first mode; binding looks up the position of the
 * first selected mode and paints that tile in the selected colours, while icon and tile sizes
 * follow the current orientation.
 */
package com.aldevia.main.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.aldevia.main.R;
import com.aldevia.main.adapters.base.ARecyclerViewAdapter;
import com.aldevia.main.adapters.holders.BindingHolder;
import com.aldevia.main.consts.enums.CamerasMode;
import com.aldevia.main.databinding.ItemCameraModeBinding;
import com.aldevia.main.utils.OSUtils;

import java.util.List;

public class CamerasModeAdapter extends ARecyclerViewAdapter<CamerasMode, BindingHolder<ItemCameraModeBinding>> {

    /**
     * Selecting index 0 right after enabling single mode makes the first mode the starting choice.
     */
    public CamerasModeAdapter(Context context, List<CamerasMode> list) {
        super(context, list, true);
        setSelectionMode(SelectionMode.SINGLE);
        select(0);
    }

    @Override
    public BindingHolder<ItemCameraModeBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingHolder<>(ItemCameraModeBinding.inflate(getInflater(), parent, false));
    }

    @Override
    public void onBindViewHolder(BindingHolder<ItemCameraModeBinding> holder, final int position) {
        super.onBindViewHolder(holder, position);

        // Falls back to 0 when nothing is selected, so the first tile is highlighted in that case
        // too.
        final int positionToSelect = getSelection() == null || getSelection().isEmpty() ? 0 : getItemPosition(getSelection().get(0));

        CamerasMode mode = getItem(position);
        holder.binding.ivModeIcon.setImageResource(mode.getResId());

        // Landscape uses one square size for width and height, while portrait uses separate item
        // width and height values.
        ViewGroup.LayoutParams params = holder.binding.ivModeIcon.getLayoutParams();
        params.width = (int) getContext().getResources().getDimension(OSUtils.isLandscape() ? R.dimen.camera_mode_icon_size_land : R.dimen.camera_mode_icon_size);
        params.height = (int) getContext().getResources().getDimension(OSUtils.isLandscape() ? R.dimen.camera_mode_icon_size_land : R.dimen.camera_mode_icon_size);
        holder.binding.ivModeIcon.setLayoutParams(params);

        ViewGroup.LayoutParams layoutParams = holder.binding.clModeIconRoot.getLayoutParams();
        layoutParams.width = (int) getContext().getResources().getDimension(OSUtils.isLandscape() ? R.dimen.camera_mode_item_size_land : R.dimen.camera_mode_item_width);
        layoutParams.height = (int) getContext().getResources().getDimension(OSUtils.isLandscape() ? R.dimen.camera_mode_item_size_land : R.dimen.camera_mode_item_height);
        holder.binding.clModeIconRoot.setLayoutParams(layoutParams);

        // The selected tile gets a white icon on a deep blue background; the others get a
        // translucent icon tint, white in landscape and grey in portrait, on a translucent grey
        // background.
        holder.binding.ivModeIcon.setColorFilter(
                ContextCompat.getColor(getContext(),
                        position == positionToSelect ? R.color.white : OSUtils.isLandscape() ? R.color.white_color_40_alpha : R.color.grey_color_20_alpha),
                PorterDuff.Mode.SRC_IN);
        holder.binding.clModeIconRoot.setBackgroundColor(
                getContext().getResources().getColor(
                        position == positionToSelect ? R.color.deep_blue : R.color.grey_color_20_alpha));
    }

    /**
     * Returns false to the base adapter's check on whether every item may be deselected.
     */
    @Override
    protected boolean allowCompleteDeselection() {
        return false;
    }
}
