/*
 * Provides the editing screen for a video source and its five rule sets. SourceCompileScreen reads
 * six state flows from SourceCompileViewModel, shows a top bar with run and save actions, and
 * passes the current values down to TabPager. TabPager draws one tab per rule group with a text
 * field per property, and reports each edit as a numeric field id paired with the new text.
 * SourceCompileScreen maps that id to a copy-and-update on the matching flow, and the new value
 * recomposes both composables. The ids link the two functions only by convention, so a new field
 * needs both its text field and its when branch, using the same number.
 */
package app.search2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults.SecondaryIndicator
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.components.AppColumn
import app.components.CustomTopBar
import app.components.UiActions
import app.components.SourceTextField as sourceTextField
import com.android.ienjoy.app.theme.AppTheme
import com.android.ienjoy.app.R
import com.android.ienjoy.app.data.entities.VideoSource
import com.android.ienjoy.app.data.entities.rule.DetailRule
import com.android.ienjoy.app.data.entities.rule.FindRule
import com.android.ienjoy.app.data.entities.rule.PlayListRule
import com.android.ienjoy.app.data.entities.rule.PlayRule
import com.android.ienjoy.app.data.entities.rule.SearchRule
import com.android.ienjoy.app.ui.source.compile.SourceCompileViewModel
import kotlinx.coroutines.flow.update

/**
 * Holds no copy of the data itself: every value shown comes from the view model's flows, and every
 * edit goes straight back into them, so the screen cannot drift from the model. The default
 * viewModel() scopes the model to the nearest ViewModelStoreOwner, so it outlives recompositions
 * of this screen.
 */
@Composable
fun SourceCompileScreen(
    onNavigateUp: () -> Unit,
    onNavigateToVideoSource: (VideoSource) -> Unit,
    model: SourceCompileViewModel = viewModel(),
) {
    // Each flow is collected only while the lifecycle is at least STARTED, the default for
    // collectAsStateWithLifecycle. Reading .value below during composition subscribes this scope,
    // so an update to any one of the six flows recomposes the screen and the tab content.
    val basic = model.basic.collectAsStateWithLifecycle()
    val search = model.search.collectAsStateWithLifecycle()
    val find = model.find.collectAsStateWithLifecycle()
    val details = model.details.collectAsStateWithLifecycle()
    val playList = model.playList.collectAsStateWithLifecycle()
    // basic holds the source with its own url fields (findUrl, searchUrl, sourceUrl and others).
    // The other five flows hold the rule objects that the run button merges into a copy of it.
    val playUrl = model.playUrl.collectAsStateWithLifecycle()

    // May be null when no software keyboard controller is available, hence the safe call in the
    // run button; the same value is handed to UiActions for the save path.
    val keyboard = LocalSoftwareKeyboardController.current
    // The inner Column stacks the padded top bar above the tab pager.
    AppColumn {
        Column(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // Horizontal padding and status bar insets apply only to the top bar, so the tab row
            // and fields below run edge to edge.
            Box(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .statusBarsPadding()
            ) {
                // The run button passes basic.value as read at click time, with the search, find,
                // details, playList and playUrl rules merged in, so the debug runs the rules as
                // edited. The save button merges them the same way in UiActions and then goes back.
                CustomTopBar(
                    title = stringResource(id = R.string.source_compile),
                    showBack = true,
                    onBack = onNavigateUp,
                    actions = {
                        IconButton(onClick = {
                            keyboard?.hide()
                            onNavigateToVideoSource(basic.value.copy(ruleFind = find.value, ruleSearch = search.value, ruleDetail = details.value, rulePlayList = playList.value, rulePlay = playUrl.value))
                        }) {
                            Icon(imageVector = Icons.Default.PlayArrow, contentDescription = null)
                        }
                        IconButton(onClick = UiActions(model, onNavigateUp, keyboard), content = SourceCompileLambdas.saveIcon)
                    },
                )
            }

            // Passes a snapshot of every flow as plain values; TabPager never touches the model
            // and only reports edits through onValueChange.
            TabPager(
                source = basic.value,
                searchRule = search.value,
                findRule = find.value,
                detailRule = details.value,
                playListRule = playList.value,
                playRule = playUrl.value,
                // Field ids are the ones TabPager pairs with the edited text
                onValueChange = { (field, newValue) ->
                    when (field) {
                        //find
                        1 -> model.basic.update { it.copy(findUrl = newValue) }
                        // update reruns its copy lambda until the compare-and-set on the
                        // MutableStateFlow succeeds, so each keystroke replaces the whole
                        // immutable rule object with one field changed. Ids 2 to 12 update
                        // model.find, while id 1 just above writes findUrl on basic, because that
                        // url is a property of the source and not of FindRule.
                        2 -> model.find.update { it.copy(intro = newValue) }
                        3 -> model.find.update { it.copy(imageUrl = newValue) }
                        4 -> model.find.update { it.copy(detailUrl = newValue) }
                        // pageSize is stored as the raw text typed, with no parsing or range check
                        // here; id 5 is shown second on the find tab, even though its number comes
                        // after 2 to 4.
                        5 -> model.find.update { it.copy(pageSize = newValue) }
                        6 -> model.find.update { it.copy(videoList = newValue) }
                        7 -> model.find.update { it.copy(name = newValue) }
                        8 -> model.find.update { it.copy(director = newValue) }
                        9 -> model.find.update { it.copy(starring = newValue) }
                        10 -> model.find.update { it.copy(classify = newValue) }
                        11 -> model.find.update { it.copy(status = newValue) }
                        12 -> model.find.update { it.copy(updateTime = newValue) }
                        //details
                        13 -> model.details.update { it.copy(name = newValue) }
                        // Ids 13 to 21 all target model.details, and their numbering follows the
                        // order of the fields on the details tab, from 13 for the first field to
                        // 21 for the last.
                        14 -> model.details.update { it.copy(director = newValue) }
                        15 -> model.details.update { it.copy(starring = newValue) }
                        16 -> model.details.update { it.copy(classify = newValue) }
                        17 -> model.details.update { it.copy(status = newValue) }
                        18 -> model.details.update { it.copy(updateTime = newValue) }
                        19 -> model.details.update { it.copy(imageUrl = newValue) }
                        20 -> model.details.update { it.copy(intro = newValue) }
                        21 -> model.details.update { it.copy(playPageUrl = newValue) }
                        //playlist
                        22 -> model.playList.update { it.copy(lineList = newValue) }
                        // Ids 22 to 27 map one to one onto the PlayListRule fields, in the order
                        // the play list tab shows them.
                        23 -> model.playList.update { it.copy(lineName = newValue) }
                        24 -> model.playList.update { it.copy(playList = newValue) }
                        25 -> model.playList.update { it.copy(playUrlList = newValue) }
                        26 -> model.playList.update { it.copy(playUrlName = newValue) }
                        27 -> model.playList.update { it.copy(playUrl = newValue) }
                        //playurl
                        28 -> model.playUrl.update { it.copy(webJs = newValue) }
                        // Only two play rule fields can be edited, webJs at 28 and urlRegex at 29;
                        // no other PlayRule property is written from this screen.
                        29 -> model.playUrl.update { it.copy(urlRegex = newValue) }

                        //source
                        30 -> model.basic.update { it.copy(sourceUrl = newValue) }
                        // Ids 30 to 33 edit the basic tab. Clearing sourceGroup or header through
                        // its field stores an empty string, never null, because the text field
                        // always reports a String.
                        31 -> model.basic.update { it.copy(sourceName = newValue) }
                        32 -> model.basic.update { it.copy(sourceGroup = newValue) }
                        33 -> model.basic.update { it.copy(header = newValue) }
                        //search
                        34 -> model.basic.update { it.copy(searchUrl = newValue) }
                        // Id 34 above writes searchUrl on basic, and ids 35 to 44 edit SearchRule.
                        // Worked trace: typing abc into the search tab's name field calls
                        // onValueChange(36 to abc); this branch copies search with name = abc, the
                        // flow emits, and TabPager recomposes with searchRule.name showing abc.
                        35 -> model.search.update { it.copy(videoList = newValue) }
                        36 -> model.search.update { it.copy(name = newValue) }
                        37 -> model.search.update { it.copy(director = newValue) }
                        38 -> model.search.update { it.copy(starring = newValue) }
                        39 -> model.search.update { it.copy(classify = newValue) }
                        40 -> model.search.update { it.copy(status = newValue) }
                        41 -> model.search.update { it.copy(updateTime = newValue) }
                        42 -> model.search.update { it.copy(intro = newValue) }
                        43 -> model.search.update { it.copy(imageUrl = newValue) }
                        // The when has no else branch, so an id outside 1 to 44 matches nothing
                        // and changes no state.
                        44 -> model.search.update { it.copy(detailUrl = newValue) }
                    }

                }
            )
        }
    }
}

/**
 * Tabbed editor for a video source and its rules; [onValueChange] receives a field id paired with the edited text.
 */
@Composable
fun TabPager(
    source: VideoSource,
    searchRule: SearchRule,
    findRule: FindRule,
    detailRule: DetailRule,
    playListRule: PlayListRule,
    playRule: PlayRule,
    onValueChange: (Pair<Int, String>) -> Unit,
) {
    // Tab titles in display order. The index of each entry is the value selectedTab takes, and it
    // must match the when branches 0 to 5 below. The list is rebuilt on each recomposition, so the
    // titles follow the current string resources.
    val items = mutableListOf(
        stringResource(R.string.source_basic),
        stringResource(R.string.source_search),
        stringResource(R.string.source_find),
        stringResource(R.string.source_details),
        stringResource(R.string.source_play_list),
        stringResource(R.string.source_play_url),
    )

    // Index of the visible tab, starting at the basic tab. It survives recompositions but not
    // TabPager leaving the composition. It is set only from a tab click, so it stays within 0 to
    // 5.
    var selectedTab by remember { mutableIntStateOf(0) }
    // Stacks the tab row above the content of the selected tab.
    Column() {
        // ScrollableTabRow lets the six titles scroll sideways instead of squeezing into equal
        // widths. The indicator clamps selectedTab to the last tab position it receives before
        // indexing into them. divider is empty, so no line is drawn under the row.
        ScrollableTabRow(
            selectedTabIndex = selectedTab,
            containerColor = AppTheme.colors.background,
            edgePadding = 0.dp,
            indicator = { tabPositions ->
                val tabIndex = selectedTab.coerceAtMost(tabPositions.size - 1)
                SecondaryIndicator(
                    modifier = Modifier.tabIndicatorOffset(tabPositions[tabIndex]),
                    height = 2.dp,
                    color = AppTheme.colors.primary
                )
            },
            divider = {}
        ) {
            // Each tab sets selectedTab to its own index on click; the title is kept to one line
            // and cut with an ellipsis when it is longer than the tab.
            items.forEachIndexed { index, item ->
                Tab(
                    selected = index == selectedTab,
                    onClick = { selectedTab = index },
                    text = {
                        Text(
                            text = item,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            style = AppTheme.typography.titleMedium
                        )
                    }
                )
            }
        }

        // Only the branch for the selected tab is composed. Switching tabs removes the old column,
        // so its remembered scroll state is dropped and returning to a tab starts at the top.
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            // There is no else branch; selectedTab can only hold 0 to 5, so one of these branches
            // is always shown.
            when (selectedTab) {
                0 -> {
                    // imePadding pads the bottom by the keyboard height, so the scrolled content
                    // can move fields above the keyboard. Every tab repeats this same column
                    // setup.
                    Column(
                        modifier = Modifier
                            .imePadding()
                            .verticalScroll(rememberScrollState())
                    ) {
                        // remember keyed on onValueChange keeps one callback instance per field
                        // across recompositions while the same onValueChange object is passed in,
                        // and builds a new one when it changes. The number wrapped here, 30, is
                        // the only link to the matching branch in SourceCompileScreen.
                        sourceTextField(
                            value = source.sourceUrl,
                            label = stringResource(R.string.sourceUrl),
                            onValueChange = remember(onValueChange) {
                                { value: String -> onValueChange(30 to value) }
                            }
                        )

                        sourceTextField(
                            value = source.sourceName,
                            label = stringResource(R.string.sourceName),
                            onValueChange = remember(onValueChange) {
                                { value: String -> onValueChange(31 to value) }
                            }
                        )

                        // sourceGroup, and header below, are nullable: a null shows as an empty
                        // field, and the first edit turns it into a String.
                        sourceTextField(
                            value = source.sourceGroup ?: "",
                            label = stringResource(R.string.sourceGroup),
                            onValueChange = remember(onValueChange) {
                                { value: String -> onValueChange(32 to value) }
                            }
                        )
                        sourceTextField(
                            value = source.header ?: "",
                            label = stringResource(R.string.header),
                            onValueChange = remember(onValueChange) {
                                { value: String -> onValueChange(33 to value) }
                            }
                        )
                    }
                }

                1 -> {
                    Column(
                        modifier = Modifier
                            .imePadding()
                            .verticalScroll(rememberScrollState())
                    ) {

                        // searchUrl belongs to the source, not to searchRule, yet it is shown
                        // first on the search tab; its id 34 routes the edit back to model.basic.
                        sourceTextField(
                            value = source.searchUrl ?: "",
                            label = stringResource(R.string.searchUrl),
                            onValueChange = remember(onValueChange) {
                                { value: String -> onValueChange(34 to value) }
                            }
                        )

                        // The remaining search fields read non-null Strings straight from
                        // searchRule, so they need no null fallback.
                        sourceTextField(
                            value = searchRule.videoList,
                            label = stringResource(R.string.videoList),
                            onValueChange = remember(onValueChange) {
                                { value: String -> onValueChange(35 to value) }
                            }
                        )

                        sourceTextField(
                            value = searchRule.name,
                            label = stringResource(R.string.source_name),
                            onValueChange = remember(onValueChange) {
                                { value: String -> onValueChange(36 to value) }
                            }
                        )

                        sourceTextField(
                            value = searchRule.director,
                            label = stringResource(R.string.source_director),
                            onValueChange = remember(onValueChange) {
                                { value: String -> onValueChange(37 to value) }
                            }
                        )

                        sourceTextField(
                            value = searchRule.starring,
                            label = stringResource(R.string.source_starring),
                            onValueChange = remember(onValueChange) {
                                { value: String -> onValueChange(38 to value) }
                            }
                        )

                        sourceTextField(
                            value = searchRule.classify,
                            label = stringResource(R.string.classify),
                            onValueChange = remember(onValueChange) {
                                { value: String -> onValueChange(39 to value) }
                            }
                        )

                        sourceTextField(
                            value = searchRule.status,
                            label = stringResource(R.string.status),
                            onValueChange = remember(onValueChange) {
                                { value: String -> onValueChange(40 to value) }
                            }
                        )

                        sourceTextField(
                            value = searchRule.updateTime,
                            label = stringResource(R.string.updateTime),
                            onValueChange = remember(onValueChange) {
                                { value: String -> onValueChange(41 to value) }
                            }
                        )
                        sourceTextField(
                            value = searchRule.intro,
                            label = stringResource(R.string.intro),
                            onValueChange = remember(onValueChange) {
                                { value: String -> onValueChange(42 to value) }
                            }
                        )
                        sourceTextField(
                            value = searchRule.imageUrl,
                            label = stringResource(R.string.imageUrl),
                            onValueChange = remember(onValueChange) {
                                { value: String -> onValueChange(43 to value) }
                            }
                        )
                        sourceTextField(
                            value = searchRule.detailUrl,
                            label = stringResource(R.string.detailsUrl),
                            onValueChange = remember(onValueChange) {
                                { value: String -> onValueChange(44 to value) }
                            }
                        )
                    }
                }

                2 -> {
                    Column(
                        modifier = Modifier
                            .imePadding()
                            .verticalScroll(rememberScrollState())
                    ) {

                        // findUrl is the only field passed maxLines = 10, and its id 1 writes to
                        // the source, not to findRule.
                        sourceTextField(
                            value = source.findUrl ?: "",
                            maxLines = 10,
                            label = stringResource(R.string.findUrl),
                            onValueChange = remember(onValueChange) {
                                { value: String -> onValueChange(1 to value) }
                            }
                        )
                        // The find tab's order differs from id order: pageSize (5) comes right
                        // after findUrl, and intro, imageUrl and detailUrl (2, 3, 4) come last.
                        sourceTextField(
                            value = findRule.pageSize,
                            label = stringResource(R.string.pageSize),
                            onValueChange = remember(onValueChange) {
                                { value: String -> onValueChange(5 to value) }
                            }
                        )

                        sourceTextField(
                            value = findRule.videoList,
                            label = stringResource(R.string.videoList),
                            onValueChange = remember(onValueChange) {
                                { value: String -> onValueChange(6 to value) }
                            }
                        )

                        sourceTextField(
                            value = findRule.name,
                            label = stringResource(R.string.source_name),
                            onValueChange = remember(onValueChange) {
                                { value: String -> onValueChange(7 to value) }
                            }
                        )

                        sourceTextField(
                            value = findRule.director,
                            label = stringResource(R.string.source_director),
                            onValueChange = remember(onValueChange) {
                                { value: String -> onValueChange(8 to value) }
                            }
                        )

                        sourceTextField(
                            value = findRule.starring,
                            label = stringResource(R.string.source_starring),
                            onValueChange = remember(onValueChange) {
                                { value: String -> onValueChange(9 to value) }
                            }
                        )

                        sourceTextField(
                            value = findRule.classify,
                            label = stringResource(R.string.classify),
                            onValueChange = remember(onValueChange) {
                                { value: String -> onValueChange(10 to value) }
                            }
                        )

                        sourceTextField(
                            value = findRule.status,
                            label = stringResource(R.string.status),
                            onValueChange = remember(onValueChange) {
                                { value: String -> onValueChange(11 to value) }
                            }
                        )

                        sourceTextField(
                            value = findRule.updateTime,
                            label = stringResource(R.string.updateTime),
                            onValueChange = remember(onValueChange) {
                                { value: String -> onValueChange(12 to value) }
                            }
                        )
                        // Ids 2 to 4 sit at the end of this tab; reordering these fields does not
                        // change which branch in SourceCompileScreen each edit reaches.
                        sourceTextField(
                            value = findRule.intro,
                            label = stringResource(R.string.intro),
                            onValueChange = remember(onValueChange) {
                                { value: String -> onValueChange(2 to value) }
                            }
                        )
                        sourceTextField(
                            value = findRule.imageUrl,
                            label = stringResource(R.string.imageUrl),
                            onValueChange = remember(onValueChange) {
                                { value: String -> onValueChange(3 to value) }
                            }
                        )
                        sourceTextField(
                            value = findRule.detailUrl,
                            label = stringResource(R.string.detailsUrl),
                            onValueChange = remember(onValueChange) {
                                { value: String -> onValueChange(4 to value) }
                            }
                        )
                    }
                }

                3 -> {
                    Column(
                        modifier = Modifier
                            .imePadding()
                            .verticalScroll(rememberScrollState())
                    ) {

                        // Details tab fields use ids 13 to 21 in display order, and all of them
                        // write to model.details.
                        sourceTextField(
                            value = detailRule.name,
                            label = stringResource(R.string.source_name),
                            onValueChange = remember(onValueChange) {
                                { value: String -> onValueChange(13 to value) }
                            }
                        )

                        sourceTextField(
                            value = detailRule.director,
                            label = stringResource(R.string.source_director),
                            onValueChange = remember(onValueChange) {
                                { value: String -> onValueChange(14 to value) }
                            }
                        )

                        sourceTextField(
                            value = detailRule.starring,
                            label = stringResource(R.string.source_starring),
                            onValueChange = remember(onValueChange) {
                                { value: String -> onValueChange(15 to value) }
                            }
                        )

                        sourceTextField(
                            value = detailRule.classify,
                            label = stringResource(R.string.classify),
                            onValueChange = remember(onValueChange) {
                                { value: String -> onValueChange(16 to value) }
                            }
                        )

                        sourceTextField(
                            value = detailRule.status,
                            label = stringResource(R.string.status),
                            onValueChange = remember(onValueChange) {
                                { value: String -> onValueChange(17 to value) }
                            }
                        )

                        sourceTextField(
                            value = detailRule.updateTime,
                            label = stringResource(R.string.updateTime),
                            onValueChange = remember(onValueChange) {
                                { value: String -> onValueChange(18 to value) }
                            }
                        )
                        sourceTextField(
                            value = detailRule.imageUrl,
                            label = stringResource(R.string.imageUrl),
                            onValueChange = remember(onValueChange) {
                                { value: String -> onValueChange(19 to value) }
                            }
                        )
                        sourceTextField(
                            value = detailRule.intro,
                            label = stringResource(R.string.intro),
                            onValueChange = remember(onValueChange) {
                                { value: String -> onValueChange(20 to value) }
                            }
                        )
                        sourceTextField(
                            value = detailRule.playPageUrl,
                            label = stringResource(R.string.playPageUrl),
                            onValueChange = remember(onValueChange) {
                                { value: String -> onValueChange(21 to value) }
                            }
                        )
                    }
                }

                4 -> {
                    Column(
                        modifier = Modifier
                            .imePadding()
                            .verticalScroll(rememberScrollState())
                    ) {

                        // Play list tab: six fields with ids 22 to 27, in display order, all
                        // written to model.playList.
                        sourceTextField(
                            value = playListRule.lineList,
                            label = stringResource(R.string.lineList),
                            onValueChange = remember(onValueChange) {
                                { value: String -> onValueChange(22 to value) }
                            }
                        )

                        sourceTextField(
                            value = playListRule.lineName,
                            label = stringResource(R.string.lineName),
                            onValueChange = remember(onValueChange) {
                                { value: String -> onValueChange(23 to value) }
                            }
                        )

                        sourceTextField(
                            value = playListRule.playList,
                            label = stringResource(R.string.playList),
                            onValueChange = remember(onValueChange) {
                                { value: String -> onValueChange(24 to value) }
                            }
                        )

                        sourceTextField(
                            value = playListRule.playUrlList,
                            label = stringResource(R.string.playUrlList),
                            onValueChange = remember(onValueChange) {
                                { value: String -> onValueChange(25 to value) }
                            }
                        )

                        sourceTextField(
                            value = playListRule.playUrlName,
                            label = stringResource(R.string.playUrlName),
                            onValueChange = remember(onValueChange) {
                                { value: String -> onValueChange(26 to value) }
                            }
                        )

                        sourceTextField(
                            value = playListRule.playUrl,
                            label = stringResource(R.string.playUrl),
                            onValueChange = remember(onValueChange) {
                                { value: String -> onValueChange(27 to value) }
                            }
                        )
                    }
                }

                5 -> {
                    Column(
                        modifier = Modifier
                            .imePadding()
                            .verticalScroll(rememberScrollState())
                    ) {

                        // webJs is the only field given a placeholder, which is passed to
                        // sourceTextField alongside its label.
                        sourceTextField(
                            value = playRule.webJs,
                            label = stringResource(R.string.webJs),
                            placeholder = stringResource(R.string.webJs_placeholder),
                            onValueChange = remember(onValueChange) {
                                { value: String -> onValueChange(28 to value) }
                            }
                        )

                        // The pattern is sent as typed; this screen neither compiles nor checks
                        // the regex.
                        sourceTextField(
                            value = playRule.urlRegex,
                            label = stringResource(R.string.urlRegex),
                            onValueChange = remember(onValueChange) {
                                { value: String -> onValueChange(29 to value) }
                            }
                        )
                    }
                }
            }
        }
    }
}
