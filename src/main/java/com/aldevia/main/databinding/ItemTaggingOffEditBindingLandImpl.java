/*
 * Fills the landscape item_tagging_off_edit row from an OfflineTaggingTypeProvider, with the same
 * slots and flags as the portrait binding. setProvider stores the provider, sets bit 0x1, notifies
 * observers and schedules a rebind, while invalidateAll sets bit 0x2. executeBindings clears both
 * bits under the object's lock and, when either was set, copies the type's background colour to
 * the FrameLayout and its name to the FontoTextView. Changes inside the provider are not observed,
 * so they appear only after another setProvider or invalidateAll.
 */
package com.aldevia.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldevia.main.R;

/**
 * Binds the landscape edit row: the provider gives the colour of slot 1 and the name in slot 2.
 */
public class ItemTaggingOffEditBindingLandImpl extends ItemTaggingOffEditBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts.
        sIncludes = null;
        // Only the icons have ids; the root, the colour frame and the name text take slots 0 to 2
        // through their binding tags, for five slots in total.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_tag_move, 3);
        sViewsWithIds.put(R.id.iv_tag_visibility, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final com.aldevia.roboto.fonto.FontoTextView mboundView2;

    public ItemTaggingOffEditBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemTaggingOffEditBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no fields are observed, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.aldevia.roboto.fonto.FontoTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first pass runs whether or not a
        // provider has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 41 is accepted and is routed to setProvider; any other id returns false.
        if (41 == variableId) {
            // The cast throws ClassCastException if the value for id 41 is not an
            // OfflineTaggingTypeProvider.
            setProvider((com.aldevia.main.providers.OfflineTaggingTypeProvider) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProvider(@Nullable com.aldevia.main.providers.OfflineTaggingTypeProvider Provider) {
        this.mProvider = Provider;
        synchronized(this) {
            // Bit 0x1 marks the provider as changed, alongside any pending 0x2.
            mDirtyFlags |= 0x1L;
        }
        // Observers of bindable property 41 are told about the change before the rebind is
        // scheduled.
        notifyPropertyChanged(41);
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
            // Reading and zeroing the flags under the lock means a setProvider call during the
            // pass marks them again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.aldevia.main.providers.OfflineTaggingTypeProvider provider = mProvider;
        // Either bit in the mask 0x3 (a new provider or a full invalidation) rewrites both views.
        if ((dirtyFlags & 0x3L) != 0) {
            // Without a provider, the frame gets colour 0, a transparent ColorDrawable, and the
            // name is set to null, which clears it.
            int providerTypeBackgroundColor = 0;
            java.lang.String providerTypeName = null;
            if (provider != null) {
                providerTypeBackgroundColor = provider.getTypeBackgroundColor();
                providerTypeName = provider.getTypeName();
            }
            // The colour int becomes a ColorDrawable that is set as the frame's background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(providerTypeBackgroundColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, providerTypeName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): provider
        flag 1 (0x2L): null
    flag mapping end*/
}
