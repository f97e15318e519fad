/*
 * Declares the binding for an online tag row in item_tagging_online. It holds eleven view
 * references and two bindable values: a nullable showIcon flag and the LoginTagProvider whose data
 * fills the row. The getters return the stored fields. The abstract setters are implemented by a
 * subclass that records the change and schedules a rebind. Every static inflate and bind overload
 * reaches inflateInternal or bind with the same layout id, so callers always get the binding that
 * this layout maps to.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;
import com.aldevia.main.providers.LoginTagProvider;
import com.aldevia.roboto.fonto.FontoTextView;

public abstract class ItemTaggingOnlineBinding extends ViewDataBinding {
  /**
   * Of these views, only the visibility icon, name, time and type texts are updated from the bound
   * values. Delete, edit, type icon, by, score, score match and the container get no bound data,
   * so any content or listeners for them must be set by the caller.
   */
  @NonNull
  public final AppCompatImageView ivTagDelete;

  @NonNull
  public final AppCompatImageView ivTagEdit;

  @NonNull
  public final AppCompatImageView ivTagType;

  @NonNull
  public final AppCompatImageView ivTagVisibility;

  @NonNull
  public final FontoTextView tvTagBy;

  @NonNull
  public final FontoTextView tvTagName;

  @NonNull
  public final FontoTextView tvTagScore;

  @NonNull
  public final FontoTextView tvTagScoreMatch;

  @NonNull
  public final FontoTextView tvTagTime;

  @NonNull
  public final FontoTextView tvTagType;

  @NonNull
  public final ConstraintLayout vTypeAndType;

  /**
   * Nullable; the implementation treats null as false and hides the visibility icon.
   */
  @Bindable
  protected Boolean mShowIcon;

  /**
   * Source of the row's visibility icon, upper-cased name, time and type name, and of the isMine
   * check. If null, the texts are cleared and the isMine group is hidden.
   */
  @Bindable
  protected LoginTagProvider mTag;

  protected ItemTaggingOnlineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivTagDelete, AppCompatImageView ivTagEdit, AppCompatImageView ivTagType,
      AppCompatImageView ivTagVisibility, FontoTextView tvTagBy, FontoTextView tvTagName,
      FontoTextView tvTagScore, FontoTextView tvTagScoreMatch, FontoTextView tvTagTime,
      FontoTextView tvTagType, ConstraintLayout vTypeAndType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTagDelete = ivTagDelete;
    this.ivTagEdit = ivTagEdit;
    this.ivTagType = ivTagType;
    this.ivTagVisibility = ivTagVisibility;
    this.tvTagBy = tvTagBy;
    this.tvTagName = tvTagName;
    this.tvTagScore = tvTagScore;
    this.tvTagScoreMatch = tvTagScoreMatch;
    this.tvTagTime = tvTagTime;
    this.tvTagType = tvTagType;
    this.vTypeAndType = vTypeAndType;
  }

  public abstract void setShowIcon(@Nullable Boolean showIcon);

  @Nullable
  public Boolean getShowIcon() {
    return mShowIcon;
  }

  /**
   * Implementations must mark the value dirty and request a rebind. Changes inside the provider
   * are not observed, so call this again to refresh the row.
   */
  public abstract void setTag(@Nullable LoginTagProvider tag);

  @Nullable
  public LoginTagProvider getTag() {
    return mTag;
  }

  /**
   * Uses the default binding component; root and attachToRoot follow LayoutInflater rules.
   */
  @NonNull
  public static ItemTaggingOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTaggingOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTaggingOnlineBinding>inflateInternal(inflater, R.layout.item_tagging_online, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach the returned root.
   */
  @NonNull
  public static ItemTaggingOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTaggingOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTaggingOnlineBinding>inflateInternal(inflater, R.layout.item_tagging_online, null, false, component);
  }

  /**
   * Binds to a view already inflated from item_tagging_online.
   */
  @NonNull
  public static ItemTaggingOnlineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTaggingOnlineBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTaggingOnlineBinding)bind(component, view, R.layout.item_tagging_online);
  }
}
