/*
 * Adapts a session tag to the tag display interface by reusing the event provider and replacing
 * the parts that differ for tags. The time comes from the tag's creation time as a clock time, the
 * name depends on the player type, and the colour comes from a custom tag type when there is one.
 * Ownership is decided by comparing the creator with the logged-in user id, and the team label is
 * always null at this level.
 */
package com.aldevia.main.providers.events;

import com.aldevia.main.R;
import com.aldevia.main.consts.enums.UserType;
import com.aldevia.main.models.tagging.CustomTagType;
import com.aldevia.main.models.tagging.IDisplaySessionEventTag;
import com.aldevia.main.models.tagging.ISessionTag;
import com.aldevia.main.utils.DateUtils;
import com.aldevia.main.utils.AldeViaUtils;
import com.aldevia.main.utils.StringUtils;
import com.aldevia.main.web.AldeViaApi;

import java.util.Date;

public class SessionEventTagsProvider<T extends ISessionTag> extends SessionEventProvider<T> implements IDisplaySessionEventTag {

    public SessionEventTagsProvider(T tag) {
        super(tag);
    }

    @Override
    public String getTimeToDisplay() {
        // Uses the creation time rather than the offset start time the base uses; negative values
        // clamp to zero before being shown as HH:mm:ss.
        return DateUtils.formatDate("HH:mm:ss",
                new Date(Math.max(event.getCreationTime(), 0L)),
                true);
    }

    @Override
    public CharSequence getUserName() {
        // Unlike the base version, a missing primary player is allowed and yields an empty name.
        if (event.getPrimaryPlayer() != null) {
            // For a group only the first name is shown; any other player gets the short form built
            // from first and last names.
            if (event.getPrimaryPlayer().getType() == UserType.Group) {
                return event.getPrimaryPlayer().getFirstName();
            } else {
                return AldeViaUtils.shortName(event.getPrimaryPlayer().getFirstName(),
                        event.getPrimaryPlayer().getLastName());
            }
        } else {
            return "";
        }

    }

    @Override
    public int getTypeColor() {
        // A custom tag type carries its own colour int; any other type falls back to the base
        // lookup, which uses base_blue for a null type.
        return event.getType() instanceof CustomTagType ? ((CustomTagType) event.getType()).getColorInt() : super.getTypeColor();
    }

    @Override
    public String getDescription() {
        // Capitalizes the tag's display name; a null event gives an empty string.
        return event != null ? StringUtils.capitalize(event.getDisplayName()) : "";
    }

    @Override
    public int getVisibilityResource() {
        // Without a visibility type a transparent colour resource is returned in place of an icon,
        // so callers always get a resource id.
        return event.getTagVisibilityType() != null ? event.getTagVisibilityType().getIconRes() : R.color.transparent;
    }

    @Override
    public boolean isMine() {
        // True when the tag's creator has the logged-in user id held by AldeViaApi.
        return event.getCreatorUser().getId() == AldeViaApi.getAldeViaUserId();
    }

    @Override
    public String getTeamLabel() {
        return null;
    }
}
