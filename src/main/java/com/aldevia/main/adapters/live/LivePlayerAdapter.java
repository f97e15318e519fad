/*
 * Shows a grid of live video players, one for each LivePlayerContainer, each drawn into its row's
 * texture view. onAttachedToRecyclerView saves the RecyclerView and its parent, and
 * onBindViewHolder reads both to size each row, so binding relies on the adapter being attached
 * first. Each bind points the container's player at the row's view and sends clicks to the
 * listener set by setOnItemClickListener. With more than one item it also tracks buffering through
 * a per-holder player listener, which the next bind of that holder removes.
 */
package com.aldevia.main.adapters.live;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.aldevia.main.adapters.base.ARecyclerViewAdapter;
import com.aldevia.main.adapters.holders.BindingHolder;
import com.aldevia.main.databinding.ItemLivePlayerBinding;
import com.aldevia.main.views.player.exovideoplayer.LivePlayerContainer;

import java.util.List;

public class LivePlayerAdapter extends ARecyclerViewAdapter<LivePlayerContainer, BindingHolder<ItemLivePlayerBinding>> {

    /**
     * Set through setOnItemClickListener; clicks are dropped while it is null.
     */
    private ItemClickListener<LivePlayerContainer> listener;
    private RecyclerView mRecyclerView;
    /**
     * The RecyclerView's parent, whose height onBindViewHolder divides between rows.
     */
    private View rootView;

    public LivePlayerAdapter(Context context, List<LivePlayerContainer> items) {
        super(context, items, true);
    }

    @Override
    public LivePlayerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LivePlayerHolder(ItemLivePlayerBinding.inflate(getInflater(), parent, false));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        rootView = (ViewGroup) recyclerView.getParent();
    }

    @Override
    public void onBindViewHolder(BindingHolder<ItemLivePlayerBinding> holder, int position) {
        super.onBindViewHolder(holder, position);

        final LivePlayerContainer livePlayerContainer = getItem(position);
        // The cast holds because onCreateViewHolder only returns LivePlayerHolder instances.
        final LivePlayerHolder playerHolder = (LivePlayerHolder) holder;
        // A recycled holder may still carry the listener from its previous item. Removing it stops
        // the old player from toggling this row's loader.
        if (playerHolder.loaderPlayer != null) {
            playerHolder.loaderPlayer.removeListener(playerHolder.loaderListener);
            playerHolder.loaderPlayer = null;
            playerHolder.loaderListener = null;
        }

        holder.binding.ztvLivePlayer.resetScale();
        holder.binding.ztvLivePlayer.setKeepScreenOn(true);
        holder.binding.ztvLivePlayer.setVisibility(View.VISIBLE);

        // Sends the container's video to this row's texture view, so the row most recently bound
        // for a container is the one that shows it.
        livePlayerContainer.getPlayer().setVideoTextureView(holder.binding.ztvLivePlayer);

        holder.binding.ztvLivePlayer.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClicked(livePlayerContainer);
            }
        });

        GridLayoutManager layoutManager = (GridLayoutManager) mRecyclerView.getLayoutManager();

        ViewGroup.LayoutParams rootLayoutParams = holder.binding.ztvLivePlayer.getLayoutParams();

        // Two or more columns share the height; a single column fills it
        if (layoutManager != null) {
            // For example, a parent 1200 px tall gives 600 px rows with two or more spans and 1200
            // px rows with one.
            rootLayoutParams.height = layoutManager.getSpanCount() > 1 ? rootView.getHeight() / 2 : rootView.getHeight();
        }

        holder.binding.ztvLivePlayer.setLayoutParams(rootLayoutParams);

        if (livePlayerContainer.getVideoContainer().isVideoAvailable()) {
            holder.binding.vVideoEnded.getRoot().setVisibility(View.GONE);

            // Loader tracking runs only with more than one item. The listener removes itself on
            // the first STATE_READY or on the row's next bind.
            if (getItemCount() > 1) {
                // The loader starts from the player's current state because the listener added
                // below only reacts to later state changes.
                holder.binding.pwLoader.setVisibility(livePlayerContainer.getPlayer().getPlaybackState() == Player.STATE_BUFFERING ? View.VISIBLE : View.GONE);
                playerHolder.loaderPlayer = livePlayerContainer.getPlayer();
                playerHolder.loaderListener = new Player.EventListener() {
                    @Override
                    public void onPlayerStateChanged(boolean b, int i) {
                        // i is the playback state. IDLE and ENDED leave the loader as it is.
                        switch (i) {
                            case Player.STATE_BUFFERING:
                                holder.binding.pwLoader.setVisibility(View.VISIBLE);
                                break;
                            case Player.STATE_READY:
                                holder.binding.pwLoader.setVisibility(View.GONE);
                                livePlayerContainer.getPlayer().removeListener(this);
                                break;
                        }
                    }
                };
                playerHolder.loaderPlayer.addListener(playerHolder.loaderListener);
            }
        } else {
            holder.binding.vVideoEnded.getRoot().setVisibility(View.VISIBLE);
            holder.binding.pwLoader.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops click callbacks.
     */
    @Override
    public void setOnItemClickListener(ItemClickListener<LivePlayerContainer> listener) {
        this.listener = listener;
    }

    static class LivePlayerHolder extends BindingHolder<ItemLivePlayerBinding> {

        /**
         * The player and listener registered by this holder's last bind, kept so the next bind can
         * unregister them. Both are null when nothing is registered.
         */
        Player loaderPlayer;
        Player.EventListener loaderListener;

        LivePlayerHolder(ItemLivePlayerBinding binding) {
            super(binding);
            this.main = binding.vRoot;
        }
    }
}
