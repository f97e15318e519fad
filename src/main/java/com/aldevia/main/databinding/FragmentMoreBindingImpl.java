/*
 * Binds the fragment_more layout: it locates the layout's views, wires eight row containers to
 * click callbacks and forwards each click to the current MoreActionManager. Construction maps the
 * view tree into a 48-slot array and passes the slots to the parent constructor in order. It then
 * clears the binding tags, creates one OnClickListener per row carrying a numeric source id, and
 * calls invalidateAll. The first executeBindings attaches those listeners, and later clicks arrive
 * in _internalCallbackOnClick, which picks the manager method by source id. mDirtyFlags, guarded
 * by synchronizing on the binding, records what executeBindings still has to apply.
 */
package com.aldevia.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldevia.main.R;

/**
 * Implements the callback Listener interface so that each per-row OnClickListener can call
 * _internalCallbackOnClick with its own source id.
 */
public class FragmentMoreBindingImpl extends FragmentMoreBinding implements com.aldevia.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout view id to its slot in the bindings array. Slots 0 to 8 (the root and
        // the eight clickable containers) are absent here because mapBindings finds those views
        // through their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root_layout, 9);
        sViewsWithIds.put(R.id.scroll_view, 10);
        sViewsWithIds.put(R.id.constraint, 11);
        sViewsWithIds.put(R.id.iv_header_avatar, 12);
        sViewsWithIds.put(R.id.tv_user_type, 13);
        sViewsWithIds.put(R.id.tv_user_name, 14);
        sViewsWithIds.put(R.id.sportContainer, 15);
        sViewsWithIds.put(R.id.sport_image, 16);
        sViewsWithIds.put(R.id.sport_name, 17);
        sViewsWithIds.put(R.id.space, 18);
        sViewsWithIds.put(R.id.switch_sport, 19);
        sViewsWithIds.put(R.id.switch_sport_image, 20);
        sViewsWithIds.put(R.id.text, 21);
        sViewsWithIds.put(R.id.v_user_integrations, 22);
        sViewsWithIds.put(R.id.appCompatImageViewIntegr, 23);
        sViewsWithIds.put(R.id.v_live_and_vod, 24);
        sViewsWithIds.put(R.id.appCompatImageView8, 25);
        sViewsWithIds.put(R.id.text1, 26);
        sViewsWithIds.put(R.id.v_dashboard, 27);
        sViewsWithIds.put(R.id.appCompatImageView9, 28);
        sViewsWithIds.put(R.id.text2, 29);
        sViewsWithIds.put(R.id.v_leaderboard, 30);
        sViewsWithIds.put(R.id.appCompatImageView10, 31);
        sViewsWithIds.put(R.id.text3, 32);
        sViewsWithIds.put(R.id.v_profile, 33);
        sViewsWithIds.put(R.id.appCompatImageView11, 34);
        sViewsWithIds.put(R.id.text4, 35);
        sViewsWithIds.put(R.id.v_purchases, 36);
        sViewsWithIds.put(R.id.appCompatImageViewPurchases, 37);
        sViewsWithIds.put(R.id.textPurchases, 38);
        sViewsWithIds.put(R.id.v_settings, 39);
        sViewsWithIds.put(R.id.appCompatImageView12, 40);
        sViewsWithIds.put(R.id.text5, 41);
        sViewsWithIds.put(R.id.v_sign_out, 42);
        sViewsWithIds.put(R.id.appCompatImageView13, 43);
        sViewsWithIds.put(R.id.text6, 44);
        sViewsWithIds.put(R.id.group, 45);
        sViewsWithIds.put(R.id.tv_version_number, 46);
        sViewsWithIds.put(R.id.img_toasty, 47);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback47;
    /**
     * Each listener is built with a source id from 1 to 8 that _internalCallbackOnClick uses to
     * pick the action; the number in the field name plays no part in routing.
     */
    private final android.view.View.OnClickListener mCallback43;
    private final android.view.View.OnClickListener mCallback42;
    private final android.view.View.OnClickListener mCallback48;
    private final android.view.View.OnClickListener mCallback44;
    private final android.view.View.OnClickListener mCallback45;
    private final android.view.View.OnClickListener mCallback46;
    private final android.view.View.OnClickListener mCallback41;

    public FragmentMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 48 is the size of the slot array, one more than the highest slot index, 47 for
        // img_toasty.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private FragmentMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields, then each view slot in the parent's parameter order. For
        // example, appCompatImageView10 has slot 31 in sViewsWithIds, so it is taken from
        // bindings[31].
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[40]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[43]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[45]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[47]
            , (com.aldevia.circleavatar.CircleAvatar) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ScrollView) bindings[10]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (com.balysv.materialripple.MaterialRippleLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[21]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[26]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[29]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[32]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[35]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[41]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[44]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[38]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[14]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[13]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[46]
            , (com.balysv.materialripple.MaterialRippleLayout) bindings[27]
            , (com.balysv.materialripple.MaterialRippleLayout) bindings[30]
            , (com.balysv.materialripple.MaterialRippleLayout) bindings[24]
            , (com.balysv.materialripple.MaterialRippleLayout) bindings[33]
            , (com.balysv.materialripple.MaterialRippleLayout) bindings[36]
            , (com.balysv.materialripple.MaterialRippleLayout) bindings[39]
            , (com.balysv.materialripple.MaterialRippleLayout) bindings[42]
            , (com.balysv.materialripple.MaterialRippleLayout) bindings[22]
            );
        // These containers carried binding tags only so mapBindings could find them; the tags are
        // cleared once the views are found.
        this.constraint1.setTag(null);
        this.constraint2.setTag(null);
        this.constraint3.setTag(null);
        this.constraint4.setTag(null);
        this.constraint5.setTag(null);
        this.constraint6.setTag(null);
        this.constraintIntegr.setTag(null);
        this.constraintPurchases.setTag(null);
        // Slot 0 is the outer root of the layout, kept only in this private field; it also loses
        // its binding tag.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later lookup from that view finds this
        // binding rather than building another.
        setRootTag(root);
        // listeners
        mCallback47 = new com.aldevia.main.generated.callback.OnClickListener(this, 7);
        // Source ids are 1 user integrations, 2 live and VOD, 3 tennis dashboard, 4 leaderboard, 5
        // edit profile, 6 purchases, 7 settings and 8 log out, as dispatched in
        // _internalCallbackOnClick.
        mCallback43 = new com.aldevia.main.generated.callback.OnClickListener(this, 3);
        mCallback42 = new com.aldevia.main.generated.callback.OnClickListener(this, 2);
        mCallback48 = new com.aldevia.main.generated.callback.OnClickListener(this, 8);
        mCallback44 = new com.aldevia.main.generated.callback.OnClickListener(this, 4);
        mCallback45 = new com.aldevia.main.generated.callback.OnClickListener(this, 5);
        mCallback46 = new com.aldevia.main.generated.callback.OnClickListener(this, 6);
        mCallback41 = new com.aldevia.main.generated.callback.OnClickListener(this, 1);
        // Must come after the listeners are created, because the first executeBindings it
        // schedules attaches them to the containers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones initial value with just the
                // 0x8 flag, the only flag executeBindings acts on.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 left by setActionListener, even though
            // executeBindings does nothing for that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by variable id. The cast throws ClassCastException if a value of the wrong
        // type is passed for a known id.
        boolean variableSet = true;
        // variable ids: 2 = actionListener, 47 = tennisContains, 45 = sportType
        if (2 == variableId) {
            setActionListener((com.aldevia.main.fragments.more.bindings.MoreActionManager) variable);
        }
        else if (47 == variableId) {
            setTennisContains((java.lang.Boolean) variable);
        }
        else if (45 == variableId) {
            setSportType((com.aldevia.main.consts.enums.SportType) variable);
        }
        else {
            // Unknown ids are ignored and reported as false. For example, setVariable(3, x)
            // changes nothing and returns false, while setVariable(47, Boolean.TRUE) stores the
            // value and returns true.
            variableSet = false;
        }
            return variableSet;
    }

    public void setActionListener(@Nullable com.aldevia.main.fragments.more.bindings.MoreActionManager ActionListener) {
        // The field is written before the flag and notification, so observers and later clicks
        // already see the new listener.
        this.mActionListener = ActionListener;
        synchronized(this) {
            // Flag 0x1 marks the listener as changed. Because callbacks read mActionListener at
            // click time, no listener needs reattaching.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers registered for id 2, the actionListener variable, before the
        // rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setTennisContains(@Nullable java.lang.Boolean TennisContains) {
        // Only the field is updated: no dirty flag, notification or rebind follows, and
        // executeBindings never reads it.
        this.mTennisContains = TennisContains;
    }
    public void setSportType(@Nullable com.aldevia.main.consts.enums.SportType SportType) {
        // Same as setTennisContains: the value is stored for getSportType only and never reaches
        // the views.
        this.mSportType = SportType;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable local fields (the parent got 0), so no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under one lock, so a setter running during binding sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.aldevia.main.fragments.more.bindings.MoreActionManager actionListener = mActionListener;

        // Only the full-rebind flag attaches listeners, so they are set after construction or
        // invalidateAll; a setActionListener call alone does not reach this block.
        if ((dirtyFlags & 0x8L) != 0) {
            this.constraint1.setOnClickListener(mCallback42);
            this.constraint2.setOnClickListener(mCallback43);
            this.constraint3.setOnClickListener(mCallback44);
            this.constraint4.setOnClickListener(mCallback45);
            // constraint5 gets source id 7 and constraint6 gets 8 (settings and log out), since id
            // 6 belongs to constraintPurchases.
            this.constraint5.setOnClickListener(mCallback47);
            this.constraint6.setOnClickListener(mCallback48);
            this.constraintIntegr.setOnClickListener(mCallback41);
            this.constraintPurchases.setOnClickListener(mCallback46);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.aldevia.main.fragments.more.bindings.MoreActionManager actionListener = mActionListener;
        // The field is read once into a local, so the null check and the call use the same
        // listener even if another thread replaces it. A null listener or an unknown source id
        // makes the click do nothing.
        switch(sourceId) {
            case 1: {
                if (actionListener != null) {
                    actionListener.openUserIntegrations();
                }
                break;
            }
            case 2: {
                if (actionListener != null) {
                    actionListener.watchLiveAndVOD();
                }
                break;
            }
            case 3: {
                if (actionListener != null) {
                    actionListener.goToTennisDashboard();
                }
                break;
            }
            case 4: {
                if (actionListener != null) {
                    actionListener.goToTennisLeaderBoard();
                }
                break;
            }
            case 5: {
                if (actionListener != null) {
                    actionListener.goToEditProfile();
                }
                break;
            }
            case 6: {
                if (actionListener != null) {
                    actionListener.goToPurchases();
                }
                break;
            }
            case 7: {
                if (actionListener != null) {
                    actionListener.goToSettings();
                }
                break;
            }
            case 8: {
                if (actionListener != null) {
                    actionListener.logOut();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
