package app.home.jobs

import androidx.compose.runtime.State
import com.android.ienjoy.app.data.appDb
import com.android.ienjoy.app.data.entities.Video
import com.android.ienjoy.app.data.model.SearchVideo
import app.search.StopSearchCoroutine
import com.android.ienjoy.app.ui.home.HomeViewModel
import com.android.ienjoy.app.ui.search.SearchViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The constructor chooses the mode: kind 0 is a home item and kind 1 is a search result. Only
 * fields set by that constructor are initialized. Reading any other lateinit field throws
 * UninitializedPropertyAccessException.
 */
class VideoClickAction : () -> Unit {
    // Loai hanh dong: 0 la man hinh chinh, con lai la man hinh tim kiem
    private val kind: Int
    // ViewModel man hinh chinh
    private lateinit var viewModel: HomeViewModel
    // State cua man hinh chinh
    private lateinit var state: State<HomeState>
    // Video nguon khi click
    private lateinit var video: Video
    // Su kien khi click
    private val onClick: (Video) -> Unit

    constructor(
        viewModel: HomeViewModel,
        video: Video,
        onClick: (Video) -> Unit,
        state: State<HomeState>,
    ) {
        this.kind = 0
        this.viewModel = viewModel
        this.video = video
        this.onClick = onClick
        this.state = state
    }

    // ViewModel man hinh chi tiet tim kiem
    private lateinit var detailViewModel: SearchViewModel
    // Scope chay coroutine khi click
    private lateinit var targetSource: CoroutineScope
    // Video tim kiem khi click
    private lateinit var searchVideo: SearchVideo

    constructor(
        targetSource: CoroutineScope,
        onClick: (Video) -> Unit,
        searchVideo: SearchVideo,
        detailViewModel: SearchViewModel,
    ) {
        this.kind = 1
        this.targetSource = targetSource
        this.onClick = onClick
        this.searchVideo = searchVideo
        // Khoi tao doi tuong ViewModel chi tiet tim kiem
        this.detailViewModel = detailViewModel
    }

    override fun invoke() {
        if (kind != 0) {
            // Cap nhat su kien cho man hinh chi tiet tim kiem
            targetSource.launch(
                Dispatchers.IO,
                block = StopSearchCoroutine(detailViewModel, null) as suspend CoroutineScope.() -> Unit
            )

            onClick(searchVideo.toVideo())
        } else {
            // In edit mode a click toggles the selection instead of opening the video.
            if (!state.value.editMode) {
                // Nguon da co trong co so du lieu thi mo video ngay
                if (appDb.sourceDao.containsByUrl(video.sourceUrl) > 0) {
                    onClick(video)
                } else {
                    viewModel.onEvent(OpenSourceDialog(video))
                }
            } else {
                viewModel.onEvent(ChangeSelectedList(video))
            }
        }

        return Unit
    }
}
