/*
 * Connects the abstract live stream detail binding to a concrete view tree. A static table gives
 * each of 23 view ids a slot in an array, with the root in slot 0, and the private constructor
 * casts each slot to its view type and passes them to the superclass in field order. The binding
 * declares no variables and observes no fields, so after construction marks it dirty,
 * executeBindings only clears that flag. invalidateAll, hasPendingBindings and executeBindings
 * share mDirtyFlags under the binding's own lock.
 */
package com.aldevia.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoButton;
import com.aldevia.roboto.fonto.FontoTextView;

@SuppressWarnings("unchecked")
public class FragmentLiveStreamDetailBindingImpl extends FragmentLiveStreamDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run 1 to 23 in the order ids are put here, which is not the superclass argument
        // order. Moving an id to another slot means changing the matching cast in the constructor
        // too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sv_live_courts, 1);
        sViewsWithIds.put(R.id.v_hint_container, 2);
        sViewsWithIds.put(R.id.iv_info, 3);
        sViewsWithIds.put(R.id.tv_angles_not_synced, 4);
        sViewsWithIds.put(R.id.tv_playback_split_mode, 5);
        sViewsWithIds.put(R.id.v_read_hint, 6);
        sViewsWithIds.put(R.id.v_live_plus, 7);
        sViewsWithIds.put(R.id.tv_angles_count, 8);
        sViewsWithIds.put(R.id.tv_stream_name, 9);
        sViewsWithIds.put(R.id.iv_share, 10);
        sViewsWithIds.put(R.id.v_court_short_info, 11);
        sViewsWithIds.put(R.id.tv_court_description, 12);
        sViewsWithIds.put(R.id.iv_arrow_collapse, 13);
        sViewsWithIds.put(R.id.tv_session_description, 14);
        sViewsWithIds.put(R.id.btn_subscribe, 15);
        sViewsWithIds.put(R.id.v_subscribed, 16);
        sViewsWithIds.put(R.id.iv_club_logo, 17);
        sViewsWithIds.put(R.id.iv_icon_sport_type, 18);
        sViewsWithIds.put(R.id.tv_facility_name, 19);
        sViewsWithIds.put(R.id.tv_facility_location, 20);
        sViewsWithIds.put(R.id.rv_live_courts, 21);
        sViewsWithIds.put(R.id.tv_private_stream_label, 22);
        sViewsWithIds.put(R.id.btn_recent_on_demand, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentLiveStreamDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 24 slots: the root at index 0 plus the 23 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentLiveStreamDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass field order, so slot 23 (btn_recent_on_demand) comes
        // first and slot 16 (v_subscribed) last. A wrong index either throws ClassCastException
        // or, between two FontoTextViews, silently swaps them.
        super(bindingComponent, root, 0
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[23]
            , (com.aldevia.roboto.fonto.FontoButton) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[8]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[4]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[12]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[20]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[19]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[5]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[22]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[14]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[7]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[16]
            );
        // Slot 0 is the layout root, a ConstraintLayout kept privately.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This sets bit 0 and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed; with only bit 0 defined, the result is
                // the same.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The read takes the same lock as the writers, so a concurrent invalidateAll or
        // executeBindings is seen whole.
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
        // With no observed fields (count 0), there is never a field change to act on.
        return false;
    }



    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Without variables, clearing the flags is all a rebind does; views keep whatever
            // their users set on them directly.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
