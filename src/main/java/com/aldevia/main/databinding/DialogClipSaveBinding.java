/*
 * Exposes the checkbox, name field, eye icon, preview image and save text of the dialog_clip_save
 * layout as typed fields, plus static factories that obtain a binding for that layout. Inflation
 * goes through ViewDataBinding.inflateInternal with the dialog_clip_save id. Binding an existing
 * view goes through the library's bind with the same id, which picks the concrete subclass. That
 * subclass then supplies the five views to the protected constructor, and the overloads that take
 * no component pass DataBindingUtil.getDefaultComponent() on to the deprecated variants.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoCheckbox;
import com.aldevia.roboto.fonto.FontoEditText;
import com.aldevia.roboto.fonto.FontoTextView;

public abstract class DialogClipSaveBinding extends ViewDataBinding {
  @NonNull
  public final FontoCheckbox cbClipGallery;

  @NonNull
  public final FontoEditText etClipName;

  @NonNull
  public final AppCompatImageView ivEye;

  @NonNull
  public final ImageView vClipPreview;

  @NonNull
  public final FontoTextView vClipSave;

  /**
   * Views are passed in the order the fields are declared, not in the slot order the subclass uses
   * when resolving them.
   */
  protected DialogClipSaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontoCheckbox cbClipGallery, FontoEditText etClipName, AppCompatImageView ivEye,
      ImageView vClipPreview, FontoTextView vClipSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbClipGallery = cbClipGallery;
    this.etClipName = etClipName;
    this.ivEye = ivEye;
    this.vClipPreview = vClipPreview;
    this.vClipSave = vClipSave;
  }

  @NonNull
  public static DialogClipSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only fills in the default component; the deprecated overload below does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogClipSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; with attachToRoot false, the inflated view is returned unattached.
    return ViewDataBinding.<DialogClipSaveBinding>inflateInternal(inflater, R.layout.dialog_clip_save, root, attachToRoot, component);
  }

  @NonNull
  public static DialogClipSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogClipSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout params from a container and is not
    // attached.
    return ViewDataBinding.<DialogClipSaveBinding>inflateInternal(inflater, R.layout.dialog_clip_save, null, false, component);
  }

  @NonNull
  public static DialogClipSaveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogClipSaveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the library maps dialog_clip_save to a subclass of this type.
    return (DialogClipSaveBinding)bind(component, view, R.layout.dialog_clip_save);
  }
}
