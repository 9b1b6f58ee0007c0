package app.search2

/**
 * Wraps the given text in the event type selected by [kind] and passes it to [callback].
 */
internal class StringEventHandler(
    private val callback: (Any) -> Unit,
    private val kind: Int,
) : (String) -> Unit {
    /**
     * The text is passed on unchanged; only the wrapper type depends on kind.
     */
    override fun invoke(value: String) {
        // Kind is fixed at construction, so one handler always produces the same event type. For
        // example, kind 5 turns "abc" into KeywordDeleted("abc"). Values 0 to 28 each pick one
        // type; any other kind, including negatives, goes to ChangeOpenDialogState.
        when (kind) {
            0 -> callback(SourceDebugState(value))
            1 -> callback(DismissEvent(value))
            2 -> callback(MoviesUiState(value))
            3 -> callback(SourceGroupEvent(value))
            4 -> callback(SourceUrlEvent(value))
            5 -> callback(KeywordDeleted(value))
            6 -> callback(RuleTextChanged(value))
            7 -> callback(FilterVisibilityChanged(value))
            8 -> callback(GroupHeader(value))
            9 -> callback(SearchUiState(value))
            10 -> callback(ClearOpenDialogJob(value))
            11 -> callback(ClearHistoryRequested(value))
            12 -> callback(SourceDebugPageKt(value))
            13 -> callback(SearchListItemUpdater(value))
            14 -> callback(DividerKt2(value))
            15 -> callback(SourceDebugIntent(value))
            16 -> callback(HorizontalDragDelta(value))
            17 -> callback(LoadingStateEvent(value))
            18 -> callback(HorizontalDragDeltaEvent(value))
            19 -> callback(SearchDismissed(value))
            20 -> callback(HorizontalDragCanceled(value))
            21 -> callback(ClearOpenDialogRetryJob(value))
            22 -> callback(ClearOpenDialogSyncJob(value))
            23 -> callback(SearchIntro(value))
            24 -> callback(DetailOverlayContent(value))
            25 -> callback(MediaControlLayoutKt(value))
            26 -> callback(EditSourceEvent(value))
            27 -> callback(SourceDebugState2(value))
            28 -> callback(OpenSourceEvent(value))
            else -> callback(ChangeOpenDialogState(value))
        }
    }
}
