/*
 * Ties a full-screen interactive dialog, parameterised by binding B and filter F, to the
 * event-filter dialog interface for events of type E.
 */
package com.aldevia.main.views.dialogs.videofilter

import androidx.databinding.ViewDataBinding
import com.aldevia.main.models.session.event.ISessionEvent
import com.aldevia.main.models.session.event.filter.IEventsFilter
import com.aldevia.main.views.dialogs.base.AFullScreenInteractiveDialog

abstract class AEventsFilterDialog<B : ViewDataBinding, E : ISessionEvent, F : IEventsFilter<E>> : AFullScreenInteractiveDialog<B, F>()
    , IEventsFilterDialog<E, F>
