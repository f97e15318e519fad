/*
 * Concrete tag list adapter for TagEvent items that wraps each event in a LoginTagProvider for
 * display.
 */
package com.aldevia.main.adapters.session.events;

import android.content.Context;

import com.aldevia.main.models.IUser;
import com.aldevia.main.models.session.event.TagEvent;
import com.aldevia.main.models.session.event.filter.TagEventsFilter;
import com.aldevia.main.providers.LoginTagProvider;

import java.util.List;

public class EventsTagAdapter extends SessionTagsAdapter<TagEvent, TagEventsFilter<TagEvent>, LoginTagProvider<TagEvent>> {
    public EventsTagAdapter(Context context, List<IUser> users, List<TagEvent> data) {
        super(context, users, data);
    }

    @Override
    protected LoginTagProvider<TagEvent> getProvider(TagEvent data) {
        return new LoginTagProvider<>(data);
    }
}
