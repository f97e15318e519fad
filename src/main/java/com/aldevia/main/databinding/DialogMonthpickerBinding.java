/*
 * Typed view binding for the month picker dialog: a RelativeLayout root with a header
 * LinearLayout, a MonthPickerView and four text views for month, year, OK and cancel. inflate
 * creates R.layout.dialog_monthpicker and defers to bind, which resolves the six child views by id
 * one after another. A binding is returned only if every view exists. The first absent view aborts
 * bind, with its resource name in the exception message.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;
import com.aldevia.main.views.MonthPickerView;
import com.aldevia.roboto.fonto.FontoTextView;

/**
 * Instances come only from inflate or bind, since the constructor is private.
 */
public final class DialogMonthpickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final MonthPickerView mpvMpickerMonths;

  @NonNull
  public final FontoTextView tvMpickerCancel;

  @NonNull
  public final FontoTextView tvMpickerMonth;

  @NonNull
  public final FontoTextView tvMpickerOk;

  @NonNull
  public final FontoTextView tvMpickerYear;

  private DialogMonthpickerBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout header,
      @NonNull MonthPickerView mpvMpickerMonths, @NonNull FontoTextView tvMpickerCancel,
      @NonNull FontoTextView tvMpickerMonth, @NonNull FontoTextView tvMpickerOk,
      @NonNull FontoTextView tvMpickerYear) {
    this.rootView = rootView;
    this.header = header;
    this.mpvMpickerMonths = mpvMpickerMonths;
    this.tvMpickerCancel = tvMpickerCancel;
    this.tvMpickerMonth = tvMpickerMonth;
    this.tvMpickerOk = tvMpickerOk;
    this.tvMpickerYear = tvMpickerYear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMonthpickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMonthpickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false for attachToRoot lets the parent produce the LayoutParams, while
    // attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.dialog_monthpicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMonthpickerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single failure exit: each null check breaks to the code after it,
    // where id identifies the missing view.
    missingId: {
      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.mpv_mpicker_months;
      // The result type is fixed by this assignment, so a view with this id but of another class
      // fails with ClassCastException instead of being reported as missing.
      MonthPickerView mpvMpickerMonths = ViewBindings.findChildViewById(rootView, id);
      if (mpvMpickerMonths == null) {
        break missingId;
      }

      id = R.id.tv_mpicker_cancel;
      FontoTextView tvMpickerCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvMpickerCancel == null) {
        break missingId;
      }

      id = R.id.tv_mpicker_month;
      FontoTextView tvMpickerMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMpickerMonth == null) {
        break missingId;
      }

      id = R.id.tv_mpicker_ok;
      FontoTextView tvMpickerOk = ViewBindings.findChildViewById(rootView, id);
      if (tvMpickerOk == null) {
        break missingId;
      }

      id = R.id.tv_mpicker_year;
      FontoTextView tvMpickerYear = ViewBindings.findChildViewById(rootView, id);
      if (tvMpickerYear == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded, so every @NonNull field is filled.
      return new DialogMonthpickerBinding((RelativeLayout) rootView, header, mpvMpickerMonths,
          tvMpickerCancel, tvMpickerMonth, tvMpickerOk, tvMpickerYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
