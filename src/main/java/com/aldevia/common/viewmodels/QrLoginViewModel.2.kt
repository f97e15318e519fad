package com.aldevia.common.viewmodels

import com.aldevia.common.analytics.PSAnalytics
import com.aldevia.common.entities.CommonNotification
import com.aldevia.common.entities.CourtActivityStatus
import com.aldevia.common.entities.SportType
import com.aldevia.common.entities.qrlogin.FacilityQr
import com.aldevia.common.entities.qrlogin.QrLoginSettingsType
import com.aldevia.common.entities.qrlogin.SmartCourt
import com.aldevia.common.extensions.currentTimeMillis
import com.aldevia.common.extensions.toCourtActivity
import com.aldevia.common.mvvm.MutableObservable
import com.aldevia.common.mvvm.Observable
import com.aldevia.common.mvvm.QrLoginCommunicationViewModel
import com.aldevia.common.mvvm.SingleEventObservable
import com.aldevia.common.usecases.QrLoginUseCases
import com.soywiz.klock.DateFormat
import com.soywiz.klock.DateTime
import com.soywiz.klock.parse
import kotlinx.coroutines.launch

class QrLoginViewModel(
    private val useCases: QrLoginUseCases,
    private val analytics: PSAnalytics
) : QrLoginCommunicationViewModel<QrLoginViewModel.NavigationEvents, QrLoginViewModel.Errors>() {
    private var currentNotification: CommonNotification? = null
    private var selectedSmartCourt: SmartCourt? = null
    private var idOfUser: Int = 0
    private val createBookmarkEventLive = SingleEventObservable<BookmarkCreationEvent.CreateBookmarkEvent>()
    /**
     * Both lateinit fields must be assigned before any click handler runs. Reading them earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var facilityQrLiveMutable: MutableObservable<FacilityQr>
    private lateinit var courtActivityStatusLive: Observable<CourtActivityStatus>

    /**
     * False when the court lacks highlight support or the facility is not loaded yet. Otherwise
     * true only if some role has typeId 100.
     */
    fun isCourtSupportHighlights(): Boolean = if (selectedSmartCourt?.isHighlightsSupported == true) facilityQrLiveMutable.value?.roles?.firstOrNull { it.typeId == 100 } != null else false

    fun currentNotificationGotIt() {
        val curNotification = currentNotification ?: return
        viewModelScope.launch { useCases.removeNotification(curNotification) }
    }

    // Time elapsed since the selected court's session started; falls back to goingAt, then the schedule start.
    private fun sessionToBookmarkSessionTimeValue(): Long {
        val startedAt = selectedSmartCourt?.schedule?.session?.startedAt
        return if (startedAt == null) {
            // With no goingAt or schedule start, the base is 0L and the result is the current
            // epoch millis itself.
            DateTime.nowUnixLong() - (selectedSmartCourt?.schedule?.session?.goingAt ?: selectedSmartCourt?.schedule?.startTimeMs ?: 0L)
        } else {
            // The pattern has a literal 'Z', so no offset is read from the string. A startedAt in
            // any other shape makes parse throw.
            val tz = DateFormat("yyyy-MM-dd'T'HH:mm:ss.S'Z'").parse(startedAt)
            // Rebuilding a DateTime from the parsed fields reads them as UTC, so the result is
            // epoch millis comparable with nowUnixLong.
            DateTime.nowUnixLong() - DateTime(tz.yearInt, tz.month, tz.dayOfMonth, tz.hours, tz.minutes, tz.seconds, tz.milliseconds).unixMillisLong
        }
    }

    private var currentSessionTimeVarlight: Long? = null

    fun onVarlightBookmarkClick(){
        // The elapsed time is captured here so a later onBookmarkClick uses the moment of this
        // click, not the moment of creation.
        currentSessionTimeVarlight = sessionToBookmarkSessionTimeValue()
    }

    fun joinAfter25(status: CourtActivityStatus) {
        // Does nothing when the court has no schedule.
        status.smartCourt.schedule?.also { onJoinToSessionAsAdminClick(it, status.smartCourt) }
    }

    fun stopAfter25() = onStopSessionConfirmed()


    fun onBookmarkClick(customName: String? = null) {
        analytics.sendAnalyticEvent("smartcourt_card_create_bookmark_button_click")
        val sportTypeValue = facilityQrLiveMutable.value?.facilitySportType ?: SportType.MultiSport
        val sessionIdValue = selectedSmartCourt?.schedule?.session?.id ?: 0L
        val sessionTimeValue = currentSessionTimeVarlight ?: sessionToBookmarkSessionTimeValue()
        createBookmarkEventLive.value = BookmarkCreationEvent.CreateBookmarkEvent(sportTypeValue, sessionIdValue, sessionTimeValue, customName)
        // Clearing the captured time means only one bookmark uses it. Later bookmarks compute a
        // fresh time.
        currentSessionTimeVarlight = null
    }

    fun onTagEventsClick() {
        analytics.sendAnalyticEvent("smartcourt_card_tag_events_button_click")
        val facilityIdValue = facilityQrLiveMutable.value?.id ?: 0
        val sessionIdValue = selectedSmartCourt?.schedule?.session?.id ?: 0L
        val loginIdValue = selectedSmartCourt?.schedule?.login?.id ?: 0L
        val mobileStationIdValue = selectedSmartCourt?.mobileStationId ?: 0
        val facilitySportTypeValue = facilityQrLiveMutable.value?.facilitySportType ?: SportType.MultiSport
        navigate(NavigationEvents.OpenCreationEventsEvent(sessionIdValue, mobileStationIdValue, facilityIdValue, loginIdValue.toInt(), facilitySportTypeValue))
    }

    fun onLiveReplayClick(isIpad: Boolean = false) {
        val sessionNameValue = selectedSmartCourt?.schedule?.session?.name.orEmpty()
        val facilityIdValue = facilityQrLiveMutable.value?.id ?: 0
        val sessionIdValue = selectedSmartCourt?.schedule?.session?.id ?: 0L
        val mobileStationIdValue = selectedSmartCourt?.mobileStationId ?: 0
        val loginIdValue = selectedSmartCourt?.schedule?.login?.id ?: 0L
        val isCloudQrStationValue = facilityQrLiveMutable.value?.settings?.isCloudQrStation ?: false
        val wifiNameValue = facilityQrLiveMutable.value?.settings?.wifiName.orEmpty()
        val wifiPasswordValue = facilityQrLiveMutable.value?.settings?.wifiPassword.orEmpty()
        val facilitySportTypeValue = facilityQrLiveMutable.value?.facilitySportType ?: SportType.MultiSport


        // The VarLight branch sends no analytics event. Only the instant replay branch does.
        if(isIpad && hasVarlightRole()) {
            val varlightUrl = ""

            navigate((NavigationEvents.OpenVarLight(
                sessionNameValue,
                facilityIdValue,
                sessionIdValue,
                mobileStationIdValue,
                loginIdValue,
                isCloudQrStationValue,
                wifiNameValue,
                wifiPasswordValue,
                facilitySportTypeValue,
                varlightUrl
            )))
        }
        else {
            analytics.sendAnalyticEvent("smartcourt_card_live_replay_button_click")
            navigate(NavigationEvents.OpenInstantReplayEvent(
                sessionNameValue,
                facilityIdValue,
                sessionIdValue,
                mobileStationIdValue,
                loginIdValue,
                isCloudQrStationValue,
                wifiNameValue,
                wifiPasswordValue,
                facilitySportTypeValue
            ))
        }
    }

    fun onCourtSettingsClick() {
        // Returns without sending analytics or navigating when the facility or selected court is
        // missing.
        val facilityId = facilityQrLiveMutable.value?.id ?: return
        val courtId = this.selectedSmartCourt ?: return
        // Any status other than Running opens new-session settings.
        val sessionType = if (courtActivityStatusLive.value is CourtActivityStatus.Running) {
            QrLoginSettingsType.EditSettingsType
        } else {
            QrLoginSettingsType.SessionSettingsType
        }
        analytics.sendAnalyticEvent("smartcourt_card_settings_button_click")
        navigate(NavigationEvents.OpenQrLoginSettingsEvent(facilityId, intArrayOf(courtId.id), sessionType))
    }

    private var liveStreamDeepLink: String? = null

    fun onShareSessionClick() {
        analytics.sendAnalyticEvent("smartcourt_card_share_private_session_click")
        navigate(NavigationEvents.SharePrivateStreamEvent(liveStreamDeepLink))
    }

    fun onAddParticipantsClick() {
        analytics.sendAnalyticEvent("smartcourt_card_add_groups_button_click")
        val loginIdValue = selectedSmartCourt?.schedule?.login?.id ?: 0L
        val facilitySportTypeValue = facilityQrLiveMutable.value?.facilitySportType ?: SportType.MultiSport
        navigate(NavigationEvents.OpenAddUsersEvent(loginIdValue, facilitySportTypeValue))
    }

    fun onActionButtonClick() {
        // The status is recomputed from the selected court on every click. The method does nothing
        // when no court is selected.
        val courtActivityStatus = selectedSmartCourt?.toCourtActivity(idOfUser, facilityQrLiveMutable.value) ?: return
        when (courtActivityStatus) {
            is CourtActivityStatus.ReadyToStart -> {
                onCourtSettingsClick()
            }
            is CourtActivityStatus.Running -> {
                val timeInCourt = DateTime.currentTimeMillis() - courtActivityStatus.realSessionStartTime
                // Defaults to 25 minutes when the facility has no setting
                val timeToStop = facilityQrLiveMutable.value?.settings?.qrJoinStopTime ?: 1500000L
                if (courtActivityStatus.isUserInSession) {
                    // A user already in the session can stop it before the stop threshold only if
                    // they started it or are a facility coach. Once the threshold has passed, any
                    // user in the session gets the stop dialog.
                    if (timeInCourt < timeToStop) {
                        if (isCurrentUserStartedSession() || isUserFacilityCoach()) {
                            navigate(NavigationEvents.ShowStopSessionDialog)
                        }
                    } else {
                        navigate(NavigationEvents.ShowStopSessionDialog)
                    }
                } else {
                    // A user outside the session joins normally before the threshold and as admin
                    // after it. Either way nothing happens when the court has no schedule.
                    if (timeInCourt < timeToStop) {
                        courtActivityStatus.smartCourt.schedule?.also { schedule -> onJoinToSessionClick(schedule, courtActivityStatus.smartCourt) }
                    } else {
                        courtActivityStatus.smartCourt.schedule?.also { schedule ->
                            analytics.sendAnalyticEvent("smartcourts_join_session_button_click")
                            onJoinToSessionAsAdminClick(schedule, courtActivityStatus.smartCourt)
                        }
                    }
                }
            }
            else -> Unit
        }
    }

}
