/*
 * Declares the sixteen views of the item_session_clip layout and two bindable values, a VideoType
 * and a VideoContainer, for a concrete subclass to bind. The constructor only stores the views it
 * is given. Subclasses implement setType and setVideo, and the getters return the values last
 * stored. Static inflate and bind helpers create or attach the binding for that layout; the
 * overloads without a component use DataBindingUtil's default component.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;
import com.aldevia.main.consts.enums.VideoType;
import com.aldevia.main.models.session.video.VideoContainer;
import com.aldevia.roboto.fonto.FontoTextView;

public abstract class ItemSessionClipBinding extends ViewDataBinding {
    /**
     * References are set once by the constructor. In the shown implementation only the root card,
     * the preview, duration, new marker, title and type views receive bound values; the rest are
     * only looked up by id.
     */
    @NonNull
    public final AppCompatImageView ivUploadingStat;
    @NonNull
    public final ImageView ivVideoPreview;
    @NonNull
    public final AppCompatImageView ivVideoType;
    @NonNull
    public final ProgressBar pbVideoLoading;
    @NonNull
    public final ProgressBar pbVideoViewingPercent;
    /**
     * Although named like a layout, this field is a CardView, and it is the root view in the shown
     * implementation.
     */
    @NonNull
    public final CardView rlSessionVideo;
    @NonNull
    public final FontoTextView tvVideoDuration;
    @NonNull
    public final FontoTextView tvVideoLikes;
    @NonNull
    public final FontoTextView tvVideoNew;
    @NonNull
    public final FontoTextView tvVideoTitle;
    @NonNull
    public final FontoTextView tvVideoType;
    @NonNull
    public final FontoTextView tvVideoViews;
    @NonNull
    public final AppCompatImageView vVideoOptions;
    @NonNull
    public final LinearLayout vVideoShare;
    @NonNull
    public final LinearLayout videoUploading;
    @NonNull
    public final View view2;
    /**
     * The bound type. When it is null, the shown implementation passes icon 0 and a null name.
     */
    @Bindable
    protected VideoType mType;
    /**
     * The bound video. Setting it and setting the type mark separate dirty bits, so either one can
     * be refreshed alone.
     */
    @Bindable
    protected VideoContainer mVideo;

    protected ItemSessionClipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView ivUploadingStat
        , ImageView ivVideoPreview
        , AppCompatImageView ivVideoType
        , ProgressBar pbVideoLoading
        , ProgressBar pbVideoViewingPercent
        , CardView rlSessionVideo
        , FontoTextView tvVideoDuration
        , FontoTextView tvVideoLikes
        , FontoTextView tvVideoNew
        , FontoTextView tvVideoTitle
        , FontoTextView tvVideoType
        , FontoTextView tvVideoViews
        , AppCompatImageView vVideoOptions
        , LinearLayout vVideoShare
        , LinearLayout videoUploading
        , View view2
    ) {
        // Hands the local field count to ViewDataBinding; the shown implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivUploadingStat = ivUploadingStat;
        this.ivVideoPreview = ivVideoPreview;
        this.ivVideoType = ivVideoType;
        this.pbVideoLoading = pbVideoLoading;
        this.pbVideoViewingPercent = pbVideoViewingPercent;
        this.rlSessionVideo = rlSessionVideo;
        this.tvVideoDuration = tvVideoDuration;
        this.tvVideoLikes = tvVideoLikes;
        this.tvVideoNew = tvVideoNew;
        this.tvVideoTitle = tvVideoTitle;
        this.tvVideoType = tvVideoType;
        this.tvVideoViews = tvVideoViews;
        this.vVideoOptions = vVideoOptions;
        this.vVideoShare = vVideoShare;
        this.videoUploading = videoUploading;
        this.view2 = view2;
    }
    /**
     * The shown implementation stores the type, marks bit 0x2 and requests a rebind.
     */
    public abstract void setType(@Nullable VideoType type);
    @Nullable
    public VideoType getType() {
        return mType;
    }
    /**
     * The shown implementation stores the video, marks bit 0x1 and requests a rebind.
     */
    public abstract void setVideo(@Nullable VideoContainer video);
    @Nullable
    public VideoContainer getVideo() {
        return mVideo;
    }
    @NonNull
    public static ItemSessionClipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root provides layout params, and attachToRoot decides whether the inflated view is added
        // to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSessionClipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSessionClipBinding>inflateInternal(inflater, R.layout.item_session_clip, root, attachToRoot, component);
    }
    @NonNull
    public static ItemSessionClipBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the caller places the returned root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSessionClipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemSessionClipBinding>inflateInternal(inflater, R.layout.item_session_clip, null, false, component);
    }
    @NonNull
    public static ItemSessionClipBinding bind(@NonNull View view) {
        // For a view already inflated from item_session_clip, bound with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSessionClipBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemSessionClipBinding)bind(component, view, R.layout.item_session_clip);
    }
}
