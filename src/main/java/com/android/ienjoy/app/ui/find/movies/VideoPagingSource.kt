/*
 * Loads pages of one video source's results for the Paging library, moving forward only. Each load
 * copies urlParam with the requested page number, builds the URL from it with paramMapping, and
 * fills a list through delayedVideoLoad on the IO dispatcher. The page's next key exists only
 * while pages come back full, and its previous key is null.
 */
package com.android.ienjoy.app.ui.find.movies

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.android.ienjoy.app.data.model.SearchVideo
import com.android.ienjoy.app.data.entities.VideoSource
import com.android.ienjoy.app.data.model.ParamMapping
import com.android.ienjoy.app.data.model.UrlParam
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.dlna.buildUrl
import app.home.paging.delayedVideoLoad

class VideoPagingSource(
    val videoSource: VideoSource,
    val urlParam: UrlParam,
    val pageSize: Int,
    val paramMapping: ParamMapping
) :
    PagingSource<Int, SearchVideo>() {
    override fun getRefreshKey(state: PagingState<Int, SearchVideo>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val closestPage = state.closestPageToPosition(anchorPosition)
            // The previous key is null on every loaded page, so this usually falls back to nextKey
            // minus one: a page loaded with nextKey 4 refreshes at 3. On a last page both keys are
            // null, so null is returned and the refresh starts again at page 1.
            closestPage?.prevKey?.plus(1)
                ?: closestPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SearchVideo> {
        return try {
            // The first load has no key and starts at page 1.
            val page = params.key ?: 1
            val url = buildUrl(urlParam.copy(page = page), paramMapping)
            val result = mutableListOf<SearchVideo>()
            withContext(Dispatchers.IO) {
                // A failed or timed-out fetch ends in the catch below as an error page.
                delayedVideoLoad(this@VideoPagingSource, url, result).getOrThrow()
            }
            // With pageSize 20, a page of 20 results asks for page + 1, and 15 results end the
            // paging. The isNotEmpty check also ends paging on an empty page when pageSize is 0.
            LoadResult.Page(
                data = result,
                prevKey = null,
                nextKey = if (result.isNotEmpty() && result.size >= pageSize) page + 1 else null
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
