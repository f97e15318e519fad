/*
 * Concrete binding for the live court item. The constructor has mapBindings collect the root
 * CardView and five tagged text views into a six-slot array, passes the text views to the base
 * class, keeps the root itself, and schedules a first rebind. Variable setters only store values.
 * The dirty flags, guarded by synchronizing on the instance, track whether executeBindings still
 * has to run.
 */
package com.aldevia.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;

public class ItemCourtLiveBindingImpl extends ItemCourtLiveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the array built by mapBindings: v_live_plus goes to bindings[1],
        // tv_angles_count to bindings[2], and so on up to bindings[5]. Slot 0 holds the CardView
        // root, which is why six slots are requested.
        sViewsWithIds.put(R.id.v_live_plus, 1);
        sViewsWithIds.put(R.id.tv_angles_count, 2);
        sViewsWithIds.put(R.id.tv_subscription_type, 3);
        sViewsWithIds.put(R.id.tv_live_stream_name, 4);
        sViewsWithIds.put(R.id.tv_court_description, 5);
    }
    /**
     * Starts with every bit set, so the binding reports pending work from the moment it is
     * created.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemCourtLiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemCourtLiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: tvAnglesCount
        // comes from bindings[2], tvCourtDescription from [5], tvLiveStreamName from [4],
        // tvSubscriptionType from [3] and vLivePlus from [1].
        super(bindingComponent, root, 0
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[2]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[5]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[4]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[3]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[1]
            );
        // The root CardView has no field in the base class, so it is kept here. Clearing its tag
        // is followed by setRootTag, which stores this binding on root.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // clears it.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 41 and 19 route to setProvider and setIsExpandable. The casts throw
        // ClassCastException if a value of another type is passed for either id.
        if (41 == variableId) {
            setProvider((com.aldevia.main.providers.ActivitiesFeedCardProvider) variable);
        }
        else if (19 == variableId) {
            setIsExpandable((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProvider(@Nullable com.aldevia.main.providers.ActivitiesFeedCardProvider Provider) {
        this.mProvider = Provider;
    }
    public void setIsExpandable(@Nullable java.lang.Boolean IsExpandable) {
        this.mIsExpandable = IsExpandable;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 marks the binding as up to date for hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
}
