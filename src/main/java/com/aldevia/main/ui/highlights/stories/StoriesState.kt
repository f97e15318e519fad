/*
 * User actions emitted by the stories view; StoriesFragment maps each one to a view model call or
 * to back navigation.
 */
package com.aldevia.main.ui.highlights.stories

import com.aldevia.common.entities.highlights.HighlightClipToPlay

sealed class StoriesState {
    data class UpdateIndex(val index: Int): StoriesState()
    data object GoBack: StoriesState()
    data object GridClicked: StoriesState()
    data class FavoriteClicked(val clip: HighlightClipToPlay): StoriesState()
    data class ShareStory(val clip: HighlightClipToPlay): StoriesState()
}
