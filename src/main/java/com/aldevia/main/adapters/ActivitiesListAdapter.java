/*
 * Shows a feed of session cards in a RecyclerView, where drill groups can expand so their child
 * sessions appear as extra rows right below them. Data comes in through the constructor and the
 * update(List) merge, which matches incoming items by session id and dump class, sorts them newest
 * first and refreshes every row. The single-session update and remove methods edit the same flat
 * list in place. Each bind builds an ActivitiesFeedCardProvider for the row and sets every view's
 * visibility from upload, archive, clip and VOD flags. Clicks go to an optional
 * OnItemClickListener, and expanding a drill header changes the flat list directly.
 */
package com.aldevia.main.adapters;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.main.AldeViaApp;
import com.aldevia.main.R;
import com.aldevia.main.adapters.holders.BindingHolder;
import com.aldevia.main.consts.enums.SessionContentType;
import com.aldevia.main.databinding.ItemHomeSessionBinding;
import com.aldevia.main.databinding.ItemHomeSessionDrillBinding;
import com.aldevia.main.models.session.SessionArchiveSummary;
import com.aldevia.main.models.session.SessionMedia;
import com.aldevia.main.models.session.info.ActivitiesDumpInfo;
import com.aldevia.main.models.session.info.ExpandableSessionInfo;
import com.aldevia.main.models.session.info.FullSessionInfo;
import com.aldevia.main.models.session.info.IExpandableSessionInfo;
import com.aldevia.main.models.session.info.Session;
import com.aldevia.main.providers.ActivitiesFeedCardProvider;
import com.aldevia.main.utils.AnimationUtils;
import com.aldevia.main.utils.GlideApp;
import com.aldevia.main.utils.OSUtils;
import com.aldevia.main.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Items are cast to ExpandableSessionInfo when binding and typing rows, so every element must be
 * an ExpandableSessionInfo at runtime or a ClassCastException follows.
 */
public class ActivitiesListAdapter<T extends IExpandableSessionInfo> extends RecyclerView.Adapter<BindingHolder> {

    /**
     * Flat list that backs the rows: top-level items in sorted order, with the children of each
     * expanded group placed right after their header.
     */
    private List<T> expandMinSessionInfoList = new ArrayList<>();
    private Context context;
    private OnItemClickListener listener;
    /**
     * Only decides whether the stats-only marker is shown on base rows; it is replaced on every
     * update(List).
     */
    private SessionContentType filteredContentType;

    /**
     * View type for single-session rows; getItemViewType returns it for non-expandable items.
     */
    private final int BASE_SESSION_ITEM = 1;
    /**
     * View type for drill group headers, chosen when an item is expandable.
     */
    private final int DRILL_SESSION_ITEM = 2;

    public ActivitiesListAdapter(Context context, List<T> minSessionInfoList, SessionContentType filteredContentType) {
        this.context = context;
        this.filteredContentType = filteredContentType;
        // The incoming list is copied, so neither the merge nor expanding a group changes the
        // caller's list; update sets the content type again and sorts.
        update(new ArrayList<>(minSessionInfoList), filteredContentType);
        sortMinSessionInfoList();
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates from the adapter's context rather than the parent's, so the rows use that
        // context's theme.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (viewType == DRILL_SESSION_ITEM) {
            ItemHomeSessionDrillBinding drillBinding;
            drillBinding = ItemHomeSessionDrillBinding.inflate(inflater, parent, false);
            return new BindingHolder<>(drillBinding);
        } else {
            ItemHomeSessionBinding binding;
            binding = ItemHomeSessionBinding.inflate(inflater, parent, false);
            return new BindingHolder<>(binding);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Expandable items are drill group headers and get the drill layout; all others, including
        // inline children, use the base card.
        if (((ExpandableSessionInfo) expandMinSessionInfoList.get(position)).isExpandable()) {
            return DRILL_SESSION_ITEM;
        }

        return BASE_SESSION_ITEM;
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        // The unchecked casts hold because onCreateViewHolder made the binding class that matches
        // the same view type.
        if (holder.getItemViewType() == BASE_SESSION_ITEM) {
            setBaseSessionView((BindingHolder<ItemHomeSessionBinding>) holder, position);
        } else if (holder.getItemViewType() == DRILL_SESSION_ITEM) {
            setDrillSessionView((BindingHolder<ItemHomeSessionDrillBinding>) holder, position);
        }
    }

    /**
     * Holders are recycled, so this method resets every view it may have changed for an earlier
     * item (visibility, texts, listeners, pending refresh) before it applies this item's state.
     */
    private void setBaseSessionView(@NonNull BindingHolder<ItemHomeSessionBinding> holder, int position) {
        ExpandableSessionInfo expandableSessionInfo = (ExpandableSessionInfo) expandMinSessionInfoList.get(position);
        FullSessionInfo minSessionInfo = expandableSessionInfo.getMinSessionInfo();

        final ActivitiesFeedCardProvider activitiesFeedCardProvider = new ActivitiesFeedCardProvider(minSessionInfo);

        holder.binding.setProvider(activitiesFeedCardProvider);
        holder.binding.setIsExpandable(expandableSessionInfo.isExpandable());
        holder.binding.executePendingBindings();

        final boolean isClip = minSessionInfo.getSessionContentType() == SessionContentType.Clips;
        final boolean isVodAvailableForUser = activitiesFeedCardProvider.isVODAvailableForUser();
        // Depends on the adapter-wide filter, not on the item, so every base row shows the marker
        // while the filter is StatsOnly.
        holder.binding.vStatsonly.setVisibility(filteredContentType == SessionContentType.StatsOnly ? View.VISIBLE : View.GONE);

        // Undoes an earlier hide when a recycled row is reused.
        holder.main.setVisibility(View.VISIBLE);
        if (isClip) {
            // A VOD clip the user can't access is hidden and binding stops here, so the row keeps
            // its earlier listeners but isn't visible.
            if (activitiesFeedCardProvider.isSessionVOD() && !isVodAvailableForUser) {
                holder.main.setVisibility(View.GONE);
                return;
            } else {
                holder.binding.tvSessionType.setText(R.string.activities_type_clip);
            }
        } else {
            holder.binding.tvSessionType.setText(activitiesFeedCardProvider.getSessionType());
        }

        holder.binding.llSessionType.setBackgroundResource(isClip ? R.color.base_red : R.color.base_blue);

        final int amountOfViews = activitiesFeedCardProvider.getAmountOfViews();
        // The count is printed with the default locale, followed by the label checkSinglesValue
        // returns for that count.
        holder.binding.tvAmountOfViews.setText(String.format(Locale.getDefault(), "%d %s", amountOfViews, StringUtils.checkSinglesValue(amountOfViews, context.getString(R.string.view))));

        final int amountOfLikes = activitiesFeedCardProvider.getAmountOfLikes();
        holder.binding.tvAmountOfLikes.setText(String.format(Locale.getDefault(), "%d %s", amountOfLikes, StringUtils.checkSinglesValue(amountOfLikes, context.getString(R.string.like))));

        holder.binding.tvSessionDuration.setVisibility(TextUtils.isEmpty(activitiesFeedCardProvider.getSessionDurationTime()) ? View.GONE : View.VISIBLE);
        holder.binding.sbVideoViewingPercent.setVisibility(activitiesFeedCardProvider.getVideoViewingPercent() > 0 ? View.VISIBLE : View.GONE);

        // Hides the progress and state icon first; the upload and archive branches below show them
        // again when needed.
        holder.binding.vUploadingProgressView.setVisibility(View.GONE);
        holder.binding.ivSessionStateMiniIc.setVisibility(View.GONE);
        // A REHYDRATING bind leaves its refresh Runnable in the tag; it is cancelled here so an
        // old delayed redraw does not run after the holder is reused.
        if (holder.binding.vUploadingProgressView.getTag() instanceof Runnable) {
            holder.binding.vUploadingProgressView.removeCallbacks((Runnable) holder.binding.vUploadingProgressView.getTag());
        }

        holder.binding.ivSportType.setImageResource(activitiesFeedCardProvider.getVectorSportTypeIcon());
        OSUtils.setEnabled(holder.binding.btnSessionVideoPreview, activitiesFeedCardProvider.isVODPreviewAvailable());

        // Treated as uploading when the provider reports the video is not on the cloud and the
        // main video is a SystemVideo.
        final boolean isUploading = !activitiesFeedCardProvider.isVideoOnCloud() && minSessionInfo.getMainVideo() instanceof SessionMedia.SystemVideo && !expandableSessionInfo.isExpandable();
        if (isUploading) {
            holder.binding.tvUploadingLabel.setText(R.string.session_state_uploading);
            holder.binding.ivSessionStateMiniIc.setImageResource(R.drawable.ic_uploading);
            holder.binding.vUploadingProgressView.setVisibility(View.VISIBLE);
            holder.binding.llRootVodPurchaseLayout.setVisibility(View.GONE);
            holder.binding.llShareSession.setVisibility(View.GONE);
            final Integer uploadProgress = activitiesFeedCardProvider.getUploadingProgress();
            // A missing progress value counts as 0%, so the bar shows empty instead of failing on
            // unboxing.
            final int progress = uploadProgress == null ? 0 : uploadProgress;
            String currentProgressFormat = AldeViaApp.getAppResources().getString(R.string.uploading_video_progress);
            holder.binding.tvStateProgress.setText(String.format(currentProgressFormat, progress));
            holder.binding.pbProgress.setProgress(progress);
        }

        // Only tiers whose value is above COOL count as archived, and clips never do; a null
        // archive means not archived.
        final boolean isArchived = minSessionInfo.getArchive() != null && minSessionInfo.getArchive().getArchiveTier().getValue() > SessionArchiveSummary.SessionArchiveVideo.AccessTier.AccessTierType.COOL.getValue() && !isClip;
        holder.binding.btnStateHydrate.setVisibility(View.GONE);
        if (isArchived) {
            holder.binding.vUploadingProgressView.setVisibility(View.GONE);
            holder.binding.ivSessionStateMiniIc.setImageResource(R.drawable.ic_archived);

            holder.binding.tvSessionDescArchived.setText(
                    String.format(Locale.US
                            , AldeViaApp.getAppResources().getString(R.string.video_notavailable_archived)
                            , minSessionInfo.getArchive().getFacilityTimeoutDays()));

            // ARCHIVING and ARCHIVED offer the hydrate button, and REHYDRATING shows restore
            // progress; other tiers above COOL get only the archive icon and text.
            switch (minSessionInfo.getArchive().getArchiveTier()) {
                case ARCHIVING:
                case ARCHIVED:
                    holder.binding.btnStateHydrate.setVisibility(View.VISIBLE);
                    holder.binding.llShareSession.setVisibility(View.GONE);
                    holder.binding.btnStateHydrate.setOnClickListener(v -> {
                        if (listener != null) {
                            listener.onItemHydrate(minSessionInfo);
                        }
                    });
                    break;
                case REHYDRATING:
                    holder.binding.vUploadingProgressView.setVisibility(View.VISIBLE);
                    holder.binding.tvUploadingLabel.setText(R.string.session_state_restoring);
                    // The fraction is turned into a percentage and capped below 100, so a restore
                    // in progress never reads complete: 0.456 rounds to 46, while 0.999 rounds to
                    // 100 and is shown as 99.
                    final int restoredProgress = Math.min(Math.round(minSessionInfo.getArchive().getArchiveProgress() * 100), 99);
                    String restoralProgressFormat = AldeViaApp.getAppResources().getString(R.string.uploading_video_progress);
                    holder.binding.tvStateProgress.setText(String.format(restoralProgressFormat, restoredProgress));
                    holder.binding.pbProgress.setProgress(restoredProgress);
                    // Redraws this row after 900000 ms (15 minutes) so the restoring progress gets
                    // refreshed. The row's current adapter position is used when it runs.
                    final Runnable restoringRefresh = () -> {
                        final int currentPosition = holder.getAdapterPosition();
                        if (currentPosition != RecyclerView.NO_POSITION) {
                            notifyItemChanged(currentPosition);
                        }
                    };
                    // Kept in the tag so the next bind of this holder can find and cancel it.
                    holder.binding.vUploadingProgressView.setTag(restoringRefresh);
                    holder.binding.vUploadingProgressView.postDelayed(restoringRefresh, 900000);
                    break;
            }
        }

        // The archive text and state label follow isArchived alone; the mini icon also shows while
        // uploading.
        holder.binding.tvSessionDescArchived.setVisibility(isArchived ? View.VISIBLE : View.GONE);
        holder.binding.tvSessionState.setVisibility(isArchived ? View.VISIBLE : View.GONE);
        holder.binding.ivSessionStateMiniIc.setVisibility((isArchived || isUploading) ? View.VISIBLE : View.GONE);

        final boolean isStateNormal = !isUploading && !isArchived;
        // True for a VOD session the user can't access that is not archived; it only controls
        // whether the purchase layout is shown.
        final boolean isVodAvailable = activitiesFeedCardProvider.isSessionVOD() && !isVodAvailableForUser
                && !isArchived;

        holder.binding.tvVodIndicator.setVisibility(activitiesFeedCardProvider.isSessionVOD() && !isClip ? View.VISIBLE : View.GONE);
        holder.binding.llRootVodPurchaseLayout.setVisibility(isVodAvailable ? View.VISIBLE : View.GONE);
        holder.binding.ivThreeDotsMenu.setVisibility(activitiesFeedCardProvider.isSessionVOD() && !isVodAvailableForUser ? View.VISIBLE : View.GONE);
        holder.binding.tvYouAddedToVod.setVisibility(activitiesFeedCardProvider.isSessionVOD() && !isVodAvailableForUser && activitiesFeedCardProvider.isVideoOnCloud() ? View.VISIBLE : View.GONE);
        holder.binding.tvSessionName.setMaxLines(activitiesFeedCardProvider.isSessionVOD() && !isVodAvailableForUser ? 1 : 2);
        holder.binding.vVodRemoved.setVisibility(View.GONE);
        // The price goes into the purchase label as a string, with "$" passed in as a separate
        // format argument.
        holder.binding.btnVodPurchase.setText(String.format(context.getResources().getString(R.string.btn_purchase_with_value), "$", String.valueOf(activitiesFeedCardProvider.getVODPrice())));
        holder.binding.btnVodPurchase.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemPurchase(expandableSessionInfo);
            }
        });

        // Sharing needs a row that is neither uploading nor archived, and a session that is either
        // not VOD or already available to the user.
        final boolean canShare = isStateNormal && (!activitiesFeedCardProvider.isSessionVOD() || isVodAvailableForUser);
        // The progress view, set visible by the upload or REHYDRATING branch, stays visible only
        // for sessions the user can open; otherwise it is hidden.
        if (((isArchived && minSessionInfo.getArchive().getArchiveTier() == SessionArchiveSummary.SessionArchiveVideo.AccessTier.AccessTierType.REHYDRATING)
                || isUploading) && (!activitiesFeedCardProvider.isSessionVOD() || isVodAvailableForUser)) {
            // show uploading
        } else {
            holder.binding.vUploadingProgressView.setVisibility(View.GONE);
        }

        // The removed-VOD overlay shows for a VOD the user can't access that has been hidden and
        // is not archived; it names the session's facility for contact.
        if (activitiesFeedCardProvider.isSessionVOD() && !isVodAvailableForUser && activitiesFeedCardProvider.isVODHidden()
                && !isArchived) {
            holder.binding.vVodRemoved.setVisibility(View.VISIBLE);
            String contactToAdmin = String.format(context.getResources().getString(R.string.please_contact_s_for_more_details), minSessionInfo.getSession().getFacility().getName());
            holder.binding.tvContactToAdmin.setText(contactToAdmin);
            holder.binding.btnRemoveSession.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onItemDeleteClick(expandableSessionInfo);
                }
            });
        }

        holder.binding.ivThreeDotsMenu.setOnClickListener(v -> deleteActivity(v, expandableSessionInfo));

        // Set last, so this overrides the earlier GONE calls; canShare is already false in the
        // uploading and archived states.
        holder.binding.llShareSession.setVisibility(canShare ? View.VISIBLE : View.GONE);
        // Shows the local placeholder until Glide loads, so a recycled row does not keep the
        // previous item's image; a 10% thumbnail loads first, and the sport's own placeholder is
        // used if loading fails.
        holder.binding.ivSportPlaceHolder.setImageResource(R.drawable.img_video_placeholder_mini);
        GlideApp.with(context)
                .load(activitiesFeedCardProvider.getPlaceHolderUrl())
                .thumbnail(0.1f)
                .error(minSessionInfo.getSession().getSport().getPlaceholder())
                .centerCrop()
                .into(holder.binding.ivSportPlaceHolder);

        // Inline children of an expanded group get a different background from top-level rows.
        if (expandableSessionInfo.isItemChild()) {
            holder.binding.vRootSessionItem.setBackgroundColor(context.getResources().getColor(R.color.white_smoke_color));
        } else {
            holder.binding.vRootSessionItem.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        holder.binding.btnRemoveSession.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemDeleteClick(expandableSessionInfo);
            }
        });

        holder.binding.btnSessionVideoPreview.setOnClickListener(view -> {
            if (listener != null) {
                listener.onVideoPreviewClick(minSessionInfo);
            }
        });

        // Shareable when a main video exists and either it is not a TrackableVideo or it is one
        // already on the cloud.
        final boolean isVideoAvailableToShare = minSessionInfo.getMainVideo() != null && (!(minSessionInfo.getMainVideo() instanceof SessionMedia.TrackableVideo) || minSessionInfo.getMainVideo() instanceof SessionMedia.TrackableVideo && minSessionInfo.getMainVideo().isOnCloud());
        OSUtils.setEnabled(holder.binding.llShareSession, isVideoAvailableToShare);
        holder.binding.llShareSession.setOnClickListener(view -> {

            if (listener != null) {
                listener.onItemShare(minSessionInfo);
            }
        });

        // Clicks on a VOD the user can't access do nothing. A child row opens its drill group with
        // the sibling list, which is null if no header in the flat list holds it; other rows open
        // at the last viewed position.
        holder.binding.vRoot.setOnClickListener(view -> {
            if ((!activitiesFeedCardProvider.isSessionVOD() || isVodAvailableForUser) && listener != null) {
                if (expandableSessionInfo.isItemChild()) {
                    listener.onDrillGroupClick(minSessionInfo, getRelatedSessionList(expandableSessionInfo));
                } else {
                    listener.onItemClick(minSessionInfo, activitiesFeedCardProvider.getLastViewedPositionMs());
                }
            }
        });
    }

    /**
     * Binds a drill group header: artwork, the child count, and the expand/collapse toggle that
     * changes the flat list.
     */
    private void setDrillSessionView(@NonNull BindingHolder<ItemHomeSessionDrillBinding> holder, int position) {
        ExpandableSessionInfo expandableSessionInfo = (ExpandableSessionInfo) expandMinSessionInfoList.get(position);
        FullSessionInfo minSessionInfo = expandableSessionInfo.getMinSessionInfo();

        final ActivitiesFeedCardProvider activitiesFeedCardProvider = new ActivitiesFeedCardProvider(minSessionInfo);
        holder.binding.setProvider(activitiesFeedCardProvider);
        holder.binding.executePendingBindings();

        holder.binding.ivSportType.setImageResource(activitiesFeedCardProvider.getVectorSportTypeIcon());
        holder.binding.ivSportPlaceHolder.setImageResource(R.drawable.img_video_placeholder_mini);
        GlideApp.with(context)
                .load(activitiesFeedCardProvider.getPlaceHolderUrl())
                .thumbnail(0.1f)
                .error(minSessionInfo.getSession().getSport().getPlaceholder())
                .centerCrop()
                .into(holder.binding.ivSportPlaceHolder);
        // The count is the size of the group's child list, whether or not the group is expanded.
        holder.binding.tvAmountOfDrillsInContainer.setText(String.format(Locale.getDefault(), context.getString(R.string.amount_of_drills), expandableSessionInfo.getChildList().size()));

        // Matches the header to the item's stored expanded flag, since the holder may have shown
        // another group before.
        triggerExpandableView(holder, expandableSessionInfo.isExpanded());

        // Expanding inserts the children directly after the parent, at its current adapter
        // position + 1. Collapsing
        // removes them by equality. The list is changed before the matching notify call so the
        // RecyclerView sees consistent counts.
        holder.binding.vRoot.setOnClickListener(view -> {
            final int currentPosition = holder.getAdapterPosition();
            if (currentPosition == RecyclerView.NO_POSITION) {
                return;
            }
            if (!expandableSessionInfo.isExpanded()) {
                // The double cast lets the ExpandableSessionInfo child list be added to the
                // List<T>; the inserted range starts one after the header.
                expandMinSessionInfoList.addAll(currentPosition + 1, (List<T>) (List<?>) expandableSessionInfo.getChildList());
                notifyItemRangeInserted(currentPosition + 1, expandableSessionInfo.getChildList().size());
                // The expanded flag lives on the item, so later binds and sortMinSessionInfoList
                // read it to rebuild the inline layout.
                expandableSessionInfo.setExpanded(true);
            } else {
                expandMinSessionInfoList.removeAll(expandableSessionInfo.getChildList());
                // The removed range assumes the children sat directly after the header, as
                // expansion and sorting place them.
                notifyItemRangeRemoved(currentPosition + 1, expandableSessionInfo.getChildList().size());
                expandableSessionInfo.setExpanded(false);
            }
            triggerExpandableView(holder, expandableSessionInfo.isExpanded());
        });
    }

    /**
     * Expanded shows the hide label with the arrow turned and the bottom pad hidden; collapsed
     * reverses all three.
     */
    private void triggerExpandableView(@NonNull BindingHolder<ItemHomeSessionDrillBinding> holder, boolean isExpanded) {
        if (isExpanded) {
            holder.binding.vDrillContainerPad.setVisibility(View.GONE);
            holder.binding.tvShowAllDrill.setText(R.string.hide_all);
            AnimationUtils.rotateViewTop(holder.binding.ivCollapseDrills, true);
        } else {
            holder.binding.tvShowAllDrill.setText(R.string.show_all);
            AnimationUtils.rotateViewTop(holder.binding.ivCollapseDrills, false);
            holder.binding.vDrillContainerPad.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the child list of the first expandable item in the flat list that contains the given
     * item, or null if none does; only items in the flat list are searched.
     */
    private List<ExpandableSessionInfo> getRelatedSessionList(ExpandableSessionInfo expandableSessionInfo) {
        for (T iSessionInfoItem : expandMinSessionInfoList) {
            if (iSessionInfoItem.isExpandable()) {
                if (iSessionInfoItem.getChildList().contains(expandableSessionInfo)) {
                    return iSessionInfoItem.getChildList();
                }
            }
        }

        return null;
    }

    private void deleteActivity(View v, ExpandableSessionInfo infoItem) {
        // Wraps the context in the popup theme before building the menu, so the popup takes that
        // style.
        ContextThemeWrapper ctw = new ContextThemeWrapper(context, R.style.PopupOverlay);
        PopupMenu popup = new PopupMenu(ctw, v);
        popup.inflate(R.menu.session_delete_activity);
        final MenuItem item = popup.getMenu().findItem(R.id.menu_delete_activity);

        // needed to change the text color
        SpannableString s = new SpannableString(item.getTitle());
        // Colors the whole title, from 0 to its length, with the base red color.
        s.setSpan(new ForegroundColorSpan(AldeViaApp.getAppResources().getColor(R.color.base_red)), 0, s.length(), 0);
        item.setTitle(s);

        item.setOnMenuItemClickListener(menuItem -> {
            if (listener != null) {
                listener.onItemDeleteClick(infoItem);
            }
            // Returning false leaves the click marked as not consumed by this listener.
            return false;
        });

        popup.show();
    }

    /**
     * Empties the flat list and redraws everything; the listener and filter stay as they are.
     */
    public void clear() {
        expandMinSessionInfoList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return expandMinSessionInfoList.size();
    }

    /**
     * The item is removed from the flat list and from the child list of every expandable item.
     */
    public void remove(T minSessionInfo) {
        // List.remove drops only the first equal element.
        if (expandMinSessionInfoList.contains(minSessionInfo)) {
            expandMinSessionInfoList.remove(minSessionInfo);
        }
        // Also removes the item from each group's child list, so a collapsed group won't bring it
        // back when expanded.
        for (T iSessionInfoItem : expandMinSessionInfoList) {
            if (iSessionInfoItem.isExpandable()) {
                iSessionInfoItem.getChildList().remove(minSessionInfo);
            }
        }
        // A second remove catches one more equal copy still in the flat list; a full refresh
        // follows because positions may have moved anywhere.
        expandMinSessionInfoList.remove(minSessionInfo);
        notifyDataSetChanged();
    }

    /**
     * Finds the first row whose session id matches, skipping rows without a session, and removes
     * that row through remove(T); the list size acts as the not-found marker.
     */
    public void remove(Session sessionToDelete) {
        int deletedSessionIndex = expandMinSessionInfoList.size();
        for (int i = 0; i < expandMinSessionInfoList.size(); i++) {
            final T sessionInfoItemSession = expandMinSessionInfoList.get(i);
            final Session session = sessionInfoItemSession.getMinSessionInfo().getSession();
            if (session != null && session.getId() == sessionToDelete.getId()) {
                deletedSessionIndex = i;
                break;
            }
        }
        if (deletedSessionIndex >= expandMinSessionInfoList.size()) {
            return;
        }
        final T deletedSessionInfoItem = expandMinSessionInfoList.get(deletedSessionIndex);
        remove(deletedSessionInfoItem);
    }

    /**
     * Merges by finding, for each incoming item, a row already in the flat list (inline children
     * included) with the same session id and the same dump class; a match is replaced in place and
     * anything else is appended. All rows then get sorted and redrawn. Each item's session and
     * dump must be non-null.
     */
    public void update(List<T> sessionsInfoList, SessionContentType sessionContentType) {
        this.filteredContentType = sessionContentType;
        for (T minSessionInfoItem : sessionsInfoList) {
            final FullSessionInfo item = minSessionInfoItem.getMinSessionInfo();

            int index = -1;
            for (T minSessionInfoItemSaved : expandMinSessionInfoList) {
                final FullSessionInfo itemSaved = minSessionInfoItemSaved.getMinSessionInfo();

                // the same session id and the same session dump class
                if (item.getSession().getId() == itemSaved.getSession().getId() && itemSaved.getSessionDump().getClass().equals(item.getSessionDump().getClass())) {
                    // Main videos only block a match when both exist and their ids differ. Saved
                    // video 5 with incoming 7 adds a new row; incoming 5, or a null video on
                    // either side, replaces the saved row.
                    if (item.getMainVideo() == null && itemSaved.getMainVideo() == null ||
                            (item.getMainVideo() == null && itemSaved.getMainVideo() != null) ||
                            (item.getMainVideo() != null && itemSaved.getMainVideo() == null) ||
                            (item.getMainVideo().getId() == itemSaved.getMainVideo().getId())) {
                        // indexOf uses equals, so it gives the first row equal to the match.
                        index = expandMinSessionInfoList.indexOf(minSessionInfoItemSaved);
                        break;
                    }
                }
            }
            if (index == -1) {
                expandMinSessionInfoList.add(minSessionInfoItem);
            } else {
                expandMinSessionInfoList.set(index, minSessionInfoItem);
            }
        }
        sortMinSessionInfoList();
        notifyDataSetChanged();
    }

    private void sortMinSessionInfoList() {
        // Sorts newest first. Clips that have a main video use the video's start time, and all
        // other items use the session start time. For example, items starting at 12:00 and 10:00
        // are ordered 12:00 first. Equal times compare as 0, and Collections.sort is stable, so
        // their order is kept. Inline children of expanded groups are taken out before sorting
        // and put back right after their parent.
        List<T> inlineChildren = new ArrayList<>();
        for (T item : expandMinSessionInfoList) {
            if (item.isExpandable() && ((ExpandableSessionInfo) item).isExpanded()) {
                inlineChildren.addAll((List<T>) (List<?>) item.getChildList());
            }
        }
        // Children are removed by equality, so only headers and plain items take part in the sort.
        expandMinSessionInfoList.removeAll(inlineChildren);
        Collections.sort(expandMinSessionInfoList, (e1, e2) -> {
            long session1StartTimeLong = e1.getMinSessionInfo().getSession().getStartTime().getTime();
            long session2StartTimeLong = e2.getMinSessionInfo().getSession().getStartTime().getTime();

            if (e1.getMinSessionInfo().getSessionContentType() == SessionContentType.Clips && e1.getMinSessionInfo().getMainVideo() != null) {
                session1StartTimeLong = e1.getMinSessionInfo().getMainVideo().getStartTime().getTime();
            }
            if (e2.getMinSessionInfo().getSessionContentType() == SessionContentType.Clips && e2.getMinSessionInfo().getMainVideo() != null) {
                session2StartTimeLong = e2.getMinSessionInfo().getMainVideo().getStartTime().getTime();
            }
            if (session1StartTimeLong < session2StartTimeLong) {
                return 1;
            } else {
                return session1StartTimeLong > session2StartTimeLong ? -1 : 0;
            }
        });
        // Goes backwards so inserting children after index i does not shift the items that are
        // still to be checked.
        for (int i = expandMinSessionInfoList.size() - 1; i >= 0; i--) {
            final T item = expandMinSessionInfoList.get(i);
            if (item.isExpandable() && ((ExpandableSessionInfo) item).isExpanded()) {
                expandMinSessionInfoList.addAll(i + 1, (List<T>) (List<?>) item.getChildList());
            }
        }
    }

    /**
     * May stay null; every callback checks for null, so clicks do nothing until a listener is set.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Finds the first SessionDumpItem row with the session's id, sets the new session on that
     * row's info, passes the info to addToInfoList and redraws only that row. Null or unmatched
     * sessions are ignored.
     */
    public void update(Session session) {
        if (session == null) return;
        int sessionIndexToUpdate = getFirstSessionById(session.getId());

        if (sessionIndexToUpdate >= expandMinSessionInfoList.size()) {
            return;
        }

        IExpandableSessionInfo IExpandableSessionInfo = expandMinSessionInfoList.get(sessionIndexToUpdate);
        final FullSessionInfo newFullSessionInfo = IExpandableSessionInfo.getMinSessionInfo();
        newFullSessionInfo.setSession(session);

        IExpandableSessionInfo.addToInfoList(newFullSessionInfo);
        ((List) expandMinSessionInfoList).set(sessionIndexToUpdate, IExpandableSessionInfo);
        notifyItemChanged(sessionIndexToUpdate);
    }

    /**
     * Finds the row as update(Session) does and stores the archive summary in the row's own info.
     */
    public void update(SessionArchiveSummary sessionArchiveSummary) {
        // A null summary is ignored; a summary with no matching row changes nothing.
        if (sessionArchiveSummary == null) return;
        int sessionIndexToUpdate = getFirstSessionById(sessionArchiveSummary.getSessionId());

        if (sessionIndexToUpdate >= expandMinSessionInfoList.size()) {
            return;
        }

        IExpandableSessionInfo IExpandableSessionInfo = expandMinSessionInfoList.get(sessionIndexToUpdate);
        final FullSessionInfo newFullSessionInfo = IExpandableSessionInfo.getMinSessionInfo();
        newFullSessionInfo.setArchive(sessionArchiveSummary);

        ((List) expandMinSessionInfoList).set(sessionIndexToUpdate, IExpandableSessionInfo);
        notifyItemChanged(sessionIndexToUpdate);
    }

    /**
     * Scans from the start and stops at the first row whose session has the id and whose dump is a
     * SessionDumpItem; returns the list size if none matches, which both callers check.
     */
    private int getFirstSessionById(long sessionId) {
        int sessionIndexToUpdate = 0;
        while (sessionIndexToUpdate < expandMinSessionInfoList.size()) {
            final IExpandableSessionInfo IExpandableSessionInfo = expandMinSessionInfoList.get(sessionIndexToUpdate);

            final Session session = IExpandableSessionInfo.getMinSessionInfo().getSession();
            if (session != null && session.getId() == sessionId && (IExpandableSessionInfo.getMinSessionInfo().getSessionDump() instanceof ActivitiesDumpInfo.SessionDumpItem)) {
                break;
            }
            sessionIndexToUpdate++;
        }
        return sessionIndexToUpdate;
    }

    /**
     * Returns the media of the first row with the same session id, whatever its dump class, or
     * null when none matches; session must be non-null.
     */
    public SessionMedia getAssociatedMedia(Session session) {
        for (IExpandableSessionInfo infoItem : expandMinSessionInfoList) {
            final Session associatedSession = infoItem.getMinSessionInfo().getSession();

            if (associatedSession != null && associatedSession.getId() == session.getId()) {
                return infoItem.getMinSessionInfo().getSessionMedia();
            }
        }
        return null;
    }

    /**
     * Callbacks from row clicks; the adapter only reports them and leaves any list change to the
     * caller.
     */
    public interface OnItemClickListener {

        /**
         * recommendedPositionMs is the provider's last viewed position for the session.
         */
        void onItemClick(FullSessionInfo infoItem, long recommendedPositionMs);

        void onItemShare(FullSessionInfo infoItem);

        /**
         * Raised by the removed-VOD delete button, the row's remove button and the three-dots
         * popup menu.
         */
        void onItemDeleteClick(ExpandableSessionInfo infoItem);

        /**
         * relatedSession is the sibling list from getRelatedSessionList and may be null.
         */
        void onDrillGroupClick(FullSessionInfo minSessionInfo, List<ExpandableSessionInfo> relatedSession);

        void onItemPurchase(ExpandableSessionInfo infoItem);

        /**
         * Raised by the hydrate button, which only ARCHIVING and ARCHIVED rows show.
         */
        void onItemHydrate(FullSessionInfo item);

        void onVideoPreviewClick(FullSessionInfo fullSessionInfo);
    }

}
