/*
 * Declares the abstract binding for the sport-settings profile layout. It exposes seven views with
 * ids as final fields and holds the bindable sport type, leaving setSportType to a concrete
 * subclass. The static inflate and bind methods create a binding for
 * R.layout.fragment_profile_sport_settings or attach one to an existing view. They use the default
 * binding component unless one is passed.
 */
package com.aldevia.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.aldevia.main.R;

public abstract class FragmentProfileSportSettingsBinding extends androidx.databinding.ViewDataBinding {
    
    /**
     * Protected so that the subclass's setSportType can store it; getSportType returns it, and it
     * stays null until it is set.
     */
    @Bindable
    protected com.aldevia.main.consts.enums.SportType mSportType;
    
    public final com.aldevia.roboto.fonto.FontoTextView tvSelectedHand;
    
    public final com.balysv.materialripple.MaterialRippleLayout vHandPlaying;
    
    public final android.view.View vHandPlayingDivider;
    
    public final com.aldevia.roboto.fonto.FontoTextView vHandPlayingTitle;
    
    public final com.balysv.materialripple.MaterialRippleLayout vMyClubs;
    
    public final com.balysv.materialripple.MaterialRippleLayout vMyCoaches;
    
    public final com.balysv.materialripple.MaterialRippleLayout vMyRankings;
    
    
    /**
     * Only stores the views that the subclass pulls from the inflated layout. _localFieldCount
     * tells the superclass how many observable slots to track.
     */
    protected FragmentProfileSportSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.aldevia.roboto.fonto.FontoTextView tvSelectedHand
        , com.balysv.materialripple.MaterialRippleLayout vHandPlaying
        , android.view.View vHandPlayingDivider
        , com.aldevia.roboto.fonto.FontoTextView vHandPlayingTitle
        , com.balysv.materialripple.MaterialRippleLayout vMyClubs
        , com.balysv.materialripple.MaterialRippleLayout vMyCoaches
        , com.balysv.materialripple.MaterialRippleLayout vMyRankings
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSelectedHand = tvSelectedHand;
        this.vHandPlaying = vHandPlaying;
        this.vHandPlayingDivider = vHandPlayingDivider;
        this.vHandPlayingTitle = vHandPlayingTitle;
        this.vMyClubs = vMyClubs;
        this.vMyCoaches = vMyCoaches;
        this.vMyRankings = vMyRankings;
    }
    public abstract void setSportType(@Nullable com.aldevia.main.consts.enums.SportType SportType);
    @Nullable
    public com.aldevia.main.consts.enums.SportType getSportType() {
        return mSportType;
    }
    /**
     * When attachToRoot is false, root only supplies layout parameters and the inflated view is
     * not added to it.
     */
    @NonNull
    public static FragmentProfileSportSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProfileSportSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal always inflates the fixed sport-settings layout, whatever the caller's
        // context.
        return androidx.databinding.ViewDataBinding.<FragmentProfileSportSettingsBinding>inflateInternal(inflater, R.layout.fragment_profile_sport_settings, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the root view gets no parent layout parameters.
     */
    @NonNull
    public static FragmentProfileSportSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProfileSportSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<FragmentProfileSportSettingsBinding>inflateInternal(inflater, R.layout.fragment_profile_sport_settings, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentProfileSportSettingsBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProfileSportSettingsBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Looks up or creates the binding for an existing view, which is expected to be the root
        // of the sport-settings layout.
        return (FragmentProfileSportSettingsBinding)bind(bindingComponent, view, R.layout.fragment_profile_sport_settings);
    }
}
