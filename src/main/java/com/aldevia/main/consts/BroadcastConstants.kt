/*
 * Action strings naming broadcasts for a fast logout and an uploaded video.
 */
package com.aldevia.main.consts

const val ACTION_FAST_LOG_OUT = "action_fast_log_out_"

const val ACTION_VIDEO_UPLOADED = "video_clip_uploaded_"
