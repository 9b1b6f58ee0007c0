package app.about

import com.android.ienjoy.app.data.model.AppUpdateInfo

/**
 * Kotlin form of AboutState.copy: every field not named keeps its current value.
 */
fun AboutState.copy(
    loadingState: Boolean = this.loadingState,
    openNewVersionTips: Boolean = this.openNewVersionTips,
    checkUpdateState: Boolean = this.checkUpdateState,
    versionInfo: AppUpdateInfo = this.versionInfo,
) = AboutState(loadingState, openNewVersionTips, checkUpdateState, versionInfo)
