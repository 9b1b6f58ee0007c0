package app.home.paging

import androidx.paging.compose.LazyPagingItems

/**
 * Retry callback of a paging grid's error cell: retries the last failed load of items.
 */
class PagingRetryLambda(private val items: LazyPagingItems<*>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        items.retry()
    }
}
