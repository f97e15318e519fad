/*
 * Exposes the custom offline-tagging dialog layout as typed fields. The layout contains a name
 * field, a labels autocomplete inside a TextInputLayout, a checkbox, a colour RecyclerView, a
 * RangeSeekBar with pre and post text views, a save text view, three Guidelines and a
 * ConstraintLayout Group. It also holds a bindable CustomTagViewModel in mModel: getModel reads
 * it, and subclasses implement setModel to store it and drive rebinding. Static factories inflate
 * R.layout.dialog_tagging_off_custom via ViewDataBinding.inflateInternal or wrap an existing view
 * via the base bind. The component-free overloads supply DataBindingUtil.getDefaultComponent() to
 * the deprecated ones.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.aldevia.main.R;
import com.aldevia.main.views.dialogs.OfflineTaggingCustomDialog;
import com.aldevia.roboto.fonto.FontoAutocompleteTextView;
import com.aldevia.roboto.fonto.FontoCheckbox;
import com.aldevia.roboto.fonto.FontoEditText;
import com.aldevia.roboto.fonto.FontoTextView;

import it.sephiroth.android.library.rangeseekbar.RangeSeekBar;

public abstract class DialogTaggingOffCustomBinding extends ViewDataBinding {
  @NonNull
  public final FontoAutocompleteTextView acCustomLabels;

  @NonNull
  public final FontoCheckbox cbCustomLabeling;

  @NonNull
  public final FontoEditText etCustomName;

  /**
   * The three Guidelines are positioning aids for ConstraintLayout; they draw nothing and take no
   * input.
   */
  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final Guideline glTop;

  /**
   * A ConstraintLayout Group applies visibility to every view it references at once, so toggling
   * it shows or hides all the referenced team options together.
   */
  @NonNull
  public final Group groupTeamOptions;

  @NonNull
  public final RecyclerView rvCustomColor;

  @NonNull
  public final RangeSeekBar sbCustomTime;

  @NonNull
  public final TextInputLayout tiCustomLabels;

  @NonNull
  public final FontoTextView tvCustomPost;

  @NonNull
  public final FontoTextView tvCustomPostT;

  @NonNull
  public final FontoTextView tvCustomPre;

  @NonNull
  public final FontoTextView tvCustomPreT;

  @NonNull
  public final FontoTextView tvCustomSave;

  /**
   * Protected so that a subclass's setModel can assign it; it stays null until setModel is called
   * with a model.
   */
  @Bindable
  protected OfflineTaggingCustomDialog.CustomTagViewModel mModel;

  /**
   * All fifteen views arrive already located and are each stored once; the model is not part of
   * construction and has to be supplied afterwards through setModel.
   */
  protected DialogTaggingOffCustomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontoAutocompleteTextView acCustomLabels, FontoCheckbox cbCustomLabeling,
      FontoEditText etCustomName, Guideline glEnd, Guideline glStart, Guideline glTop,
      Group groupTeamOptions, RecyclerView rvCustomColor, RangeSeekBar sbCustomTime,
      TextInputLayout tiCustomLabels, FontoTextView tvCustomPost, FontoTextView tvCustomPostT,
      FontoTextView tvCustomPre, FontoTextView tvCustomPreT, FontoTextView tvCustomSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acCustomLabels = acCustomLabels;
    this.cbCustomLabeling = cbCustomLabeling;
    this.etCustomName = etCustomName;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.glTop = glTop;
    this.groupTeamOptions = groupTeamOptions;
    this.rvCustomColor = rvCustomColor;
    this.sbCustomTime = sbCustomTime;
    this.tiCustomLabels = tiCustomLabels;
    this.tvCustomPost = tvCustomPost;
    this.tvCustomPostT = tvCustomPostT;
    this.tvCustomPre = tvCustomPre;
    this.tvCustomPreT = tvCustomPreT;
    this.tvCustomSave = tvCustomSave;
  }

  /**
   * Concrete subclasses decide how storing the model updates the views; callers should use this
   * method rather than assigning mModel, or the layout's expressions will not see the change.
   */
  public abstract void setModel(@Nullable OfflineTaggingCustomDialog.CustomTagViewModel model);

  @Nullable
  public OfflineTaggingCustomDialog.CustomTagViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static DialogTaggingOffCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTaggingOffCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments pass through unchanged: true adds the tree to root,
    // while false uses root only for layout parameters.
    return ViewDataBinding.<DialogTaggingOffCustomBinding>inflateInternal(inflater, R.layout.dialog_tagging_off_custom, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTaggingOffCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTaggingOffCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<DialogTaggingOffCustomBinding>inflateInternal(inflater, R.layout.dialog_tagging_off_custom, null, false, component);
  }

  public static DialogTaggingOffCustomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTaggingOffCustomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from dialog_tagging_off_custom.
    return (DialogTaggingOffCustomBinding)bind(component, view, R.layout.dialog_tagging_off_custom);
  }
}
