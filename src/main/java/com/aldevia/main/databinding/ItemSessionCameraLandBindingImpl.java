/*
 * Binds a VideoContainer to the landscape camera card: a preview image, a title and an uploading
 * or archived indicator. The card also has a sound switcher view that is only looked up by id and
 * gets no value here. setVideo stores the video, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets 0x2. executeBindings snapshots and clears the bits under the instance lock
 * and then writes the views. The preview URL is fetched only when the video reports itself
 * available.
 */
package com.aldevia.main.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.aldevia.main.R;
import com.aldevia.main.models.session.video.VideoContainer;
import com.aldevia.main.utils.databinding.BindingProps;
import com.aldevia.roboto.fonto.FontoTextView;

public class ItemSessionCameraLandBindingImpl extends ItemSessionCameraLandBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Id-only views and their slots. iv_sound_switcher takes slot 6, which is why seven slots
        // are mapped below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_session_video, 4);
        sViewsWithIds.put(R.id.selector, 5);
        sViewsWithIds.put(R.id.iv_sound_switcher, 6);
    }

    public ItemSessionCameraLandBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemSessionCameraLandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 goes in as the second argument, ivSoundSwitcher, although it is last in the
        // array.
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (View) bindings[5]
            , (FontoTextView) bindings[2]
            );
        // Only the four expression-bound views, the root card among them, have their tags cleared.
        this.card.setTag(null);
        this.ivVideoPreview.setTag(null);
        this.ivVideoUploadingIndication.setTag(null);
        this.tvVideoTitle.setTag(null);
        setRootTag(root);
        // The first full pass runs with mVideo null, so the views start on defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the whole-binding bit, and 0x1 is the video bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 52 is accepted; any other id returns false and nothing changes.
        if (52 == variableId) {
            setVideo((VideoContainer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideo(@Nullable VideoContainer Video) {
        // The field is stored before the lock; the dirty bit set under the lock is what makes
        // executeBindings pick it up.
        this.mVideo = Video;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together means a setter racing with this pass leaves a new
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        VideoContainer video = mVideo;
        String videoTitle = null;
        String videoPreviewUrl = null;
        // the preview is only loaded once the video is available
        String shownPreviewUrl = null;
        boolean videoVideoAvailable = false;
        boolean videoArchived = false;
        int uploadingIndicationVisibility = 0;
        Drawable uploadingIndicationDrawable = null;

        // Entered for 0x1 or 0x2. A null video keeps every default: a null title, not available
        // and not archived.
        if ((dirtyFlags & 0x3L) != 0) {

                if (video != null) {
                    // read video.title
                    videoTitle = video.getTitle();
                    // read video.videoAvailable
                    videoVideoAvailable = video.isVideoAvailable();
                    // read video.archived
                    videoArchived = video.isArchived();
                }
            // Derived bits live only in the local copy. Available adds 0x28, whose 0x20 bit later
            // allows the preview read; unavailable adds 0x14.
            if((dirtyFlags & 0x3L) != 0) {
                if(videoVideoAvailable) {
                        dirtyFlags |= 0x28L;
                }
                else {
                        dirtyFlags |= 0x14L;
                }
            }
                if ((dirtyFlags & 0x3L) != 0) {
                    // Archived adds 0x80 and otherwise 0x40; the drawable choice below reads
                    // videoArchived directly.
                    if(videoArchived) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
            }

                // Example: available false and archived false gives a visible indicator with
                // ic_uploading. Available true hides the indicator whatever the drawable.
                uploadingIndicationVisibility = videoVideoAvailable ? View.GONE : View.VISIBLE;
                uploadingIndicationDrawable = videoArchived ? AppCompatResources.getDrawable(ivVideoUploadingIndication.getContext(), R.drawable.ic_archived) : AppCompatResources.getDrawable(ivVideoUploadingIndication.getContext(), R.drawable.ic_uploading);
        }
        // 0x20 is set only when the video is available, so getPreviewUrl is never called for an
        // unavailable video.
        if ((dirtyFlags & 0x20L) != 0) {
            if (video != null) {
                // read video.previewUrl
                videoPreviewUrl = video.getPreviewUrl();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            shownPreviewUrl = videoVideoAvailable ? videoPreviewUrl : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All four views are refreshed together whenever 0x1 or 0x2 was set, with a null URL
            // when the video is unavailable.
            BindingProps.loadImage(this.ivVideoPreview, shownPreviewUrl, 0);
            BindingProps.loadSrc(this.ivVideoUploadingIndication, uploadingIndicationDrawable);
            this.ivVideoUploadingIndication.setVisibility(uploadingIndicationVisibility);
            TextViewBindingAdapter.setText(this.tvVideoTitle, videoTitle);
        }
    }
    /**
     * All ones until the constructor's invalidateAll narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
