/*
 * Loads a user's activity dump, filters it, splits it into pages and builds the list of expandable
 * session entries that the screen shows. A load starts at loadCoachPupils. It fetches weekly dump
 * ranges back to a fixed oldest date, plus two quick two-week and four-week ranges. The quick
 * ranges feed thresholdDumpItems and the full list feeds allDumpItems. Both feed
 * mFilteredDumpInfo, and each emission there makes updateAllSessions request one page of session
 * info, media, video timelines and archive data, which mReadyActivities merges. Several fields are
 * shared by these observers and must stay consistent: currentPage, isThresholdReached and the
 * silentOperation counter.
 */
package com.aldevia.main.viewmodel

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.aldevia.main.consts.enums.SessionContentType
import com.aldevia.main.consts.enums.SessionOrigin
import com.aldevia.main.consts.enums.UserType
import com.aldevia.main.consts.enums.VideoType
import com.aldevia.main.models.json.params.SessionFilter
import com.aldevia.main.models.json.response.VideoTimeLine
import com.aldevia.main.models.session.SessionArchiveSummary
import com.aldevia.main.models.session.SessionMedia
import com.aldevia.main.models.session.info.ActivitiesDumpInfo
import com.aldevia.main.models.session.info.ExpandableSessionInfo
import com.aldevia.main.models.session.info.FullSessionInfo
import com.aldevia.main.models.session.info.Session
import com.aldevia.main.providers.ActivitiesFilterProvider
import com.aldevia.main.utils.LoaderManager
import com.aldevia.main.utils.MergingLiveData
import com.aldevia.main.utils.PairedMediatorLiveData
import com.aldevia.main.utils.AldeViaUtils
import com.aldevia.main.web.AldeViaApi
import com.aldevia.main.web.RequestError
import com.aldevia.main.web.RequestListener
import com.aldevia.main.web.RequestPerformer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedDeque
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Drives the dump-to-sessions pipeline; pageSize is the number of dump items requested per page
 * and also sets how page requests are split into parts.
 */
open class ActivitiesViewModelK(protected val pageSize: Int) : LoadingViewModel() {

  companion object {

    /**
     * Runs a dump flow in viewModelScope and hands each list to collector, logging failures
     * instead of rethrowing them. Because the flow is launched in viewModelScope and not in the
     * caller's job, cancelling the caller does not stop it, so collectors must check cancellation
     * themselves.
     */
    private fun loadFastDumpsPrepareFlowChain(flow: Flow<List<ActivitiesDumpInfo.DumpItem>>,
                                              k: ActivitiesViewModelK,
                                              collector: (List<ActivitiesDumpInfo.DumpItem>) -> Unit) {
      flow
        .cancellable()
        .onEach {
          collector(it)
        }
        .catch { Timber.e(it, "Dump loading failed") }
        .launchIn(k.viewModelScope)
    }
  }

  /**
   * Item count that the early (threshold) batch must reach before it is shown; it is also the
   * largest part size when a page request is split.
   */
  protected val MAX_THRESHOLD: Int = 25

  /**
   * Index of the next page for updateAllSessions to load. It is reset to 0 whenever a new filtered
   * list is published, and incremented each time a page is requested.
   */
  protected var currentPage = 0
  private var fetchingJob: Job? = null
  /**
   * Job of the current dump load. Replacing it cancels the previous load's full-range collection,
   * which runs as its child.
   */
  private var dumpJob: Job? = null
  /**
   * Set to true by refreshAll and by every filter change; nothing in this class sets it back to
   * false.
   */
  @Volatile
  public var isResettingActivities = false

  /**
   * Assigning to this property appends the new ids to the existing list rather than replacing it.
   * When it is non-empty, transformDumpItemsList keeps only dump items whose sessionId is in it.
   */
  var sessionsToShowList: MutableList<Long> = ArrayList()
    set(value) {
      field.addAll(value)
    }

  /**
   * Complete dump for all loaded ranges, already filtered with a copy of the current filter when
   * it is published.
   */
  internal val allDumpItems = MutableLiveData<List<ActivitiesDumpInfo.DumpItem>>()
  public val _allDumpItems: LiveData<List<ActivitiesDumpInfo.DumpItem>> = allDumpItems
  /**
   * Filtered dump that paging works on. It receives values from the threshold batch, from
   * allDumpItems and from filter changes, and every value it emits triggers a page load.
   */
  internal val mFilteredDumpInfo = MediatorLiveData<List<ActivitiesDumpInfo.DumpItem>>()
  /**
   * Final list of expandable session entries, merged from the per-page request results.
   */
  public val mReadyActivities = MergingLiveData<List<ExpandableSessionInfo>>()

  /**
   * Early partial dumps (the newest week, or the quick two-week and four-week ranges) that can be
   * shown before the full dump finishes.
   */
  internal val thresholdDumpItems = MutableLiveData<List<ActivitiesDumpInfo.DumpItem>>()
  var isThresholdReached = false
    /**
     * Every assignment, true or false, clears the published threshold batch, so the next batch of
     * at least MAX_THRESHOLD items can be published again.
     */
    protected set(value) {
      _filteredThresholdDump.value = null
      field = value
    }

  /**
   * Holds the active filter and applies it. The full-dump loader copies its filter into a fresh
   * provider so that this one is not touched while loading.
   */
  protected val filterProvider = ActivitiesFilterProvider(SessionFilter())

  private val filterData = MutableLiveData<SessionFilter>()

  /**
   * Shared countdown used to ignore dump updates. Both the allDumpItems source and the
   * mFilteredDumpInfo source decrement it, and each acts only once the result is below zero. It
   * starts at 0, so normal updates always pass; removeDumpItem sets it to 2 to swallow two
   * updates.
   */
  private var silentOperation = AtomicInteger(0)

  private val sessionSummaryData = MutableLiveData<SessionArchiveSummary>()

  private val coachPupils = ArrayList<Long>()

  /**
   * Facility of the club admin. setFilter copies it into every filter, and the facility helpers
   * compare items against it.
   */
  private val clubAdminFacilityId = MutableLiveData<Long>()

  private val _filteredThresholdDump = MutableLiveData<List<ActivitiesDumpInfo.DumpItem>>()
  /**
   * Filters each early batch and publishes it only when at least MAX_THRESHOLD items remain.
   * Publishing happens if nothing is published yet, or if the count is between 50 and 74 (count /
   * 25 == 2). For example, 30 items publish only the first time, 55 items publish again, and 80
   * items do not publish when a batch is already showing.
   */
  private val filteredThresholdDump: LiveData<List<ActivitiesDumpInfo.DumpItem>> =
    thresholdDumpItems.switchMap {
      val result = filterProvider.getFilteredData(it)
      if(result.size >= MAX_THRESHOLD){
        if(_filteredThresholdDump.value == null || result.size / MAX_THRESHOLD == 2) {
          Timber.d("Threshold ready %d", result.size)
          _filteredThresholdDump.value = result
        }
      }

      _filteredThresholdDump
    }

  init {
    // A published threshold batch becomes the filtered list and restarts paging. Setting
    // isThresholdReached first clears the threshold value, which re-enters this observer with
    // null; the null check ignores that re-entry.
    mFilteredDumpInfo.addSource(filteredThresholdDump) {
      if(it != null) {
        isThresholdReached = true
        currentPage = 0
        mFilteredDumpInfo.value = it
      }
    }

    // The value is set before the source is added, so the filterData observer receives this
    // initial filter as soon as the mediator becomes active.
    filterData.value = filterProvider.filter

    // A new full dump restarts paging from page 0 and is re-filtered with the current filter. The
    // update is skipped while silentOperation is still above zero after decrementing.
    mFilteredDumpInfo.addSource(allDumpItems) {
      val value = silentOperation.decrementAndGet()
      if (value < 0) {
        currentPage = 0
        mFilteredDumpInfo.value = filterProvider.getFilteredData(it!!)
      }
    }
    // A filter change resets paging and re-filters the full dump, if one has been loaded. Before
    // that, only the stored filter changes.
    mFilteredDumpInfo.addSource(filterData) {
      isResettingActivities = true
      currentPage = 0
      filterProvider.setFilter(it)
      if (allDumpItems.value != null) {
        mFilteredDumpInfo.value = filterProvider.getFilteredData(allDumpItems.value!!)
      }
    }


    // Each filtered list loads its next page. An empty list publishes an empty result only for
    // users who are not club managers, and only when nothing is shown yet, so existing entries are
    // not wiped.
    mReadyActivities.addSource(mFilteredDumpInfo) { filteredItems ->
      val value = silentOperation.decrementAndGet()
      if (value < 0) {
        if (filteredItems.isNotEmpty()) {
          updateAllSessions(filteredItems)
        } else if(AldeViaUtils.getCurrentProfile()!!.userType != UserType.ClubManager) {
          if(mReadyActivities.value == null || mReadyActivities.value!!.isEmpty()) {
            mReadyActivities.value =
              ArrayList<ExpandableSessionInfo>()
          }
        }
      }
    }
  }

  /**
   * Overwrites the facility in the given filter with the club admin facility, which may be null,
   * before publishing it.
   */
  public fun setFilter(filter: SessionFilter) {
    filter.facilityId = clubAdminFacilityId.value
    filterData.value = filter
  }

  public fun resetFilter() {
    setFilter(SessionFilter())
  }


  public val filter: LiveData<SessionFilter>
    get() = filterData

  /**
   * postValue lets callers update the summary from any thread.
   */
  public fun setSessionSummaryUpdate(summary: SessionArchiveSummary) {
    sessionSummaryData.postValue(summary)
  }

  public val sessionSummaryUpdate: LiveData<SessionArchiveSummary>
    get() = sessionSummaryData

  public val expandableActivities: LiveData<List<ExpandableSessionInfo>>
    get() = mReadyActivities


  /**
   * Forces a full reload: paging and threshold state are reset and any running fetch and dump load
   * are cancelled before loading again.
   */
  public fun refreshAll() {
    currentPage = 0
    isThresholdReached = false
    isResettingActivities = true
    fetchingJob?.cancel()
    dumpJob?.cancel()
    fetchingJob = null
    fetchingJob = viewModelScope.launch {
      loadCoachPupils(true)
    }
  }

  public fun stopFetching() {
    fetchingJob?.cancel()
  }

  /**
   * Returns true for an empty list, since every item trivially matches.
   */
  public fun isAllItemsHasSameFacility(list: List<ExpandableSessionInfo>): Boolean {
    return list.filter { expandableSessionInfo ->
      expandableSessionInfo.minSessionInfo.sessionDump.facilityId == clubAdminFacilityId.value
    }.size == list.size
  }

  public fun getItemsFromCurrentFacilityOnly(list: List<ExpandableSessionInfo>): List<ExpandableSessionInfo>{
    return list.filter { expandableSessionInfo ->
      expandableSessionInfo.minSessionInfo.sessionDump.facilityId == clubAdminFacilityId.value
    }
  }

  /**
   * Loads only when no full dump exists yet; otherwise it just logs and returns.
   */
  public fun loadData() {
    viewModelScope.launch {
      loadCoachPupils(false)
    }
  }

  /**
   * Re-emits the current filtered list so that the mReadyActivities observer loads the page at
   * currentPage. Clearing the threshold flag also re-arms the early batch.
   */
  public fun loadMore() {
    Timber.d("Loading more sessions")
    isThresholdReached = false
    mFilteredDumpInfo.value = mFilteredDumpInfo.value
  }

  public fun isAllDumpReady(): Boolean {
    return allDumpItems.value?.isNotEmpty() == true
  }

  /**
   * Skips loading when a full dump exists, unless forced. When coachPupils is empty, the pupil ids
   * are fetched first and the dump load starts from the request callback; otherwise the held ids
   * are used directly.
   */
  private suspend fun loadCoachPupils(force: Boolean) {
    if (force || allDumpItems.value == null) {
      if (coachPupils.isEmpty()) {
        RequestPerformer.getCoachPupils(this, object : RequestListener<List<Long>>() {
          override fun onAnyResult(response: List<Long>?) {
            super.onAnyResult(response)
            // The response may be null; it is passed on as the pupil filter for the dump request.
            loadActivitiesDump(response)
            // Save last known coach's pupils
            if (response != null && response.isNotEmpty()) {
              AldeViaUtils.saveLastKnownCoachPupils(response)
            }
          }
        })
      } else {
        loadActivitiesDump(coachPupils)
      }
    } else {
      Timber.i("Dump items present. Won't load again")
    }
  }

  /**
   * Produces one ActivityDumpRange per week, from now back to the oldest date. Each week's dump is
   * requested only after the previous week has been emitted, so ranges arrive newest first and one
   * at a time.
   */
  private fun loadAllDumpAsync(coachPupilsIds: List<Long>?): Flow<ActivityDumpRange>{
    return flow {
      // 1388527200000L is the oldest date dumps are loaded for
      getPeriodDates(System.currentTimeMillis(), 1388527200000L)
        .buffer()
        .cancellable()
        .collect {
          emit(ActivityDumpRange(it.first
            , it.second
            , transformDumpItemsList(listOf(loadDumpForDates(it.first, it.second, coachPupilsIds)))))
        }
    }.cancellable()
  }

  /**
   * Cancels the previous dump load and starts a new one, in which the full weekly load and the
   * quick two-week and four-week loads run side by side.
   */
  protected fun loadActivitiesDump(coachPupilsIds: List<Long>?) {
    val userProfile = AldeViaUtils.getCurrentProfile()
    if (userProfile?.userType == UserType.ClubManager) {
      dumpJob?.cancel()
      dumpJob = viewModelScope.launch {

        val newDumpItemsList = ArrayList<ActivitiesDumpInfo.DumpItem>()
        var currentWeekDay = System.currentTimeMillis()
        // launchIn(this) makes the full load a child of dumpJob, so cancelling dumpJob stops it.
        loadAllDumpAsync(coachPupilsIds).cancellable()
          .onCompletion {
            // After a cancellation nothing is published. After normal completion, or a failure
            // that catch logs further down, the items gathered so far are filtered and published
            // as allDumpItems.
            if (it is CancellationException) return@onCompletion
            val filterProvider = ActivitiesFilterProvider(SessionFilter())
            filterProvider.setFilter(this@ActivitiesViewModelK.filterProvider.filter)
            this@ActivitiesViewModelK.allDumpItems.value = filterProvider.getFilteredData(newDumpItemsList)
            Timber.d("All dump time %d", (System.currentTimeMillis()-currentWeekDay))
          }
          .onEach {
            // The millisecond difference is divided into whole days with truncation toward zero,
            // so it is 0 only for a range whose dateFrom lies within one day of the load start.
            // That range's items are posted as an early batch while fewer than MAX_THRESHOLD items
            // have been collected.
            if((currentWeekDay - it.dateFrom) / (1000 * 60 * 60 * 24) == 0L && newDumpItemsList.size < MAX_THRESHOLD){
              if(!this@ActivitiesViewModelK.isThresholdReached) {
                this@ActivitiesViewModelK.thresholdDumpItems.postValue(it.dump)
              }
              Timber.d("Threshold time %d", (System.currentTimeMillis()-currentWeekDay))
            }
            newDumpItemsList.addAll(it.dump)
          }.catch { Timber.e(it, "Dump loading failed") }.launchIn(this)

        // launchIn does not suspend, so the quick loads start right away instead of waiting for
        // the full weekly load.
        loadFastDumps(coachPupilsIds)
      }
    } else {
      dumpJob?.cancel()
      dumpJob = viewModelScope.launch {

        val newDumpItemsList = ArrayList<ActivitiesDumpInfo.DumpItem>()
        var currentWeekDay = System.currentTimeMillis()
        loadAllDumpAsync(coachPupilsIds).cancellable()
          .onCompletion {
            if (it is CancellationException) return@onCompletion
            val filterProvider = ActivitiesFilterProvider(SessionFilter())
            filterProvider.setFilter(this@ActivitiesViewModelK.filterProvider.filter)
            this@ActivitiesViewModelK.allDumpItems.value = filterProvider.getFilteredData(newDumpItemsList)
            Timber.d("All dump time %d", (System.currentTimeMillis()-currentWeekDay))
          }
          .onEach {
            if((currentWeekDay - it.dateFrom) / (1000 * 60 * 60 * 24) == 0L && newDumpItemsList.size < MAX_THRESHOLD){
              if(!this@ActivitiesViewModelK.isThresholdReached) {
                this@ActivitiesViewModelK.thresholdDumpItems.postValue(it.dump)
              }
              Timber.d("Threshold time %d", (System.currentTimeMillis()-currentWeekDay))
            }
            newDumpItemsList.addAll(it.dump)
          }.catch { Timber.e(it, "Dump loading failed") }.launchIn(this)

        loadFastDumps(coachPupilsIds)
      }
    }
  }

  /**
   * Requests the newest two weeks and the newest four weeks as two separate early batches, and
   * pushes each into thresholdDumpItems unless the early list is already shown.
   */
  private suspend fun loadFastDumps(coachPupilsIds: List<Long>?){
    // Job of the calling dump load. The quick flows run in viewModelScope, so the collector checks
    // whether this job was cancelled before publishing anything.
    val loadJob = coroutineContext[Job]
    val getDumpForPeriod: (Int) -> Flow<List<ActivitiesDumpInfo.DumpItem>> = { period ->
      flow {
        // With period 2, the first range is (now, now minus 14 days); with period 4, it is (now,
        // now minus 28 days).
        val range = getPeriodDates(System.currentTimeMillis(), period = period).first()
        emit(transformDumpItemsList(listOf(loadDumpForDates(range.first, range.second, coachPupilsIds))))
      }.cancellable()
    }

    val collector: (List<ActivitiesDumpInfo.DumpItem>) -> Unit = {
      if (loadJob?.isCancelled != true && !this@ActivitiesViewModelK.isThresholdReached) {
        this@ActivitiesViewModelK.thresholdDumpItems.value = it
      }
    }

    loadFastDumpsPrepareFlowChain(getDumpForPeriod(2), this, collector)
    loadFastDumpsPrepareFlowChain(getDumpForPeriod(4), this, collector)
  }




  /**
   * Requests one page of the filtered dump and wires the answers together. Session info is turned
   * into FullSessionInfo and merged with session media, video timelines and archive summaries into
   * mReadyActivities. All mediators are created per call, so each page has its own set of sources.
   */
  private fun updateAllSessions(filteredDump: List<ActivitiesDumpInfo.DumpItem>) {
    val sessionMediator = MediatorLiveData<List<Session>>()
    val fullSessionInfoMediator = MediatorLiveData<List<FullSessionInfo>>()
    // Session info is paired with the dump items of the page selected by currentPage, which has
    // already been advanced by the time the answer arrives.
    fullSessionInfoMediator.addSource(sessionMediator) { sessions ->
      LoaderManager.getInstance().addLoader(this@ActivitiesViewModelK)
      viewModelScope.launch {
        fullSessionInfoMediator.value = composeWithSessionDump(mFilteredDumpInfo.value, sessions)
      }
    }

    val sessionMediaMediator = MediatorLiveData<List<SessionMedia>>()
    val timeResponseLiveData = MutableLiveData<List<VideoTimeLine>>()

    val summary = MutableLiveData<List<SessionArchiveSummary>>()
    val facilities = MutableLiveData<Any>()
    val summaryMediator =
      PairedMediatorLiveData(summary, facilities)
    val sessionSummary = MutableLiveData<List<SessionArchiveSummary>>()
    val sessionArchiveSummary = summaryMediator.switchMap {
      // Published once both answers are in, so the merge below counts this source once.
      if (it.first != null && it.second != null) sessionSummary.value = summary.value
      sessionSummary
    }


    // The merged sources deliver their combined result to this callback, which passes it to
    // updateSessionChunk in viewModelScope.
    mReadyActivities.mergeSources({ fullSessionInfos ->
      viewModelScope.launch {
        updateSessionChunk(fullSessionInfos, this@ActivitiesViewModelK)
      }
    }, fullSessionInfoMediator, sessionMediaMediator, timeResponseLiveData, sessionArchiveSummary)


    // The post-increment requests the page at the old currentPage and advances the counter for the
    // next load.
    val totalSessionsInfoPack = getDumpPackage(currentPage++, pageSize, filteredDump)
    val sessionsToLoad = getParamsForSession(totalSessionsInfoPack)

    val mergingFullCount = pageSize
    var mergingParts = MAX_THRESHOLD
    //Largest part size not above MAX_THRESHOLD that divides the page size
    while(!(mergingFullCount % mergingParts == 0)) {
      mergingParts -= 1
    }

    // Example: pageSize 50 gives parts of 25 and two requests, and pageSize 30 gives parts of 15
    // and two requests. pageSize 20 gives parts of 20, so one request goes through the else
    // branch, and a prime pageSize such as 29 gives 29 requests of one item each.
    if(mergingParts < pageSize) {

      // currentPage was already incremented, so currentPage - 1 is the page being loaded. For
      // pageSize 50 and page 1, the parts are 2 and 3, which cover items 50 to 99.
      var currentPageMerge = (currentPage - 1) * (pageSize / mergingParts)
      val initialMergingParts = mergingParts

      val pagesToWait = AtomicInteger(pageSize / mergingParts)
      Timber.d("Splitting session for %d parts by %d size", pageSize / mergingParts
        , mergingParts)
      // Concurrent queue, because the part answers can arrive in any order. Sessions are kept in
      // arrival order, not in request order.
      val glue: Queue<Session> = ConcurrentLinkedDeque()

      // Runs pageSize / initialMergingParts times, because mergingParts grows by one part size on
      // each pass until it goes past pageSize.
      while(!(mergingParts > pageSize)){
        RequestPerformer.getSessionInfo(getParamsForSession(getDumpPackage(currentPageMerge
          , initialMergingParts
          , filteredDump)), this, object : RequestListener<List<Session>>() {

          override fun onSuccess(response: List<Session>?,origin: String?, user: String?, page: String?) {
            //Collect the parts and publish them once all of them arrived
            if (response != null) {
              glue.addAll(response.filterNotNull())
            }
            // The session list is published only after every part has answered through onSuccess.
            if (pagesToWait.decrementAndGet() == 0) {
              sessionMediator.value = ArrayList(glue)
            }
          }
        })
        currentPageMerge += 1
        mergingParts += initialMergingParts
      }
    }else {
      RequestPerformer.getSessionInfo(sessionsToLoad, this, object : RequestListener<List<Session>>() {
        override fun onSuccess(response: List<Session>?, origin: String?, user: String?, page: String?) {
          sessionMediator.value = response as List<Session>?
        }
      })
    }

    // Media, timelines and archive data are requested for the whole page at once, independent of
    // how session info was split.
    RequestPerformer.getSessionMedia(sessionsToLoad, this, object : RequestListener<List<SessionMedia>>() {
      override fun onSuccess(response: List<SessionMedia>?, origin: String?, user: String?, page: String?) {
        Timber.d("Session media loaded %d", response?.size)
        sessionMediaMediator.value = response as List<SessionMedia>?
      }

      override fun onFailure(p0: RequestError?) {
        Timber.e("Error occurr while loading session info %s", p0?.localizedMessage)
      }
    })

    // Requested with null, so the timelines are not limited to the sessions of this page.
    RequestPerformer.getVideoTimeLineHistory(null, object : RequestListener<List<VideoTimeLine>>() {
      override fun onSuccess(response: List<VideoTimeLine>?, origin: String?, user: String?, page: String?) {
        timeResponseLiveData.value = response as List<VideoTimeLine>?
      }
    })

    // Archive summaries and facility settings are requested only for SmartCourt sessions and their
    // facilities.
    val timeResponsePair = getParamsForArchive(totalSessionsInfoPack)
    RequestPerformer.getSessionsArchiveSummary(this, object : RequestListener<List<SessionArchiveSummary>>() {
      override fun onSuccess(response: List<SessionArchiveSummary>?, origin: String?, user: String?, page: String?) {
        summary.value = response as List<SessionArchiveSummary>?
      }

      override fun onFailure(p0: RequestError?) {
        Timber.e("Error occurr while loading session info %s", p0?.localizedMessage)
      }
    }, *timeResponsePair.first.toTypedArray())
    RequestPerformer.getFacilityArchiveSettings(this, object : RequestListener<List<SessionArchiveSummary.FacilityArchive>>() {
      override fun onSuccess(response: List<SessionArchiveSummary.FacilityArchive>?, origin: String?, user: String?, page: String?) {
        facilities.value = response
      }

      override fun onFailure(p0: RequestError?) {
        Timber.e("Error occurr while loading session info %s", p0?.localizedMessage)
      }
    }, *timeResponsePair.second.toTypedArray())
  }

  /**
   * Builds the display entries in ascending startTime order. Each session is wrapped in two
   * levels. A drill is grouped under the previous entry when that entry is also a drill by the
   * same login id. Clip items are kept only if the current user created them. When the filter's
   * content type is Clips, every highlight video also becomes an entry of its own.
   */
  @VisibleForTesting
  internal fun getExpandableSessionInfo(sessionInfo: List<FullSessionInfo>): List<ExpandableSessionInfo> {
    val expandableSessionInfos = ArrayList<ExpandableSessionInfo>()
    if (sessionInfo.isEmpty()) {
      return expandableSessionInfos
    }

    val sortedItems = sessionInfo.sortedBy { it.sessionDump.startTime }
    for (fullSessionInfo in sortedItems) {
      val firstLevelExpandableSessionInfo = ExpandableSessionInfo()
      val secondLevelExpandableSessionInfo = ExpandableSessionInfo()

      //<editor-fold desc="second level info setup">
      secondLevelExpandableSessionInfo.addToInfoList(fullSessionInfo)
      //</editor-fold>

      //<editor-fold desc="first level info setup">
      firstLevelExpandableSessionInfo.addToInfoList(secondLevelExpandableSessionInfo)
      if (fullSessionInfo.sessionDump is ActivitiesDumpInfo.SessionDumpItem) {
        val sessionDumpItem = fullSessionInfo.sessionDump as ActivitiesDumpInfo.SessionDumpItem
        // Only a drill that follows an existing entry can be grouped. The first drill in the list
        // always starts a new entry.
        if (sessionDumpItem.isDrill && expandableSessionInfos.size > 0) {
          val drillExpandableSession = expandableSessionInfos.get(expandableSessionInfos.size - 1)

          //<editor-fold desc="Logic to determine if the current drill belongs to the last displayed activity, or should it be shown in a new activity">
          val lastDisplayedDrillFullSessionInfo = drillExpandableSession.minSessionInfo
          if (lastDisplayedDrillFullSessionInfo.sessionDump is ActivitiesDumpInfo.SessionDumpItem) {
            val lastSessionDump = lastDisplayedDrillFullSessionInfo.sessionDump as ActivitiesDumpInfo.SessionDumpItem
            if (lastSessionDump.isDrill
                && lastDisplayedDrillFullSessionInfo.session.login != null
                && lastDisplayedDrillFullSessionInfo.session.login.id == firstLevelExpandableSessionInfo.minSessionInfo.session.login.id) {
              drillExpandableSession.addToInfoList(firstLevelExpandableSessionInfo)
            } else {
              expandableSessionInfos.add(firstLevelExpandableSessionInfo)
            }
          } else {
            expandableSessionInfos.add(firstLevelExpandableSessionInfo)
          }
          //</editor-fold>
        } else {
          expandableSessionInfos.add(firstLevelExpandableSessionInfo)
        }
      } else if(fullSessionInfo.sessionDump is ActivitiesDumpInfo.ClipDumpItem){
        val clipDumpItem = fullSessionInfo.sessionDump as ActivitiesDumpInfo.ClipDumpItem

        // A skipped clip goes to the next session with continue, so none of its entries are added,
        // including highlight entries.
        when(clipDumpItem.videoType){
          VideoType.MANUAL -> {
            //Show only my manual videos
            val video = fullSessionInfo.mainVideo as? SessionMedia.ManualVideo
            if (video == null || video.creatorUserId != AldeViaApi.getAldeViaUserId()) {
              continue
            }
          }
          VideoType.COACH, VideoType.EDITOR -> {
            //Show only my coach clips
            val video = fullSessionInfo.mainVideo as? SessionMedia.SessionClip
            if (video == null || !video.isCreatedByUser) {
              continue
            }
          }
          else -> {}
        }
        // Marks the entry as clip content. Other video types fall through and are added unchanged.
        firstLevelExpandableSessionInfo.minSessionInfo.sessionContentType = SessionContentType.Clips

        expandableSessionInfos.add(firstLevelExpandableSessionInfo)
      } else {
        expandableSessionInfos.add(firstLevelExpandableSessionInfo)
      }
      //</editor-fold>

      //<editor-fold desc="If a session has highlight clips, create another activity with these clips and show it">
      if (fullSessionInfo.sessionMedia != null && fullSessionInfo.sessionMedia!!.hasClips()
          && filterData.value?.contentType  == SessionContentType.Clips
      ) {
        // The highlights are copied into a separate list before they are turned into cloned
        // entries.
        val clips = ArrayList<SessionMedia.HighlightVideo>()
        clips.addAll(fullSessionInfo.sessionMedia!!.highlightsVideos)

        for (clip in clips) {
          try {
            // Each highlight becomes a clone of the session entry with the highlight as its main
            // video. A clone or cast that throws is printed and only that clip is skipped.
            val clipRelatedExpandableSessionInfo = firstLevelExpandableSessionInfo.clone
            clipRelatedExpandableSessionInfo.minSessionInfo.sessionContentType = SessionContentType.Clips
            clipRelatedExpandableSessionInfo.minSessionInfo.mainVideo = clip as SessionMedia.SessionVideo
            expandableSessionInfos.add(clipRelatedExpandableSessionInfo)
          } catch (e: Exception) {
            e.printStackTrace()
          }

        }

      }
      //</editor-fold>
    }

    return expandableSessionInfos
  }

  /**
   * Returns the items of one page. For example, 45 items with pageSize 20 and page 2 give indices
   * 40 to 44. A page that starts past the end gives an empty list, because the range is then
   * empty.
   */
  private fun getDumpPackage(currentPage: Int, pageSize: Int, dumpItems: List<ActivitiesDumpInfo.DumpItem>): List<ActivitiesDumpInfo.DumpItem> {
    val packDumpItemList = ArrayList<ActivitiesDumpInfo.DumpItem>()
    var currentFirstIndex = currentPage * pageSize
    var currentLastIndex = (currentPage + 1) * pageSize
    if (currentLastIndex > dumpItems.size) {
      currentLastIndex = dumpItems.size
    }
    for (i in currentFirstIndex..currentLastIndex - 1) {
      packDumpItemList.add(dumpItems.get(i))
    }

    return packDumpItemList
  }

  /**
   * Builds one request parameter per dump item, keeping the item order and any duplicates.
   */
  private fun getParamsForSession(dumpItems: List<ActivitiesDumpInfo.DumpItem>): List<String> {
    val params = ArrayList<String>()
    for (dumpItem in dumpItems) {
      params.add(getParamForSession(dumpItem.sessionId, dumpItem.origin))
    }
    return params
  }

  /**
   * Joins the id and the origin value with a comma, as "<id>,<origin value>".
   */
  public fun getParamForSession(sessionId: Long, sessionOrigin: SessionOrigin): String {
    return sessionId.toString() + "," + sessionOrigin.getValue()
  }

  /**
   * Collects only SmartCourt items. The linked sets drop duplicates and keep first-seen order.
   */
  private fun getParamsForArchive(dumpItems: List<ActivitiesDumpInfo.DumpItem>): Pair<Set<Long>, Set<Long>> {
    val sessionIds = LinkedHashSet<Long>()
    val facilityIds = LinkedHashSet<Long>()
    for (dumpItem in dumpItems) {
      if(dumpItem.origin == SessionOrigin.SmartCourt) {
        sessionIds.add(dumpItem.sessionId)
        facilityIds.add(dumpItem.facilityId)
      }
    }
    return Pair(sessionIds, facilityIds)
  }

  /**
   * Pairs each session with the dump items of the page window that share its id; a session with
   * several matching items gives several results. The result follows the order of sessions, not
   * dump order.
   */
  @VisibleForTesting
  internal fun composeWithSessionDump(dumpInfo: List<ActivitiesDumpInfo.DumpItem>?,
                             sessions: List<Session>?): List<FullSessionInfo> {
    val finalSessionInfos = ArrayList<FullSessionInfo>()
    if (dumpInfo != null && !dumpInfo.isEmpty()) {
      // A currentPage of 0 is treated as page 1, and the shared field is updated, so later calls
      // see 1.
      if (currentPage == 0) {
        currentPage = 1
      }
      // Example: pageSize 20 and currentPage 2 give the window of indices 20 to 39, cut down to
      // the list size.
      var currentFirstIndex = (currentPage - 1) * pageSize
      var currentLastIndex = currentPage * pageSize
      if (currentLastIndex > dumpInfo.size) {
        currentLastIndex = dumpInfo.size
      }
      if (sessions != null) {
        for (session in sessions) {
          for (i in currentFirstIndex..currentLastIndex - 1) {
            val dumpItem = dumpInfo.get(i)
            if (dumpItem.sessionId == session.id) {
              finalSessionInfos.add(FullSessionInfo(session, dumpItem))
            }
          }

        }
      }
    }
    return finalSessionInfos
  }

  /**
   * Gives each session the first timeline whose videoId equals its main video id. The same objects
   * are changed in place and the input list is returned.
   */
  @VisibleForTesting
  internal fun composeWithVideoTimes(fullSessionInfos: List<FullSessionInfo>, videoTimeLines: List<VideoTimeLine>): List<FullSessionInfo> {
    if (videoTimeLines.isEmpty()) {
      return fullSessionInfos
    }

    for (sessionInfo in fullSessionInfos) {
      for (videoTimeLine in videoTimeLines) {
        if (sessionInfo.getMainVideo()?.id  == videoTimeLine.videoId) {
          sessionInfo.videoTimeLine = videoTimeLine
          break
        }
      }
    }
    return fullSessionInfos
  }

  /**
   * For clip items, media is attached only when one of its clips matches the dump's videoId, and
   * that clip becomes the main video. A non-matching media entry leaves the search going, so a
   * later entry for the same session can still match. Other items take the first media entry with
   * the same session id.
   */
  @VisibleForTesting
  internal fun composeWithSessionMedia(fullSessionInfos: List<FullSessionInfo>, sessionMediaList: List<SessionMedia>) {
    if (sessionMediaList.isEmpty()) {
      return
    }

    val size = fullSessionInfos.size
    for (index in 0..size - 1) {
      val sessionInfo = fullSessionInfos.get(index)
      for (sessionMedia in sessionMediaList) {
        if(sessionInfo.session.id == sessionMedia.sessionId
          && sessionInfo.sessionDump is ActivitiesDumpInfo.ClipDumpItem){
          val clipDumpItem = sessionInfo.sessionDump as ActivitiesDumpInfo.ClipDumpItem

          for (video in sessionMedia.allClips){
            if(clipDumpItem.videoId == video.id){
              sessionInfo.sessionMedia = sessionMedia
              sessionInfo.mainVideo = video
              break
            }
          }

          if(sessionInfo.sessionMedia != null){
            break
          }
        }else if (sessionInfo.session.id == sessionMedia.sessionId) {
          sessionInfo.sessionMedia = sessionMedia
          break
        }
      }
    }
  }

  /**
   * Has no break, so when several summaries share a session id the last one wins.
   */
  @VisibleForTesting
  internal fun patchSessionArchive(fullSessionInfos: List<FullSessionInfo>,
                          sessionArchiveSummaries: List<SessionArchiveSummary>): List<FullSessionInfo> {

    val size = fullSessionInfos.size
    for (index in 0..size - 1) {
      val sessionInfo = fullSessionInfos.get(index)
      for (sessionArchiveSummary in sessionArchiveSummaries) {
        if (sessionInfo.session.id == sessionArchiveSummary.sessionId) {
          sessionInfo.archive = sessionArchiveSummary
        }
      }
    }
    return fullSessionInfos
  }


  /**
   * Replaces the main video with the viewed analytic video found by getLatestViewedVideo, where
   * one exists.
   */
  @VisibleForTesting
  internal fun recalculateLastVideos(finalFullInfos: List<FullSessionInfo>, timeResponse: List<VideoTimeLine>): List<FullSessionInfo> {
    for (fullSessionInfo in finalFullInfos) {
      val latestViewedVideo = getLatestViewedVideo(fullSessionInfo, timeResponse)
      if (latestViewedVideo != null) {
        fullSessionInfo.mainVideo = latestViewedVideo as SessionMedia.SessionVideo
      }
    }
    return finalFullInfos
  }

  /**
   * Only session dumps with media qualify. The outer loop walks the timelines, so the match that
   * comes earliest in timeLines is returned, not the newest by time.
   */
  private fun getLatestViewedVideo(sessionInfo: FullSessionInfo, timeLines: List<VideoTimeLine>): SessionMedia.SystemVideo? {
    if (sessionInfo.sessionDump is ActivitiesDumpInfo.SessionDumpItem) {
      if(sessionInfo.sessionMedia != null) {
        for (videoTimeLine in timeLines) {
          for (video in sessionInfo.sessionMedia!!.uploadedAnalyticVideos) {
            if (videoTimeLine.videoId == video.id) {
              return video
            }
          }
        }
      }
    }
    return null
  }

  /**
   * Turns the callback request into a suspend call. from is the newer bound, so the older bound is
   * formatted and sent first, in the device's default time zone. A null response or a failed
   * request resumes with an exception, which the dump flows catch and log.
   */
  internal suspend fun loadDumpForDates(from: Long, to: Long, coachPupilsIds: List<Long>?) : ActivitiesDumpInfo {
    return suspendCoroutine { continuation ->

      val format: (Long) -> String = { time ->
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(Date(time))
      }
      // Club managers get the facility videos dump; all other users get the activities dump
      // filtered by coach pupil ids.
      val userProfile = AldeViaUtils.getCurrentProfile()
      if (userProfile?.userType == UserType.ClubManager) {
        //Load facility videos dump
        RequestPerformer.getFacilityVideosDump(format(to), format(from), this, object : RequestListener<ActivitiesDumpInfo>() {
          override fun onSuccess(response: ActivitiesDumpInfo?, origin: String?, user: String?, page: String?) {
            super.onSuccess(response, origin, user, page)
            if (response != null) continuation.resume(response) else continuation.resumeWithException(Exception("Error from server #5004"))
          }

          override fun onFailure(error: RequestError?) {
            super.onFailure(error)
            continuation.resumeWithException(Exception("Error from server #5004"))
          }
        })
      } else {
        //Load regular dump
        RequestPerformer.getActivitiesDump(format(to), format(from), coachPupilsIds, this, object : RequestListener<ActivitiesDumpInfo>() {
          override fun onSuccess(response: ActivitiesDumpInfo?, origin: String?, user: String?, page: String?) {
            super.onSuccess(response, origin, user, page)
            if (response != null) continuation.resume(response) else continuation.resumeWithException(Exception("Error from server #5003"))
          }

          override fun onFailure(error: RequestError?) {
            super.onFailure(error)
            continuation.resumeWithException(Exception("Error from server #5003"))
          }
        })
      }
    }
  }

  /**
   * Flattens the dumps into one list, keeps only the ids in sessionsToShowList when that list is
   * non-empty, and then sorts.
   */
  @VisibleForTesting
  internal fun transformDumpItemsList(dumpList: List<ActivitiesDumpInfo>): List<ActivitiesDumpInfo.DumpItem> {
    val resultList = ArrayList<ActivitiesDumpInfo.DumpItem>()
    for (dump in dumpList) {
      resultList.addAll(dump.dumpItemList)
    }

    val resultListFiltered = ArrayList<ActivitiesDumpInfo.DumpItem>()

    resultListFiltered.addAll(resultList.filter {
      if(sessionsToShowList.isNotEmpty()
        && !sessionsToShowList.contains(it.sessionId)) {
        return@filter false
      }
      return@filter true
    })

    // The comparator compares the second item's endTime with the first item's startTime, so an
    // item sorts after any item that ends later than it starts.
    var sortedByTimeInDescOrder = resultListFiltered.sortedWith(Comparator<ActivitiesDumpInfo.DumpItem> { o1, o2 ->
      java.lang.Long.valueOf(o2.endTime).compareTo(o1.startTime)
    })
    return sortedByTimeInDescOrder
  }

  /**
   * Walks backwards from startTime in steps of period weeks and emits (upper, lower) pairs. Each
   * step's length is 7 days multiplied by period.
   */
  internal fun getPeriodDates(startTime: Long, endTime: Long = 0,  period: Int = 1) : Flow<Pair<Long, Long>> {
    return flow {
      val oneWeek = 1000L * 60 * 60 * 24 * 7 * period
      var currentWeekDay = startTime

      // The check is made on the upper bound only, so the last range emitted can reach below
      // endTime. With the default endTime of 0 the flow keeps emitting until the collector stops,
      // which happens after the first pair when first() is used.
      while(true){
        if(currentWeekDay < endTime){
          break
        }

        emit(Pair(currentWeekDay, currentWeekDay - oneWeek))
        currentWeekDay -= oneWeek
      }
    }.cancellable()
  }

  public fun setFacilityId(facilityId: Long) {
    clubAdminFacilityId.value = facilityId
  }

  /**
   * Fetches a single session again and posts the first result, or null when the answer is empty.
   */
  public fun reloadSession(session: Session, updatedSession: MutableLiveData<Session>) {
    RequestPerformer.getSessionInfo(listOf(getParamForSession(session.id, session.sessionOrigin)), this,
      object : RequestListener<List<Session>>() {
        override fun onSuccess(response: List<Session>?, origin: String?, user: String?, page: String?) {
          updatedSession.value = response?.firstOrNull()
        }
      })
  }

  public fun removeDumpItem(sessionId: Long) {
    //Skip the next two dump updates caused by this removal
    silentOperation = AtomicInteger(2)
    // The allDumpItems update uses the first count and so does not re-filter. The direct
    // mFilteredDumpInfo update uses the second, so no page reload follows. Both lists are copied
    // first, so the previous values are not changed.
    allDumpItems.value = removeDumpItem(allDumpItems.value?.toMutableList() ?: ArrayList(), sessionId)
    mFilteredDumpInfo.value = removeDumpItem(mFilteredDumpInfo.value?.toMutableList() ?: ArrayList(), sessionId)
  }

  /**
   * Removes only the first item with the given sessionId. The break right after the removal ends
   * the loop before iteration continues over the changed list.
   */
  private fun removeDumpItem(dumpItems: MutableList<ActivitiesDumpInfo.DumpItem>, sessionId: Long): List<ActivitiesDumpInfo.DumpItem> {
    for (dumpItem in dumpItems) {
      if (dumpItem.sessionId == sessionId) {
        dumpItems.remove(dumpItem)
        break
      }
    }
    return dumpItems
  }

}

