/*
 * Declares the data-binding view holder for the filter form: two range edit texts with their
 * labels and input layouts, four spinners, the spinner containers, and one bindable
 * ActivitiesFilterViewModel. Every inflate and bind overload hands
 * R.layout.view_filter_select_field to ViewDataBinding, which creates the concrete subclass, and
 * the non-deprecated overloads fill in DataBindingUtil's default component. Callers then pass a
 * model through setModel, and the subclass writes the model's dates into the range fields.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.aldevia.main.R;
import com.aldevia.main.viewmodel.ActivitiesFilterViewModel;
import com.aldevia.roboto.fonto.FontoTextInputEditText;
import com.aldevia.roboto.fonto.FontoTextView;

public abstract class ViewFilterSelectFieldBinding extends ViewDataBinding {
  @NonNull
  public final FontoTextInputEditText etRangeFrom;

  @NonNull
  public final FontoTextInputEditText etRangeTo;

  @NonNull
  public final Spinner spFilterContentType;

  @NonNull
  public final Spinner spFilterFacilityName;

  @NonNull
  public final Spinner spFilterOpponentName;

  @NonNull
  public final Spinner spFilterSportName;

  @NonNull
  public final TextInputLayout tiRangeFrom;

  @NonNull
  public final TextInputLayout tiRangeTo;

  @NonNull
  public final FontoTextView tvRangeFrom;

  @NonNull
  public final FontoTextView tvRangeTo;

  @NonNull
  public final LinearLayout vFilterFacilityField;

  @NonNull
  public final LinearLayout vFilterOpponentField;

  @NonNull
  public final LinearLayout vFilterSport;

  /**
   * Holds the last model given to setModel; getModel returns it and it stays null until a model is
   * set.
   */
  @Bindable
  protected ActivitiesFilterViewModel mModel;

  /**
   * Receives views the subclass has already located; _localFieldCount tells the base class how
   * many observable fields, here LiveData, the subclass may register.
   */
  protected ViewFilterSelectFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontoTextInputEditText etRangeFrom, FontoTextInputEditText etRangeTo,
      Spinner spFilterContentType, Spinner spFilterFacilityName, Spinner spFilterOpponentName,
      Spinner spFilterSportName, TextInputLayout tiRangeFrom, TextInputLayout tiRangeTo,
      FontoTextView tvRangeFrom, FontoTextView tvRangeTo, LinearLayout vFilterFacilityField,
      LinearLayout vFilterOpponentField, LinearLayout vFilterSport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etRangeFrom = etRangeFrom;
    this.etRangeTo = etRangeTo;
    this.spFilterContentType = spFilterContentType;
    this.spFilterFacilityName = spFilterFacilityName;
    this.spFilterOpponentName = spFilterOpponentName;
    this.spFilterSportName = spFilterSportName;
    this.tiRangeFrom = tiRangeFrom;
    this.tiRangeTo = tiRangeTo;
    this.tvRangeFrom = tvRangeFrom;
    this.tvRangeTo = tvRangeTo;
    this.vFilterFacilityField = vFilterFacilityField;
    this.vFilterOpponentField = vFilterOpponentField;
    this.vFilterSport = vFilterSport;
  }

  /**
   * The generated subclass stores the model, marks its bindings dirty and schedules a rebind, so
   * views update on a later pass rather than inside this call.
   */
  public abstract void setModel(@Nullable ActivitiesFilterViewModel model);

  @Nullable
  public ActivitiesFilterViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ViewFilterSelectFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFilterSelectFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which generated class is built, so the result is the concrete subclass
    // narrowed to this type.
    return ViewDataBinding.<ViewFilterSelectFieldBinding>inflateInternal(inflater, R.layout.view_filter_select_field, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFilterSelectFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFilterSelectFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the view tree comes back detached and
    // without parent layout params.
    return ViewDataBinding.<ViewFilterSelectFieldBinding>inflateInternal(inflater, R.layout.view_filter_select_field, null, false, component);
  }

  @NonNull
  public static ViewFilterSelectFieldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFilterSelectFieldBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree already inflated from this layout and narrows the general binding result
    // to this type.
    return (ViewFilterSelectFieldBinding)bind(component, view, R.layout.view_filter_select_field);
  }
}
