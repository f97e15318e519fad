/*
 * Shows a multi-step sharing dialog for a highlight clip and either shares its link or downloads
 * the video file and hands back a content Uri. operateWithDialogFromList builds the view and wires
 * its buttons, proceedSharingProcess picks the URL and file name, and startDownloading enqueues
 * the file with DownloadManager and polls its progress. The chosen sharing type, orientation,
 * download id and file name live in fields that these steps share. So operateWithDialogFromList
 * must run first, and stopDownloading reads what the later steps stored.
 */
package com.aldevia.main.ui.highlights.highlights

import android.app.AlertDialog
import android.app.DownloadManager
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider

import com.aldevia.common.entities.highlights.ResolutionProps
import com.aldevia.main.R
import com.aldevia.main.models.VideoResolutionOptions
import com.aldevia.main.models.VideoSharingOptions
import com.aldevia.main.utils.SharingHelper
import com.aldevia.main.utils.logging.Analytics
import com.aldevia.roboto.fonto.FontoButton
import com.aldevia.roboto.fonto.FontoTextView

import java.io.File

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okio.Path.Companion.toPath

/**
 * Itself an AlertDialog, but the dialog actually shown is the one built and kept in currentDialog.
 */
class HighlightClipSharingDialog(
    private val context: Context,
    private val clipUrl: String?,
    private val fileName: String,
    private val isMainResolutionOnCloud: Boolean,
    private val resolutionProps: List<ResolutionProps>?,
) : AlertDialog(context), CoroutineScope {
    /**
     * Jobs started with launch on this scope run on Main, and no parent Job ties them to the
     * dialog.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    /**
     * Both are set once startDownloading enqueues a request; stopDownloading needs them to remove
     * the download.
     */
    var downloadManager: DownloadManager? = null
    var downloadId: Long? = null
    /**
     * File name with suffix and extension, for example "goal_H.mp4". It is used to find, share or
     * delete the file in Downloads.
     */
    var nameOfDownloadedFile: String? = null
    private var videoSharingType = VideoSharingOptions.VIDEO
    private var videoResolutionOptions = VideoResolutionOptions.HORIZONTAL

    /**
     * Taken from the dialog view so the IO polling loop can update progress without a view
     * reference.
     */
    private var progressText: FontoTextView? = null
    private var progressBar: ProgressBar? = null
    /**
     * Covers only the short delay before startDownloading, not the IO polling coroutine.
     */
    private var pendingDownloadJob: Job? = null
    var currentDialog: AlertDialog? = null

    /**
     * Inflates the dialog layout, wires the source, orientation, next and cancel controls, and
     * shows it. callback receives the FileProvider Uri of the video once it exists in Downloads.
     */
    fun operateWithDialogFromList(callback: (Uri) -> Unit) {
        val builder = AlertDialog.Builder(context)
        val inflater = LayoutInflater.from(context)
        val dialogView = inflater.inflate(R.layout.dialog_clip_sharing, null, false)
        progressText = dialogView.findViewById(R.id.tvPercentage)
        progressBar = dialogView.findViewById(R.id.pbDownloading)

        val sharingSource = dialogView.findViewById<RadioGroup>(R.id.rgSharingSource)
        // Restyles the two source buttons as a highlighted/greyed pair and records the choice. Any
        // id other than rbLink counts as video.
        sharingSource.setOnCheckedChangeListener { _, id ->
            when (id) {
                R.id.rbLink -> {
                    dialogView.findViewById<RadioButton>(R.id.rbLink).setBackgroundColor(context.resources.getColor(R.color.base_blue))
                    dialogView.findViewById<RadioButton>(R.id.rbLink).setTextColor(context.resources.getColor(R.color.white))
                    dialogView.findViewById<RadioButton>(R.id.rbVideo)
                        .setBackgroundColor(context.resources.getColor(R.color.grey_color_10_alpha))
                    dialogView.findViewById<RadioButton>(R.id.rbVideo).setTextColor(context.resources.getColor(R.color.grey_color_60_alpha))
                    videoSharingType = VideoSharingOptions.LINK
                }
                else -> {
                    dialogView.findViewById<RadioButton>(R.id.rbLink)
                        .setBackgroundColor(context.resources.getColor(R.color.grey_color_10_alpha))
                    dialogView.findViewById<RadioButton>(R.id.rbLink).setTextColor(context.resources.getColor(R.color.grey_color_60_alpha))
                    dialogView.findViewById<RadioButton>(R.id.rbVideo).setBackgroundColor(context.resources.getColor(R.color.base_blue))
                    dialogView.findViewById<RadioButton>(R.id.rbVideo).setTextColor(context.resources.getColor(R.color.white))
                    videoSharingType = VideoSharingOptions.VIDEO
                }
            }
        }

        // Checking the video button fires the listener above, so the starting styles and VIDEO
        // type come from it.
        dialogView.findViewById<RadioButton>(R.id.rbVideo).isChecked = true

        // Picking an orientation tile selects it, clears the other and enables the next button.
        dialogView.findViewById<ConstraintLayout>(R.id.rbHorizontal).setOnClickListener {
            dialogView.findViewById<ConstraintLayout>(R.id.rbHorizontal).isSelected = true
            dialogView.findViewById<ConstraintLayout>(R.id.rbVertical).isSelected = false
            dialogView.findViewById<FontoButton>(R.id.btnOptionsNext).isEnabled = true
            videoResolutionOptions = VideoResolutionOptions.HORIZONTAL
        }
        dialogView.findViewById<ConstraintLayout>(R.id.rbVertical).setOnClickListener {
            dialogView.findViewById<ConstraintLayout>(R.id.rbVertical).isSelected = true
            dialogView.findViewById<ConstraintLayout>(R.id.rbHorizontal).isSelected = false
            dialogView.findViewById<FontoButton>(R.id.btnOptionsNext).isEnabled = true
            videoResolutionOptions = VideoResolutionOptions.VERTICAL
        }

        // Decides from whether a 9:16 variant exists and whether the main resolution is on the
        // cloud. Both present shows the size step. Only 9:16 goes straight to VERTICAL, and only
        // cloud goes straight to HORIZONTAL. Neither shows the size step with every control
        // disabled.
        dialogView.findViewById<FontoButton>(R.id.btnSourceNext).setOnClickListener {
            if (videoSharingType == VideoSharingOptions.VIDEO) {
                Analytics.sendFBEvent("HS_share_as_popover_video_file_chosen_next_click")
            } else {
                Analytics.sendFBEvent("HS_share_as_popover_link_chosen_next_click")
            }
            if (resolutionProps?.firstOrNull { it.aspectRatio == "9:16" } != null && isMainResolutionOnCloud) {
                dialogView.findViewById<View>(R.id.clOptionsSourceContainer).visibility = View.GONE
                dialogView.findViewById<View>(R.id.clOptionsSizeContainer).visibility = View.VISIBLE
            } else if (resolutionProps?.firstOrNull { it.aspectRatio == "9:16" } != null && !isMainResolutionOnCloud) {
                videoResolutionOptions = VideoResolutionOptions.VERTICAL
                proceedSharingProcess(dialogView, callback)
            } else if (resolutionProps?.firstOrNull { it.aspectRatio == "9:16" } == null && isMainResolutionOnCloud) {
                videoResolutionOptions = VideoResolutionOptions.HORIZONTAL
                proceedSharingProcess(dialogView, callback)
            } else {
                dialogView.findViewById<View>(R.id.clOptionsSourceContainer).visibility = View.GONE
                dialogView.findViewById<View>(R.id.clOptionsSizeContainer).visibility = View.VISIBLE
                dialogView.findViewById<ConstraintLayout>(R.id.rbVertical).isEnabled = false
                dialogView.findViewById<ConstraintLayout>(R.id.rbHorizontal).isEnabled = false
                dialogView.findViewById<FontoButton>(R.id.btnOptionsNext).isEnabled = false
            }
        }

        // Moves from the size step to the progress step before sharing starts.
        dialogView.findViewById<FontoButton>(R.id.btnOptionsNext).setOnClickListener {
            dialogView.findViewById<View>(R.id.clOptionsSizeContainer).visibility = View.GONE
            dialogView.findViewById<View>(R.id.clDownloadingContainer).visibility = View.VISIBLE
            proceedSharingProcess(dialogView, callback)
        }

        // Cancels the download and deletes any partial file before closing the dialog.
        dialogView.findViewById<FontoButton>(R.id.btnDownloadCancel).setOnClickListener {
            stopDownloading()
            currentDialog?.dismiss()
        }


        builder.setView(dialogView)
        // Stored so later steps and the cancel button can dismiss the same dialog.
        currentDialog = builder.create()
        currentDialog?.show()
    }

    /**
     * Resolves the URL for the chosen orientation. It then shares the link as text, returns an
     * already downloaded file at once, or shows progress and starts a download.
     */
    private fun proceedSharingProcess(
        dialogView: View,
        callback: (Uri) -> Unit,
    ) {
        if (videoResolutionOptions == VideoResolutionOptions.HORIZONTAL) {
            Analytics.sendFBEvent("HS_choose_format_popover_16:9_chosen_confirm_click")
        } else {
            Analytics.sendFBEvent("HS_choose_format_popover_9:16_chosen_confirm_click")
        }
        // HORIZONTAL uses clipUrl as is. VERTICAL rewrites it from the 9:16 entry, so "a/clip.mp4"
        // with 1080x1920 becomes "a/clip_1080x1920.mp4". Without that entry it falls back to
        // clipUrl.
        val finalUrl = when (videoResolutionOptions) {
            VideoResolutionOptions.HORIZONTAL -> {
                clipUrl
            }
            VideoResolutionOptions.VERTICAL -> {
                resolutionProps?.firstOrNull { it.aspectRatio == "9:16" }?.let { resolutionProps ->
                    clipUrl?.substringBefore(".mp4") + "_" + resolutionProps.width + "x" + resolutionProps.height + ".mp4"
                } ?: clipUrl
            }
        }
        if (videoSharingType == VideoSharingOptions.LINK) {
            Analytics.sendFBEvent("HS_share_as_link_shared")
            currentDialog?.dismiss()
            SharingHelper.shareViaIntent(context, finalUrl)
        } else {
            // The suffix keeps both orientations of one clip as separate files, for example
            // "goal_H" and "goal_V".
            val fileNameWithSuffix = when (videoResolutionOptions) {
                VideoResolutionOptions.HORIZONTAL -> "${fileName}_H"
                VideoResolutionOptions.VERTICAL -> "${fileName}_V"
            }
            // The extension comes from the final URL, so ".mp4" URLs give "goal_V.mp4".
            val downloadedFileName =
                fileNameWithSuffix + "." + MimeTypeMap.getFileExtensionFromUrl(finalUrl)
            nameOfDownloadedFile = downloadedFileName
            val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            // A file already saved under this name is reused, and the callback fires without any
            // download.
            val fileExists = File("$directory/$nameOfDownloadedFile").exists()
            if (fileExists) {
                val file = File("$directory/${nameOfDownloadedFile}")
                val uri = FileProvider.getUriForFile(
                    context,
                    SharingHelper.getFileProviderAuthority(),
                    file
                )
                callback(uri)
                currentDialog?.dismiss()
            } else {
                dialogView.findViewById<View>(R.id.clOptionsSizeContainer).visibility = View.GONE
                dialogView.findViewById<View>(R.id.clOptionsSourceContainer).visibility = View.GONE
                dialogView.findViewById<View>(R.id.clDownloadingContainer).visibility = View.VISIBLE
                // Resets progress to 0% in case an earlier attempt left a value behind.
                dialogView.findViewById<ProgressBar>(R.id.pbDownloading).progress = 0
                val percentText: FontoTextView =
                    dialogView.findViewById(R.id.tvPercentage)
                percentText.text =
                    context.getString(R.string.downloading_percentage).format(0)
                // The 500 ms delay lets the progress view show first. Cancelling this job in that
                // window prevents the download from being enqueued.
                pendingDownloadJob = launch {
                    delay(500)
                    startDownloading(downloadedFileName, finalUrl, callback)
                }
            }
        }
    }

    /**
     * Enqueues a public Downloads request for finalUrl, then polls its status in an IO coroutine.
     * On success it passes the file's Uri to callback. Returns at once when finalUrl is null.
     */
    private fun startDownloading(
        nameOfFile: String,
        finalUrl: String?,
        callback: (Uri) -> Unit,
    ) {
        finalUrl ?: return
        // A separate IO scope, so cancelling pendingDownloadJob no longer stops this loop once it
        // runs.
        CoroutineScope(Dispatchers.IO).launch {
            var isFinished = false
            val request = DownloadManager.Request(Uri.parse(finalUrl))
            request.setTitle(nameOfFile)
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            request.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                nameOfFile
            )

            // Lets the media scanner index the finished video, so it shows up in gallery apps.
            request.allowScanningByMediaScanner()
            downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            downloadId = downloadManager?.enqueue(request)

            // Poll the download status until it succeeds or fails; each answer is shown on Main
            while (!isFinished) {
                val cursor: Cursor? =
                    downloadManager?.query(DownloadManager.Query().setFilterById(downloadId!!))
                // UI updates and the callback need the Main thread. If no row is found for the id,
                // for example after it was removed, the else branch ends polling.
                if (cursor?.moveToFirst() == true) withContext(Dispatchers.Main) {
                    when (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))) {
                        DownloadManager.STATUS_SUCCESSFUL -> {
                            isFinished = true
                            Analytics.sendFBEvent("HS_downloading_popover_video_downloaded_to_device")
                            progressBar?.progress = 100
                            progressText?.let { percentText ->
                                percentText.text =
                                    context.getString(R.string.downloading_percentage).format(100)
                            }

                            val directory =
                                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                            // Checks the saved file by name before building a FileProvider Uri. If
                            // it is absent, the dialog closes without calling back.
                            val fileExists = File("$directory/$nameOfDownloadedFile").exists()
                            if (fileExists) {
                                val file = File("$directory/${nameOfDownloadedFile}")
                                val uri = FileProvider.getUriForFile(
                                    context,
                                    SharingHelper.getFileProviderAuthority(),
                                    file
                                )
                                callback(uri)
                            }
                            currentDialog?.dismiss()
                        }
                        // Polling stops, but the dialog stays open on the progress step.
                        DownloadManager.STATUS_FAILED -> {
                            isFinished = true
                        }
                        // Paused or pending downloads keep polling with no UI change.
                        DownloadManager.STATUS_PAUSED, DownloadManager.STATUS_PENDING -> {
                        }
                        DownloadManager.STATUS_RUNNING -> {
                            val total =
                                cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                            // A negative total means the size is not yet known, so progress is not
                            // shown until it is.
                            if (total >= 0) {
                                val downloaded =
                                    cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                                // Percent from bytes: 2,500,000 of 10,000,000 gives 250,000,000 /
                                // 10,000,000 = 25.
                                val progress = ((downloaded * 100) / total).toInt()

                                progressBar?.progress = progress
                                progressText?.let { percentText ->
                                    percentText.text =
                                        context.getString(R.string.downloading_percentage)
                                            .format(progress)
                                }
                            }
                        }
                    }
                } else {
                    isFinished = true
                }
                // Each loop pass opens a new cursor, so it is closed every time.
                cursor?.close()
            }
        }
    }

    /**
     * Cancels the pending delayed start, removes the enqueued download if an id exists, and
     * deletes the named file.
     */
    private fun stopDownloading() {
        Analytics.sendFBEvent("HS_downloading_popover_cancel_button_click")
        pendingDownloadJob?.cancel()
        downloadId?.let { safeDownId ->
            downloadManager?.remove(safeDownId)
        }
        deleteVideoFile()
    }

    /**
     * Deletes nameOfDownloadedFile under a path built from the DIRECTORY_DOWNLOADS name, if such a
     * file exists.
     */
    private fun deleteVideoFile() {
        val directory =
            Environment.DIRECTORY_DOWNLOADS.toPath()
        val file = File("$directory/${nameOfDownloadedFile}")
        if (file.exists()) file.delete()
    }
}
