/*
 * Picks a unique clip name for a session. It checks a candidate name against three sources: the
 * titles of the session's clips, the file names in the session's local clip folder, and names
 * reserved earlier through save(). While the candidate matches any of them, it appends " (n)".
 * Assigning videoName runs this check, so every assignment, including the one in init, stores the
 * de-duplicated result. Reserved names live in a companion set that every instance shares, keyed
 * by session id, until forget() clears it.
 */
package com.aldevia.main.utils

import com.aldevia.main.AldeViaApp
import com.aldevia.main.R
import com.aldevia.main.data.repository.storage.FilesManager
import com.aldevia.main.models.session.video.VideoContainer
import java.io.File

/**
 * This class is an helper for the duplication check when you want to crop a video
 */
class ClipNameSettings(
    private val sessionClips: List<VideoContainer>? = emptyList(),
    defaultName: String = "",
    private val useDefaultClip: Boolean = true,
    private val sessionId: Long
) {
    companion object SavedForNet {
        /**
         * Pairs of session id and reserved name, kept in the companion so a name reserved by one
         * instance is seen by later instances for the same session.
         */
        private val futureClips = hashSetOf<Pair<Long, String>>()
        /**
         * Forget saved clips
         */
        fun forget() {
            futureClips.clear()
        }

    }
    val localFolder: File by lazy {
        FilesManager.buildDirectoriesTree("AldeVia/Clip/$sessionId")
    }

    val localFolderTmp: File by lazy {
        File(localFolder,"/tmp").apply {
            mkdirs()
        }
    }

    var videoName: String = ""
        set(value) {
            field = value
            // The raw value must be stored first because getDuplicateName builds its candidate
            // from videoName; e.g. setting "Match" while "Match.mp4" is in the folder stores
            // "Match (1)".
            field = getDuplicateName()
        }

    init {
        videoName = when {
            // With useDefaultClip the stored base is the default name, a space, then the clip
            // string resource.
            useDefaultClip -> "$defaultName ${AldeViaApp.appResources.getString(R.string.clip)}"
            else -> defaultName
        }
    }

    constructor(sessionId: Long) : this(useDefaultClip = true, sessionId = sessionId)

    constructor(sessionClips: List<VideoContainer>?, sessionId: Long): this(sessionClips=sessionClips,useDefaultClip = true,sessionId=sessionId)

    constructor(sessionClips: List<VideoContainer>?, defaultName: String, sessionId: Long): this(sessionClips,defaultName,true,sessionId)

    /**
     * Recursive: each call rebuilds the whole set of taken names and, on a match, retries with the
     * counter raised by one; counter 0 means the bare name.
     */
    private fun getDuplicateName(duplicateCounter: Int = 0): String {

        fun List<String>.parseAndRemoveExtension() =
            map { name ->
                val standardExtension = ".mp4"
                if (name.endsWith(standardExtension)) {
                    name.substring(0, name.length - standardExtension.length)
                } else {
                    name
                }
            }


        // Example: with "Match" and "Match (1)" taken, counter 0 and 1 both match and counter 2
        // returns "Match (2)".
        val nameToCheck = videoName + (if (duplicateCounter>0) " (${duplicateCounter})" else "")

        val allClips: HashSet<String> = hashSetOf()

        // Titles of the clips already in the session
        sessionClips?.map { it.title }?.let { allClips.addAll(it) }

        // Files saved in the local clip folder, named with their extension
        localFolder.listFiles()?.let {
            if(localFolder.exists()) {
                allClips.addAll(it.map { file -> file.name })
            }
        }

        futureClips.run {
            filter {
                // Only reservations for this session count, so another session may reuse the same
                // name.
                it.first == sessionId
            }.map {
                it.second
            }.also {
                allClips.addAll(it)
            }
        }

        // Only a trailing ".mp4" is stripped; other file names are compared whole.
        val allClipsNamesWithoutExtension = allClips.toList().parseAndRemoveExtension()

        return if (allClipsNamesWithoutExtension.contains(nameToCheck)) {
            getDuplicateName(duplicateCounter + 1)
        } else {
            nameToCheck
        }
    }

    @Suppress("RedundantModalityModifier")
    final fun save() {
        // Reserves the current name so later instances for this session skip it even before any
        // clip or file exists.
        futureClips.add(sessionId to videoName)
    }
}
