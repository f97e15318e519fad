/*
 * Binds one home-feed session item from an isExpandable flag and an ActivitiesFeedCardProvider.
 * Each setter stores its value, sets its bit in mDirtyFlags under the object lock and requests a
 * rebind. executeBindings then writes the provider's texts and viewing percent into the views, and
 * shows vLocalAvailable only when the provider reports a local video and isExpandable is false or
 * null. The constructor calls invalidateAll, whose bit makes the first pass update every view.
 */
package com.aldevia.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;

public class ItemHomeSessionBindingImpl extends ItemHomeSessionBinding   {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout view id to its slot in the array that mapBindings fills. Slots 9 to 38 are
     * views with an id but no expression; slots 0 to 8 are not listed here and hold the root and
     * the views this binding writes to.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.v_root_session_item, 9);
        sViewsWithIds.put(R.id.iv_sport_place_holder, 10);
        sViewsWithIds.put(R.id.cl_session_info_layout, 11);
        sViewsWithIds.put(R.id.ll_session_type, 12);
        sViewsWithIds.put(R.id.iv_sport_type, 13);
        sViewsWithIds.put(R.id.tv_session_type, 14);
        sViewsWithIds.put(R.id.cl_short_session_info, 15);
        sViewsWithIds.put(R.id.v_statsonly, 16);
        sViewsWithIds.put(R.id.tv_vod_indicator, 17);
        sViewsWithIds.put(R.id.iv_session_state_mini_ic, 18);
        sViewsWithIds.put(R.id.v_stats_available, 19);
        sViewsWithIds.put(R.id.tv_session_state, 20);
        sViewsWithIds.put(R.id.tv_amount_of_views, 21);
        sViewsWithIds.put(R.id.tv_amount_of_likes, 22);
        sViewsWithIds.put(R.id.iv_three_dots_menu, 23);
        sViewsWithIds.put(R.id.linearLayout5, 24);
        sViewsWithIds.put(R.id.ll_root_vod_purchase_layout, 25);
        sViewsWithIds.put(R.id.btn_session_video_preview, 26);
        sViewsWithIds.put(R.id.btn_vod_purchase, 27);
        sViewsWithIds.put(R.id.ll_share_session, 28);
        sViewsWithIds.put(R.id.divider2, 29);
        sViewsWithIds.put(R.id.v_uploading_progress_view, 30);
        sViewsWithIds.put(R.id.tv_uploading_label, 31);
        sViewsWithIds.put(R.id.tv_state_progress, 32);
        sViewsWithIds.put(R.id.pb_progress, 33);
        sViewsWithIds.put(R.id.v_vod_removed, 34);
        sViewsWithIds.put(R.id.tv_session_was_removed, 35);
        sViewsWithIds.put(R.id.tv_contact_to_admin, 36);
        sViewsWithIds.put(R.id.btn_remove_session, 37);
        sViewsWithIds.put(R.id.btn_state_hydrate, 38);
    }
    // views
    @NonNull
    private final com.aldevia.roboto.fonto.FontoTextView mboundView4;

    /**
     * 39 is the array length, one slot for each index 0 to 38 read by the private constructor.
     */
    public ItemHomeSessionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    /**
     * Hands the mapped views to the base class in its parameter order; two views of the same type
     * in swapped positions would still compile but bind wrongly. Slot 4 is kept privately because
     * the base class has no field for it.
     */
    private ItemHomeSessionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.aldevia.roboto.fonto.FontoButton) bindings[37]
            , (com.aldevia.roboto.fonto.FontoButton) bindings[26]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[38]
            , (com.aldevia.roboto.fonto.FontoButton) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.view.View) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.ProgressBar) bindings[33]
            , (android.widget.ProgressBar) bindings[2]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[22]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[21]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[36]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[6]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[8]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[1]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[5]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[20]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[14]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[35]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[32]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[31]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[17]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            );
        this.mboundView4 = (com.aldevia.roboto.fonto.FontoTextView) bindings[4];
        // Clears the tags on the nine views this binding writes to, removing the markers
        // mapBindings used to find them.
        this.mboundView4.setTag(null);
        this.sbVideoViewingPercent.setTag(null);
        this.tvFacilityName.setTag(null);
        this.tvSessionDescArchived.setTag(null);
        this.tvSessionDuration.setTag(null);
        this.tvSessionName.setTag(null);
        this.tvYouAddedToVod.setTag(null);
        this.vLocalAvailable.setTag(null);
        this.vRoot.setTag(null);
        // Links this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Replaces the all-ones starting flags with the full-refresh bit and schedules the first
        // pass, so the views are filled even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both the 0x6 mask for provider texts and the 0x7 mask for
                // visibility, so one pass updates every view. Assigning rather than OR-ing drops
                // other pending bits, since this pass recomputes everything anyway.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 and 41 are the ids the two setters report through notifyPropertyChanged; any other id
        // is ignored and gives false. A value of the wrong type for a matched id fails in the
        // cast.
        if (19 == variableId) {
            setIsExpandable((java.lang.Boolean) variable);
        }
        else if (41 == variableId) {
            setProvider((com.aldevia.main.providers.ActivitiesFeedCardProvider) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsExpandable(@Nullable java.lang.Boolean IsExpandable) {
        // Only bit 0x1 is set, so the next pass recomputes the visibility of vLocalAvailable but
        // leaves the provider texts untouched.
        this.mIsExpandable = IsExpandable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setProvider(@Nullable com.aldevia.main.providers.ActivitiesFeedCardProvider Provider) {
        // Bit 0x2 drives both the text writes and the visibility. With a null provider the next
        // pass writes null texts, progress 0 and a gone vLocalAvailable, while tvFacilityName gets
        // the word null twice, separated by a line break, from string concatenation.
        this.mProvider = Provider;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setter that runs during this
        // pass sets fresh bits and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so the whole pass works from one snapshot.
        java.lang.Boolean isExpandable = mIsExpandable;
        int videoViewingPercentCaseOne = 0;
        com.aldevia.main.providers.ActivitiesFeedCardProvider provider = mProvider;
        java.lang.String tvFacilityNameFacilityENamePlusTvFacilityNameCourtDescription = null;
        boolean providerIsLocalVideoAvailable = false;
        java.lang.String providerGetSessionDurationTime = null;
        java.lang.String providerGetCourtDescription = null;
        boolean isExpandableNot = false;
        java.lang.String providerWhoAddedUserToVOD = null;
        boolean vLocalAvailableProviderIsLocalVideoAvailableIsExpandable = false;
        java.lang.String providerGetSessionName = null;
        java.lang.String providerGetFacilityName = null;
        java.lang.String providerGetSessionDateTime = null;
        int vLocalAvailableProviderIsLocalVideoAvailableProviderGetVisibility = 0;

        if (((dirtyFlags & 0x7L) != 0)) {

            // Provider getters run only for a provider change or a full refresh; an
            // isExpandable-only change skips them.
            if ((dirtyFlags & 0x6L) != 0) {

                if (provider != null) {
                    // read provider.sessionName
                    providerGetSessionName = provider.getSessionName();
                    // read provider.whoAddedUserToVOD()
                    providerWhoAddedUserToVOD = provider.whoAddedUserToVOD();
                    // read provider.sessionDurationTime
                    providerGetSessionDurationTime = provider.getSessionDurationTime();
                    // read provider.videoViewingPercent
                    videoViewingPercentCaseOne = provider.getVideoViewingPercent();
                    // read provider.courtDescription
                    providerGetCourtDescription = provider.getCourtDescription();
                    // read provider.facilityName
                    providerGetFacilityName = provider.getFacilityName();
                    // read provider.sessionDateTime
                    providerGetSessionDateTime = provider.getSessionDateTime();
                }

                // read (provider.facilityName) + ("\n")
                tvFacilityNameFacilityENamePlusTvFacilityNameCourtDescription = (providerGetFacilityName) + ("\n");
                // read ((provider.facilityName) + ("\n")) + (provider.courtDescription)
                tvFacilityNameFacilityENamePlusTvFacilityNameCourtDescription = (tvFacilityNameFacilityENamePlusTvFacilityNameCourtDescription) + (providerGetCourtDescription);
            }
                // isLocalVideoAvailable is read for any change under the 0x7 mask, including an
                // isExpandable-only change, because the visibility depends on both variables.
                if (provider != null) {
                    // read provider.isLocalVideoAvailable()
                    providerIsLocalVideoAvailable = provider.isLocalVideoAvailable();
                }
            // Bits 0x40 and 0x20 are set only on the local copy and record which branch the
            // provider value took. 0x40 is what allows !isExpandable to be computed below.
            if ((dirtyFlags & 0x7L) != 0) {
                if (providerIsLocalVideoAvailable) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        // isExpandable is unboxed only when a local video exists, and safeUnbox turns null into
        // false. Example: local video true and isExpandable null give isExpandableNot true and a
        // VISIBLE vLocalAvailable; isExpandable true gives GONE.
        if ((dirtyFlags & 0x40L) != 0) {
                // read !isExpandable
                isExpandableNot = !androidx.databinding.ViewDataBinding.safeUnbox(isExpandable);
        }

        if ((dirtyFlags & 0x7L) != 0) {
                // read provider.isLocalVideoAvailable() ? !isExpandable : false
                vLocalAvailableProviderIsLocalVideoAvailableIsExpandable = ((providerIsLocalVideoAvailable) ? (isExpandableNot) : (false));
            // Bits 0x10 and 0x8 record the combined result on the local copy, matching flags 4 and
            // 3 of the mapping below.
            if((dirtyFlags & 0x7l) != 0) {
                if(vLocalAvailableProviderIsLocalVideoAvailableIsExpandable) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read (provider.isLocalVideoAvailable() && !isExpandable) ? (View.VISIBLE) : (View.GONE)
                vLocalAvailableProviderIsLocalVideoAvailableProviderGetVisibility = ((vLocalAvailableProviderIsLocalVideoAvailableIsExpandable) ? (View.VISIBLE) : (View.GONE));
        }
        // Texts and progress are written only for a provider change or a full refresh; the
        // adapter's setText skips the write when the text is unchanged.
        if ((dirtyFlags & 0x6l) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, providerGetSessionDateTime);
            this.sbVideoViewingPercent.setProgress(videoViewingPercentCaseOne);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFacilityName, tvFacilityNameFacilityENamePlusTvFacilityNameCourtDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSessionDescArchived, providerWhoAddedUserToVOD);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSessionDuration, providerGetSessionDurationTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSessionName, providerGetSessionName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvYouAddedToVod, providerWhoAddedUserToVOD);
        }
        // Visibility is written on every pass under 0x7, so changing either variable alone updates
        // vLocalAvailable.
        if ((dirtyFlags & 0x7l) != 0) {
                this.vLocalAvailable.setVisibility(vLocalAvailableProviderIsLocalVideoAvailableProviderGetVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isExpandable
        flag 1 (0x2L): provider
        flag 2 (0x4L): null
        flag 3 (0x8L): local video available and not expanded: false
        flag 4 (0x10L): local video available and not expanded: true
        flag 5 (0x20L): provider.isLocalVideoAvailable(): false
        flag 6 (0x40L): provider.isLocalVideoAvailable(): true
    flag mapping end*/
}
