/*
 * Lists the two sharing choices: a link or the video itself.
 */
package com.aldevia.main.models

enum class VideoSharingOptions {
	LINK,
	VIDEO
}
