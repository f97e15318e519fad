package com.aldevia.main.viewmodel

import androidx.lifecycle.MutableLiveData

import com.aldevia.main.models.json.response.VideoTimeLine
import com.aldevia.main.web.RequestListener

import java.util.ArrayList

import kotlin.collections.reverse

class TimelineChunkListener(private val timelineItems: MutableLiveData<List<VideoTimeLine>>) :
    RequestListener<List<VideoTimeLine>>() {

    override fun onAnyResult(timeResponse: List<VideoTimeLine>?) {
        super.onAnyResult(timeResponse)
        val timeLineList = ArrayList<VideoTimeLine>()
        timeResponse?.apply {
            timeLineList.addAll(this)
            timeLineList.reverse()
        }

        // Publishes the reversed copy, so a failed request still delivers null rather than an empty list.
        timelineItems.value = timeResponse?.let { timeLineList }
    }
}
