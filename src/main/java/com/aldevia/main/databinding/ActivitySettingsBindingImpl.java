/*
 * Connects the five clickable rows of the settings screen to an action listener variable. The
 * constructor maps the layout's views into a twelve-slot array and hands them to the parent in
 * field order. It then creates one click callback per row, each with its own source id from 1 to
 * 5. executeBindings attaches those callbacks only on a full invalidation. Each click goes through
 * _internalCallbackOnClick, which reads the current mActionListener at click time and calls the
 * matching method. mDirtyFlags, guarded by synchronizing on the instance, records what must be
 * rebound.
 */
package com.aldevia.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;
import com.aldevia.main.generated.callback.OnClickListener;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 6 to 11 hold views found by id; slots 0 to 5 are the root and the five rows, found
        // through the tags that setTag(null) later clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_free_space_title, 6);
        sViewsWithIds.put(R.id.tv_free_space, 7);
        sViewsWithIds.put(R.id.v_uploading_options_title, 8);
        sViewsWithIds.put(R.id.tv_checked_uploading_settings, 9);
        sViewsWithIds.put(R.id.v_unit_type_title, 10);
        sViewsWithIds.put(R.id.tv_checked_unit_type, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback27;
    private final View.OnClickListener mCallback28;
    private final View.OnClickListener mCallback25;
    private final View.OnClickListener mCallback26;
    private final View.OnClickListener mCallback29;

    public ActivitySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, one more than the highest index 11 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the count of observed local fields: nothing here is watched for changes, which is
        // why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[11]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[9]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[7]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[10]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vSettingContact.setTag(null);
        this.vSettingPrivacy.setTag(null);
        this.vSettingTerms.setTag(null);
        this.vSettingUnitType.setTag(null);
        this.vSettingUploadOption.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 3);
        // The second argument of each OnClickListener is the source id passed back to
        // _internalCallbackOnClick: 1 upload options, 2 unit type, 3 terms, 4 privacy, 5 contact,
        // matching the switch there.
        mCallback28 = new OnClickListener(this, 4);
        mCallback25 = new OnClickListener(this, 1);
        mCallback26 = new OnClickListener(this, 2);
        mCallback29 = new OnClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit and the only bit executeBindings tests, so this is
                // what gets the click callbacks attached.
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
        // 2 is the variable id for the action listener, the same id passed to
        // notifyPropertyChanged in setActionListener; any other id returns false.
        if (2 == variableId) {
            setActionListener((com.aldevia.main.fragments.more.bindings.SettingsActionManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActionListener(@Nullable com.aldevia.main.fragments.more.bindings.SettingsActionManager ActionListener) {
        this.mActionListener = ActionListener;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings, so this rebind changes no view; the
            // callbacks still reach the new listener because they read mActionListener when
            // clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means changes made during the rest of
            // this method set fresh bits and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.aldevia.main.fragments.more.bindings.SettingsActionManager actionListener = mActionListener;
        if ((dirtyFlags & 0x2L) != 0) {

            this.vSettingContact.setOnClickListener(mCallback29);
            this.vSettingPrivacy.setOnClickListener(mCallback28);
            this.vSettingTerms.setOnClickListener(mCallback27);
            this.vSettingUnitType.setOnClickListener(mCallback26);
            this.vSettingUploadOption.setOnClickListener(mCallback25);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.aldevia.main.fragments.more.bindings.SettingsActionManager actionListener = mActionListener;
        // actionListener != null
        boolean actionListenerJavaLangObjectNull = false;



        // With no listener set, every click is dropped silently; an unknown source id also does
        // nothing, since the switch has no default.
        actionListenerJavaLangObjectNull = (actionListener) != (null);
        if (actionListenerJavaLangObjectNull) {



            switch(sourceId) {
                case 1: {
                    actionListener.goToVideoUploadingOptions();
                    break;
                }
                case 2: {
                    actionListener.setupUnitsType();
                    break;
                }
                case 3: {
                    actionListener.goToTermsAndConditions();
                    break;
                }
                case 4: {
                    actionListener.goToPrivacyPolice();
                    break;
                }
                case 5: {
                    actionListener.goToContactUs();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
