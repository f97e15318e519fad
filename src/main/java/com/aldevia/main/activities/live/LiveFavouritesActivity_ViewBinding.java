/*
 * Binds the favourites screen's RecyclerView and two view groups by id, taken from the window or
 * from a given root, and clears those fields on unbind. A second unbind throws.
 */
package com.aldevia.main.activities.live;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldevia.main.R;

public class LiveFavouritesActivity_ViewBinding implements Unbinder {
  private LiveFavouritesActivity target;

  @UiThread
  public LiveFavouritesActivity_ViewBinding(LiveFavouritesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveFavouritesActivity_ViewBinding(LiveFavouritesActivity target, View source) {
    this.target = target;

    target.rvFavourites = Utils.findRequiredViewAsType(source, R.id.rv_fav, "field 'rvFavourites'", RecyclerView.class);
    // rv_fav belongs to vContent as well as to rvFavourites, so hiding the content group also
    // hides the list.
    target.vContent = Utils.listFilteringNull(Utils.findRequiredView(source, R.id.tv_fav_hint, "field 'vContent'"), Utils.findRequiredView(source, R.id.rv_fav, "field 'vContent'"));
    target.vEmpty = Utils.listFilteringNull(Utils.findRequiredView(source, R.id.iv_fav_star, "field 'vEmpty'"), Utils.findRequiredView(source, R.id.tv_fav_empty, "field 'vEmpty'"), Utils.findRequiredView(source, R.id.tv_fav_empty_hint, "field 'vEmpty'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveFavouritesActivity target = this.target;
    // The target is set to null before the fields are cleared, so any later unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFavourites = null;
    target.vContent = null;
    target.vEmpty = null;
  }
}
