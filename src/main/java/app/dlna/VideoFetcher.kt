/*
 * Fetches a video source's pages through HttpUtils and turns them, using ParsingByRule and the
 * source's rules, into search results, video details, and play lines with episode URLs; it can
 * also write play data and watch records to the app database and check for an app update. Data
 * flows fetch → parse. fetchSearchPage and fetchCategoryList feed parseVideoList, which falls back
 * to parseSearchVideo and fillVideoDetail when a page has no list elements. loadVideoDetail and
 * loadPlayLines fetch only when no HTML is given, and they store the page on the Video before
 * parsing. A ParsingByRule instance is reused by reassigning its content to one element after
 * another, so calls on it must run in sequence. Frequent ensureActive checks let a cancelled
 * coroutine stop between fetches and rule lookups.
 */
package app.dlna

import com.android.ienjoy.app.IEnjoyApp
import com.android.ienjoy.app.R
import com.android.ienjoy.app.data.appDb
import com.android.ienjoy.app.data.dao.delete
import com.android.ienjoy.app.data.dao.insert
import com.android.ienjoy.app.data.dao.update
import com.android.ienjoy.app.data.entities.PlayLine
import com.android.ienjoy.app.data.entities.PlayUrl
import com.android.ienjoy.app.data.entities.Video
import com.android.ienjoy.app.data.entities.VideoSource
import com.android.ienjoy.app.data.entities.rule.DetailRule
import com.android.ienjoy.app.data.entities.rule.PlayListRule
import com.android.ienjoy.app.data.model.AppUpdateInfo
import com.android.ienjoy.app.data.model.SearchUrlParam
import com.android.ienjoy.app.data.model.SearchVideo
import com.android.ienjoy.app.rule.ParsingByRule
import app.settings.PreferenceKeysKt
import app.http.HttpUtils
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withTimeout

object VideoFetcher {

    /**
     * 匹配正则表达式
     */
    fun applyRegexRule(rule: String, src: String?): String? {
        src ?: return null
        // The rule is split at "##" into a pattern part and an optional replacement, and the
        // pattern part is split at "||" into regexes applied in order. Each regex narrows result
        // to its first match, searched in a copy where "\/" reads as "/", and a miss leaves result
        // unchanged. When a replacement exists, the last regex does replaceAll with it instead.
        // Example: "a(\d+)||\d+##N$0" on "xa12y" narrows to "a12", then gives "aN12". Any
        // exception, such as an invalid pattern, yields null.
        return kotlin.runCatching {
            var result: String = src
            val array = rule.split("##")
            val regexArray = array[0].split("||")
            for ((index, regex) in regexArray.withIndex()) {
                val p = Pattern.compile(regex)

                if (index == regexArray.lastIndex && array.size > 1) {
                    result = p.matcher(result).replaceAll(array[1])
                } else {
                    // 将内容中的 \/ 当作 / 进行匹配
                    val m: Matcher = p.matcher(result.replace("\\/", "/"))
                    if (m.find(0)) {
                        result = m.group()
                    }
                }
            }
            result
        }.getOrNull()
    }

    fun isNewerVersion(newVersion: String, appVersion: String): Boolean {
        val array1 = newVersion.split(".")
        val array2 = appVersion.split(".")
        // Parts are compared numerically from left to right, but only over the parts of
        // newVersion. A missing or non-numeric part counts as 0. So "1.10" vs "1.9" is true
        // because 10 > 9, "1.2" vs "1.2.1" is false because the extra part is never read, and
        // "v2.0" reads its first part as 0.
        for (i in array1.indices) {
            val v1 = array1.getOrNull(i)?.toIntOrNull() ?: 0
            val v2 = array2.getOrNull(i)?.toIntOrNull() ?: 0
            if (v1 > v2) {
                return true
            } else if (v1 < v2) {
                return false
            }
        }
        return false
    }

    // 视频标题、简介等信息
    suspend fun loadVideoDetail(
        source: VideoSource, video: Video,
        html: String?
    ): Video {
        // Passing html skips the request entirely. Either way the page text ends up in
        // video.detailHtml.
        coroutineContext.ensureActive()
        val detailHtml = html
            ?: HttpUtils.fetchText(
                HttpUtils.getClient(),
                DetailPageRequest(source, video)
            )
        video.detailHtml = detailHtml
        if (video.playPageUrl.isBlank()) {
            //如果播放界面为空，意味着详情界面为播放界面
            video.playPageHtml = detailHtml
        }

        coroutineContext.ensureActive()
        val sourceUrl = source.sourceUrl
        val rule = ParsingByRule()
        rule.content = detailHtml

        // fillVideoDetail mutates video in place and resolves relative links against sourceUrl.
        // The playPageUrl check above ran before this, so a play page URL found here only affects
        // the next call.
        fillVideoDetail(rule, video, source, sourceUrl)

        return video
    }

    // 网络搜索的列表
    suspend fun fetchSearchPage(
        source: VideoSource,
        key: String, page: Int
    ): List<SearchVideo> {
        val baseUrl = source.sourceUrl
        // A source without a search URL template returns an empty list before any request is made.
        val url = source.searchUrl ?: return emptyList()
        val param = SearchUrlParam(baseUrl, url, page, key)
        // The placeholders are replaced textually with the key as given. For example,
        // "/s?wd={{key}}&p={{page}}" with key "abc" and page 2 becomes "/s?wd=abc&p=2", which is
        // then resolved against the base URL.
        val searchUrl = getAbsoluteUrl(
            param.url.replace("{{key}}", param.key).replace("{{page}}", param.page.toString()),
            param.baseUrl
        )

        coroutineContext.ensureActive()
        val html = HttpUtils.fetchText(
            HttpUtils.getClient(),
            SearchRequest(source, searchUrl)
        )
        coroutineContext.ensureActive()
        return parseVideoList(source, source.sourceUrl, html, true)
    }

    //搜索结果的分析
    suspend fun parseVideoList(
        source: VideoSource,
        baseUrl: String, html: String?,
        isSearchResult: Boolean
    ): List<SearchVideo> {
        val videoList: MutableList<SearchVideo> = arrayListOf()
        coroutineContext.ensureActive()
        // A null page yields an empty list rather than an error.
        html ?: return videoList
        val searchDoc = ParsingByRule().apply {
            content = html
        }
        coroutineContext.ensureActive()
        // Search results always use searchRule. Category pages use findRule only when its
        // videoList rule is non-blank, and fall back to searchRule otherwise.
        val videoListRule = when {
            isSearchResult -> source.searchRule
            source.findRule.videoList.isBlank() -> source.searchRule
            else -> source.findRule
        }
        coroutineContext.ensureActive()
        val videoElements = searchDoc.getElements(videoListRule.videoList)
        coroutineContext.ensureActive()
        if (videoElements.isNotEmpty()) {
            for (el in videoElements) {
                // The shared document is repointed at each element, so the field rules below run
                // relative to that element.
                searchDoc.content = el
                coroutineContext.ensureActive()
                val itemVideo = SearchVideo(
                    sourceUrl = source.sourceUrl,
                    sourceName = source.sourceName,
                    sourceOrder = source.listOrder
                )
                itemVideo.name = searchDoc.getString(videoListRule.name)
                // An element whose name evaluates to empty is skipped, with no other fields read.
                if (itemVideo.name.isNotEmpty()) {
                    coroutineContext.ensureActive()
                    itemVideo.director = searchDoc.getString(videoListRule.director)
                    coroutineContext.ensureActive()
                    itemVideo.starring = searchDoc.getString(videoListRule.starring)
                    coroutineContext.ensureActive()
                    itemVideo.classify = searchDoc.getString(videoListRule.classify)
                    coroutineContext.ensureActive()
                    itemVideo.status = searchDoc.getString(videoListRule.status)
                    coroutineContext.ensureActive()
                    itemVideo.updateTime = searchDoc.getString(videoListRule.updateTime)
                    coroutineContext.ensureActive()
                    itemVideo.intro =
                        searchDoc.getString(videoListRule.intro)
                            .ifEmpty { IEnjoyApp.instance.getString(R.string.intro_empty) }
                    coroutineContext.ensureActive()
                    itemVideo.imageUrl = getAbsoluteUrl(searchDoc.getString(videoListRule.imageUrl, true), baseUrl)
                    coroutineContext.ensureActive()
                    itemVideo.detailUrl = getAbsoluteUrl(searchDoc.getString(videoListRule.detailUrl, true), baseUrl)
                    coroutineContext.ensureActive()
                    // A cover that is empty or equals exactly the source's base URL is stored as
                    // "".
                    if (itemVideo.imageUrl.isEmpty() || itemVideo.imageUrl == source.sourceUrl) {
                        itemVideo.imageUrl = ""
                    }

                    videoList.add(itemVideo)
                }

            }
            return videoList
        }
        //如果未发现列表，则进入了播放页面或详情页面
        val video = parseSearchVideo(searchDoc, source, baseUrl)
        if (video != null) {
            videoList.add(video)
        }
        return videoList
    }

    // 从网页中解析视频信息
    suspend fun parseSearchVideo(
        searchDoc: ParsingByRule,
        source: VideoSource, baseUrl: String
    ): SearchVideo? {
        // A temporary Video carries the source's identity so fillVideoDetail can fill it like a
        // real detail page.
        val video = Video(
            sourceUrl = source.sourceUrl,
            sourceName = source.sourceName,
            sourceOrder = source.listOrder
        )
        fillVideoDetail(searchDoc, video, source, baseUrl)

        // A blank name means the page was not a recognisable video page, so parseVideoList adds
        // nothing.
        return if (!video.name.isBlank()) {
            video.toSearchVideo()
        } else {
            null
        }
    }

    // 对视频主体信息（播放地址外的信息）进行设置
    suspend fun fillVideoDetail(
        searchDoc: ParsingByRule,
        video: Video,
        source: VideoSource,
        baseUrl: String
    ) {
        // Most fields below overwrite the Video only when the rule yields a non-empty value, so
        // earlier data survives a page that lacks them.
        val detailRule: DetailRule = source.detailRule
        coroutineContext.ensureActive()

        // 标题
        val name = searchDoc.getString(detailRule.name)
        // The name is replaced when a new one is found, or when none was set yet. An empty result
        // therefore keeps an empty name empty.
        if (name.isNotEmpty() || video.name.isEmpty()) {
            video.name = name
        }

        // 导演
        coroutineContext.ensureActive()
        val director = searchDoc.getString(detailRule.director)
        if (director.isNotEmpty()) {
            video.director = director
        }

        // 主演
        coroutineContext.ensureActive()
        val starring = searchDoc.getString(detailRule.starring)
        if (starring.isNotEmpty()) {
            video.starring = starring
        }

        // 分类
        coroutineContext.ensureActive()
        val classify = searchDoc.getString(detailRule.classify)
        if (classify.isNotEmpty()) {
            video.classify = classify
        }

        // 状态
        coroutineContext.ensureActive()
        val status = searchDoc.getString(detailRule.status)
        // Status and update time are replaced unconditionally, so an empty rule result clears
        // values set earlier.
        video.status = status

        // 更新时间
        coroutineContext.ensureActive()
        val updateTime = searchDoc.getString(detailRule.updateTime)
        video.updateTime = updateTime

        // 视频简介
        coroutineContext.ensureActive()
        val intro = searchDoc.getString(detailRule.intro)
        if (intro.isNotEmpty()) {
            video.intro = intro
        }

        // 封面图片地址
        coroutineContext.ensureActive()
        val imageUrl = searchDoc.getString(detailRule.imageUrl, true)
        if (imageUrl.isNotEmpty()) {
            video.image = getAbsoluteUrl(imageUrl, baseUrl)
        }

        //单独的播放按钮地址
        coroutineContext.ensureActive()
        val playPageUrl = searchDoc.getString(detailRule.playPageUrl, true)
        if (playPageUrl.isNotEmpty()) {
            // Relative play page links are made absolute against baseUrl before storing.
            video.playPageUrl = getAbsoluteUrl(playPageUrl, baseUrl)
        }
    }

    // 获取视频详情
    suspend fun loadPlayLines(
        source: VideoSource,
        video: Video, html: String?
    ): Pair<List<PlayLine>, MutableList<List<PlayUrl>>> {
        coroutineContext.ensureActive()
        // The fetched or given page is kept on video.playPageHtml before parsing.
        val playHtml = html ?: HttpUtils.fetchText(
            HttpUtils.getClient(),
            PlayPageRequest(source, video)
        )

        video.playPageHtml = playHtml

        coroutineContext.ensureActive()
        return parsePlayLines(
            video, source.sourceUrl, playHtml,
            source.playListRule
        )
    }

    // 获取视频列表
    suspend fun parsePlayLines(
        video: Video,
        baseUrl: String, html: String,
        rule: PlayListRule
    ): Pair<List<PlayLine>, MutableList<List<PlayUrl>>> {
        val playListRule = rule.playList
        val seriesListRule = rule.lineList

        coroutineContext.ensureActive()
        val playDoc = ParsingByRule().apply {
            content = html
        }
        val playUrlLists = mutableListOf<List<PlayUrl>>()
        coroutineContext.ensureActive()
        // Both element lists are taken from the whole page before the loops below repoint
        // playDoc.content at individual elements. Swapping this order would make the second lookup
        // run inside a single element.
        val playLists = playDoc.getElements(playListRule)
        coroutineContext.ensureActive()
        val seriesList = playDoc.getElements(seriesListRule)

        val seriesNames = ArrayList<PlayLine>()
        if (seriesList.isNotEmpty()) {
            coroutineContext.ensureActive()
            for ((index, sl) in seriesList.withIndex()) {
                playDoc.content = sl
                coroutineContext.ensureActive()
                val title = playDoc.getString(rule.lineName)
                if (title.isNotEmpty()) {
                    // lineId keeps the element index even when an untitled line is skipped, so
                    // sort values can have gaps.
                    seriesNames.add(
                        PlayLine(
                            detailUrl = video.detailUrl,
                            lineId = index,
                            lineName = title
                        )
                    )
                }
            }
        }
        // When no line has a title, one default line with lineId 0 is used so every URL list can
        // still pair with a name.
        if (seriesNames.isEmpty()) {
            seriesNames.add(
                PlayLine(
                    detailUrl = video.detailUrl,
                    lineId = 0,
                    lineName = IEnjoyApp.instance.getString(R.string.default_play_line)
                )
            )
        }

        if (playLists.isNotEmpty()) {
            coroutineContext.ensureActive()
            // Each play-list element x becomes one URL list through parsePlayUrlItem, which
            // repoints playDoc again.
            for ((x, pl) in playLists.withIndex()) {
                val urls = parsePlayUrlItem(
                    playDoc,
                    baseUrl, video, pl, x, rule
                )
                // Empty URL lists are dropped, while lineId x is still the element index, so
                // it can skip numbers.
                if (urls.isNotEmpty()) {
                    playUrlLists.add(urls)
                }
            }
        }

        coroutineContext.ensureActive()
        // Names and URL lists pair by position, so the longer list is cut to the shorter one's
        // size by removeAll on the values taken from its end. Example: three titled lines and two
        // non-empty URL lists keep the first two lines. A single default line with three URL lists
        // keeps only the first URL list.
        if (seriesNames.size > playUrlLists.size) {
            //数量不对时，移除错误数量
            val removeList = seriesNames.takeLast(seriesNames.size - playUrlLists.size)
            seriesNames.removeAll(removeList.toSet())
        }
        coroutineContext.ensureActive()
        if (seriesNames.size < playUrlLists.size) {
            val removeList = playUrlLists.takeLast(playUrlLists.size - seriesNames.size)
            playUrlLists.removeAll(removeList.toSet())
        }

        coroutineContext.ensureActive()
        if (playUrlLists.isNotEmpty()) {
            //数字为倒序时，反转列表并重新编号
            val playList = playUrlLists.map { urlList ->
                val newUrlList = mutableListOf<PlayUrl>()
                // Only the first five titles are checked, and all digits in a title are joined, so
                // "1080P第3集" reads as 10803. Titles with no digits, or too many to fit in an Int,
                // count as 0 and are dropped. For "第10集", "第9集", "第8集" the numbers 10 > 8 reverse
                // the list and renumber index 0, 1, 2; lineId is kept.
                val tekNumList = urlList.take(5)
                    .map { it.title.filter { it.isDigit() } }
                    .map { it.toIntOrNull() ?: 0 }
                    .filter { it != 0 }
                if (tekNumList.isNotEmpty() && tekNumList.first() > tekNumList.last()) {
                    for ((index, pu) in urlList.reversed().withIndex()) {
                        newUrlList.add(
                            pu.copy(
                                index = index
                            )
                        )
                    }
                } else {
                    newUrlList.addAll(urlList)
                }
                newUrlList.toList()
            }

            // The lists compare by content, so the mutable list is replaced only when some line
            // was actually reversed.
            if (playUrlLists != playList) {
                playUrlLists.clear()
                playUrlLists.addAll(playList)
            }
        }

        return Pair(seriesNames, playUrlLists)
    }

    // 获取视频源播放地址
    suspend fun parsePlayUrlItem(
        searchDoc: ParsingByRule,
        baseUrl: String, video: Video,
        playListEl: Any, x: Int,
        rule: PlayListRule
    ): List<PlayUrl> {
        val resultUrls = ArrayList<PlayUrl>()

        // This repoints the caller's shared document. After return, its content is the last URL
        // element, not the play-list element.
        searchDoc.content = playListEl
        coroutineContext.ensureActive()
        val playUrlListRule = rule.playUrlList
        val urlElements = searchDoc.getElements(playUrlListRule)
        // A play-list element with no URL elements returns an empty list, which parsePlayLines
        // drops.
        if (urlElements.isEmpty()) {
            return resultUrls
        }
        coroutineContext.ensureActive()
        for ((j, sl) in urlElements.withIndex()) {
            val playUrlTitleRule = rule.playUrlName
            val playUrlRule = rule.playUrl
            searchDoc.content = sl
            coroutineContext.ensureActive()
            val url = getAbsoluteUrl(searchDoc.getString(playUrlRule, true), baseUrl)
            // An entry is kept only when both the URL and the title are non-blank; index j
            // is the raw element index, so gaps are possible.
            val playUrl: PlayUrl? = if (!url.isBlank()) {
                coroutineContext.ensureActive()
                val title = searchDoc.getString(playUrlTitleRule, true)
                if (!title.isBlank()) {
                    PlayUrl(url = url, title = title)
                } else {
                    null
                }
            } else {
                null
            }
            if (playUrl != null) {
                // Each kept entry is stamped with the video's current sourceUrl, name and
                // detailUrl. A name filled in after this call is not reflected in these entries.
                resultUrls.add(
                    playUrl.copy(
                        sourceUrl = video.sourceUrl,
                        videoName = video.name,
                        detailUrl = video.detailUrl,
                        lineId = x,
                        index = j
                    )
                )
            }
        }

        return resultUrls
    }

    /**
     * Lines stored for video.detailUrl are deleted and reinserted as a whole whenever the parsed
     * list differs by equality, including order. This happens before the URL check, so lines sync
     * even when URLs match. URLs are diffed by equality: old entries missing from urls are
     * deleted, new ones are inserted, and unchanged rows stay. The contains lookups scan the
     * lists, so cost grows with the product of both sizes.
     */
    suspend fun syncPlayData(
        video: Video,
        seriesNames: List<PlayLine>,
        urls: ArrayList<PlayUrl>
    ) {
        //数据同步
        val oldUrls = appDb.playUrlDao.getPlayUrlByUrl(video.detailUrl)
        val lines = appDb.playLineDao.getPlayLine(video.detailUrl)
        if (seriesNames != lines) {
            appDb.playLineDao.delete(*lines.toTypedArray())
            appDb.playLineDao.insert(*seriesNames.toTypedArray())
        }
        if (oldUrls == urls) {
            return
        }
        val removeUrl = oldUrls.filter { item -> !urls.contains(item) }
        if (removeUrl.isNotEmpty()) {
            appDb.playUrlDao.delete(*removeUrl.toTypedArray())
        }
        val insertUrls = urls.filter { item ->
            !oldUrls.contains(item)
        }
        if (insertUrls.isNotEmpty()) {
            appDb.playUrlDao.insert(*insertUrls.toTypedArray())
        }
    }

    // 播放更新
    suspend fun updateWatchRecord(
        source: VideoSource,
        video: Video, html: String?,
        seriesUrls: List<List<PlayUrl>>, isSearchVideo: Boolean
    ) {
        //更新播放记录
        val durUrls = seriesUrls.getOrNull(video.durWatchLine)
        // durWatchLine picks the current line's URL list. When that index is out of range, only a
        // search-only video continues, and it just reloads its details and saves them. Any failure
        // is swallowed and nothing is written.
        if (durUrls == null) {
            if (!isSearchVideo) {
                return
            } else {
                try {
                    loadVideoDetail(source, video, html)
                } catch (e: Throwable) {
                    null
                }?.let {
                    //仅搜索数据，需写入记录
                    appDb.videoDao.update(it)
                }
            }
            return
        }
        // If some episode has been watched, video.notWatchNum derives the count from the list size
        // and durWatchIndex. Otherwise every episode counts as unwatched.
        var notWatchNum = if (video.durWatchTitle.isNotEmpty()) {
            video.notWatchNum(durUrls.size, video.durWatchIndex)
        } else {
            durUrls.size
        }
        // loadVideoDetail returns the same mutated video, so the copy carries the reloaded details
        // plus the episode count. A negative unwatched count is clamped, for example -2 becomes 0.
        // A failed reload skips the database update.
        try {
            val nextVideo = loadVideoDetail(source, video, html)
            nextVideo.copy(
                playUrlCount = durUrls.size,
                notWatchCount = if (notWatchNum < 0) {
                    0
                } else {
                    notWatchNum
                }
            )
        } catch (th: Throwable) {
            null
        }?.run {
            appDb.videoDao.update(this)
        }
    }

    // 获取JS中变量
    suspend fun fetchJsVariable(url: String, rule: String, source: VideoSource): Any? {
        // The page is fetched with SourceUrlRequest, and the rule is evaluated against the whole
        // page text.
        coroutineContext.ensureActive()
        val html = HttpUtils.fetchText(
            HttpUtils.getClient(),
            SourceUrlRequest(source, url)
        )
        coroutineContext.ensureActive()
        return ParsingByRule().apply {
            content = html
        }.getJsVariable(rule)
    }

    // 视频分类列表
    suspend fun fetchCategoryList(source: VideoSource, url: String): List<SearchVideo> {
        // SourceRawUrlRequest fetches the category page. Parsing with isSearchResult false lets
        // the source's findRule take precedence when it defines a list rule.
        coroutineContext.ensureActive()
        val html = HttpUtils.fetchText(
            HttpUtils.getClient(),
            SourceRawUrlRequest(source, url)
        )
        coroutineContext.ensureActive()
        return parseVideoList(source, source.sourceUrl, html, false)
    }

    // 检测是否需要更新
    suspend fun fetchAppUpdate(): AppUpdateInfo? {
        // The request is limited to 15 seconds. Any Throwable, including the timeout or a
        // cancellation, becomes null, so the check never throws.
        val data = try {
            withTimeout(15_000L) {
                fetchLatestRelease()
            }
        } catch (e: Throwable) {
            null
        }
        if (data != null) {
            val tagName = data.getStringOrNull("tag_name")
            // Update info is returned only when the tag is newer than the current version and an
            // asset download URL exists. The download host is rewritten by plain string
            // replacement, which leaves the URL unchanged if the pattern is absent. A missing
            // release body falls back to a localized placeholder.
            if (tagName != null && isNewerVersion(tagName, PreferenceKeysKt.currentValue())) {
                data.getStringOrNull("assets[0].browser_download_url")?.let {
                    // 将 github 下载地址替换为 gitee 下载地址
                    val url = it.replace("github.com/example-owner/example-app", "gitee.com/example-owner/app")
                    return AppUpdateInfo(
                        tagName,
                        data.getStringOrNull("body")
                            ?: IEnjoyApp.instance.getString(R.string.update_log_empty),
                        url
                    )
                }
            }
        }
        return null
    }
}
