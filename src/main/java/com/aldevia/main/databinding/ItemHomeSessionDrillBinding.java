/*
 * Declares the views and the one provider variable of the drill session item layout, holding each
 * view in a public final field that the concrete class fills through the constructor. The static
 * inflate and bind methods all go to ViewDataBinding.inflateInternal or bind with the
 * item_home_session_drill layout, using the default component when none is given. setProvider is
 * left to the concrete class, which stores the value in mProvider and refreshes the texts from it.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;
import com.aldevia.main.providers.ActivitiesFeedCardProvider;

public abstract class ItemHomeSessionDrillBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected ActivitiesFeedCardProvider mProvider;

    // views
    public final AppCompatImageView ivCollapseDrills;
    public final AppCompatImageView ivSportPlaceHolder;
    public final AppCompatImageView ivSportType;
    public final LinearLayout linearLayout5;
    public final ConstraintLayout llSessionType;
    public final LinearLayout llShowAllDrillsRootLayout;
    public final com.aldevia.roboto.fonto.FontoTextView tvAmountOfDrillsInContainer;
    public final com.aldevia.roboto.fonto.FontoTextView tvCourtDescription;
    public final com.aldevia.roboto.fonto.FontoTextView tvFacilityName;
    public final com.aldevia.roboto.fonto.FontoTextView tvShowAllDrill;
    public final androidx.cardview.widget.CardView vDrillContainerPad;
    public final RelativeLayout vRoot;
    public final ConstraintLayout vRootSessionItem;

    /**
     * Views must arrive in the exact order the concrete class passes its mapped slots;
     * _localFieldCount is the number of observable fields, 0 there.
     */
    protected ItemHomeSessionDrillBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivCollapseDrills
        , androidx.appcompat.widget.AppCompatImageView ivSportPlaceHolder
        , androidx.appcompat.widget.AppCompatImageView ivSportType
        , android.widget.LinearLayout linearLayout5
        , androidx.constraintlayout.widget.ConstraintLayout llSessionType
        , android.widget.LinearLayout llShowAllDrillsRootLayout
        , com.aldevia.roboto.fonto.FontoTextView tvAmountOfDrillsInContainer
        , com.aldevia.roboto.fonto.FontoTextView tvCourtDescription
        , com.aldevia.roboto.fonto.FontoTextView tvFacilityName
        , com.aldevia.roboto.fonto.FontoTextView tvShowAllDrill
        , androidx.cardview.widget.CardView vDrillContainerPad
        , android.widget.RelativeLayout vRoot
        , androidx.constraintlayout.widget.ConstraintLayout vRootSessionItem
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCollapseDrills = ivCollapseDrills;
        this.ivSportPlaceHolder = ivSportPlaceHolder;
        this.ivSportType = ivSportType;
        this.linearLayout5 = linearLayout5;
        this.llSessionType = llSessionType;
        this.llShowAllDrillsRootLayout = llShowAllDrillsRootLayout;
        this.tvAmountOfDrillsInContainer = tvAmountOfDrillsInContainer;
        this.tvCourtDescription = tvCourtDescription;
        this.tvFacilityName = tvFacilityName;
        this.tvShowAllDrill = tvShowAllDrill;
        this.vDrillContainerPad = vDrillContainerPad;
        this.vRoot = vRoot;
        this.vRootSessionItem = vRootSessionItem;
    }
    /**
     * Implementations must store the value and schedule a rebind; the drill item's implementation
     * also reports the change under id 41.
     */
    public abstract void setProvider(@Nullable com.aldevia.main.providers.ActivitiesFeedCardProvider Provider);
    @Nullable
    public com.aldevia.main.providers.ActivitiesFeedCardProvider getProvider() {
        // Returns the last provider set, or null before any set.
        return mProvider;
    }

    @NonNull
    public static ItemHomeSessionDrillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default data binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHomeSessionDrillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; a null root means nothing is
        // attached.
        return (ItemHomeSessionDrillBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_home_session_drill, root, attachToRoot, component);
    }
    @NonNull
    public static ItemHomeSessionDrillBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHomeSessionDrillBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return (ItemHomeSessionDrillBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_home_session_drill, null, false, component);
    }
    @NonNull
    public static ItemHomeSessionDrillBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHomeSessionDrillBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_home_session_drill layout for the cast to hold.
        return (ItemHomeSessionDrillBinding)bind(component, view, R.layout.item_home_session_drill);
    }

}
