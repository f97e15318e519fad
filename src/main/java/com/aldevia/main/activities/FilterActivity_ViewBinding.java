/*
 * Attaches FilterActivity's onClickListener to three views of its layout and detaches them again.
 * The constructor finds each required view by id inside the source view and keeps it in a field.
 * It then installs a debouncing listener that forwards the clicked view to the activity. unbind
 * clears the listeners and references and may run once only.
 */
package com.aldevia.main.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldevia.main.R;

public class FilterActivity_ViewBinding implements Unbinder {
  private FilterActivity target;

  private View viewSearchIc;

  private View viewFilterSport;

  private View viewSearch;

  /**
   * Uses the window's decor view as the source, so the activity's content view must already be
   * set.
   */
  public FilterActivity_ViewBinding(FilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FilterActivity_ViewBinding(final FilterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the description names the bound method for
    // that error.
    view = Utils.findRequiredView(source, R.id.v_search_ic, "method 'onClickListener'");
    viewSearchIc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_filter_sport, "method 'onClickListener'");
    viewFilterSport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_search, "method 'onClickListener'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FilterActivity target = this.target;
    // A second unbind finds target cleared and throws, since the views were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners stops clicks from reaching the activity after unbind, and nulling the
    // fields drops the view references.
    viewSearchIc.setOnClickListener(null);
    viewSearchIc = null;
    viewFilterSport.setOnClickListener(null);
    viewFilterSport = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
