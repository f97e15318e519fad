/*
 * Binds the Land variant of the static player toolbar, which tracks 23 views, and sends clicks
 * from six controls to the shared ToolbarItemClick listener. The constructor maps views into a
 * 23-slot array and fills every base field except vEditClip and vTag, which stay null here. It
 * then creates one OnClickListener per control, with source ids 1 to 6. As in the other variant,
 * invalidateAll sets dirty bit 0x2, which attaches the wrappers, while setListener sets only 0x1,
 * and the listener is read when each click arrives.
 */
package com.aldevia.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;
import com.aldevia.main.activities.base.AToolbarActivity;
import com.aldevia.main.generated.callback.OnClickListener;
import com.aldevia.roboto.fonto.FontoTextView;

public class ViewStaticPlayerToolbarBindingLandImpl extends ViewStaticPlayerToolbarBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id take slots 7 to 22; slots 0 to 6 hold views found through their
        // binding tags.
        ViewStaticPlayerToolbarBindingLandImpl.sViewsWithIds.put(R.id.ll_toolbar_static_player, 7);
        ViewStaticPlayerToolbarBindingLandImpl.sViewsWithIds.put(R.id.v_video_editor_toolbar, 8);
        ViewStaticPlayerToolbarBindingLandImpl.sViewsWithIds.put(R.id.v_close_editor, 9);
        ViewStaticPlayerToolbarBindingLandImpl.sViewsWithIds.put(R.id.tv_create_clip_title, 10);
        ViewStaticPlayerToolbarBindingLandImpl.sViewsWithIds.put(R.id.tv_toolbar_title, 11);
        ViewStaticPlayerToolbarBindingLandImpl.sViewsWithIds.put(R.id.barrier_buttons, 12);
        ViewStaticPlayerToolbarBindingLandImpl.sViewsWithIds.put(R.id.iv_speedometer, 13);
        ViewStaticPlayerToolbarBindingLandImpl.sViewsWithIds.put(R.id.tv_speed, 14);
        ViewStaticPlayerToolbarBindingLandImpl.sViewsWithIds.put(R.id.fv_resolution_icon, 15);
        ViewStaticPlayerToolbarBindingLandImpl.sViewsWithIds.put(R.id.tv_res_name, 16);
        ViewStaticPlayerToolbarBindingLandImpl.sViewsWithIds.put(R.id.v_live_indicator, 17);
        ViewStaticPlayerToolbarBindingLandImpl.sViewsWithIds.put(R.id.v_live_text_indicator, 18);
        ViewStaticPlayerToolbarBindingLandImpl.sViewsWithIds.put(R.id.tv_toolbar_overall_time, 19);
        ViewStaticPlayerToolbarBindingLandImpl.sViewsWithIds.put(R.id.v_capture_timing, 20);
        ViewStaticPlayerToolbarBindingLandImpl.sViewsWithIds.put(R.id.v_capture_live_indicator, 21);
        ViewStaticPlayerToolbarBindingLandImpl.sViewsWithIds.put(R.id.tv_capture_record_timer, 22);
    }

    private final OnClickListener mCallback2;
    private final OnClickListener mCallback3;
    private final OnClickListener mCallback4;
    private final OnClickListener mCallback5;
    private final OnClickListener mCallback6;
    private final OnClickListener mCallback7;
    private long mDirtyFlags;

    public ViewStaticPlayerToolbarBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: seven tagged views (0 to 6) plus sixteen id entries (7 to 22).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, ViewStaticPlayerToolbarBindingLandImpl.sIncludes, ViewStaticPlayerToolbarBindingLandImpl.sViewsWithIds));
    }

    private ViewStaticPlayerToolbarBindingLandImpl(DataBindingComponent bindingComponent, View root, final Object[] bindings) {
        // Tagged slots: 0 toolbarStaticPlayer, 1 ivDrawerItemIcon, 2 vSpeedItem, 3
        // vResolutionChange, 4 vCameraChange, 5 vDownload, 6 vShare. Slots 7 to 22 follow the id
        // table above, for example 12 barrierButtons and 22 tvCaptureRecordTimer. vEditClip and
        // vTag receive null.
        super(bindingComponent, root, 0, (Barrier) bindings[12], (AppCompatImageView) bindings[15], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[13], (ConstraintLayout) bindings[7], (Toolbar) bindings[0], (FontoTextView) bindings[22], (FontoTextView) bindings[10], (FontoTextView) bindings[16], (FontoTextView) bindings[14], (FontoTextView) bindings[19], (FontoTextView) bindings[11], (AppCompatImageView) bindings[4], (ImageView) bindings[21], (LinearLayout) bindings[20], (AppCompatImageView) bindings[9], (AppCompatImageView) bindings[5], null, (ConstraintLayout) bindings[17], (FontoTextView) bindings[18], (ConstraintLayout) bindings[3], (AppCompatImageView) bindings[6], (ConstraintLayout) bindings[2], null, (LinearLayout) bindings[8]);
        // Temporary value; invalidateAll at the end of the constructor replaces it with 2.
        this.mDirtyFlags = -1L;
        // Clears the tags mapBindings used to find the seven clickable or root views, now that
        // fields hold them.
        this.ivDrawerItemIcon.setTag(null);
        this.toolbarStaticPlayer.setTag(null);
        this.vCameraChange.setTag(null);
        this.vDownload.setTag(null);
        this.vResolutionChange.setTag(null);
        this.vShare.setTag(null);
        this.vSpeedItem.setTag(null);
        // Records this binding on the root view so the library can get the binding back from that
        // view.
        this.setRootTag(root);
        // Source id to view, as wired in executeBindings: 1 ivDrawerItemIcon, 2 vSpeedItem, 3
        // vResolutionChange, 4 vCameraChange, 5 vDownload, 6 vShare.
        this.mCallback6 = new OnClickListener(this, 5);
        this.mCallback4 = new OnClickListener(this, 3);
        this.mCallback2 = new OnClickListener(this, 1);
        this.mCallback7 = new OnClickListener(this, 6);
        this.mCallback5 = new OnClickListener(this, 4);
        this.mCallback3 = new OnClickListener(this, 2);
        // Sets flag 2 and requests a rebind, so the first binding pass attaches all six wrappers.
        this.invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
        switch (sourceId) {
            default: {
                return;
            }
            case 1: {
                final AToolbarActivity.ToolbarItemClick mListener = this.mListener;
                if (mListener != null) {
                    mListener.onToolbarItemClick(callbackArg_0);
                    return;
                }
                return;
            }
            case 2: {
                final AToolbarActivity.ToolbarItemClick mListener2 = this.mListener;
                if (mListener2 != null) {
                    mListener2.onToolbarItemClick(callbackArg_0);
                    return;
                }
                return;
            }
            case 3: {
                final AToolbarActivity.ToolbarItemClick mListener3 = this.mListener;
                if (mListener3 != null) {
                    mListener3.onToolbarItemClick(callbackArg_0);
                    return;
                }
                return;
            }
            case 4: {
                final AToolbarActivity.ToolbarItemClick mListener4 = this.mListener;
                if (mListener4 != null) {
                    mListener4.onToolbarItemClick(callbackArg_0);
                    return;
                }
                return;
            }
            case 5: {
                final AToolbarActivity.ToolbarItemClick mListener5 = this.mListener;
                if (mListener5 != null) {
                    mListener5.onToolbarItemClick(callbackArg_0);
                    return;
                }
                return;
            }
            // Only id 6 (vShare) leaves the switch this way and reaches the forwarding code below.
            case 6:
                break;
        }
        // The listener is read again here, so a listener set after the view was wired still
        // receives the click.
        final AToolbarActivity.ToolbarItemClick mListener6 = this.mListener;
        if (mListener6 != null) {
            mListener6.onToolbarItemClick(callbackArg_0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, discarding a pending 0x1 bit that executeBindings would
            // ignore anyway.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true whenever any bit is set, including 0x1 alone, which leads to no view
            // changes.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // 30 is the only variable id accepted; it is routed to setListener, and other ids return
        // false.
        if (30 == variableId) {
            this.setListener((AToolbarActivity.ToolbarItemClick) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setListener(@Nullable final AToolbarActivity.ToolbarItemClick listener) {
        this.mListener = listener;
        synchronized (this) {
            // The lock pairs with the read-and-clear in executeBindings so that neither update is
            // lost.
            this.mDirtyFlags |= 0x1L;
        }
        // Observers of id 30 are told before the rebind is requested.
        this.notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset under the lock; bits set while this pass runs are kept for the
            // next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final AToolbarActivity.ToolbarItemClick mListener = this.mListener;
        // Runs only after invalidateAll. Each wrapper holds this binding and its source id, and
        // every wrapper resolves the listener at click time.
        if ((dirtyFlags & 0x2L) != 0x0L) {
            this.ivDrawerItemIcon.setOnClickListener(this.mCallback2);
            this.vCameraChange.setOnClickListener(this.mCallback5);
            this.vDownload.setOnClickListener(this.mCallback6);
            this.vResolutionChange.setOnClickListener(this.mCallback4);
            this.vShare.setOnClickListener(this.mCallback7);
            this.vSpeedItem.setOnClickListener(this.mCallback3);
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
