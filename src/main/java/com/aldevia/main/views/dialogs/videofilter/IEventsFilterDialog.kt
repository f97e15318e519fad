/*
 * Marker interface that types a dialog by its event type E and filter type F.
 */
package com.aldevia.main.views.dialogs.videofilter

import com.aldevia.main.models.session.event.ISessionEvent
import com.aldevia.main.models.session.event.filter.IEventsFilter

interface IEventsFilterDialog<E : ISessionEvent, F : IEventsFilter<E>>
