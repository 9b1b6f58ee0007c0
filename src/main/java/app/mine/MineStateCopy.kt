package app.mine

/**
 * Kotlin form of MineState.copy: every field not named keeps its current value.
 */
fun MineState.copy(
    cacheSize: String = this.cacheSize,
    clearCacheDialog: Boolean = this.clearCacheDialog,
    webServiceState: Boolean = this.webServiceState,
    webServiceAddress: String? = this.webServiceAddress,
    webServicePort: String = this.webServicePort,
    webServicePortState: Boolean = this.webServicePortState,
    keepScreenOnState: Boolean = this.keepScreenOnState,
    isNotTipAgain: Boolean = this.isNotTipAgain,
) = MineState(
    cacheSize, clearCacheDialog, webServiceState, webServiceAddress, webServicePort,
    webServicePortState, keepScreenOnState, isNotTipAgain
)
