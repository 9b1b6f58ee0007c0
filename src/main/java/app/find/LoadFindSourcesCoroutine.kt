package app.find

import com.android.ienjoy.app.data.getAppDb
import com.android.ienjoy.app.ui.find.FindViewModel

suspend fun loadFindSources(model: FindViewModel) {
    val sources = getAppDb().getSourceDao().flowAllFind()
    // Passes the find-source flow onward, paired with a VideoSourceCollector.
    u63a.u5d0_2.ר(sources, VideoSourceCollector(model))
}
