/*
 * Typed access to the six id-bearing views of R.layout.activity_user_profile: an avatar, a plain
 * View, two text views, a TabLayout and a ViewPager. The protected constructor assigns each final
 * field exactly once from views the subclass has already located. The static factories either
 * inflate the layout through ViewDataBinding.inflateInternal or wrap an existing tree through
 * ViewDataBinding.bind. When no component is given, they add
 * DataBindingUtil.getDefaultComponent().
 */
package com.aldevia.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldevia.main.R;

/**
 * Holds the views of activity_user_profile: the avatar header, the sport tabs and their pager.
 */
public abstract class ActivityUserProfileBinding extends androidx.databinding.ViewDataBinding {
    
    @NonNull
    public final com.aldevia.circleavatar.CircleAvatar ivHeaderAvatar;
    
    /**
     * The tab strip and the pager below are separate fields; this binding does not connect them to
     * each other.
     */
    @NonNull
    public final com.google.android.material.tabs.TabLayout tlSportTabs;
    
    @NonNull
    public final com.aldevia.roboto.fonto.FontoTextView tvProfileEmail;
    
    @NonNull
    public final com.aldevia.roboto.fonto.FontoTextView tvUserName;
    
    /**
     * Typed as a plain View, so a caller that needs a more specific type must cast it.
     */
    @NonNull
    public final android.view.View vAvatarMenu;
    
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewpager;
    

    /**
     * The parameters are ordered alphabetically by field name, not by position in the layout, so
     * the subclass must pass each view in the matching slot.
     */
    protected ActivityUserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.aldevia.circleavatar.CircleAvatar ivHeaderAvatar
        , com.google.android.material.tabs.TabLayout tlSportTabs
        , com.aldevia.roboto.fonto.FontoTextView tvProfileEmail
        , com.aldevia.roboto.fonto.FontoTextView tvUserName
        , android.view.View vAvatarMenu
        , androidx.viewpager.widget.ViewPager viewpager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHeaderAvatar = ivHeaderAvatar;
        this.tlSportTabs = tlSportTabs;
        this.tvProfileEmail = tvProfileEmail;
        this.tvUserName = tvUserName;
        this.vAvatarMenu = vAvatarMenu;
        this.viewpager = viewpager;
    }
    @NonNull
    public static ActivityUserProfileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUserProfileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot decides whether the inflated tree is added to root or only takes its layout
        // parameters.
        return androidx.databinding.ViewDataBinding.<ActivityUserProfileBinding>inflateInternal(inflater, R.layout.activity_user_profile, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityUserProfileBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUserProfileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates detached, with a null parent and attachToRoot false.
        return androidx.databinding.ViewDataBinding.<ActivityUserProfileBinding>inflateInternal(inflater, R.layout.activity_user_profile, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityUserProfileBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUserProfileBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast holds when view is the root of an activity_user_profile layout.
        return (ActivityUserProfileBinding)bind(bindingComponent, view, R.layout.activity_user_profile);
    }
}
