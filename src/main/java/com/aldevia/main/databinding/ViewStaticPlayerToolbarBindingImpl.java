/*
 * Binds one variant of the static player toolbar with eight tracked views and sends clicks from
 * five image buttons to the shared ToolbarItemClick listener. The constructor collects the views
 * into an eight-slot array, hands them to the base constructor and creates one OnClickListener per
 * button, with source ids 1 to 5. Dirty bits drive executeBindings: invalidateAll sets 0x2, which
 * attaches the click wrappers, while setListener only sets 0x1. The listener field is read at
 * click time, so swapping listeners needs no re-attachment.
 */
package com.aldevia.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;
import com.aldevia.main.activities.base.AToolbarActivity;
import com.aldevia.main.generated.callback.OnClickListener;
import com.aldevia.roboto.fonto.FontoTextView;

public class ViewStaticPlayerToolbarBindingImpl extends ViewStaticPlayerToolbarBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views found by id go to array slots 6 and 7; slots 0 to 5 hold the views mapBindings
        // finds through their binding tags.
        sViewsWithIds = new SparseIntArray();
        ViewStaticPlayerToolbarBindingImpl.sViewsWithIds.put(R.id.ll_toolbar_static_player, 6);
        ViewStaticPlayerToolbarBindingImpl.sViewsWithIds.put(R.id.tv_toolbar_title, 7);
    }

    private final OnClickListener mCallback49;
    private final OnClickListener mCallback50;
    private final OnClickListener mCallback51;
    private final OnClickListener mCallback52;
    private final OnClickListener mCallback53;
    private long mDirtyFlags;

    public ViewStaticPlayerToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, slots 0 to 7, matching the largest slot number in
        // sViewsWithIds plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, ViewStaticPlayerToolbarBindingImpl.sIncludes, ViewStaticPlayerToolbarBindingImpl.sViewsWithIds));
    }

    private ViewStaticPlayerToolbarBindingImpl(DataBindingComponent bindingComponent, View root, final Object[] bindings) {
        // Slot to field: 0 toolbarStaticPlayer, 1 vEditClip, 2 vTag, 3 vCameraChange, 4 vDownload,
        // 5 vShare, 6 llToolbarStaticPlayer, 7 tvToolbarTitle; every other view field is null in
        // this variant.
        super(bindingComponent, root, 0, null, null, null, null, (ConstraintLayout) bindings[6], (Toolbar) bindings[0], null, null, null, null, null, (FontoTextView) bindings[7], (AppCompatImageView) bindings[3], null, null, null, (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[1], null, null, null, (AppCompatImageView) bindings[5], null, (AppCompatImageView) bindings[2], null);
        this.mDirtyFlags = -1L;
        // Clears the tags mapBindings used to locate these views now that the fields hold them.
        this.toolbarStaticPlayer.setTag(null);
        this.vCameraChange.setTag(null);
        this.vDownload.setTag(null);
        this.vEditClip.setTag(null);
        this.vShare.setTag(null);
        this.vTag.setTag(null);
        // Records this binding on the root view so the library can get the binding back from that
        // view.
        this.setRootTag(root);
        // Source id to view, as wired in executeBindings: 1 vEditClip, 2 vTag, 3 vCameraChange, 4
        // vDownload, 5 vShare.
        this.mCallback49 = new OnClickListener(this, 1);
        this.mCallback52 = new OnClickListener(this, 4);
        this.mCallback50 = new OnClickListener(this, 2);
        this.mCallback53 = new OnClickListener(this, 5);
        this.mCallback51 = new OnClickListener(this, 3);
        // Replaces the -1 set above with 2 and requests a rebind, so the first binding pass
        // attaches the click wrappers.
        this.invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                final AToolbarActivity.ToolbarItemClick mListener = this.mListener;
                if (mListener != null) {
                    mListener.onToolbarItemClick(callbackArg_0);
                    return;
                }
                break;
            }
            case 2: {
                final AToolbarActivity.ToolbarItemClick mListener2 = this.mListener;
                if (mListener2 != null) {
                    mListener2.onToolbarItemClick(callbackArg_0);
                    return;
                }
                break;
            }
            case 3: {
                final AToolbarActivity.ToolbarItemClick mListener3 = this.mListener;
                if (mListener3 != null) {
                    mListener3.onToolbarItemClick(callbackArg_0);
                    return;
                }
                break;
            }
            case 4: {
                final AToolbarActivity.ToolbarItemClick mListener4 = this.mListener;
                if (mListener4 != null) {
                    mListener4.onToolbarItemClick(callbackArg_0);
                    return;
                }
                break;
            }
            case 5: {
                final AToolbarActivity.ToolbarItemClick mListener5 = this.mListener;
                if (mListener5 != null) {
                    mListener5.onToolbarItemClick(callbackArg_0);
                    return;
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 bit is discarded; executeBindings does
            // nothing for that bit.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Example: after setListener alone the flags are 0x1, so this reports pending work
            // even though executeBindings will change no view.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // 30 is the only variable id accepted; it is routed to setListener, and any other id
        // returns false so the caller knows it was not consumed.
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
            // The lock guards mDirtyFlags against the read-and-clear in executeBindings.
            this.mDirtyFlags |= 0x1L;
        }
        // Observers of id 30 learn of the change before the rebind is scheduled.
        this.notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a change that arrives during
            // binding sets fresh bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final AToolbarActivity.ToolbarItemClick mListener = this.mListener;
        // Only a full invalidation attaches the wrappers. Each wrapper holds this binding and its
        // source id, which is why the views never need re-wiring when the listener changes.
        if ((dirtyFlags & 0x2L) != 0x0L) {
            this.vCameraChange.setOnClickListener(this.mCallback51);
            this.vDownload.setOnClickListener(this.mCallback52);
            this.vEditClip.setOnClickListener(this.mCallback49);
            this.vShare.setOnClickListener(this.mCallback53);
            this.vTag.setOnClickListener(this.mCallback50);
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The local field count is 0, so no observable fields are registered and there is never a
        // field change to handle.
        return false;
    }
}
