/*
 * Implements the session graph card's binding. Setters store a title, two names and two stats
 * containers; each sets its own dirty bit and schedules a rebind, and executeBindings later copies
 * the dirty values into the graph views. The first container and name drive the views numbered 1
 * and the big pie's primary side. The second container and name drive the views numbered 2 and the
 * big pie's secondary side. Dirty bits are read and cleared under the instance lock, so setters
 * called between passes add up to one pass.
 */
package com.aldevia.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;

public class ViewSessionGraphBindingImpl extends ViewSessionGraphBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only these five containers are looked up by id, in slots 11 to 15. Slots 1 to 10 hold
        // the views that receive bound values and slot 0 holds the CardView root, which gives the
        // 16 slots passed to mapBindings.
        sViewsWithIds.put(R.id.main, 11);
        sViewsWithIds.put(R.id.ll_graph_bars, 12);
        sViewsWithIds.put(R.id.ll_graph_dots, 13);
        sViewsWithIds.put(R.id.ll_graph_pies, 14);
        sViewsWithIds.put(R.id.ll_graph_mbars, 15);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ViewSessionGraphBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ViewSessionGraphBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the superclass parameter order. For example, the LinearLayouts in
        // slots 15 and 14 go to llGraphMbars and llGraphPies, the reverse of their slot order.
        super(bindingComponent, root, 0
            , (com.aldevia.graphs.views.GraphBarView) bindings[2]
            , (com.aldevia.graphs.views.GraphBarView) bindings[3]
            , (com.aldevia.graphs.views.GraphPieView) bindings[8]
            , (com.aldevia.graphs.views.GraphDotView) bindings[4]
            , (com.aldevia.graphs.views.GraphDotView) bindings[5]
            , (com.aldevia.graphs.views.GraphMultibarView) bindings[9]
            , (com.aldevia.graphs.views.GraphMultibarView) bindings[10]
            , (com.aldevia.graphs.views.GraphRingView) bindings[6]
            , (com.aldevia.graphs.views.GraphRingView) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[1]
            );
        // Every view that receives values, plus the root, has its tag reset to null after mapping;
        // the five id-only containers keep theirs.
        this.gbSessionBar1.setTag(null);
        this.gbSessionBar2.setTag(null);
        this.gbSessionBigpie.setTag(null);
        this.gbSessionDot1.setTag(null);
        this.gbSessionDot2.setTag(null);
        this.gbSessionMbar1.setTag(null);
        this.gbSessionMbar2.setTag(null);
        this.gbSessionPie1.setTag(null);
        this.gbSessionPie2.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSessionGraphTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every branch in executeBindings tests 0x20, so invalidating rewrites all views
                // on the next pass. The bit replaces any pending bits instead of adding to them.
                mDirtyFlags = 0x20L;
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
        // An unmatched id returns false, so a caller setting variables generically can tell this
        // layout does not use it. Each matched id is the same one the matching setter passes to
        // notifyPropertyChanged.
        if (38 == variableId) {
            setP2Name((java.lang.String) variable);
        }
        else if (39 == variableId) {
            setP2Stats((com.aldevia.main.adapters.session.graphs.base.SessionGraphPagerAdapter.GraphDataContainer) variable);
        }
        else if (37 == variableId) {
            setP1Stats((com.aldevia.main.adapters.session.graphs.base.SessionGraphPagerAdapter.GraphDataContainer) variable);
        }
        else if (36 == variableId) {
            setP1Name((java.lang.String) variable);
        }
        else if (49 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setP2Name(@Nullable java.lang.String P2Name) {
        // The field is written before the flag is set under the lock, so a pass that sees bit 0x1
        // also sees the new name. notifyPropertyChanged then tells this binding's listeners that
        // the property changed.
        this.mP2Name = P2Name;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setP2Stats(@Nullable com.aldevia.main.adapters.session.graphs.base.SessionGraphPagerAdapter.GraphDataContainer P2Stats) {
        this.mP2Stats = P2Stats;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setP1Stats(@Nullable com.aldevia.main.adapters.session.graphs.base.SessionGraphPagerAdapter.GraphDataContainer P1Stats) {
        this.mP1Stats = P1Stats;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setP1Name(@Nullable java.lang.String P1Name) {
        this.mP1Name = P1Name;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed together under the lock. A setter running during this pass
        // sets a fresh bit and schedules another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so every view updated in this pass gets the same
        // value even if a setter runs meanwhile.
        java.lang.String p2Name = mP2Name;
        com.aldevia.main.adapters.session.graphs.base.SessionGraphPagerAdapter.GraphDataContainer p2Stats = mP2Stats;
        com.aldevia.main.adapters.session.graphs.base.SessionGraphPagerAdapter.GraphDataContainer p1Stats = mP1Stats;
        java.lang.String p1Name = mP1Name;
        java.lang.String title = mTitle;
        java.lang.String p2StatsUnit = null;
        int p2StatsAvg = 0;
        int p2StatsMax = 0;
        int p2StatsValue = 0;
        java.lang.String p1StatsUnit = null;
        int p1StatsAvg = 0;
        int p1StatsMax = 0;
        int p1StatsValue = 0;

        // a missing stats container binds zero values and no unit
        if ((dirtyFlags & 0x22L) != 0 && p2Stats != null) {
            p2StatsUnit = p2Stats.getUnit();
            p2StatsAvg = p2Stats.getAvg();
            p2StatsMax = p2Stats.getMax();
            p2StatsValue = p2Stats.getValue();
        }
        if ((dirtyFlags & 0x24L) != 0 && p1Stats != null) {
            p1StatsMax = p1Stats.getMax();
            p1StatsUnit = p1Stats.getUnit();
            p1StatsValue = p1Stats.getValue();
            p1StatsAvg = p1Stats.getAvg();
        }

        // Bit 0x4 (first container) or 0x20 (full refresh) rewrites the first side. Bar 1 gets
        // average, max, value and unit; dot 1 and multibar 1 get max, value and unit; the big pie
        // and ring 1 get only max and value.
        if ((dirtyFlags & 0x24L) != 0) {
            this.gbSessionBar1.setAvgValue(p1StatsAvg);
            this.gbSessionBar1.setMaxValue(p1StatsMax);
            this.gbSessionBar1.setPrimaryValue(p1StatsValue);
            // The unit is applied through the shared BindingProps helper, not a setter on the
            // view.
            com.aldevia.main.utils.databinding.BindingProps.setUnitMeasurement(this.gbSessionBar1, p1StatsUnit);
            this.gbSessionBigpie.setMaxValue(p1StatsMax);
            this.gbSessionBigpie.setPrimaryValue(p1StatsValue);
            this.gbSessionDot1.setMaxValue(p1StatsMax);
            this.gbSessionDot1.setPrimaryValue(p1StatsValue);
            com.aldevia.main.utils.databinding.BindingProps.setUnitMeasurement(this.gbSessionDot1, p1StatsUnit);
            this.gbSessionMbar1.setMaxValue(p1StatsMax);
            this.gbSessionMbar1.setPrimaryValue(p1StatsValue);
            com.aldevia.main.utils.databinding.BindingProps.setUnitMeasurement(this.gbSessionMbar1, p1StatsUnit);
            this.gbSessionPie1.setMaxValue(p1StatsMax);
            this.gbSessionPie1.setPrimaryValue(p1StatsValue);
        }
        // Names refresh separately from stats: a change to only the first name (0x8) retitles the
        // five first-side views and leaves their values alone.
        if ((dirtyFlags & 0x28L) != 0) {
            this.gbSessionBar1.setPrimaryTitle(p1Name);
            this.gbSessionBigpie.setPrimaryTitle(p1Name);
            this.gbSessionDot1.setPrimaryTitle(p1Name);
            this.gbSessionMbar1.setPrimaryTitle(p1Name);
            this.gbSessionPie1.setPrimaryTitle(p1Name);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.gbSessionBar2.setAvgValue(p2StatsAvg);
            this.gbSessionBar2.setMaxValue(p2StatsMax);
            this.gbSessionBar2.setPrimaryValue(p2StatsValue);
            com.aldevia.main.utils.databinding.BindingProps.setUnitMeasurement(this.gbSessionBar2, p2StatsUnit);
            // The second container's value becomes the big pie's secondary value, so the pie holds
            // both players' values while its maximum comes only from the first container.
            this.gbSessionBigpie.setSecondaryValue(p2StatsValue);
            this.gbSessionDot2.setMaxValue(p2StatsMax);
            this.gbSessionDot2.setPrimaryValue(p2StatsValue);
            com.aldevia.main.utils.databinding.BindingProps.setUnitMeasurement(this.gbSessionDot2, p2StatsUnit);
            this.gbSessionMbar2.setMaxValue(p2StatsMax);
            this.gbSessionMbar2.setPrimaryValue(p2StatsValue);
            com.aldevia.main.utils.databinding.BindingProps.setUnitMeasurement(this.gbSessionMbar2, p2StatsUnit);
            this.gbSessionPie2.setMaxValue(p2StatsMax);
            this.gbSessionPie2.setPrimaryValue(p2StatsValue);
        }
        // Bit 0x1 applies the second name to the numbered-2 views and as the big pie's secondary
        // title.
        if ((dirtyFlags & 0x21L) != 0) {
            this.gbSessionBar2.setPrimaryTitle(p2Name);
            this.gbSessionBigpie.setSecondaryTitle(p2Name);
            this.gbSessionDot2.setPrimaryTitle(p2Name);
            this.gbSessionMbar2.setPrimaryTitle(p2Name);
            this.gbSessionPie2.setPrimaryTitle(p2Name);
        }
        // TextViewBindingAdapter.setText leaves the text untouched when it already matches the new
        // title.
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSessionGraphTitle, title);
        }
    }
    // dirty flag values
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): p2Name
        flag 1 (0x2L): p2Stats
        flag 2 (0x4L): p1Stats
        flag 3 (0x8L): p1Name
        flag 4 (0x10L): title
        flag 5 (0x20L): null
    flag mapping end*/
}
