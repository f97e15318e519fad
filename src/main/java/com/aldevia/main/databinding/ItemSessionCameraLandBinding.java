/*
 * Declares the views of the item_session_camera_land layout and the bindable video that a concrete
 * subclass fills in. It also offers static helpers that inflate or bind that layout. Subclasses
 * pass each view through the constructor and implement setVideo, and getVideo returns whatever was
 * last stored in mVideo. The inflate and bind overloads without a component delegate to the
 * matching deprecated overload, passing DataBindingUtil's default component.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;
import com.aldevia.main.models.session.video.VideoContainer;
import com.aldevia.roboto.fonto.FontoTextView;

public abstract class ItemSessionCameraLandBinding extends ViewDataBinding {
    /**
     * Each reference is final and assigned once by the constructor. Only some of them also receive
     * bound values in the shown implementation.
     */
    @NonNull
    public final CardView card;
    @NonNull
    public final AppCompatImageView ivSoundSwitcher;
    @NonNull
    public final AppCompatImageView ivVideoPreview;
    @NonNull
    public final AppCompatImageView ivVideoUploadingIndication;
    @NonNull
    public final ConstraintLayout rlSessionVideo;
    @NonNull
    public final View selector;
    @NonNull
    public final FontoTextView tvVideoTitle;
    /**
     * Written by the subclass's setVideo and read by its executeBindings; it is null until a video
     * is set.
     */
    @Bindable
    protected VideoContainer mVideo;

    protected ItemSessionCameraLandBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView card
        , AppCompatImageView ivSoundSwitcher
        , AppCompatImageView ivVideoPreview
        , AppCompatImageView ivVideoUploadingIndication
        , ConstraintLayout rlSessionVideo
        , View selector
        , FontoTextView tvVideoTitle
    ) {
        // _localFieldCount is the number of observable fields the subclass tracks; the shown
        // implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.ivSoundSwitcher = ivSoundSwitcher;
        this.ivVideoPreview = ivVideoPreview;
        this.ivVideoUploadingIndication = ivVideoUploadingIndication;
        this.rlSessionVideo = rlSessionVideo;
        this.selector = selector;
        this.tvVideoTitle = tvVideoTitle;
    }
    /**
     * The shown implementation stores the value, marks dirty bit 0x1 and requests a rebind.
     */
    public abstract void setVideo(@Nullable VideoContainer video);
    @Nullable
    public VideoContainer getVideo() {
        return mVideo;
    }
    @NonNull
    public static ItemSessionCameraLandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params, and attachToRoot decides whether the inflated view is added
        // to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSessionCameraLandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSessionCameraLandBinding>inflateInternal(inflater, R.layout.item_session_camera_land, root, attachToRoot, component);
    }
    @NonNull
    public static ItemSessionCameraLandBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller must place the returned
        // root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSessionCameraLandBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemSessionCameraLandBinding>inflateInternal(inflater, R.layout.item_session_camera_land, null, false, component);
    }
    @NonNull
    public static ItemSessionCameraLandBinding bind(@NonNull View view) {
        // Meant for a view already inflated from item_session_camera_land; it binds that view with
        // the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSessionCameraLandBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemSessionCameraLandBinding)bind(component, view, R.layout.item_session_camera_land);
    }
}
