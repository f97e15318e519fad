/*
 * Tag-event provider that reads team label, visibility icon and ownership straight from the
 * wrapped TagEvent. Where the event carries no label or visibility type, it falls back to the
 * parent's label or a transparent colour.
 */
package com.aldevia.main.providers;

import com.aldevia.main.R;
import com.aldevia.main.models.session.event.TagEvent;
import com.aldevia.main.providers.events.SessionEventTagsProvider;
import com.aldevia.main.web.AldeViaApi;

public class LoginTagProvider<T extends TagEvent> extends SessionEventTagsProvider<T> {
    public LoginTagProvider(T event) {
        super(event);
    }

    @Override
    public String getTeamLabel() {
        return event.getTeamLabel() != null ? event.getTeamLabel().getName() : super.getTeamLabel();
    }

    public boolean isHome() {
        // An event with no team label counts as home.
        return event.getTeamLabel() == null || event.getTeamLabel().getType() == TagEvent.TagTeamLabel.TeamLabelType.Home;
    }

    @Override
    public int getVisibilityResource() {
        return event.getTagVisibilityType() != null ? event.getTagVisibilityType().getIconRes() :
                R.color.transparent;
    }

    @Override
    public boolean isMine() {
        // Compares the event creator's id with the logged-in user's id.
        return event.getCreatorUser().getId() == AldeViaApi.getAldeViaUserId();
    }
}
