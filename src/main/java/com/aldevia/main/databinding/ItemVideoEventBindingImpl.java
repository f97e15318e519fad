/*
 * Concrete binding for item_video_event that copies five strings from the bound event into five
 * text views. mapBindings locates the views once into ten slots. After that, setEvent or
 * invalidateAll sets a dirty bit and requests a rebind. executeBindings then snapshots and clears
 * the bits under the instance lock before it reads mEvent and writes the texts. hasPendingBindings
 * reads the same bits, so it turns false once a rebind has run.
 */
package com.aldevia.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;
import com.aldevia.main.models.session.event.IDisplaySessionEvent;

public class ItemVideoEventBindingImpl extends ItemVideoEventBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are found through this id-to-slot map, which fills
        // slots 6 to 9. The root and the five text views fill slots 0 to 5 through their binding
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_add_event, 6);
        sViewsWithIds.put(R.id.tv_event_user, 7);
        sViewsWithIds.put(R.id.iv_event_speed, 8);
        sViewsWithIds.put(R.id.iv_event_spin, 9);
    }

    /**
     * All bits are set at first, so hasPendingBindings is true until the first rebind; the
     * constructor's invalidateAll then narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemVideoEventBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, one more than the highest index, 9, used in the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemVideoEventBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the superclass parameter order: for example, slot 8 goes to
        // ivEventSpeed and slot 0, the root, goes to rlEventRoot. A mismatch shows up as a
        // ClassCastException or as a view held in the wrong field.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[3]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[4]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[5]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[2]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[1]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            );
        // Clears the tags that mapBindings read from these six views, then tags the root so the
        // binding can be recovered from it.
        this.rlEventRoot.setTag(null);
        this.tvEventDescr.setTag(null);
        this.tvEventSpeed.setTag(null);
        this.tvEventSpin.setTag(null);
        this.tvEventStart.setTag(null);
        this.tvEventType.setTag(null);
        setRootTag(root);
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
        // 7 is the same id that setEvent passes to notifyPropertyChanged; any other id returns
        // false and leaves the binding unchanged.
        if (7 == variableId) {
            setEvent((com.aldevia.main.models.session.event.IDisplaySessionEvent) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setEvent(@Nullable IDisplaySessionEvent Event) {
        // The field is written before the flag is raised, so a rebind started by that flag reads
        // the new event.
        this.mEvent = Event;
        synchronized(this) {
            // ORing keeps any pending full rebind: after construction the flags are 0x2, and
            // setEvent makes them 0x3, which one rebind handles.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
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
            // Reading and zeroing the flags in one locked step means a setEvent arriving during
            // the rebind sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mEvent is read once into a local, so all five getters run on the same event object.
        com.aldevia.main.models.session.event.IDisplaySessionEvent Event = mEvent;
        java.lang.String tvEventTypeTypeName = null;
        java.lang.String tvEventDescrDescription = null;
        java.lang.String tvEventSpinSpin = null;
        java.lang.String tvEventStartTime = null;
        java.lang.String tvEventSpeedSpeed = null;

        // 0x1L: event changed, 0x2L: full rebind
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null event all five strings stay null and are still written below, so
                // each text view is given null text.
                if (Event != null) {
                    tvEventTypeTypeName = Event.getTypeName();
                    tvEventDescrDescription = Event.getDescription();
                    tvEventSpinSpin = Event.getSpin();
                    tvEventStartTime = Event.getTime();
                    tvEventSpeedSpeed = Event.getSpeed();
                }
        }
        // Either bit leads to the same work: a full rebind and an event change both rewrite all
        // five views.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEventDescr, tvEventDescrDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEventSpeed, tvEventSpeedSpeed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEventSpin, tvEventSpinSpin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEventStart, tvEventStartTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEventType, tvEventTypeTypeName);
        }
    }
}
