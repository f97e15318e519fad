package com.aldevia.common.networking.api.dto.highlight

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.aldevia.common.entities.highlights.SessionMiniDump
import com.aldevia.common.entities.highlights.toMiniDump
import com.aldevia.common.networking.Response
import com.aldevia.common.repositories.highlights.cache.HighlightsRepositoryCache
import com.aldevia.common.repositories.highlights.network.HighlightsRepositoryApi

class HighlightsPagingSource(
    private val api: HighlightsRepositoryApi,
    private val highlightsRepositoryCache: HighlightsRepositoryCache

) : PagingSource<Int, SessionMiniDump>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SessionMiniDump> {
        return try {
            val offset = params.key ?: 0
            val highlightDump = api.getNewHighlightsDump(
                    take = params.loadSize,
                    skip = offset
            )

            val prevKey = if (offset == 0) null else maxOf(0, offset - params.loadSize)

            // null when a successful response carries no data
            val data: List<SessionMiniDump>? = if(highlightDump is Response.Success) {
                highlightDump.data?.let {
                    // Only successful responses that carry data are cached, before mapping.
                    highlightsRepositoryCache.saveHighlightsDump(it)
                    it.toMiniDump()
                }
            } else return LoadResult.Error(IllegalStateException("Highlights request failed"))

            // A failed response gives an error result, while a success without data
            // gives an empty page yet still requests the next page.
            LoadResult.Page(
                data = data ?: emptyList(),
                prevKey = prevKey,
                nextKey = if (data?.isEmpty() == true) null else offset + params.loadSize
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, SessionMiniDump>): Int? {
        // Keys are offsets: one past the anchor page's prevKey, within a page before it, or 0 for the
        // first page, which has no prevKey.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1) ?: 0
        }
    }
}
