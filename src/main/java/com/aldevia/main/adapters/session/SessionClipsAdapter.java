/*
 * Shows session clips with an options menu, loading and viewing progress bars, and a share button.
 * Delete and rename are not done here: the menu passes the clip and its current position to the
 * listeners set by the owner. updateProgress finds a clip by file path and rebinds it, and addAt
 * ignores clips that are already in the list.
 */
package com.aldevia.main.adapters.session;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;

import com.aldevia.main.R;
import com.aldevia.main.adapters.base.DeleteActionListener;
import com.aldevia.main.adapters.base.RenameActionListener;
import com.aldevia.main.adapters.holders.BindingHolder;
import com.aldevia.main.consts.enums.VideoType;
import com.aldevia.main.databinding.ItemSessionClipBinding;
import com.aldevia.main.models.session.video.VideoContainer;
import com.aldevia.main.utils.OSUtils;
import com.aldevia.main.utils.SharingHelper;
import com.aldevia.main.utils.logging.Analytics;

import java.util.ArrayList;
import java.util.List;

public class SessionClipsAdapter extends VideoUploadingNotifierAdapter<VideoContainer, BindingHolder<ItemSessionClipBinding>> {

    private DeleteActionListener<VideoContainer> delListener;
    private RenameActionListener<VideoContainer> renameListener;

    public SessionClipsAdapter(Context context, List<VideoContainer> videos) {
        super(context, videos);
    }

    @Override
    public BindingHolder<ItemSessionClipBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingHolder<>(ItemSessionClipBinding.inflate(getInflater(), parent, false));
    }

    @Override
    public void onBindViewHolder(BindingHolder<ItemSessionClipBinding> holder, int position) {
        super.onBindViewHolder(holder, position);

        final VideoContainer item = getItem(position);
        final VideoType type = item.getType();

        holder.binding.setType(type);
        holder.binding.setVideo(item);

        holder.binding.vVideoOptions.setOnClickListener(v -> {
            Context wrapper = new ContextThemeWrapper(getContext(), R.style.PopupOverlay);
            PopupMenu popup = new PopupMenu(wrapper, v);
            popup.inflate(R.menu.session_video_dropdown);


            MenuItem deleteClipItem = popup.getMenu().findItem(R.id.menu_delete_clip);

            // Rename appears only for clips with a positive id whose type supports renaming.
            popup.getMenu().findItem(R.id.menu_edit_video_name).setVisible(item.getId() > 0 && VideoType.isClipRenamingSupported(item.getType()));

            //noinspection RestrictedApi
            SpannableString title = new SpannableString(deleteClipItem.getTitle());
            // Colours the whole delete title red by spanning from 0 to its length.
            title.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.base_red)), 0, title.length(), 0);
            deleteClipItem.setTitle(title);

            popup.setOnMenuItemClickListener(item1 -> {
                // The position is read when the menu item is clicked, not captured at bind time,
                // because rows may have moved since then.
                int currentPosition = holder.getAdapterPosition();
                switch (item1.getItemId()) {
                    case R.id.menu_delete_clip: {
                        if (delListener != null) {
                            // Listeners receive the row's current adapter position.
                            delListener.onDelete(item, currentPosition);
                        }

                        return true;
                    }

                    case R.id.menu_edit_video_name: {
                        if (renameListener != null) {
                            renameListener.onRename(item, currentPosition);
                        }

                        return true;
                    }

                    default:
                        return false;
                }
            });
            popup.show();

        });

        // The loading bar and the uploading view both follow isLoading.
        holder.binding.pbVideoLoading.setVisibility(item.isLoading() ? View.VISIBLE : View.GONE);
        holder.binding.videoUploading.setVisibility(item.isLoading() ? View.VISIBLE : View.GONE);


        int taggingProgress = item.getLoadingProgress();

        // 0 and 100 show an indeterminate bar; any other value, such as 40, shows a 40% bar.
        holder.binding.pbVideoLoading.setIndeterminate(taggingProgress == 100 || taggingProgress == 0);
        holder.binding.pbVideoLoading.setProgress(taggingProgress);


        // The viewing-progress bar appears only when the loading bar is hidden and some of the
        // clip has been watched.
        if(holder.binding.pbVideoLoading.getVisibility() != View.VISIBLE && item.getViewingProgressPercent() > 0){
            holder.binding.pbVideoViewingPercent.setVisibility(View.VISIBLE);
            holder.binding.pbVideoViewingPercent.setProgress(item.getViewingProgressPercent());
        }else{
            holder.binding.pbVideoViewingPercent.setVisibility(View.GONE);
        }

        // Sharing is enabled when the clip is not loading, or when a local file already exists on
        // the device.
        OSUtils.setEnabled(holder.binding.vVideoShare, !item.isLoading() || !TextUtils.isEmpty(item.getLocalDeviceFilePath()));
        holder.binding.vVideoShare.setOnClickListener(v -> {
            Analytics.sendFBEvent("share_clip");

            SharingHelper sharingHelper = new SharingHelper(item, item.getTitle());
            sharingHelper.warmUp();
            sharingHelper.shareSimple((Activity) getContext(), true);

            // The share is started first; the toast only tells the user the file is still being
            // prepared.
            if (!sharingHelper.isReadyForSharing()) {
                Toast.makeText(getContext(), R.string.share_preparing, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void setDeleteActionListener(DeleteActionListener<VideoContainer> listener) {
        delListener = listener;
    }

    public void setRenameActionListener(RenameActionListener<VideoContainer> listener) {
        renameListener = listener;
    }

    /**
     * Changes the first clip whose video URL contains filePath, or whose local path equals it,
     * ignoring case in both checks. It stores the progress, rebinds that row, and stops.
     */
    public void updateProgress(int progress, String filePath) {
        VideoContainer container;
        for (int i = 0; i < getCurrentItems().size(); i++) {
            container = getCurrentItems().get(i);
            if (container.getVideoUrl().toLowerCase().contains(filePath.toLowerCase()) || container.getLocalDeviceFilePath().toLowerCase().equals(filePath.toLowerCase())) {
                container.setLoadingProgress(progress);
                updateAt(container, i);
                break;
            }
        }
    }

    public List<VideoContainer> getItems(){
       // Returns a copy, so callers can change it without changing the adapter's list.
       return new ArrayList<>(getCurrentItems());
    }

    @Override
    public void addAt(VideoContainer item, int position) {
        // A clip already in the list, compared by equals, is not added again.
        if(!getCurrentItems().contains(item)){
            super.addAt(item, position);
        }

    }
}
