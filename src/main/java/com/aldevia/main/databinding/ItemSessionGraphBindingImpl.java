/*
 * Fills the session graph item from a SessionGraphPagerAdapter. setAdapter stores the adapter,
 * sets bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. When either bit is set,
 * executeBindings writes the adapter's graph name into tvGraphType and installs the adapter on
 * vpSessionGraps. The pager's page margin is set only on a full refresh.
 */
package com.aldevia.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldevia.main.R;

public class ItemSessionGraphBindingImpl extends ItemSessionGraphBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tl_graphs_dots has no binding expression, so it is located by id into slot 3.
        sViewsWithIds.put(R.id.tl_graphs_dots, 3);
    }
    /**
     * The root ConstraintLayout, kept so its tag can be cleared; no expression writes to it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // every bit set until the first bind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemSessionGraphBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, graph name, pager and tab layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSessionGraphBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGraphType.setTag(null);
        this.vpSessionGraps.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 reaches the page margin step. So the margin is applied on the first
                // pass and after later invalidateAll calls, but not on adapter changes.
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
        // 3 is the adapter variable's id. Any other id changes nothing and returns false.
        if (3 == variableId) {
            setAdapter((com.aldevia.main.adapters.session.graphs.base.SessionGraphPagerAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.aldevia.main.adapters.session.graphs.base.SessionGraphPagerAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String adapterGraphName = null;
        com.aldevia.main.adapters.session.graphs.base.SessionGraphPagerAdapter adapter = mAdapter;
        androidx.viewpager.widget.ViewPager vpSessionGrapsViewPager = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null adapter the graph name stays null, so the text is cleared and the
                // pager is given null as its adapter.
                if (adapter != null) {
                    // read adapter.getGraphName()
                    adapterGraphName = adapter.getGraphName();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGraphType, adapterGraphName);
            this.vpSessionGraps.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            vpSessionGrapsViewPager = this.vpSessionGraps;
            // getDimension returns the size of R.dimen.session_graph_divider_size in pixels as a
            // float, and that value goes straight to BindingProps.setPageMargin.
            com.aldevia.main.utils.databinding.BindingProps.setPageMargin(vpSessionGrapsViewPager, vpSessionGrapsViewPager.getResources().getDimension(R.dimen.session_graph_divider_size));
        }
    }
}
