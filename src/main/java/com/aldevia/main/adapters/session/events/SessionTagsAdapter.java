/*
 * Shows a list of session tag events and adds an editing mode in which the user's own tags get
 * edit and delete controls. Subclasses supply a provider per item, which gives each row its texts,
 * colours and ownership. Filtering always starts from the original items, so a new filter replaces
 * the previous one rather than narrowing it. While own rows are bound in editing mode, the tag
 * types supported by each item's sport are gathered into a shared set; the replace dialog lists
 * that set and setCustomTypeVariants refreshes its custom part. Edits change the tag in place,
 * rebind its row and notify the optional listener, and deletes first go through a confirmation
 * dialog.
 */
package com.aldevia.main.adapters.session.events;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.aldevia.main.R;
import com.aldevia.main.adapters.holders.TagBindingHolder;
import com.aldevia.main.consts.enums.EditVars;
import com.aldevia.main.consts.enums.ISimpleEnum;
import com.aldevia.main.consts.enums.tags.TagTypeWrapper;
import com.aldevia.main.databinding.ItemVideoTagBinding;
import com.aldevia.main.models.IUser;
import com.aldevia.main.models.session.event.EventVisibility;
import com.aldevia.main.models.session.event.TagEvent;
import com.aldevia.main.models.session.event.filter.TagEventsFilter;
import com.aldevia.main.models.tagging.CustomTagType;
import com.aldevia.main.models.tagging.ISessionTag;
import com.aldevia.main.providers.events.SessionEventTagsProvider;
import com.aldevia.main.utils.DialogManager;
import com.aldevia.main.utils.OSUtils;
import com.aldevia.main.views.dialogs.RenameSessionDialog;
import com.aldevia.main.views.dialogs.SimpleAdapterDialog;
import com.aldevia.main.views.dialogs.base.InteractiveDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class SessionTagsAdapter<T extends ISessionTag, F extends TagEventsFilter<T>, P extends SessionEventTagsProvider<T>> extends ASessionEventsAdapter<T, ItemVideoTagBinding, TagBindingHolder<ItemVideoTagBinding, P>, F> {

    private OnEventEditedListener<T> mEditedListener;
    private boolean isInEditingMode = false;
    boolean isUserACoach = false;

    /**
     * Insertion-ordered set of the tag types offered by the replace dialog; it grows as rows are
     * bound and binding never clears it, so it can mix types from several sports.
     */
    private Set<ISimpleEnum> typeVariants = new LinkedHashSet<>();

    public SessionTagsAdapter(Context context, List<IUser> tagColors, List<T> events) {
        super(context, tagColors, events);
    }

    @Override
    protected View getMultipleSelectionView(@NonNull TagBindingHolder<ItemVideoTagBinding, P> holder) {
        return holder.getBinding().selectorView();
    }

    @Override
    public void acceptFilter(F filter) {
        List<T> orig = new ArrayList<>();
        for (T tag : getOriginalItems()) {
            if (filter.applyFilter(tag)) {
                orig.add(tag);
            }
        }
        // For example, with 10 original tags of which 7 pass, isFiltered is true; a filter passing
        // all 10 leaves it false.
        isFiltered = orig.size() != getOriginalItems().size();
        update(orig);
    }

    @NonNull
    @Override
    public TagBindingHolder<ItemVideoTagBinding, P> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TagBindingHolder<>(ItemVideoTagBinding.inflate(getInflater(), parent, false));
    }

    protected abstract P getProvider(T item);

    @Override
    public void onBindViewHolder(@NonNull TagBindingHolder<ItemVideoTagBinding, P> holder, int position) {
        super.onBindViewHolder(holder, position);

        ISessionTag tag = getItem(position);
        P provider = getProvider((T)tag);
        holder.getBinding().setTag(provider);
        // Rows are cast to TagEvent here and below, so every item must be a TagEvent. The
        // visibility icon shows only to a coach, only on non-bookmark tags that carry a visibility
        // type.
        holder.getBinding().setShowIcon(isUserACoach && tag != null && !((TagEvent) tag).isBookmark() && tag.getTagVisibilityType() != null);
        holder.getBinding().tvType().setBackgroundColor(provider.getTypeColor());
        if (holder.getBinding().ivType() != null)
            holder.getBinding().ivType().setVisibility(((TagEvent) tag).isBookmark() ? View.VISIBLE : View.GONE);
        // INVISIBLE rather than GONE keeps the type label's space for bookmarks, which show the
        // icon instead.
        holder.getBinding().tvType().setVisibility(((TagEvent) tag).isBookmark() ? View.INVISIBLE : View.VISIBLE);



        if (holder.getBinding().vAdd() != null)
            holder.getBinding().vAdd().setVisibility(isInEditingMode ? View.GONE : View.VISIBLE);

        // Falls back to the team label when the provider has no user name.
        holder.getBinding().tvTeam().setText(!TextUtils.isEmpty(getProvider((T)tag).getUserName()) ?
                getProvider((T)tag).getUserName() : getProvider((T)tag).getTeamLabel());

        // The edit control shows only in editing mode, on the user's own tag, and when at least
        // one option applies; computing the options also adds to typeVariants.
        boolean showControl = isInEditingMode && provider.isMine();
        List<EditVars> options = new ArrayList<>();
        if (showControl) {
            options.addAll(getOptionsForItem((T)tag));
            showControl = showControl && !options.isEmpty();
        }

        if (holder.getBinding().vEdit() != null) {
            holder.getBinding().vEdit().setVisibility(showControl ? View.VISIBLE : View.GONE);
            holder.getBinding().vEdit().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With one option the action runs directly, and with several a popup lets the
                    // user choose. Passing this lets the visibility popup's dismiss handler put
                    // this listener back on the edit view.
                    ItemClickListener<EditVars> chooseListener = getChooseListener(v, this, (T)tag, position, holder.getBinding().tvName());
                    if (options.size() > 1) OSUtils.createFloatingPopup(v, options, chooseListener);
                    else chooseListener.onItemClicked(options.get(0));
                }
            });
        }
        if (holder.getBinding().vDelete() != null) {
            // The delete control shows only in editing mode and only for the user's own tags.
            holder.getBinding().vDelete().setVisibility(!isInEditingMode || !provider.isMine() ? View.GONE : View.VISIBLE);
            holder.getBinding().vDelete().setOnClickListener(v -> {
                InteractiveDialog d = DialogManager.getInstance().get2OptionsDialog(getContext().getString(R.string.btn_delete), getContext().getString(R.string.btn_cancel),
                        null, getContext().getString(R.string.tag_delete_action), new InteractiveDialog.OnActionChosenListener() {
                    @Override
                    public void onPositive() {
                        // Removal happens only after the user confirms, and the listener receives
                        // the removed tag afterwards.
                        removeAndOverrideOriginal((T)tag);
                        if (mEditedListener != null) mEditedListener.onEventDeleted((T)tag);
                    }
                });
                d.setPositiveTextColor(getContext().getResources().getColor(R.color.deep_red));
                // The context is cast to FragmentActivity, so the adapter must be created with an
                // activity of that type.
                d.show(((FragmentActivity)getContext()).getSupportFragmentManager());
            });
        }
    }

    private ItemClickListener<EditVars> getChooseListener(View clickedView, View.OnClickListener listener, T tag, int position, TextView view) {
        // Puts the edit view's click listener back when the visibility popup closes.
        PopupWindow.OnDismissListener oneTimeListener = () -> {
            clickedView.setOnClickListener(listener);
        };
        return item -> {
            switch (item) {
                case REPRIVACY:
                    OSUtils.createFloatingPopup(clickedView, Arrays.asList(EventVisibility.getSelectiveValues()),
                            visibilityItemClickListener -> {
                                ((TagEvent)tag).setVisibility(visibilityItemClickListener);
                                updateAt(tag, position);
                                if (mEditedListener != null) mEditedListener.onEventEdited(tag);
                            }).setOnDismissListener(oneTimeListener);
                    break;
                case RENAME:
                    // The dialog opens with the provider's current description and a title built
                    // from the lower-cased bookmark word, which fits the rule that only bookmarks
                    // get RENAME.
                    RenameSessionDialog renameDialog = RenameSessionDialog.getInstance(getProvider(tag).getDescription(),
                            String.format(getContext().getString(R.string.edit_obj_name), getContext().getString(R.string.bookmark).toLowerCase()));
                    renameDialog.setSessionNameChangedListener(name -> {
                        // The TextView is updated at once, so the new name shows before the row is
                        // rebound.
                        view.setText(name);
                        ((TagEvent)tag).setCustomName(name);
                        updateAt(tag, position);
                        if (mEditedListener != null) mEditedListener.onEventEdited(tag);
                    });
                    renameDialog.show(((FragmentActivity)getContext()).getSupportFragmentManager());
                    break;
                case REPLACE:
                    showReplaceTagDialog(tag, position);
            }
        };
    }

    private void showReplaceTagDialog(T tag, int position) {
        // The set is copied into a list and sorted by name, so the dialog shows the types
        // alphabetically whatever order the set holds.
        List<ISimpleEnum> types = new ArrayList<>(typeVariants);
        Collections.sort(types, Comparator.comparing(ISimpleEnum::getName));
        SessionTagsTypeAdapter adapter = new SessionTagsTypeAdapter(getContext(), types);
        SimpleAdapterDialog dialog = SimpleAdapterDialog.getInstance(adapter);
        adapter.setOnItemClickListener(type -> {
            tag.setType((ISimpleEnum) type);
            // A custom name set earlier is dropped when the type changes.
            if (!TextUtils.isEmpty(tag.getCustomName())) ((TagEvent)tag).setCustomName(null);
            updateAt(tag, position);
            if (mEditedListener != null) mEditedListener.onEventEdited(tag);
            dialog.dismiss();
        });

        if (tag instanceof TagEvent) {
            // Preselects the tag's current system type in the single-selection list.
            adapter.setSelection(((TagEvent) tag).getSystemTagType());
        }

        dialog.show(((FragmentActivity)getContext()).getSupportFragmentManager());
    }

    public void setUserACoach(boolean userACoach) {
        isUserACoach = userACoach;
        // Rebinds all rows because coach status changes both the visibility icon and whether
        // REPRIVACY is offered.
        notifyDataSetChanged();
    }

    public boolean isUserACoach() {
        return isUserACoach;
    }

    public void setEditingMode() {
        // Reuses the base adapter's adding-mode state, while isInAddingMode reports false during
        // editing.
        isInEditingMode = true;
        setAddingMode();
    }

    @Override
    public void setSimpleMode() {
        isInEditingMode = false;
        super.setSimpleMode();
    }

    @Override
    public boolean isInAddingMode() {
        return super.isInAddingMode() && !isInEditingMode;
    }

    /**
     * True when at least one original tag is the user's own, or when there are no tags at all; for
     * example, three tags all owned by others give false.
     */
    public boolean isEdititngAllowed() {
        for (T tag : getOriginalItems()) {
            if (getProvider(tag).isMine()) {
                return true;
            }
        }
        return getOriginalItems().isEmpty();
    }

    public void setEditedListener(OnEventEditedListener<T> listener) {
        this.mEditedListener = listener;
    }

    private List<EditVars> getOptionsForItem(T item) {
        List<EditVars> options = new ArrayList<>();
        // For example, a coach's own non-bookmark tag with three known type variants gets
        // [REPLACE, REPRIVACY] and so opens a popup. A bookmark gets REPLACE and RENAME, or just
        // RENAME.
        if (isReplaceOptionAvailableForItem(item)) {
            options.add(EditVars.REPLACE);
        }
        if (((TagEvent)item).isBookmark()) {
            options.add(EditVars.RENAME);
        }
        else if (isUserACoach) {
            options.add(EditVars.REPRIVACY);
        }
        return options;
    }

    /** Adds the tag types supported for the item's sport to the type variants.
     * @return true - if more than one type variant is known**/
    private boolean isReplaceOptionAvailableForItem(T item) {
        // Sorting the array-backed list sorts that array in place, and since the set keeps
        // first-insertion order, newly seen types enter it in name order.
        List<ISimpleEnum> types = Arrays.asList(TagTypeWrapper.getSupportedTagsForSport(item.getSport(), false));
        Collections.sort(types, Comparator.comparing(ISimpleEnum::getName));
        typeVariants.addAll(types);
        return typeVariants.size() > 1;
    }

    /** Keeps the non-custom type variants and replaces the custom ones with the given types**/
    public void setCustomTypeVariants(List<CustomTagType> customTypes) {
        Set<ISimpleEnum> predefined = new HashSet<>();
        // Nulls are dropped. The result passes through a HashSet, so insertion order is lost,
        // which the name sort in the replace dialog hides.
        for (ISimpleEnum item : typeVariants) if (item != null && !(item instanceof CustomTagType)) predefined.add(item);
        predefined.addAll(customTypes);
        typeVariants.clear();
        typeVariants.addAll(predefined);
    }

    /**
     * Receives the tag after its visibility, name or type has changed, or after its confirmed
     * deletion.
     */
    public interface OnEventEditedListener<T extends ISessionTag> {
        void onEventEdited(T tag);
        void onEventDeleted(T tag);
    }
}
