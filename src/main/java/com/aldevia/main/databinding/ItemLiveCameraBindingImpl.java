/*
 * Fills in ItemLiveCameraBinding: maps the inflated views into slots, then tracks what changed in
 * a dirty-flag word and applies the VideoContainer to the preview image and title. setVideo and
 * invalidateAll set flag bits and request a rebind; executeBindings later snapshots and clears the
 * bits under a lock and rebinds only what they mark. Bit 0x1 means the video changed, 0x2 means
 * everything is invalid, and bits 0x4 and 0x8 are set inside executeBindings to record whether the
 * video was available.
 */
package com.aldevia.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;
import com.aldevia.main.models.session.video.VideoContainer;
import com.aldevia.main.utils.databinding.BindingProps;

public class ItemLiveCameraBindingImpl extends ItemLiveCameraBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots 3 to 7 of the bindings array; slots 0 to 2, the card, preview and
        // title, have no entry here and mapBindings fills them from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_session_video, 3);
        sViewsWithIds.put(R.id.cl_video_blocked, 4);
        sViewsWithIds.put(R.id.iv_broadcast_empty, 5);
        sViewsWithIds.put(R.id.selector, 6);
        sViewsWithIds.put(R.id.iv_sound_switcher, 7);
    }
    private long mDirtyFlags;

    public ItemLiveCameraBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the total slot count: three tagged views plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemLiveCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order passed up: 0 card, 4 blocked overlay, 5 empty icon, 7 sound switcher, 1
        // preview, 3 session video, 6 selector, 2 title, matching the superclass parameter order.
        super(bindingComponent, root, 0, (androidx.cardview.widget.CardView) bindings[0], (androidx.constraintlayout.widget.ConstraintLayout) bindings[4], (androidx.appcompat.widget.AppCompatImageView) bindings[5], (androidx.appcompat.widget.AppCompatImageView) bindings[7], (androidx.appcompat.widget.AppCompatImageView) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[3], (android.view.View) bindings[6], (com.aldevia.roboto.fonto.FontoTextView) bindings[2]);
        mDirtyFlags = -1;
        // Clears the binding tags that mapBindings used to find slots 0 to 2, leaving those views'
        // tags free.
        card.setTag(null);
        ivVideoPreview.setTag(null);
        tvVideoTitle.setTag(null);
        // Tags the root with this binding so a later lookup of the root's binding returns this
        // object.
        setRootTag(root);
        // Replaces the -1 set above with 0x2, so the first executeBindings binds every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 makes the 0x3 checks in executeBindings pass even when the video itself did not
            // change.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, including 0x1 from setVideo, means executeBindings has work left.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 52 is the same variable id setVideo reports to notifyPropertyChanged; any other id is
        // refused with false.
        if (52 == variableId) {
            setVideo((com.aldevia.main.models.session.video.VideoContainer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVideo(@Nullable VideoContainer Video) {
        this.mVideo = Video;
        synchronized (this) {
            // Marks only the video bit; it is ORed so a pending 0x2 is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no field change can
        // require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear together under the lock, so a setVideo arriving during binding
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String videoTitle = null;
        boolean videoIsVideoAvailable = false;
        java.lang.String videoPreviewUrl = null;
        com.aldevia.main.models.session.video.VideoContainer Video = mVideo;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null video, availability stays false and the title stays null.
                if (Video != null) {
                    // read Video.isVideoAvailable()
                    videoIsVideoAvailable = Video.isVideoAvailable();
                    // read Video.getTitle()
                    videoTitle = Video.getTitle();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // Records the branch as 0x8 (available) or 0x4 (not available); only 0x8 leads to
                // reading the preview URL.
                if(videoIsVideoAvailable) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // The preview URL is read only for an available video, so unavailable videos never have
        // their URL fetched.
        if ((dirtyFlags & 0x8L) != 0) {

                if (Video != null) {
                    // read Video.getPreviewUrl()
                    videoPreviewUrl = Video.getPreviewUrl();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // Forces a null URL when unavailable. Example: a null video yields availability false,
            // flag 0x4, a null URL and a null title, so loadImage and setText both receive null.
            if (!videoIsVideoAvailable) {
                videoPreviewUrl = null;
            }
            BindingProps.loadImage(this.ivVideoPreview, videoPreviewUrl, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVideoTitle, videoTitle);
        }
    }
}
