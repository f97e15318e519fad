/*
 * Declares the binding for a tag-type row in item_tagging_online_create. It holds a single text
 * view and one bindable UserTagTypeItem whose display tag name is shown. The getter returns the
 * stored item. The abstract setter is implemented by a subclass that marks it dirty and schedules
 * a rebind. The static inflate and bind overloads all resolve through the same layout id, and the
 * short forms use DataBindingUtil's default component.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;
import com.aldevia.main.models.session.taging.UserTagTypeView;
import com.aldevia.roboto.fonto.FontoTextView;

public abstract class ItemTaggingOnlineCreateBinding extends ViewDataBinding {
  /**
   * The label that shows the display tag's name.
   */
  @NonNull
  public final FontoTextView tvTagName;

  /**
   * Nullable; a null item, or one whose display tag is null, leaves the label cleared.
   */
  @Bindable
  protected UserTagTypeView.UserTagTypeItem mType;

  protected ItemTaggingOnlineCreateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FontoTextView tvTagName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTagName = tvTagName;
  }

  /**
   * Implementations store the item and request a rebind. Changes made inside the item later are
   * not seen until this is called again.
   */
  public abstract void setType(@Nullable UserTagTypeView.UserTagTypeItem type);

  @Nullable
  public UserTagTypeView.UserTagTypeItem getType() {
    return mType;
  }

  /**
   * Uses the default binding component; root and attachToRoot follow LayoutInflater rules.
   */
  @NonNull
  public static ItemTaggingOnlineCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTaggingOnlineCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTaggingOnlineCreateBinding>inflateInternal(inflater, R.layout.item_tagging_online_create, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach the returned root.
   */
  @NonNull
  public static ItemTaggingOnlineCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTaggingOnlineCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTaggingOnlineCreateBinding>inflateInternal(inflater, R.layout.item_tagging_online_create, null, false, component);
  }

  /**
   * Binds to a view already inflated from item_tagging_online_create.
   */
  @NonNull
  public static ItemTaggingOnlineCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTaggingOnlineCreateBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemTaggingOnlineCreateBinding)bind(component, view, R.layout.item_tagging_online_create);
  }
}
