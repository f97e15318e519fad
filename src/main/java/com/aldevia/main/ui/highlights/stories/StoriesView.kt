/*
 * Shows highlight clips as full-screen stories, either as one clip alone or as several clips in a
 * vertical pager with one page per clip. StoriesView keeps its own copy of the clip list so that a
 * favorite toggle shows at once, and it copies favorite flags in from each new incoming list. Each
 * page is an ExoPlayerView that owns an ExoPlayer, queues its clip with the next and previous
 * ones, and releases the player when it leaves composition. User actions and the visible index go
 * out through the callback as StoriesState values, and clip URLs come from buildClipUrl, which
 * prefers a 9:16 cloud rendition.
 */
package com.aldevia.main.ui.highlights.stories

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.aldevia.common.entities.highlights.HighlightClipToPlay
import com.aldevia.common.entities.highlights.ResolutionProps
import com.aldevia.main.R
import kotlinx.coroutines.cancel

@Composable
fun StoriesView(
    clips: List<HighlightClipToPlay>,
    selectedIndex: Int,
    isFromFavorites: Boolean,
    callback: (StoriesState) -> Unit
) {
    // remember has no key, so this list is built from the first clips only. Later lists change
    // just the favorite flags below, and clips added or removed upstream do not change the pages.
    val newList = remember { mutableStateOf(clips) }

    // Sync favorite flags of the locally held clips with the incoming list
    LaunchedEffect(clips) {
        // Matching is by clip id, so a local clip missing from the new list keeps its old flag and
        // a clip found only in the new list is not added. Example: local ids [1, 2] and incoming
        // [2 marked favorite] leave 1 unchanged and make 2 a favorite.
        newList.value = newList.value.map { clipToPlay ->
            val tempClip = clips.firstOrNull { it.clip.id == clipToPlay.clip.id }
            if (tempClip != null) {
                clipToPlay.copy(clip = clipToPlay.clip.copy(isFavorite = tempClip.clip.isFavorite))
            } else {
                clipToPlay
            }
        }
    }


    val pageCount = newList.value.size
    // The page-count lambda is re-created only when the size changes, so the pager gets the same
    // provider across recompositions.
    val count = remember(pageCount) { { pageCount } }
    // initialPage is read only when this state is first created, so a later change to
    // selectedIndex does not move the pager.
    val pagerState = rememberPagerState(
        initialPage = selectedIndex,
        pageCount = count
    )

    // A single clip skips the pager. That branch passes the callback unfiltered, so the player's
    // own UpdateIndex reaches the caller.
    if (newList.value.size > 1) {
        // The index reported is the pager's page, not that of a neighbour composed mid-swipe.
        LaunchedEffect(pagerState.currentPage) {
            callback(StoriesState.UpdateIndex(pagerState.currentPage))
        }
        // The child's UpdateIndex is dropped because the pager also composes neighbouring pages,
        // whose effects report their own index. localCallback flips isFavorite on the clip at
        // pagerState.currentPage, not on the page being composed.
        VerticalPager(
            state = pagerState,
        ) { page ->
            ExoPlayerView(
                clips = newList.value,
                index = page,
                isFromFavorites = isFromFavorites,
                callback = { if (it !is StoriesState.UpdateIndex) callback(it) },
                localCallback = {
                    newList.value = newList.value.mapIndexed { index, clipToPlay ->
                        if (index == pagerState.currentPage) {
                            clipToPlay.copy(
                                clip = clipToPlay.clip.copy(
                                    isFavorite = !clipToPlay.clip.isFavorite
                                )
                            )
                        } else {
                            clipToPlay
                        }
                    }
                }
            )
        }
    } else {
        // With one clip the index is fixed at 0, and pagerState is used only to choose which entry
        // localCallback toggles.
        ExoPlayerView(
            clips = newList.value,
            index = 0,
            isFromFavorites = isFromFavorites,
            callback = callback,
            localCallback = {
                newList.value = newList.value.mapIndexed { index, clipToPlay ->
                    if (index == pagerState.currentPage) {
                        clipToPlay.copy(
                            clip = clipToPlay.clip.copy(
                                isFavorite = !clipToPlay.clip.isFavorite
                            )
                        )
                    } else {
                        clipToPlay
                    }
                }
            }
        )
    }
}

@Composable
fun ExoPlayerView(
    clips: List<HighlightClipToPlay>,
    index: Int,
    isFromFavorites: Boolean,
    callback: (StoriesState) -> Unit,
    localCallback: () -> Unit
) {
    val scope = rememberCoroutineScope()
    val localContext = LocalContext.current
    val clipToPlay = clips[index]

    // remember has no key here, so one player lives as long as this composable. In the pager each
    // composed page builds its own instance, so neighbouring pages hold separate players.
    val exoPlayer = remember {
        SimpleExoPlayer.Builder(localContext)
            .build()
            .apply {
                volume = 1f
                // REPEAT_MODE_ONE keeps looping the item being played, so the player does not move
                // through the queue built below on its own.
                repeatMode = Player.REPEAT_MODE_ONE
            }
    }

    // Current clip first, followed by the next and the previous one
    LaunchedEffect(clipToPlay.clip.videoUrl) {
        // The effect is keyed on the video URL, so it reruns when the clip at this index changes.
        // stop comes first so that the old playback is halted before the new queue is prepared.
        exoPlayer.stop()
        val dataSourceFactory = DefaultDataSourceFactory(
            localContext, Util.getUserAgent(localContext, localContext.packageName)
        )
        val source = ProgressiveMediaSource.Factory(dataSourceFactory)

        val mediaSources: MutableList<ProgressiveMediaSource> = mutableListOf()
        // Example: index 2 of 5 clips queues [2, 3, 1], index 0 queues [0, 1], and the last index
        // queues [last, last - 1].
        mediaSources.add(source.createMediaSource(Uri.parse(buildClipUrl(clips[index]))))

        if (index + 1 < clips.size) {
            mediaSources.add(source.createMediaSource(Uri.parse(buildClipUrl(clips[index + 1]))))
        }
        if (index - 1 >= 0) {
            mediaSources.add(source.createMediaSource(Uri.parse(buildClipUrl(clips[index - 1]))))
        }
        val concatenatingMediaSource = ConcatenatingMediaSource(
            *mediaSources.toTypedArray()
        )

        exoPlayer.prepare(concatenatingMediaSource)
        exoPlayer.playWhenReady = true
        // Reported after prepare. Inside the pager StoriesView filters this event out, and with a
        // single clip it passes through.
        callback(StoriesState.UpdateIndex(index))
    }

    // The Unit key means onDispose runs only when the composable leaves composition. The player is
    // released there and must not be used afterwards.
    DisposableEffect(Unit) {
        onDispose {
            exoPlayer.release()
            scope.cancel()
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // factory runs once per view, so the PlayerView stays bound to this composable's player
        // and is not updated later.
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = {
                return@AndroidView PlayerView(it).apply {
                    resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
                    useController = false
                    player = exoPlayer
                    player?.playWhenReady = true

                }
            })
        Box(
            Modifier
                .fillMaxWidth()
                .height(45.dp)
        ) {
            // The reversed gradient sits behind the top row, keeping the white icons and title
            // readable over the video.
            Image(
                modifier = Modifier
                    .matchParentSize(),
                contentScale = ContentScale.FillBounds, painter = painterResource(
                    id = R.drawable.gradient_story_fade_upside_down,
                ), contentDescription = ""
            )

            Column(
                modifier = Modifier
                    .height(38.dp)
                    .width(40.dp)
                    .padding(start = 0.dp, top = 7.dp, end = 16.dp, bottom = 0.dp)
                    .align(Alignment.BottomEnd)
            ) {
                Image(
                    modifier = Modifier
                        .size(24.dp)
                        .clickable {
                            callback(StoriesState.GridClicked)
                            // Opening the grid mutes the player instead of pausing it, so playback
                            // keeps running silently, and nothing in this code sets the volume
                            // back.
                            exoPlayer.volume = 0f
                        }, painter = painterResource(
                        id = R.drawable.ic_player_white
                    ), contentDescription = "", contentScale = ContentScale.Fit
                )
            }

            Column(
                modifier = Modifier
                    .height(38.dp)
                    .width(40.dp)
                    .padding(start = 16.dp, top = 7.dp)
                    .align(Alignment.BottomStart)
            ) {
                Image(
                    modifier = Modifier
                        .size(24.dp)
                        .clickable {
                            callback(StoriesState.GoBack)
                        }, painter = painterResource(
                        id = R.drawable.ic_backarrow_v
                    ), contentDescription = "", contentScale = ContentScale.Fit
                )
            }

            Column(
                modifier = Modifier
                    .height(38.dp)
                    .fillMaxWidth()
                    .padding(start = 60.dp, top = 16.dp, end = 60.dp)
                    .align(Alignment.Center),
            ) {
                // The index is shown 1-based. Index 2 of 10 clips gives "3/10", or "Favorite
                // Highlights 3/10" when opened from favorites.
                Text(
                    text = if (isFromFavorites)
                        "Favorite Highlights ${index + 1}/${clips.size}" else "${index + 1}/${clips.size}",
                    modifier = Modifier.fillMaxWidth(),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    fontSize = 16.sp
                )
            }
        }
        Box(
            Modifier
                .fillMaxWidth()
                .height(88.dp)
                .align(Alignment.BottomEnd)
                .padding(bottom = 16.dp)
        ) {
            Image(
                modifier = Modifier
                    .fillMaxSize(),
                contentScale = ContentScale.FillBounds, painter = painterResource(
                    id = R.drawable.gradient_story_fade,
                ), contentDescription = ""
            )
            Column(
                modifier = Modifier
                    .height(88.dp)
                    .width(40.dp)
                    .padding(end = 16.dp)
                    .align(Alignment.TopEnd)
            ) {

                // The icon follows clipToPlay from the parent's local list, so it flips as soon as
                // localCallback rewrites that list.
                val icon = if (clipToPlay.clip.isFavorite) painterResource(R.drawable.like_red) else painterResource(
                    R.drawable.like_white
                )

                Image(
                    modifier = Modifier
                        .size(24.dp)
                        .clickable {
                            // The local toggle runs first for instant feedback. The event then
                            // carries clipToPlay as captured in this composition, so its
                            // isFavorite still holds the value from before the tap.
                            localCallback()
                            callback(StoriesState.FavoriteClicked(clipToPlay))
                        }, painter = icon, contentDescription = "", contentScale = ContentScale.Fit
                )

                Spacer(modifier = Modifier.height(24.dp))

                Image(
                    modifier = Modifier
                        .size(24.dp)
                        .clickable {
                            // Sharing leaves playback and the local list untouched and only
                            // reports the clip.
                            callback(StoriesState.ShareStory(clipToPlay))
                        }, painter = painterResource(
                        id = R.drawable.ic_share_new
                    ), contentDescription = "", contentScale = ContentScale.Fit
                )
            }
            Column(
                modifier = Modifier
                    .width(300.dp)
                    .height(48.dp)
                    .padding(start = 16.dp)
                    .align(Alignment.BottomStart),
            ) {
                // The first label's videoName is shown, or an empty string when labels is null or
                // empty.
                Text(
                    text = clipToPlay.clip.labels?.firstOrNull()?.videoName ?: "",
                    color = colorResource(id = R.color.white),
                    fontSize = 18.sp,
                    fontFamily = FontFamily(Font(R.font.roboto_regular)),
                    textAlign = TextAlign.Start,
                )

                Spacer(modifier = Modifier.height(8.dp))
                // Without a start time the line begins with " | ", so a session named "Session A"
                // shows as " | Session A".
                Text(
                    text = "${clipToPlay.uiSessionStartTime?.let { shortRecord(it) } ?: ""} | ${clipToPlay.sessionName}",
                    color = colorResource(id = R.color.white),
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(R.font.roboto_regular)),
                    textAlign = TextAlign.Start,
                )
            }
        }
    }
}

// Prefers a cloud-hosted 9:16 rendition, otherwise falls back to the original video URL
private fun buildClipUrl(clipToPlay: HighlightClipToPlay): String? {
    // Candidates are collected in order: the main resolution whenever it is on the cloud, then
    // compressed resolutions that are on the cloud and have non-zero width and height.
    with(clipToPlay.clip) {
        val newList: MutableList<ResolutionProps> = mutableListOf()
        if (resolution?.isOnCloud == true) {
            resolution?.let { newList.add(it) }
        }

        compressedResolutions?.forEach {
            if (it.isOnCloud == true && it.height != 0 && it.width != 0) {
                newList.add(it)
            }
        }

        // The first 9:16 candidate wins, with the main resolution checked first. Example: videoUrl
        // "v/clip.mp4" with a 720x1280 9:16 entry gives "v/clip_720x1280.mp4". With no 9:16
        // candidate, videoUrl is returned unchanged.
        return newList.firstOrNull { it.aspectRatio == "9:16" }?.let {
            "${videoUrl?.substringBefore(".mp4")}_${it.width}x${it.height}.mp4"
        } ?: videoUrl
    }
}

private fun shortRecord(uiSessionStartTime: String?): String {
    // Returns the text between the first and second comma: "a,b,c" gives "b" and "a,b" gives "b".
    // With no comma the whole string comes back, because both substring calls return their input
    // when the delimiter is missing.
    return uiSessionStartTime?.substringAfter(',')?.substringBefore(',') ?: ""
}
