/*
 * Concrete binding for item_video_event that differs from ItemVideoEventBindingImpl only in how
 * the root is held. Here the root ConstraintLayout is kept in the private mboundView0, and null is
 * passed up in the rlEventRoot position. The flow is otherwise the same: mapBindings fills ten
 * slots, and setEvent and invalidateAll set dirty bits and request a rebind. executeBindings then
 * clears the bits under the lock and copies five strings from the event into the text views.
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

public class ItemVideoEventBindingLandImpl extends ItemVideoEventBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 6 to 9 come from this map; the root and the five text views fill slots 0 to 5
        // through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_add_event, 6);
        sViewsWithIds.put(R.id.tv_event_user, 7);
        sViewsWithIds.put(R.id.iv_event_speed, 8);
        sViewsWithIds.put(R.id.iv_event_spin, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with all bits set, so a binding is pending until the first rebind; the constructor's
     * invalidateAll then sets the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemVideoEventBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, one more than the highest mapped index, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemVideoEventBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments line up with the superclass parameters: slot 8 to ivEventSpeed, slot 9 to
        // ivEventSpin, null for rlEventRoot, then slots 3, 4, 5, 2 and 1 to the description,
        // speed, spin, start and type texts.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.view.View) bindings[9]
            , null
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[3]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[4]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[5]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[2]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[1]
            , (com.aldevia.roboto.fonto.FontoTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            );
        // Assigned after super returns because it is a final field of this class; its tag is then
        // cleared like those of the other mapped views.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvEventDescr.setTag(null);
        this.tvEventSpeed.setTag(null);
        this.tvEventSpin.setTag(null);
        this.tvEventStart.setTag(null);
        this.tvEventType.setTag(null);
        // Tags the root with this binding and schedules the first full rebind.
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
        // Only id 7, the id setEvent also passes to notifyPropertyChanged, is accepted; other ids
        // return false.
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
        this.mEvent = Event;
        synchronized(this) {
            // Sets bit 0x1 without touching 0x2, so an event set right after construction leaves
            // 0x3, and one rebind handles both.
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
            // The snapshot and the reset happen together under the lock, so a change arriving
            // mid-rebind raises a new bit instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A single read of mEvent keeps all five strings from the same event object.
        com.aldevia.main.models.session.event.IDisplaySessionEvent Event = mEvent;
        java.lang.String tvEventTypeTypeName = null;
        java.lang.String tvEventDescrDescription = null;
        java.lang.String tvEventSpinSpin = null;
        java.lang.String tvEventStartTime = null;
        java.lang.String tvEventSpeedSpeed = null;

        // 0x1L: event changed, 0x2L: full rebind
        if ((dirtyFlags & 0x3L) != 0) {
                // When no event is set, the strings remain null and the writes below pass null to
                // each text view.
                if (Event != null) {
                    tvEventTypeTypeName = Event.getTypeName();
                    tvEventDescrDescription = Event.getDescription();
                    tvEventSpinSpin = Event.getSpin();
                    tvEventStartTime = Event.getTime();
                    tvEventSpeedSpeed = Event.getSpeed();
                }
        }
        // Either bit leads to the same five writes; changes are not tracked per field.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEventDescr, tvEventDescrDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEventSpeed, tvEventSpeedSpeed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEventSpin, tvEventSpinSpin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEventStart, tvEventStartTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEventType, tvEventTypeTypeName);
        }
    }
}
