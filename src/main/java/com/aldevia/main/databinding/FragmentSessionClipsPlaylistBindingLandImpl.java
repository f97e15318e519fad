/*
 * Binds the same clips playlist layout as a second implementation of the same abstract binding,
 * and differs only in its bind step. The first pass after construction, and any pass after
 * invalidateAll, gives rvVideos a divider sized from R.dimen.session_videos_player_divider. It
 * holds no variables, so 0x1 is its only dirty bit.
 */
package com.aldevia.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;

public class FragmentSessionClipsPlaylistBindingLandImpl extends FragmentSessionClipsPlaylistBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1;

    public FragmentSessionClipsPlaylistBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentSessionClipsPlaylistBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        // Removes the binding tag that mapBindings read to locate the view.
        this.rvVideos.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a rebind requested while binding
        // sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // getDimension returns the resource already scaled to pixels for the current display,
            // and the remaining arguments go to setDivider unchanged.
            com.aldevia.main.utils.databinding.BindingProps.setDivider(
                this.rvVideos,
                this.rvVideos.getResources().getDimension(R.dimen.session_videos_player_divider),
                0f,
                false,
                false);
        }
    }
}
