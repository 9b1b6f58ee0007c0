package app.home.paging

import androidx.paging.PagingData
import com.android.ienjoy.app.data.entities.VideoSource
import com.android.ienjoy.app.data.model.Classify
import com.android.ienjoy.app.data.model.FindFilter
import com.android.ienjoy.app.data.model.SearchVideo
import com.android.ienjoy.app.data.model.Values
import kotlinx.coroutines.flow.Flow

/**
 * Kotlin callers' form of MoviesState.copy: the named fields are replaced, the others kept.
 */
fun MoviesState.copy(
    videoSource: VideoSource? = this.videoSource,
    findFilter: FindFilter? = this.findFilter,
    selectedClassify: Classify? = this.selectedClassify,
    classifyState: Int = this.classifyState,
    subClassify: Values? = this.subClassify,
    areaState: Values? = this.areaState,
    typeState: Values? = this.typeState,
    yearState: Values? = this.yearState,
    videoList: Flow<PagingData<SearchVideo>>? = this.videoList,
) = MoviesState(
    videoSource, findFilter, selectedClassify, classifyState, subClassify, areaState, typeState,
    yearState, videoList
)
