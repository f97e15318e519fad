/*
 * Fills the drill session item from an ActivitiesFeedCardProvider. setProvider stores it and sets
 * bit 0x1, invalidateAll sets bit 0x2, and executeBindings copies the provider's session
 * date-time, court description and facility name into three text views whenever either bit is set.
 * The constructor maps 14 view slots, hands them to the base class, keeps slot 1 for the date-time
 * text and calls invalidateAll, so the first pass runs even without a provider. Flags are read and
 * cleared together under the object lock.
 */
package com.aldevia.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;

public class ItemHomeSessionDrillBindingImpl extends ItemHomeSessionDrillBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 13 are views with ids but no expressions; slots 0 to 3, not listed, are the root
     * and the three text views written in executeBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.v_drill_container_pad, 4);
        sViewsWithIds.put(R.id.v_root_session_item, 5);
        sViewsWithIds.put(R.id.iv_sport_place_holder, 6);
        sViewsWithIds.put(R.id.tv_amount_of_drills_in_container, 7);
        sViewsWithIds.put(R.id.ll_session_type, 8);
        sViewsWithIds.put(R.id.iv_sport_type, 9);
        sViewsWithIds.put(R.id.linearLayout5, 10);
        sViewsWithIds.put(R.id.ll_show_all_drills_root_layout, 11);
        sViewsWithIds.put(R.id.tv_show_all_drill, 12);
        sViewsWithIds.put(R.id.iv_collapse_drills, 13);
    }
    // views
    @NonNull
    private final com.aldevia.roboto.fonto.FontoTextView mboundView1;

    public ItemHomeSessionDrillBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 covers slots 0 through 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemHomeSessionDrillBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[7]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[3]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[2]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        // Slot 1 holds the date-time text view, which the base class does not expose.
        this.mboundView1 = (com.aldevia.roboto.fonto.FontoTextView) bindings[1];
        // Tags are cleared on the four views this binding writes to, and setRootTag then links the
        // binding to the root view.
        this.mboundView1.setTag(null);
        this.tvCourtDescription.setTag(null);
        this.tvFacilityName.setTag(null);
        this.vRoot.setTag(null);
        setRootTag(root);
        // Starts with only the full-refresh bit, so the first pass sets all three texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough because every write in executeBindings sits behind the
                // 0x3 mask.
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
        // 41 matches the id setProvider reports; other ids give false.
        if (41 == variableId) {
            setProvider((com.aldevia.main.providers.ActivitiesFeedCardProvider) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProvider(@Nullable com.aldevia.main.providers.ActivitiesFeedCardProvider Provider) {
        // A null provider leaves all three texts null on the next pass.
        this.mProvider = Provider;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so this never asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together lets a setter called during the pass schedule a
        // fresh one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.aldevia.main.providers.ActivitiesFeedCardProvider provider = mProvider;
        java.lang.String providerGetCourtDescription = null;
        java.lang.String providerGetFacilityName = null;
        java.lang.String providerGetSessionDateTime = null;

        // Either bit triggers the same reads, so a provider change and a full refresh do the same
        // work.
        if (((dirtyFlags & 0x3L) != 0)) {



                if (provider != null) {
                    // read provider.courtDescription
                    providerGetCourtDescription = provider.getCourtDescription();
                    // read provider.facilityName
                    providerGetFacilityName = provider.getFacilityName();
                    // read provider.sessionDateTime
                    providerGetSessionDateTime = provider.getSessionDateTime();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs even for a null provider, writing null to all three texts.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, providerGetSessionDateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCourtDescription, providerGetCourtDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFacilityName, providerGetFacilityName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): provider
        flag 1 (0x2L): null
    flag mapping end*/
}
