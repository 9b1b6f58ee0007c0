/*
 * Acts as a no-argument function whose result depends on kind. Kinds 0 and 4 emit a download URL
 * and return Unit, 1 negates a Boolean state, and 2 returns HomeState.editMode. Kind 3, 5 and
 * every other value return a filtered list. The state is cast to the type each kind expects, so a
 * mismatched pair throws ClassCastException only when invoked.
 */
package app.about

import androidx.compose.runtime.State
import app.components.downloadChannel
import app.home.jobs.HomeState
import app.search.SearchState
import app.ui.main.MainState
import com.android.ienjoy.app.data.entities.VideoSource
import com.android.ienjoy.app.data.model.SearchVideo

// Shared lambda body; kind selects which state is read and what is returned.
class StateQueryLambda(
    private val state: State<*>,
    private val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                downloadApk()
                Unit
            }

            1 -> !(state.value as Boolean)
            2 -> (state.value as HomeState).editMode
            3 -> filteredList()
            4 -> {
                downloadApk()
                Unit
            }

            5 -> filteredList()
            else -> filteredList()
        }
    }

    private fun downloadApk() {
        // The URL comes from AboutState for kind 0 and from MainState for any other kind reaching
        // here, which is kind 4.
        val downloadUrl = if (kind == 0) {
            (state.value as AboutState).versionInfo.downloadUrl
        } else {
            (state.value as MainState).versionInfo.downloadUrl
        }
        downloadChannel.tryEmit(downloadUrl)
    }

    private fun filteredList(): List<*> = when (kind) {
        3 -> {
            val value = state.value as HomeState
            buildList {
                for (video in value.videoList) {
                    // String.contains is case-sensitive, so a filterKey of "ab" keeps a video
                    // named "xaby" but not "XABY".
                    if (video.name.contains(value.filterKey)) {
                        add(video)
                    }
                }
            }
        }

        5 -> {
            val value = state.value as SearchState
            buildList {
                for (source in value.videoSourceList as List<VideoSource>) {
                    if (source.sourceName.contains(value.filterKey)) {
                        add(source)
                    }
                }
            }
        }

        else -> {
            val value = state.value as SearchState
            // With no sources selected, searchVideos is returned unfiltered. Otherwise a video is
            // kept if its sourceUrl equals that of any selected source. The break adds it only
            // once even when several selected sources share that URL.
            if (value.filterSelectedSourceList.isEmpty()) {
                value.searchVideos
            } else {
                buildList {
                    for (video in value.searchVideos as List<SearchVideo>) {
                        for (source in value.filterSelectedSourceList as List<VideoSource>) {
                            if (source.sourceUrl == video.sourceUrl) {
                                add(video)
                                break
                            }
                        }
                    }
                }
            }
        }
    }
}
