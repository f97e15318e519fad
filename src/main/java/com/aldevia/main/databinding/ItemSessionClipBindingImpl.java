/*
 * Pushes a VideoContainer and a VideoType into the clip item's views: the preview image, title,
 * duration text, new marker, and the type icon and name. setVideo, setType and invalidateAll each
 * set their own bit in mDirtyFlags (0x1, 0x2 and 0x4) under the instance lock and request a
 * rebind. executeBindings then snapshots and clears the bits. Video-dependent views refresh when
 * 0x1 or 0x4 is set, and type-dependent views when 0x2 or 0x4 is set. Changing one value therefore
 * leaves the other value's views untouched.
 */
package com.aldevia.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.aldevia.main.R;
import com.aldevia.main.consts.enums.VideoType;
import com.aldevia.main.models.session.video.VideoContainer;
import com.aldevia.main.utils.DateUtils;
import com.aldevia.main.utils.databinding.BindingProps;
import com.aldevia.roboto.fonto.FontoTextView;

public class ItemSessionClipBindingImpl extends ItemSessionClipBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views looked up only by id, in slots 7 to 15. Slots 0 to 6 hold the root card and the
        // six views written by executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_uploading, 7);
        sViewsWithIds.put(R.id.iv_uploading_stat, 8);
        sViewsWithIds.put(R.id.pb_video_loading, 9);
        sViewsWithIds.put(R.id.pb_video_viewing_percent, 10);
        sViewsWithIds.put(R.id.v_video_options, 11);
        sViewsWithIds.put(R.id.tv_video_views, 12);
        sViewsWithIds.put(R.id.tv_video_likes, 13);
        sViewsWithIds.put(R.id.view2, 14);
        sViewsWithIds.put(R.id.v_video_share, 15);
    }

    public ItemSessionClipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots, indices 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemSessionClipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots don't follow argument order. For example, ivUploadingStat is slot 8, the preview
        // is slot 1 and the title is slot 5.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[8]
            , (ImageView) bindings[1]
            , (AppCompatImageView) bindings[4]
            , (ProgressBar) bindings[9]
            , (ProgressBar) bindings[10]
            , (CardView) bindings[0]
            , (FontoTextView) bindings[2]
            , (FontoTextView) bindings[13]
            , (FontoTextView) bindings[3]
            , (FontoTextView) bindings[5]
            , (FontoTextView) bindings[6]
            , (FontoTextView) bindings[12]
            , (AppCompatImageView) bindings[11]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[7]
            , (View) bindings[14]
            );
        // Only the seven expression-bound views, the root card included, have their tags cleared.
        this.ivVideoPreview.setTag(null);
        this.ivVideoType.setTag(null);
        this.rlSessionVideo.setTag(null);
        this.tvVideoDuration.setTag(null);
        this.tvVideoNew.setTag(null);
        this.tvVideoTitle.setTag(null);
        this.tvVideoType.setTag(null);
        setRootTag(root);
        // The first pass runs with both values null: the duration and new marker are hidden, there
        // is no title, and the type icon is 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 forces both groups, because it falls in both the 0x5 and 0x6 masks.
                mDirtyFlags = 0x4L;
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
        // 52 selects the video and 50 the type. Any other id returns false, and a value of the
        // wrong class throws ClassCastException.
        if (52 == variableId) {
            setVideo((VideoContainer) variable);
        }
        else if (50 == variableId) {
            setType((VideoType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideo(@Nullable VideoContainer Video) {
        // Only bit 0x1 is set, so the next pass leaves the type views alone.
        this.mVideo = Video;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable VideoType Type) {
        // Bit 0x2 alone refreshes just the type icon and name.
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing inside the same lock keeps a setter that races with this pass from losing
            // its bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // video
        VideoContainer video = mVideo;
        // video.title
        String videoTitle = null;
        // video.previewUrl
        String videoPreviewUrl = null;
        // type
        VideoType type = mType;
        // type.icon
        int typeIcon = 0;
        // type.name
        String typeName = null;
        // DateUtils.getTimeWithFloatSec(video.duration)
        String videoDurationTimeWithFloatSecJavaLangStringVideoDuration = null;
        // video.duration
        long videoDuration = 0;
        // boolean video.duration == 0
        boolean videoDuration0 = false;
        // boolean video.new
        boolean videoNew1 = false;
        // video.new ? View.VISIBLE : View.GONE
        int videoNewViewVISIBLEViewGONE = 0;
        // video.duration == 0 ? View.GONE : View.VISIBLE
        int videoDuration0ViewGONEViewVISIBLE = 0;

        // Runs for 0x1 or 0x4. A null video leaves the title and URL null, the duration 0 and new
        // false.
        if ((dirtyFlags & 0x5L) != 0) {

                if (video != null) {
                    // read video.title
                    videoTitle = video.getTitle();
                    // read video.new
                    videoNew1 = video.isNew();
                    // read video.previewUrl
                    videoPreviewUrl = video.getPreviewUrl();
                    // read video.duration
                    videoDuration = video.getDuration();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(videoNew1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read video.new ? View.VISIBLE : View.GONE
                videoNewViewVISIBLEViewGONE = videoNew1 ? View.VISIBLE : View.GONE;
                // The duration is formatted for any value, including 0, even though the text is
                // hidden in that case.
                videoDurationTimeWithFloatSecJavaLangStringVideoDuration = DateUtils.getTimeWithFloatSec(videoDuration);

                // read video.duration == 0
                videoDuration0 = ViewDataBinding.safeUnbox(Boolean.valueOf(videoDuration == 0));
            if((dirtyFlags & 0x5L) != 0) {
                if(videoDuration0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read video.duration == 0 ? View.GONE : View.VISIBLE
                videoDuration0ViewGONEViewVISIBLE = videoDuration0 ? View.GONE : View.VISIBLE;
        }
        // Runs for 0x2 or 0x4. A null type gives icon 0 and a null name.
        if ((dirtyFlags & 0x6L) != 0) {

                if (type != null) {
                    // read type.icon
                    typeIcon = type.getIcon();
                    // read type.name
                    typeName = type.getName();
                }
        }
        // All video-dependent views are written together, in the same pass that read them.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingProps.loadImage(this.ivVideoPreview, videoPreviewUrl, 0);
            TextViewBindingAdapter.setText(this.tvVideoDuration, videoDurationTimeWithFloatSecJavaLangStringVideoDuration);
            this.tvVideoDuration.setVisibility(videoDuration0ViewGONEViewVISIBLE);
            this.tvVideoNew.setVisibility(videoNewViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.tvVideoTitle, videoTitle);
        }
        // The type icon and name are written only here, so a video change on its own keeps the
        // current icon and name.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingProps.loadResource(this.ivVideoType, typeIcon);
            TextViewBindingAdapter.setText(this.tvVideoType, typeName);
        }
    }
    /**
     * Every bit is set at first; the constructor's invalidateAll then sets it to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
