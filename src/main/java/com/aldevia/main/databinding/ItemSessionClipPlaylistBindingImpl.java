/*
 * Binds a VideoContainer, a VideoType and an action listener to the portrait clip row. Each setter
 * stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings later
 * copies and clears those bits, then updates only the views whose inputs changed. The preview,
 * title, duration and type icon come from the video, and the type variable can then replace that
 * icon. Taps on the options icon go through a single click callback, which forwards the current
 * video to the listener.
 */
package com.aldevia.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldevia.main.R;

public class ItemSessionClipPlaylistBindingImpl extends ItemSessionClipPlaylistBinding implements com.aldevia.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tv_video_new has no binding expression, so it is located by id into slot 6 of the
        // bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_video_new, 6);
    }
    /**
     * Created once with source id 1 and attached to vVideoOptions only on a full refresh. A tap
     * routes to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // every bit set until the first bind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemSessionClipPlaylistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: indices 0 to 5 hold expression-bound views, and index 6 holds tv_video_new.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemSessionClipPlaylistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes null for selector, so that base field stays null in this binding.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , null
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[2]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[6]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            );
        // Clears the tags the layout used to mark bound views, now that each view has been mapped
        // to its field.
        this.ivVideoPreview.setTag(null);
        this.ivVideoType.setTag(null);
        this.rlSessionVideo.setTag(null);
        this.tvVideoDuration.setTag(null);
        this.tvVideoTitle.setTag(null);
        this.vVideoOptions.setTag(null);
        setRootTag(root);
        // Must exist before invalidateAll below, because the first pass attaches it to
        // vVideoOptions.
        mCallback1 = new com.aldevia.main.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits are 0x1 listener, 0x2 video, 0x4 type and 0x8 full refresh. Every mask in
                // executeBindings includes 0x8, so setting that bit alone redraws all views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed, including the 0x8 left by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 30, 52 and 50 map to listener, video and type. Any other id changes nothing and
        // returns false.
        if (30 == variableId) {
            setListener((com.aldevia.main.providers.OnActionRequestedListener) variable);
        }
        else if (52 == variableId) {
            setVideo((com.aldevia.main.models.session.video.VideoContainer) variable);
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
    public void setListener(@Nullable com.aldevia.main.providers.OnActionRequestedListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 is in none of the masks in executeBindings, because the listener is only
            // read at tap time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setVideo(@Nullable com.aldevia.main.models.session.video.VideoContainer Video) {
        this.mVideo = Video;
        synchronized(this) {
            // Bit 0x2 falls under mask 0xa, which refreshes preview, title, duration and the icon
            // taken from video.type.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable com.aldevia.main.consts.enums.VideoType Type) {
        this.mType = Type;
        synchronized(this) {
            // Bit 0x4 falls under mask 0xc, which refreshes only the type icon.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock means a setter called during this pass
        // marks a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int videoIcon = 0;
        long videoDuration = 0;
        com.aldevia.main.consts.enums.VideoType type = null;
        com.aldevia.main.models.session.video.VideoContainer video = mVideo;
        java.lang.String videoPreviewUrl = null;
        java.lang.String videoTitle = null;
        java.lang.String videoDurationJavaLangObjectNull = null;
        com.aldevia.main.providers.OnActionRequestedListener listener = mListener;
        boolean videoDurationJavaLangObjectNull2 = false;
        int videoTypeIcon = 0;
        com.aldevia.main.consts.enums.VideoType typeValueOfTheVideoType12 = mType;

        // With a null video, duration stays 0 and the strings stay null. The title is cleared, the
        // duration is hidden and icon 0 is passed.
        if ((dirtyFlags & 0xaL) != 0) {
            // read video
            if (video != null) {
                // read video.type
                type = video.getType();
                // read video.title
                videoTitle = video.getTitle();
                // read video.previewUrl
                videoPreviewUrl = video.getPreviewUrl();
                // read video.duration
                videoDuration = video.getDuration();
            }
            // read video.type.getIcon()
            videoIcon = (type) != (null) ? type.getIcon() : 0;
            // format video.duration
            videoDurationJavaLangObjectNull = com.aldevia.main.utils.DateUtils.getTimeWithFloatSec(videoDuration);
            // read video.duration == 0
            videoDurationJavaLangObjectNull2 = ((videoDuration) == (0L));
            if((dirtyFlags & 0xaL) != 0) {
                if(videoDurationJavaLangObjectNull2) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(video.duration == 0)
            videoDurationJavaLangObjectNull2 = androidx.databinding.ViewDataBinding.safeUnbox(videoDurationJavaLangObjectNull2);
        }
        // Reads the icon from the type variable, independently of video.type.
        if ((dirtyFlags & 0xcL) != 0) {

                if (typeValueOfTheVideoType12 != null) {
                    // read type.getIcon()
                    videoTypeIcon = typeValueOfTheVideoType12.getIcon();
                }
        }

        if ((dirtyFlags & 0xaL) != 0) {

            com.aldevia.main.utils.databinding.BindingProps.loadImage(this.ivVideoPreview, videoPreviewUrl, 0);
            com.aldevia.main.utils.databinding.BindingProps.loadResource(this.ivVideoType, videoIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVideoDuration, videoDurationJavaLangObjectNull);
            // A duration of 0 gives GONE and any other value gives VISIBLE. For example, 4500
            // shows the text that DateUtils.getTimeWithFloatSec(4500) returns.
            this.tvVideoDuration.setVisibility(((videoDurationJavaLangObjectNull2) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVideoTitle, videoTitle);
        }
        // Runs after the 0xa block. So on a full refresh, or when video and type change together,
        // ivVideoType ends up with the type variable's icon.
        if ((dirtyFlags & 0xcL) != 0) {

            com.aldevia.main.utils.databinding.BindingProps.loadResource(this.ivVideoType, videoTypeIcon);
        }
        // Only a full refresh attaches the callback, and it stays attached afterwards.
        if ((dirtyFlags & 0x8L) != 0) {

            this.vVideoOptions.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // Reads both fields at tap time, so the listener and video current at the tap are used,
        // not those from the last pass.
        com.aldevia.main.providers.OnActionRequestedListener listener = mListener;
        com.aldevia.main.models.session.video.VideoContainer video = mVideo;


        listenerJavaLangObjectNull = (listener) != (null);
        // With a null listener the tap does nothing. sourceId is not checked because 1 is the only
        // callback id.
        if (listenerJavaLangObjectNull) {



            listener.onActionRequested(callbackArg_0, video);
        }
    }
}
