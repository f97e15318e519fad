/*
 * Declares the data-binding holder for the fragment_live layout. Each view it exposes is a public
 * final field, set once by the protected constructor, which a generated subclass calls with views
 * it has already found and cast. The static inflate overloads all end in
 * ViewDataBinding.inflateInternal with R.layout.fragment_live. The bind overloads wrap a view that
 * is already inflated, and the short forms of both supply DataBindingUtil.getDefaultComponent().
 * The two nested bindings for included layouts are @Nullable, while the plain views are @NonNull.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.mauker.materialsearchview.MaterialSearchView;

import com.aldevia.main.R;
import com.aldevia.main.views.PSToolbar;
import com.aldevia.roboto.fonto.FontoTextView;
import com.reginald.swiperefresh.CustomSwipeRefreshLayout;

public abstract class FragmentLiveBinding extends ViewDataBinding {
  @NonNull
  public final FontoTextView comingSoonTitleVod;
  @NonNull
  public final ConstraintLayout llLiveVodStub;
  @NonNull
  public final RecyclerView lvLiveFacilities;
  @NonNull
  public final RecyclerView rvLiveSearch;
  @NonNull
  public final MaterialSearchView searchView;
  @NonNull
  public final TextView sportToolbarText;
  @NonNull
  public final CustomSwipeRefreshLayout srlPull;
  @NonNull
  public final PSToolbar toolbar;
  @NonNull
  public final FontoTextView tvEmpty;
  @NonNull
  public final FontoTextView tvVodReminder;
  @NonNull
  public final FontoTextView vAllSportsDropdown;
  @NonNull
  public final LinearLayout vAllSportsLabel;
  @NonNull
  public final LinearLayout vLiveSearch;
  @NonNull
  public final FontoTextView vLiveSearchFav;
  @NonNull
  public final FontoTextView vLiveSearchTrending;
  /**
   * Null when the subclass found no view for the included avatar layout; FragmentLiveBindingImpl
   * passes null if its slot 2 is empty.
   */
  @Nullable
  public final ViewToolbarSportClubAvatarBinding vToolbarSportAvatar;
  /**
   * Null on the same terms as vToolbarSportAvatar, decided by slot 3 of the subclass's bindings
   * array.
   */
  @Nullable
  public final ViewBottomShadowBinding vodShadow;

  /**
   * Subclasses pass the views by position, so this parameter order must match the argument order
   * in FragmentLiveBindingImpl; swapping two views of the same type would compile but assign the
   * wrong field.
   */
  protected FragmentLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontoTextView comingSoonTitleVod, ConstraintLayout llLiveVodStub,
      RecyclerView lvLiveFacilities, RecyclerView rvLiveSearch, MaterialSearchView searchView,
      TextView sportToolbarText, CustomSwipeRefreshLayout srlPull, PSToolbar toolbar,
      FontoTextView tvEmpty, FontoTextView tvVodReminder, FontoTextView vAllSportsDropdown,
      LinearLayout vAllSportsLabel, LinearLayout vLiveSearch, FontoTextView vLiveSearchFav,
      FontoTextView vLiveSearchTrending, ViewToolbarSportClubAvatarBinding vToolbarSportAvatar,
      ViewBottomShadowBinding vodShadow) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track;
    // FragmentLiveBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.comingSoonTitleVod = comingSoonTitleVod;
    this.llLiveVodStub = llLiveVodStub;
    this.lvLiveFacilities = lvLiveFacilities;
    this.rvLiveSearch = rvLiveSearch;
    this.searchView = searchView;
    this.sportToolbarText = sportToolbarText;
    this.srlPull = srlPull;
    this.toolbar = toolbar;
    this.tvEmpty = tvEmpty;
    this.tvVodReminder = tvVodReminder;
    this.vAllSportsDropdown = vAllSportsDropdown;
    this.vAllSportsLabel = vAllSportsLabel;
    this.vLiveSearch = vLiveSearch;
    this.vLiveSearchFav = vLiveSearchFav;
    this.vLiveSearchTrending = vLiveSearchTrending;
    this.vToolbarSportAvatar = vToolbarSportAvatar;
    this.vodShadow = vodShadow;
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the process-wide default component, so callers that don't use a custom
    // DataBindingComponent never need to pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic type argument makes inflateInternal return the result already typed as
    // FragmentLiveBinding; the layout id picks which layout is inflated.
    return ViewDataBinding.<FragmentLiveBinding>inflateInternal(inflater, R.layout.fragment_live, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no layout params come from a container, and false keeps the inflated
    // view detached.
    return ViewDataBinding.<FragmentLiveBinding>inflateInternal(inflater, R.layout.fragment_live, null, false, component);
  }

  public static FragmentLiveBinding bind(@NonNull View view) {
    // For a view that is already inflated from fragment_live, for example one found in an existing
    // hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind takes the layout id so the library can match the view to this layout; the
    // cast narrows the returned ViewDataBinding.
    return (FragmentLiveBinding)bind(component, view, R.layout.fragment_live);
  }
}
