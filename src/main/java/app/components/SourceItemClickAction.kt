package app.components

import com.android.ienjoy.app.data.model.SearchVideo

// Selects the video unless it is the one already playing, in which case [onToast] is called.
fun SourceItemClickAction(
    detailUrl: String?,
    onSourceSelected: (SearchVideo) -> Unit,
    video: SearchVideo,
    onToast: () -> Unit
): () -> Unit = {
    detailUrl?.let {
        // A null detailUrl always selects the video; only an equal URL shows the toast.
        if (video.detailUrl != detailUrl) {
            onSourceSelected(video)
        } else {
            onToast()
        }
    } ?: run { onSourceSelected(video) }
}
