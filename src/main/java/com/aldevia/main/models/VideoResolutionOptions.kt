package com.aldevia.main.models

// current availability of output video resolutions that can be share out
enum class VideoResolutionOptions {
    /**
     * Output orientations available for sharing a video.
     */
    HORIZONTAL,
    VERTICAL
}
