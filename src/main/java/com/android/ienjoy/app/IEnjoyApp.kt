/*
 * Sets up the application at start: stores the context for global access, installs a crash handler
 * and readies DataStoreUtils. A coroutine then clears a downloads folder when a stored flag asks
 * for it, and refreshes a parsing-rule file in filesDir. That file starts as a copy of the bundled
 * asset and is replaced by the server's text only when that text parses with a newer updateTime
 * than the stored one.
 */
package com.android.ienjoy.app

import android.app.Application
import android.content.Context
import com.android.ienjoy.app.data.model.ParsingRule
import com.android.ienjoy.app.data.store.DataStoreUtils
import com.android.ienjoy.app.helper.CrashHandler
import app.http.HttpUtils
import app.parsing.ParsingRuleList
import app.parsing.ParsingRuleRequest
import app.toast.GsonHolder
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class IEnjoyApp : Application() {

    companion object {
        /**
         * Assigned in onCreate; reading it or context earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: Context

        /** The same application context, under the name that some callers read. */
        val context: Context get() = instance

        suspend fun refreshParsingRule(app: IEnjoyApp) {
            // runCatching swallows any failure, from the asset copy to the network or DataStore,
            // ending the refresh silently.
            runCatching {
                val parsingRuleUpdateTime = DataStoreUtils.readLongData("parsingRuleUpdateTime")
                // 初始复制 parsingRule.json 到 filesDir
                val parsingRuleFile = File(app.filesDir, "parsingRule.json")
                if (!parsingRuleFile.exists()) {
                    app.assets.open("parsingRule.json").use { parsingRuleFile.writeBytes(it.readBytes()) }
                }
                // 更新
                val httpClient = HttpUtils.client
                val httpResult = HttpUtils.fetchText(httpClient, ParsingRuleRequest)
                val gson = GsonHolder.getGson()
                // A null or unparsable response, or one that is not a ParsingRule, yields null and
                // nothing is written.
                val parsingRuleFromRemote = try {
                    if (httpResult != null) {
                        gson.fromJson(httpResult, ParsingRuleList().type) as? ParsingRule
                    } else null
                } catch (_: Throwable) {
                    null
                }
                // Only a strictly newer rule replaces the file: stored 5 with remote 7 writes,
                // remote 5 does not.
                if (httpResult != null && parsingRuleFromRemote != null && parsingRuleFromRemote.updateTime > parsingRuleUpdateTime) {
                    parsingRuleFile.writeBytes(httpResult.toByteArray())
                    // 更新 parsingRuleUpdateTime
                    DataStoreUtils.putLongData("parsingRuleUpdateTime", parsingRuleFromRemote.updateTime)
                }
            }
        }

        suspend fun clearDownloadsIfNeeded (app: IEnjoyApp) {
            if (!DataStoreUtils.readBooleanData("needClearPackage")) {
                return
            }
            runCatching {
                // 2. 获取 /sdcard/Android/data/packageName/files/ 目录
                val files = app.getExternalFilesDir(null)
                // Returns from the whole function through the inline runCatching, leaving the flag
                // set.
                if (files == null) {
                    return
                }
                val downloadsDir = File(files, "downloads")
                // 3. 清空目录
                if (downloadsDir.exists() && downloadsDir.isDirectory) {
                    downloadsDir.listFiles()?.forEach { it.delete() }
                    // 3. 删除标记
                    DataStoreUtils.putBooleanData("needClearPackage", false)
                }
            }
        }
    }



    override fun onCreate() {
        super.onCreate()
        instance = this
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler.INSTANCE)
        // Must precede the coroutine, since both tasks read and write through DataStoreUtils.
        DataStoreUtils.init(this)
        // Clearing finishes before the refresh begins, both on the main dispatcher.
        CoroutineScope(Dispatchers.Main).launch {
            clearDownloadsIfNeeded(this@IEnjoyApp)
            refreshParsingRule(this@IEnjoyApp)
        }
    }
}
