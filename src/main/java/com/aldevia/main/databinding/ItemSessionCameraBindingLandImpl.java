/*
 * Binds a VideoContainer to a card that shows a preview image, a title and an uploading or
 * archived indicator. The constructor maps the inflated views into a slot array, hands them to the
 * superclass and marks everything dirty. setVideo stores the value, sets a dirty bit and asks for
 * a rebind. executeBindings later reads and clears those bits and pushes values into the views.
 * mDirtyFlags is the state shared by the setters and executeBindings, and it is only touched under
 * the instance lock.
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

public class ItemSessionCameraBindingLandImpl extends ItemSessionCameraBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that carry an id but no bound value, mapped to their slots. Slots 0 to 3 hold the
        // root card and the three views written by executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_session_video, 4);
        sViewsWithIds.put(R.id.selector, 5);
    }

    public ItemSessionCameraBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indices 0 to 5, all of which the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSessionCameraBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched. Slot order differs from
        // argument order: the title is slot 2 and the uploading indicator is slot 3.
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (View) bindings[5]
            , (FontoTextView) bindings[2]
            );
        // Only the expression-bound views have their tags cleared. setRootTag links the root back
        // to this binding.
        this.card.setTag(null);
        this.ivVideoPreview.setTag(null);
        this.ivVideoUploadingIndication.setTag(null);
        this.tvVideoTitle.setTag(null);
        setRootTag(root);
        // Queues a first full pass, so the views show their defaults even before setVideo is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x2 stands for everything and 0x1 for the video alone; executeBindings treats both
        // the same through the 0x3 mask.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, whether from setVideo or invalidateAll, means a pass is still owed.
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
        // 52 is the id of the video variable, and any other id returns false without changes. A
        // value of the wrong class for id 52 throws ClassCastException.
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
        // The field is written outside the lock; executeBindings copies it into a local, so one
        // pass sees a single value.
        this.mVideo = Video;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear about property 52 at once, but the views only change when executeBindings
        // runs.
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a setVideo that lands mid-pass sets a
        // fresh bit and gets its own pass.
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

        // Reached for 0x1 or 0x2. With a null video all reads are skipped: the title is null, the
        // indicator is visible with ic_uploading, and there is no preview.
        if ((dirtyFlags & 0x3L) != 0) {

                if (video != null) {
                    // read video.videoAvailable
                    videoVideoAvailable = video.isVideoAvailable();
                    // read video.archived
                    videoArchived = video.isArchived();
                    // read video.title
                    videoTitle = video.getTitle();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // Derived bits change only this local copy. Bit 0x80 is added only when the video
                // is available, and it gates the preview URL read below.
                if(videoVideoAvailable) {
                        dirtyFlags |= 0x88L;
                }
                else {
                        dirtyFlags |= 0x44L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(videoArchived) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // Example: available false and archived true gives a visible ic_archived
                // indicator. Available true hides the indicator whatever drawable is chosen.
                uploadingIndicationVisibility = videoVideoAvailable ? View.GONE : View.VISIBLE;
                uploadingIndicationDrawable = videoArchived ? AppCompatResources.getDrawable(ivVideoUploadingIndication.getContext(), R.drawable.ic_archived) : AppCompatResources.getDrawable(ivVideoUploadingIndication.getContext(), R.drawable.ic_uploading);
        }
        // Available true adds 0x88, so getPreviewUrl is called. Available false adds 0x44, and the
        // URL stays null.
        if ((dirtyFlags & 0x80L) != 0) {
            if (video != null) {
                // read video.previewUrl
                videoPreviewUrl = video.getPreviewUrl();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            shownPreviewUrl = videoVideoAvailable ? videoPreviewUrl : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All four view writes happen together whenever 0x1 or 0x2 was set.
            BindingProps.loadImage(this.ivVideoPreview, shownPreviewUrl, 0);
            BindingProps.loadSrc(this.ivVideoUploadingIndication, uploadingIndicationDrawable);
            this.ivVideoUploadingIndication.setVisibility(uploadingIndicationVisibility);
            TextViewBindingAdapter.setText(this.tvVideoTitle, videoTitle);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
