package app.ui.main

import com.android.ienjoy.app.data.model.AppUpdateInfo

/**
 * Kotlin callers' form of MainState.copy: the named fields are replaced, the others kept.
 */
fun MainState.copy(
    versionInfo: AppUpdateInfo = this.versionInfo,
    openNewVersionTips: Boolean = this.openNewVersionTips,
    privacyPolicyAgreed: Boolean = this.privacyPolicyAgreed,
) = MainState(versionInfo, openNewVersionTips, privacyPolicyAgreed)
