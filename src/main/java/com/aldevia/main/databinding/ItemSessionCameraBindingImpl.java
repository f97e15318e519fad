/*
 * Renders one VideoContainer into the session camera card: a title, a preview image, and an
 * indicator icon that shows either an archived or an uploading drawable. setVideo and
 * invalidateAll each mark a dirty bit and request a rebind. executeBindings takes and clears the
 * bits under a lock and reads the video once. It then derives branch bits from the video's
 * availability and archived state, and reads the preview URL only for an available video. The
 * values reach the views through the BindingProps helpers, setVisibility and
 * TextViewBindingAdapter.
 */
package com.aldevia.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;
import com.aldevia.main.models.session.video.VideoContainer;

public class ItemSessionCameraBindingImpl extends ItemSessionCameraBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the inner layout and the selector are mapped by ID, to slots 4 and 5; slots 0 to 3,
        // the bound views, are found by their tags.
        sViewsWithIds.put(R.id.rl_session_video, 4);
        sViewsWithIds.put(R.id.selector, 5);
    }

    public ItemSessionCameraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 through 5, cover the card root and five children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSessionCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.view.View) bindings[5]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[2]
            );
        // Clears the tags used to find the bound views, so their tag property is left free.
        this.card.setTag(null);
        this.ivVideoPreview.setTag(null);
        this.ivVideoUploadingIndication.setTag(null);
        this.tvVideoTitle.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; together with the video bit 0x1 it forms the 0x3
                // mask that executeBindings tests.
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
        // ID 52 routes to setVideo; any other ID returns false, so the caller learns this binding
        // lacks that variable.
        if (52 == variableId) {
            setVideo((com.aldevia.main.models.session.video.VideoContainer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVideo(@Nullable VideoContainer Video) {
        this.mVideo = Video;
        synchronized(this) {
            // Marking the bit under the lock keeps a pass that is copying and clearing the flags
            // at the same moment from dropping it.
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of property 52, then executeBindings is scheduled rather than run
        // immediately.
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing right after the copy means a setVideo that arrives later starts a new pass.
            mDirtyFlags = 0;
        }
        com.aldevia.main.models.session.video.VideoContainer video = mVideo;
        boolean videoIsVideoAvailable = false;
        boolean videoIsArchived = false;
        java.lang.String videoTitle = null;
        android.graphics.drawable.Drawable videoIsArchivedIvVideoUploadingIndicationAndroidDrawableIcArchivedIvVideoUploadingIndicationAndroidDrawableIcUploading = null;
        int videoIsVideoAvailableViewGONEViewVISIBLE = 0;
        java.lang.String videoGetPreviewUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null video every value keeps its default: not available, not archived, and a
            // null title.
            if (video != null) {
                // read video.isVideoAvailable()
                videoIsVideoAvailable = video.isVideoAvailable();
                // read video.isArchived()
                videoIsArchived = video.isArchived();
                // read video.title
                videoTitle = video.getTitle();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // When the video is available this adds 0x80, which later allows the preview URL
                // to be read; otherwise 0x40 is added and the URL stays null.
                if(videoIsVideoAvailable) {
                        dirtyFlags |= 0x88L;
                }
                else {
                        dirtyFlags |= 0x44L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // 0x20 and 0x10 record which drawable branch was taken; no later test in this
                // method reads them.
                if(videoIsArchived) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // read videoIsVideoAvailable ? View.GONE : View.VISIBLE
            videoIsVideoAvailableViewGONEViewVISIBLE = ((videoIsVideoAvailable) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read videoIsArchived ? @drawable/ic_archived : @drawable/ic_uploading
            videoIsArchivedIvVideoUploadingIndicationAndroidDrawableIcArchivedIvVideoUploadingIndicationAndroidDrawableIcUploading = ((videoIsArchived) ? (AppCompatResources.getDrawable(ivVideoUploadingIndication.getContext(), R.drawable.ic_archived)) : (AppCompatResources.getDrawable(ivVideoUploadingIndication.getContext(), R.drawable.ic_uploading)));
        }
        // Example: an available, non-archived video after setVideo goes from 0x1 to 0x89 and then
        // 0x99, so this test passes and previewUrl is read; an unavailable one ends at 0x55 and
        // skips it.
        if ((dirtyFlags & 0x80L) != 0) {

                if (video != null) {
                    // read video.previewUrl
                    videoGetPreviewUrl = video.getPreviewUrl();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // An unavailable video passes null as the image source, so a preview URL is only
            // loaded when the video is available.
            com.aldevia.main.utils.databinding.BindingProps.loadImage(this.ivVideoPreview, videoIsVideoAvailable ? videoGetPreviewUrl : null, 0);
            com.aldevia.main.utils.databinding.BindingProps.loadSrc(this.ivVideoUploadingIndication, videoIsArchivedIvVideoUploadingIndicationAndroidDrawableIcArchivedIvVideoUploadingIndicationAndroidDrawableIcUploading);
            // The indicator is GONE for an available video and VISIBLE otherwise, so the archived
            // or uploading icon shows only when no preview URL is loaded.
            this.ivVideoUploadingIndication.setVisibility(videoIsVideoAvailableViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVideoTitle, videoTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): video
        flag 1 (0x2L): null
    flag mapping end*/
}
