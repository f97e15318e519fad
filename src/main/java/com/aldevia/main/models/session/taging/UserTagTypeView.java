/*
 * Holds a user's ordered list of tag types for one sport and exchanges it as JSON through the
 * annotated fields. The first call to getItems runs validate once, which sorts the items by
 * descending sortOrder, resolves each item's display tag for the sport and drops items that are
 * neither custom nor supported. Later edits through addItem or setItems are not validated again,
 * because isSorted stays set. UserTagTypeItem stores hidden state in sortOrder: hide packs a
 * hidden prefix in front of the old order, and restore strips it off.
 */
package com.aldevia.main.models.session.taging;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.aldevia.main.consts.enums.SportType;
import com.aldevia.main.consts.enums.tags.TagTypeWrapper;
import com.aldevia.main.consts.enums.tags.sports.BasketballTag;
import com.aldevia.main.interfaces.Copyable;
import com.aldevia.main.models.tagging.CustomTagType;
import com.aldevia.main.models.tagging.SystemTagType;
import com.aldevia.main.models.tagging.TagType;
import com.aldevia.main.web.AldeViaApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class UserTagTypeView {

    /**
     * Not serialized. Once getItems has validated the list, this flag stays true for the life of
     * the object.
     */
    private boolean isSorted = false;

    @Expose
    @SerializedName(alternate = "userId", value = "UserId")
    private long    userId;

    @Expose
    @SerializedName(alternate = "sport", value = "Sport")
    private SportType sport;

    @Expose
    @SerializedName(alternate = "viewItems", value = "ViewItems")
    private List<UserTagTypeItem> items;

    public UserTagTypeView(){
        userId = AldeViaApi.getAldeViaUserId();
        items = new ArrayList<>();

    }

    public UserTagTypeView(SportType sport){
        this();
        this.sport = sport;
    }

    public List<UserTagTypeItem> getItems() {
        // Lazy validation replaces items with the filtered list. Items dropped here are gone for
        // good from this view.
        if (!isSorted) {
            items = validate(items, sport);
            isSorted = true;
        }
        return items;
    }

    /**
     * Mutates its input: it sorts the given list in place and sets displayTag and
     * isTeamLabelingSupported on every item, dropped ones included. Only the returned list is
     * filtered.
     */
    public static List<UserTagTypeItem> validate(List<UserTagTypeItem> items, SportType sport) {
        // Descending by sortOrder, so packed hidden orders of 1000 or more come before plain ones:
        // 1007 sorts ahead of 12.
        Collections.sort(items, (o1, o2) -> o2.sortOrder - o1.sortOrder);
        for (UserTagTypeItem item : items) {
            // A null result means the tag id is not supported for this sport. Such an item
            // survives the filter below only when it is custom.
            item.displayTag = TagTypeWrapper.supportedById(item.tagTypeId, sport);
            if (item.displayTag != null) {
                // The Timeout tag is the only one that turns team labelling off. Items with no
                // display tag keep the value they already had.
                item.isTeamLabelingSupported = !item.displayTag.equals(BasketballTag.Timeout);
            }
        }
        List<UserTagTypeItem> validList = new ArrayList<>();
        for (UserTagTypeItem item : items) {
            if (item.isCustom() || item.getDisplayTag() != null) {
                validList.add(item);
            }
        }
        return validList;
    }

    public void setItems(List<UserTagTypeItem> items) {
        // Takes a copy, so later changes to the caller's list do not reach this view. The copy is
        // not validated when read through getItems if validation has already run.
        this.items = new ArrayList<>(items);
    }

    public void addItem(UserTagTypeItem item) {
        // Appends to the current list without resolving a display tag. The new item is kept in its
        // position even if it would fail validation.
        items.add(item);
    }

    public static class UserTagTypeItem implements Copyable {
        @SerializedName(alternate = "customTagTypeDescription", value = "CustomTagTypeDescription")
        private CustomTagType customTagTypeDescription;

        @Expose
        @SerializedName(alternate = "customTagTypeId", value = "CustomTagTypeId")
        private Integer customTagTypeId;

        @Expose
        @SerializedName(alternate = "id", value = "Id")
        private int id;

        @Expose
        @SerializedName(alternate = "isCustomTagTypeDeleted", value = "IsCustomTagTypeDeleted")
        private boolean isCustomTagTypeDeleted = false;

        @SerializedName(alternate = "isCustom", value = "IsCustom")
        private boolean isCustom;

        @SerializedName(alternate = "isHiddenOrDeleted", value = "IsHiddenOrDeleted")
        private boolean isHiddenOrDeleted = false;

        @Expose
        @SerializedName(alternate = "isNativeTagTypeHidden", value = "IsNativeTagTypeHidden")
        private boolean isNativeTagTypeHidden = false;

        @Expose
        @SerializedName(alternate = "sortOrder", value = "SortOrder")
        private int sortOrder;

        @SerializedName(alternate = "tagTypeDescription", value = "TagTypeDescription")
        private SystemTagType tagTypeDescription;

        @Expose
        @SerializedName(alternate = "tagTypeId", value = "TagTypeId")
        private int tagTypeId;

        @Expose
        @SerializedName(alternate = "userId", value = "UserId")
        private long userId;

        private TagTypeWrapper displayTag;

        private boolean isTeamLabelingSupported;

        /**
         * Marks a custom tag when it is the tagTypeId. It is also the threshold above which a
         * sortOrder holds a hidden prefix.
         */
        public static final int CUSTOM_TAG_ID = 1000;

        /**
         * Team labelling defaults to on, and validate may later turn it off.
         */
        public UserTagTypeItem(){ isTeamLabelingSupported = true; }

        public UserTagTypeItem(int id, int order){
            isTeamLabelingSupported = true;
            this.userId = AldeViaApi.getAldeViaUserId();
            // For items built here, the entry id and the tag type id are the same value.
            this.id = this.tagTypeId = id;
            this.sortOrder = order;
        }

        @Override
        public UserTagTypeItem copy() {
            // The copy is shallow: both description objects and the display tag are shared with
            // the original.
            return new UserTagTypeItem(customTagTypeDescription, customTagTypeId, id,
                    isCustom, isCustomTagTypeDeleted, isHiddenOrDeleted, isNativeTagTypeHidden,
                    sortOrder, tagTypeDescription, tagTypeId, userId, displayTag, isTeamLabelingSupported);
        }

        private UserTagTypeItem(CustomTagType customTagTypeDescription, Integer customTagTypeId,
                               int id, boolean isCustom, boolean isCustomTagTypeDeleted,
                               boolean isHiddenOrDeleted, boolean isNativeTagTypeHidden,
                               int sortOrder, SystemTagType tagTypeDescription, int tagTypeId,
                               long userId, TagTypeWrapper displayTag, boolean isTeamLabelingSupported){
            this.customTagTypeDescription = customTagTypeDescription;
            this.customTagTypeId = customTagTypeId;
            this.id = id;
            this.isCustom = isCustom;
            this.isCustomTagTypeDeleted = isCustomTagTypeDeleted;
            this.isHiddenOrDeleted = isHiddenOrDeleted;
            this.isNativeTagTypeHidden = isNativeTagTypeHidden;
            this.sortOrder = sortOrder;
            this.tagTypeDescription = tagTypeDescription;
            this.tagTypeId = tagTypeId;
            this.userId = userId;
            this.displayTag = displayTag;
            this.isTeamLabelingSupported = isTeamLabelingSupported;
        }

        public TagTypeWrapper getDisplayTag(){
            return displayTag;
        }

        public CustomTagType getCustomTagTypeDescription() {
            return customTagTypeDescription;
        }

        public boolean isHiddenOrDeleted() {
            // Worked out from the two specific flags, so the deserialized isHiddenOrDeleted field
            // plays no part here or in equals.
            return this.isCustomTagTypeDeleted || this.isNativeTagTypeHidden;
        }

        /**
         * Prefix example: lastSortOrder 101007 and sortOrder 12 give "102" + "012" = 102012. With
         * lastSortOrder 1000 or less, sortOrder 7 becomes "001" + "007" = 1007.
         */
        public void hide(int lastSortOrder) {
            this.sortOrder = Integer.parseInt(
                    (lastSortOrder > CUSTOM_TAG_ID
                            ? String.valueOf(Integer.parseInt(String.valueOf(lastSortOrder).substring(0, 3)) + 1)
                            : "001"
                    ) + String.format(Locale.US, "%03d", sortOrder)
            );
            // Custom tags are marked deleted, while built-in tags are marked hidden. The flag
            // chosen here decides which flag restore clears.
            if (tagTypeId == CUSTOM_TAG_ID) {
                this.isCustomTagTypeDeleted = true;
            } else {
                this.isNativeTagTypeHidden = true;
            }
        }

        public void restore() {
            // Keeps the last three digits, so 101007 becomes 7. Orders below 1000 are left as
            // they are. The original order comes back only if it was below 1000.
            if (sortOrder >= CUSTOM_TAG_ID) {
                String id = String.valueOf(sortOrder);
                this.sortOrder = Integer.parseInt(
                        id.substring(id.length() - 3)
                );
            }
            if (tagTypeId == CUSTOM_TAG_ID) {
                this.isCustomTagTypeDeleted = false;
            } else {
                this.isNativeTagTypeHidden = false;
            }
        }

        public int getTagTypeId() {
            return tagTypeId;
        }

        public int getCustomTagTypeId() {
            return customTagTypeId;
        }

        /**
         * Falls back to the custom description when there is no system description or when the
         * system one reports itself as custom.
         */
        public TagType getTagTypeDescription() {
            return tagTypeDescription == null || tagTypeDescription.isCustom()
                    ? getCustomTagTypeDescription()
                    : tagTypeDescription;
        }

        public boolean isCustom() {
            return isCustom;
        }

        public int getSortOrder() {
            return sortOrder;
        }

        public void setSortOrder(int sortOrder) {
            this.sortOrder = sortOrder;
        }

        public int getId() {
            return id;
        }

        public boolean isTeamLabelingSupported() {
            return isTeamLabelingSupported;
        }

        @Override
        public int hashCode() {
            return this.getId();
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof UserTagTypeItem) {
                // Two items with the same id but a different hidden state are not equal.
                return (((UserTagTypeItem) o).getId() == this.getId()
                        && ((UserTagTypeItem) o).isHiddenOrDeleted() == this.isHiddenOrDeleted());
            }
            return false;
        }
    }

}
