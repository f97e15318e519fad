/*
 * Ties the subscription-confirmation dialog layout to typed fields: one image view and two text
 * views. Static factories either inflate R.layout.dialog_subscription_confirmation through
 * ViewDataBinding.inflateInternal or wrap a view already inflated from it through the base bind.
 * The overloads that take no component fill in DataBindingUtil.getDefaultComponent() and delegate
 * to the deprecated overloads that accept one. DialogSubscriptionConfirmationBindingImpl locates
 * the views and passes them to this constructor.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public abstract class DialogSubscriptionConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appCompatImageView5;

  @NonNull
  public final FontoTextView tvVodFaq;

  @NonNull
  public final FontoTextView vStartWatching;

  /**
   * Receives the three views already found in the tree and fixes them in final fields, so they are
   * set exactly once per binding.
   */
  protected DialogSubscriptionConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView appCompatImageView5, FontoTextView tvVodFaq,
      FontoTextView vStartWatching) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView5 = appCompatImageView5;
    this.tvVodFaq = tvVodFaq;
    this.vStartWatching = vStartWatching;
  }

  @NonNull
  public static DialogSubscriptionConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSubscriptionConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments pass straight through: true adds the tree to root, while
    // false uses root only for layout parameters.
    return ViewDataBinding.<DialogSubscriptionConfirmationBinding>inflateInternal(inflater, R.layout.dialog_subscription_confirmation, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSubscriptionConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSubscriptionConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the returned root is detached and the caller
    // is responsible for placing it.
    return ViewDataBinding.<DialogSubscriptionConfirmationBinding>inflateInternal(inflater, R.layout.dialog_subscription_confirmation, null, false, component);
  }

  public static DialogSubscriptionConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSubscriptionConfirmationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_subscription_confirmation.
    return (DialogSubscriptionConfirmationBinding)bind(component, view, R.layout.dialog_subscription_confirmation);
  }
}
