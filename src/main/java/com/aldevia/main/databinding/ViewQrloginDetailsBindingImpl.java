/*
 * Supplies the concrete binding for view_qrlogin_details. A static map assigns the twenty-one
 * named views to slots 1 to 21, mapBindings walks the tree once into a twenty-two-slot array with
 * the root at slot 0, and the constructor casts each slot into the matching parent field. Binding
 * state is one dirty value under the lock on this: invalidateAll marks it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reads it. A binding pass changes no view.
 */
package com.aldevia.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;

public class ViewQrloginDetailsBindingImpl extends ViewQrloginDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are the array indexes the constructor reads back, so changing one here
        // means changing the matching cast below.
        sViewsWithIds.put(R.id.gl_middle_vert, 1);
        sViewsWithIds.put(R.id.tv_court_session_mode, 2);
        sViewsWithIds.put(R.id.tv_court_session_live, 3);
        sViewsWithIds.put(R.id.tv_court_session_vod, 4);
        sViewsWithIds.put(R.id.gr_vod_settings, 5);
        sViewsWithIds.put(R.id.barrier_labels_left, 6);
        sViewsWithIds.put(R.id.space_labels_left, 7);
        sViewsWithIds.put(R.id.tv_court_session_duration, 8);
        sViewsWithIds.put(R.id.tv_court_session_tracking, 9);
        sViewsWithIds.put(R.id.tv_court_session_highlights, 10);
        sViewsWithIds.put(R.id.barrier_labels_right, 11);
        sViewsWithIds.put(R.id.space_labels_right, 12);
        sViewsWithIds.put(R.id.tv_court_session_mode_state, 13);
        sViewsWithIds.put(R.id.iv_court_session_live_state, 14);
        sViewsWithIds.put(R.id.tv_court_session_live_state, 15);
        sViewsWithIds.put(R.id.tv_court_session_vod_state, 16);
        sViewsWithIds.put(R.id.tv_court_session_duration_state, 17);
        sViewsWithIds.put(R.id.tv_court_session_tracking_state, 18);
        sViewsWithIds.put(R.id.tv_court_session_highlights_state, 19);
        sViewsWithIds.put(R.id.gr_tracking_settings, 20);
        sViewsWithIds.put(R.id.gr_highlights_settings, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Begins at -1 so a new instance already reports pending bindings.
     */
    private long mDirtyFlags = -1L;

    public ViewQrloginDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the largest slot, 21, plus one for the root at slot 0; a smaller size would leave
        // views out of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ViewQrloginDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: barrierLabelsLeft takes
        // bindings[6], registered for R.id.barrier_labels_left, while glMiddleVert takes
        // bindings[1]. Adding a view means adding both a map entry and an argument here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[21]
            , (androidx.constraintlayout.widget.Group) bindings[20]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.Space) bindings[7]
            , (android.widget.Space) bindings[12]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[8]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[17]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[10]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[19]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[3]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[15]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[2]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[13]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[9]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[18]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[4]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[16]
            );
        // Slot 0 is always the root, which the map does not list.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the root's own tag, then records this binding on the root view before queuing the
        // first pass.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // One bit is all the state there is.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never triggers a rebind.
        return false;
    }

    protected void executeBindings() {
        // The pass consists only of clearing the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
