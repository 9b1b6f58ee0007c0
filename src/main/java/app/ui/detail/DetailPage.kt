/*
 * Builds the video detail screen in Compose. DetailScreen collects the view model's UI state and
 * the player controller's state, then hands the State holders themselves, not snapshots, to the
 * slot and dialog helpers so they read the latest values. The remembered lifecycle event is shared
 * by the pause observer and the player overlay. Two effects react to player visibility and to a
 * new play source. The layout places a scrim-covered poster behind an adaptive layout, then adds
 * bottom sheets and dialogs, with two back handlers whose declaration order decides which one gets
 * the back press. VideoButton, ChangeSource, Info and PlayUrlGrid draw the action row, header and
 * episode grid.
 */
package app.ui.detail

import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.android.ienjoy.app.R
import app.components.BottomSheetDialog
import app.components.DetailAdaptiveContent
import app.components.EmptyState
import app.components.LoadingState
import app.components.NetworkImage
import app.components.UiActions
import app.components.VideoInfo
import app.components.changeSourceDialog
import app.components.noRippleClickable
import app.components.popupDialog
import com.android.ienjoy.app.data.entities.PlayLine
import com.android.ienjoy.app.data.entities.PlayUrl
import com.android.ienjoy.app.data.entities.Video
import com.android.ienjoy.app.player.rememberVideoPlayerController
import com.android.ienjoy.app.ui.detail.ControllerAction
import com.android.ienjoy.app.ui.detail.DetailActionHandler
import com.android.ienjoy.app.ui.detail.DetailBackground
import com.android.ienjoy.app.ui.detail.DetailContentComposable
import com.android.ienjoy.app.ui.detail.DetailEventHandler
import com.android.ienjoy.app.ui.detail.DetailOverlayContent
import com.android.ienjoy.app.ui.detail.DetailViewModel
import com.android.ienjoy.app.ui.detail.PausePositionObserver
import com.android.ienjoy.app.ui.detail.OverlayDrawer
import com.android.ienjoy.app.theme.AppTheme
import app.toast.ColumnMode

/** 视频详情页 */
@Composable
fun DetailScreen(
    contentType: ColumnMode,
    onBackClick: () -> Unit,
    model: DetailViewModel = viewModel()
) {
    // The State itself goes to the helpers that read it when they run; uiState is its value.
    val uiStateHolder = model.uiStateHolder.collectAsStateWithLifecycle()
    // A delegated read, so any composable that reads uiState recomposes when the view model emits
    // a new state.
    val uiState by uiStateHolder
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The controller is created with the screen's coroutine scope, so work it launches there is
    // cancelled when DetailScreen leaves composition.
    val playerController = rememberVideoPlayerController(context, scope)
    val playerState = playerController.readOnlyState.collectAsStateWithLifecycle()

    // Lifecycle monitoring
    val lifecycleOwner = LocalLifecycleOwner.current
    // Starts at ON_CREATE before any real callback arrives and is remembered across
    // recompositions; the same State object goes to the observer and to the player overlay.
    val currentEvent = remember { mutableStateOf<Lifecycle.Event?>(Lifecycle.Event.ON_CREATE) }

    // Keyed on the owner, so a new owner removes the old observer and registers a new one;
    // onDispose removes it so the lifecycle holds no reference after the screen is gone.
    DisposableEffect(lifecycleOwner) {
        val observer = PausePositionObserver(model, currentEvent, uiStateHolder, playerState)
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
    // Closing the player stops playback; going to or from full screen only moves it.
    LaunchedEffect(uiState.playerVisible) {
        // The effect also runs on first composition, so a screen that opens with playerVisible
        // false calls stop once before anything has played.
        if (!uiState.playerVisible) playerController.player.stop()
    }
    // 处理直接播放
    LaunchedEffect(uiState.videoPlayerSource) {
        // A new videoPlayerSource cancels the running effect and starts another; uiState is the
        // value read in the composition that started it.
        DetailFindCmdHandler(
            playerController = playerController,
            uiState = uiState
        )
    }

    //全屏区域
    val contentModifier = if (uiState.isFullScreen) Modifier.fillMaxSize()
    else Modifier
        .fillMaxSize()
        .navigationBarsPadding()
    // In full screen the navigation bar padding is dropped, so the content reaches the screen
    // edges; otherwise it stops above the bar.
    Box(modifier = contentModifier) {
        // Full-size poster drawn first, behind everything in the Box, and modified by
        // the OverlayDrawer scrim.
        NetworkImage(
            modifier = Modifier
                .fillMaxSize()
                .drawWithContent { OverlayDrawer.Scrim(this) },
            image = uiState.video.image,
            name = uiState.video.name
        )
        // Keeps the outer Box's receiver so the player slot, composed inside
        // DetailAdaptiveContent, can call the BoxScope extension DetailOverlayContent against this
        // Box.
        val boxScope = this
        // Each slot is passed as a lambda holding uiStateHolder, so DetailAdaptiveContent decides
        // where and whether each part is composed; showPlayer follows isFullScreen.
        DetailAdaptiveContent(
            contentType = contentType,
            videoInfo = { DetailContentComposable(0, uiStateHolder, onBackClick, model)() },
            buttonGroup = { DetailContentComposable(1, uiStateHolder, contentType, model)() },
            playList = { DetailBackground(uiStateHolder, model) },
            player = {
                boxScope.DetailOverlayContent(
                    controller = playerController,
                    state = uiStateHolder,
                    lifecycleEvent = currentEvent,
                    model = model,
                    scope = scope,
                    context = context,
                    playerState = playerState
                )
            },
            showPlayer = uiState.isFullScreen
        )
    }
    //声明页面UI
    BottomSheetDialog(
        isOpen = uiState.dialogState,
        onDismissRequest = DetailActionLambda(model, 10),
        title = stringResource(R.string.source_statement),
        content = { SourceInfoSheet(uiStateHolder, model)(this) }
    )
    //更换数据源
    changeSourceDialog(
        show = uiState.searchDialog,
        searchVideos = uiState.searchVideos,
        onDismiss = DetailActionLambda(model, 11),
        contentType = contentType,
        searchState = uiState.sourceLoadingState,
        url = uiState.video.detailUrl,
        onSelect = DetailEventHandler(1, model)
    )
    // The popup is only in composition while openBrowserTipState is true, so clearing that flag
    // removes it entirely rather than just hiding it.
    if (uiState.openBrowserTipState) {
        popupDialog(
            DetailActionLambda(model, 12),
            { GroupLabelContent(0, uiStateHolder)() },
            true,
            R.string.confirm_btn,
            { UiActions(scope, context, uiStateHolder)() }
        )
    }
    //视频简介
    BottomSheetDialog(
        modifier = Modifier.fillMaxHeight(0.5f),
        isOpen = uiState.detailInfoDialogState,
        onDismissRequest = DetailActionLambda(model, 0),
        title = stringResource(R.string.intro),
        content = { DetailIntroSheetLambda(uiStateHolder)(this) }
    )
    //视频线路
    BottomSheetDialog(
        modifier = Modifier.fillMaxHeight(fraction = 0.5f),
        isOpen = uiState.playLineDialogState,
        onDismissRequest = DetailActionLambda(model, 1),
        title = stringResource(R.string.lineList),
        content = { DetailSheetLambda(uiStateHolder, scope, model).Content() }
    )
    // DLNA设备
    BottomSheetDialog(
        modifier = Modifier.fillMaxHeight(0.5f),
        isOpen = uiState.airPlayDialog,
        onDismissRequest = DetailActionLambda(model, 2),
        title = stringResource(R.string.dlna_title),
        extraContent = { ComposeContentLambda(0, uiStateHolder, model).Content() },
        content = { PageSectionLambda(0, uiStateHolder, model).Content() }
    )
    //视频播放"后退"消费
    BackHandler(
        enabled = !uiState.airPlayDialog &&
                uiState.playerVisible &&
                !uiState.searchDialog &&
                !uiState.playLineDialogState &&
                !uiState.dialogState
    ) {
        // Reached only while the player is visible and the DLNA, source search, line and statement
        // sheets are all closed; the intro sheet and the browser tip are not part of the
        // condition.
        DetailActionHandler(0, model, playerState)()
    }
    //从全屏返回
    BackHandler(
        enabled = uiState.isFullScreen
    ) {
        // Registered after the handler above, and the most recently added enabled back callback
        // receives the press, so in full screen with the player visible this one runs first.
        ControllerAction(0, scope, playerState, model, playerController, context)()
    }
}

/**
 * A no-ripple icon-over-label button with 5dp spacing; selected only changes the label color
 * (primary vs onSurfaceVariant), while the icon always uses the caller's tint.
 */
@Composable
fun VideoButton(
    selected: Boolean = false,
    @DrawableRes icon: Int,
    tint: Color = AppTheme.colors.onSurface,
    @StringRes label: Int,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .wrapContentSize()
            .noRippleClickable(true) { onClick() },
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(5.dp)
    ) {
        // The icon carries no content description, so accessibility services announce only the
        // label text below it.
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            tint = tint
        )
        Text(
            text = stringResource(label),
            fontSize = 12.sp,
            color = if (selected) AppTheme.colors.primary else AppTheme.colors.onSurfaceVariant
        )
    }
}


/**
 * 换源
 */
@Composable
fun ChangeSource(
    selected: Boolean = false,
    onShare: () -> Unit,
    onChangeSource: () -> Unit,
    onUpdate: () -> Unit,
    isFavorite: Boolean,
    onFavorite: () -> Unit,
) {
    // selected switches the whole row to a transparent style: primary tint, no background,
    // horizontal-only padding; unselected gives 16dp on every side on the surface color.
    val tint = if (selected) AppTheme.colors.primary else AppTheme.colors.onSurface
    val background = if (selected) Color.Transparent else AppTheme.colors.background
    val padding = if (selected) PaddingValues(horizontal = 16.dp) else PaddingValues(16.dp)
    // Thin dividers above and below the row take the background color, so they disappear when
    // selected makes it transparent.
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(background)
    )
    // SpaceBetween spreads the four buttons across the full width, with the first and last against
    // the padding edges.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (selected) Color.Transparent else AppTheme.colors.surface)
            .padding(padding),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        VideoButton(
            selected,
            R.drawable.ic_link,
            tint,
            R.string.data_sources_link,
            onShare
        )
        // A favorite shows the filled icon in the secondary color whatever selected is; otherwise
        // it uses the outline icon and the shared tint.
        VideoButton(
            selected,
            if (isFavorite) R.drawable.ic_favorite else R.drawable.ic_favorite_border,
            if (isFavorite) AppTheme.colors.secondary else tint,
            R.string.favorite,
            onFavorite
        )
        VideoButton(
            selected,
            R.drawable.ic_autorenew,
            tint,
            R.string.change_source,
            onChangeSource
        )
        VideoButton(selected, R.drawable.ic_update, tint, R.string.update_btn, onUpdate)
    }
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(background)
    )
}

/**
 * 视频信息
 */
@Composable
fun Info(
    video: Video,
    onBackClick: () -> Unit,
    onChangeSource: () -> Unit,
) {
    // Back button on top, then a row with a fixed 120x165dp shadowed poster and the video's
    // details beside it.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top
    ) {
        IconButton(onClick = onBackClick) {
            Icon(painterResource(R.drawable.ic_arrow_back), contentDescription = null)
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            NetworkImage(
                modifier = Modifier
                    .size(width = 120.dp, height = 165.dp)
                    .shadow(elevation = 5.dp, shape = AppTheme.shapes.small),
                image = video.image,
                name = video.name
            )
            // Tapping the details area triggers onChangeSource rather than a separate callback.
            VideoInfo(
                modifier = Modifier.padding(start = 10.dp),
                video = video,
                onClick = { onChangeSource() },
            )
        }
    }
}

/**
 * 视频线路
 */
@Composable
fun PlayUrlGrid(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    options: List<PlayLine>,
    items: List<PlayUrl>,
    selectedIndex: Int,
    sourceId: Int,
    groupId: Int,
    onClick: (PlayUrl) -> Unit,
    onLineClick: () -> Unit
) {
    // The 15dp bottom padding is applied after the caller's modifier, inside whatever size or
    // padding the caller set.
    Column(
        modifier = modifier
            .padding(bottom = 15.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The title takes all the spare width through weight(1f), which pushes the current line
        // name and arrow to the right end.
        Row(
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.playlist_title),
                color = AppTheme.colors.onSurface,
                style = AppTheme.typography.titleMedium,
                modifier = Modifier.weight(1f)
            )
            // 当前线路,点击切换
            Row(
                modifier = Modifier.noRippleClickable(true) { if (!enabled) onLineClick() }
            ) {
                // Shows "--" when no option is the current line (sourceId), for example with an empty
                // list, instead of throwing.
                Text(
                    text = options.firstOrNull { it.lineId == sourceId }?.lineName ?: "--",
                    color = AppTheme.colors.onSurface,
                    fontSize = 14.sp
                )
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_drop_down),
                    contentDescription = null,
                    tint = AppTheme.colors.onSurface
                )
            }
        }
        // Three states: enabled true shows loading; otherwise a non-empty list shows the grid, and
        // an empty list shows the empty message.
        if (enabled)
            LoadingState(
                messageRes = R.string.loading_play_list
            )
        else if (items.isNotEmpty()) {
            // Fixed at 5 columns whatever the width, with 15dp gaps in both directions.
            // No item key is given, so each cell is identified by its position.
            // PlayUrlItem compares each episode's index against selectedIndex.
            LazyVerticalGrid(
                columns = GridCells.Fixed(5),
                modifier = Modifier
                    .fillMaxHeight(),
                state = rememberLazyGridState(sourceId),
                contentPadding = PaddingValues(horizontal = 15.dp),
                verticalArrangement = Arrangement.spacedBy(15.dp),
                horizontalArrangement = Arrangement.spacedBy(15.dp),
                content = PlayUrlGrid(items, selectedIndex, sourceId, groupId, onClick)
            )
        } else {
            EmptyState(
                modifier = Modifier.background(AppTheme.colors.surface),
                messageRes = R.string.playUrl_load_empty,
            )
        }
    }
}
