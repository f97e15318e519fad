/*
 * Landscape counterpart of the clip row binding; it fills only the preview image, the title and
 * the selector view. Only the video variable drives the views. setVideo sets bit 0x1 and requests
 * a rebind, and executeBindings updates preview and title when that bit or the full-refresh bit
 * 0x8 is set. The listener and type setters only store their values, which the getters return but
 * no view uses.
 */
package com.aldevia.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldevia.main.R;

public class ItemSessionClipPlaylistBindingLandImpl extends ItemSessionClipPlaylistBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // selector has no binding expression, so it is located by id into slot 3.
        sViewsWithIds.put(R.id.selector, 3);
    }
    // every bit set until the first bind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemSessionClipPlaylistBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, preview, title and selector.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSessionClipPlaylistBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes null for the type icon, duration, new label and options icon, so those base
        // fields stay null in this binding.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[3]
            , null
            , null
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[2]
            , null
            );
        this.ivVideoPreview.setTag(null);
        this.rlSessionVideo.setTag(null);
        this.tvVideoTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside mask 0x9, so a full refresh reloads preview and title.
                mDirtyFlags = 0x8L;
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
        // Uses the same ids as the portrait binding, so setting a variable by id works on either
        // binding.
        if (52 == variableId) {
            setVideo((com.aldevia.main.models.session.video.VideoContainer) variable);
        }
        else if (30 == variableId) {
            setListener((com.aldevia.main.providers.OnActionRequestedListener) variable);
        }
        else if (50 == variableId) {
            setType((com.aldevia.main.consts.enums.VideoType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideo(@Nullable com.aldevia.main.models.session.video.VideoContainer Video) {
        this.mVideo = Video;
        synchronized(this) {
            // Bit values differ from the portrait binding: here 0x1 stands for the video.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.aldevia.main.providers.OnActionRequestedListener Listener) {
        // Sets no dirty bit and requests no rebind, because nothing in this binding reads the
        // listener.
        this.mListener = Listener;
    }
    @Override
    public void setType(@Nullable com.aldevia.main.consts.enums.VideoType Type) {
        // Likewise only stored; no view here shows the type.
        this.mType = Type;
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
            mDirtyFlags = 0;
        }
        com.aldevia.main.models.session.video.VideoContainer video = mVideo;
        java.lang.String videoPreviewUrl = null;
        java.lang.String videoTitle = null;

        // With a null video, loadImage receives a null URL and the title text is set to null.
        if ((dirtyFlags & 0x9L) != 0) {

                if (video != null) {
                    // read video.previewUrl
                    videoPreviewUrl = video.getPreviewUrl();
                    // read video.title
                    videoTitle = video.getTitle();
                }
        }

        if ((dirtyFlags & 0x9L) != 0) {

            com.aldevia.main.utils.databinding.BindingProps.loadImage(this.ivVideoPreview, videoPreviewUrl, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVideoTitle, videoTitle);
        }
    }
}
