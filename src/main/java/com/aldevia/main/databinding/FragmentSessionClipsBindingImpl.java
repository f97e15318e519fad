/*
 * Concrete binding for fragment_session_clips. A 6-slot map puts the root in slot 0, the video
 * list in slot 1 and the four id-tagged empty-state views in slots 2 to 5. The only binding it
 * runs is a divider on the video list, applied when bit 0x2 is set, which happens on construction
 * and on each invalidateAll. The manager variable is stored but not read here.
 */
package com.aldevia.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;

public class FragmentSessionClipsBindingImpl extends FragmentSessionClipsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The list in slot 1 has no entry in this table, so mapBindings finds it by its binding
        // tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_session_clips_empty, 2);
        sViewsWithIds.put(R.id.v_session_clips_empty, 3);
        sViewsWithIds.put(R.id.btn_session_clips_empty, 4);
        sViewsWithIds.put(R.id.empty_group, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSessionClipsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSessionClipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing in this binding is observed for changes.
        super(bindingComponent, root, 0
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag that marked the list for mapping.
        this.rvVideos.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit executeBindings tests before applying the divider.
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
        // 31 is the generated variable id of "manager"
        if (31 == variableId) {
            setManager((com.aldevia.main.fragments.session.bindings.VideosManager) variable);
        }
        else {
            // Any other id is rejected, and setVariable returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setManager(@Nullable com.aldevia.main.fragments.session.bindings.VideosManager Manager) {
        // Only stores the value; it sets no dirty bit and requests no rebind, since no binding
        // here reads it.
        this.mManager = Manager;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change during the pass sets
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mDirtyFlags starts with every bit set, so 0x2 is already on before the constructor's
        // invalidateAll runs.
        if ((dirtyFlags & 0x2L) != 0) {
            // getDimension reads session_clip_decor as a pixel value, which is passed with fixed
            // arguments; what those arguments mean is decided inside BindingProps.setDivider.
            com.aldevia.main.utils.databinding.BindingProps.setDivider(this.rvVideos, rvVideos.getResources().getDimension(R.dimen.session_clip_decor), 0f, true, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
