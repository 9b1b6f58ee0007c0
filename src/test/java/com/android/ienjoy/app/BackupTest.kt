/*
 * Tests backup and restore through the app's Backup and restore page. A temporary folder, served
 * by a DocumentsProvider, is handed out as the picked tree. setUp creates base/backup and
 * registers FolderDocuments and then FolderDocumentsRouter under one authority. answerPicker
 * answers the app's OPEN_DOCUMENT_TREE request with treeUri. Tests seed the database and
 * DataStore, back up, read the JSON files in the folder, and, after resetting the app, restore and
 * compare rows and settings.
 */
package com.android.ienjoy.app

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import android.provider.DocumentsProvider
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.toast.GsonHolder
import com.android.ienjoy.app.data.appDb
import com.android.ienjoy.app.data.entities.SearchHistory
import com.android.ienjoy.app.data.entities.Video
import com.android.ienjoy.app.data.entities.VideoFavorite
import com.android.ienjoy.app.data.entities.VideoSource
import com.android.ienjoy.app.data.store.DataStoreUtils
import com.android.ienjoy.app.ui.main.MainActivity
import com.google.gson.JsonParser
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Backup, restore. */
@RunWith(RobolectricTestRunner::class)
class BackupTest {
    /**
     * Empty rule: openBackupPage launches MainActivity itself and the rule finds what it shows.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Set by openBackupPage; answerPicker reads pending start requests from its shadow.
     */
    private var activity: MainActivity? = null
    /**
     * Parent of the tree. Document IDs are paths relative to it, so the ID "backup" names the
     * folder.
     */
    private lateinit var base: File
    /** The folder the test's "folder picker" hands out, as a document tree. */
    private lateinit var folder: File
    /**
     * Root ID "backup" resolves through FolderDocuments.file to base/backup, the folder the tests
     * read.
     */
    private val treeUri: Uri = DocumentsContract.buildTreeDocumentUri(FolderDocuments.AUTHORITY, "backup")

    /**
     * Fixed values, timestamps included, so rows read back after a round trip can be compared with
     * equals.
     */
    private val source = VideoSource(sourceUrl = "http://127.0.0.1/s1", sourceName = "Source one", sourceGroup = "g")
    private val history = SearchHistory(keyword = "moon", usage = 3, createTime = 1000, lastUseTime = 2000)
    private val video = Video(detailUrl = "http://127.0.0.1/s1/d/1", sourceUrl = source.sourceUrl, sourceName = "Source one", name = "Moon", durWatchPos = 12_000, durWatchTime = 3000)
    private val favorite = VideoFavorite(url = video.detailUrl, name = "Moon", sourceUrl = source.sourceUrl, sourceName = "Source one", createTime = 4000)

    @Before
    fun setUp() {
        resetAppData()
        base = Files.createTempDirectory("backup-host").toFile()
        folder = File(base, "backup").apply { mkdirs() }
        // Static, because Robolectric constructs the provider itself and it needs the folder from
        // there.
        FolderDocuments.base = base
        // DocumentsProvider's attachInfo refuses a provider that is not exported, does not grant
        // URI permissions, or lacks MANAGE_DOCUMENTS for both read and write.
        val info = ProviderInfo().apply {
            authority = FolderDocuments.AUTHORITY
            exported = true
            grantUriPermissions = true
            readPermission = Manifest.permission.MANAGE_DOCUMENTS
            writePermission = Manifest.permission.MANAGE_DOCUMENTS
        }
        Robolectric.buildContentProvider(FolderDocuments::class.java).create(info)
        // Created after the documents provider under the same authority, so resolver calls land on
        // the router, which passes them on.
        Robolectric.buildContentProvider(FolderDocumentsRouter::class.java).create(ProviderInfo().apply { authority = FolderDocuments.AUTHORITY })
    }

    /**
     * One row in each of the four tables, plus the three settings the config file carries, so
     * every part of a backup has content.
     */
    private fun seed() {
        appDb.sourceDao.insertSync(source)
        runBlocking {
            appDb.searchHistoryDao.insert(arrayOf(history))
            appDb.videoDao.insert(arrayOf(video))
            appDb.videoFavoriteDao.insert(arrayOf(favorite))
            DataStoreUtils.putIntData("theme", 2)
            DataStoreUtils.putBooleanData("autoRefresh", true)
            DataStoreUtils.putBooleanData("notSaveSearchHistory", true)
        }
    }

    private fun openBackupPage() {
        agreePrivacyPolicy()
        launchMain().onActivity { activity = it }
        rule.waitForText("Me")
        rule.onNode(hasText("Me") and hasClickAction()).performClick()
        rule.waitForText("Backup and restore")
        rule.onNode(hasText("Backup and restore") and hasClickAction()).performScrollTo().performClick()
        rule.waitForText("Back up now")
    }

    /** Answers the host's folder picker, if the app opened it, with the test's folder. */
    private fun answerPicker(): Boolean {
        rule.waitForIdle()
        // Returns false when the app started no activity for a result, so callers may use it
        // whether or not a picker opened.
        val request = shadowOf(activity).nextStartedActivityForResult ?: return false
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, request.intent.action)
        // Hands the tree URI back as the picker's result, as if the folder had been chosen.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(treeUri))
        return true
    }

    private fun backUp() {
        rule.onNodeWithText("Back up now").performClick()
        answerPicker()
        rule.waitForText("Backup complete")
    }

    @Test
    fun backupWritesEveryTableAndTheConfigAsJsonIntoTheChosenFolder() {
        seed()
        openBackupPage()
        rule.onNodeWithText("Backup folder").performClick()
        assertTrue(answerPicker())
        rule.waitForText("backup")
        // The choice is kept as the tree URI string under backupPath.
        rule.waitOnMain(5_000) { runBlocking { DataStoreUtils.readStringData("backupPath", "") } == treeUri.toString() }
        backUp()

        val gson = GsonHolder.getGson()
        // Each table goes to its own JSON array file; equals on the parsed rows checks that every
        // field survived.
        assertEquals(listOf(source), gson.fromJson(File(folder, "videoSource.json").readText(), Array<VideoSource>::class.java).toList())
        assertEquals(listOf(history), gson.fromJson(File(folder, "searchHistory.json").readText(), Array<SearchHistory>::class.java).toList())
        assertEquals(listOf(video), gson.fromJson(File(folder, "viewHistory.json").readText(), Array<Video>::class.java).toList())
        assertEquals(listOf(favorite), gson.fromJson(File(folder, "videoFavorite.json").readText(), Array<VideoFavorite>::class.java).toList())
        // config.json holds a one-element array. Its keys differ from the DataStore keys: theme is
        // written as themeMode. With notSaveSearchHistory set true, the file holds
        // saveSearchHistory true.
        val config = JsonParser.parseString(File(folder, "config.json").readText()).asJsonArray[0].asJsonObject
        assertEquals(2, config["themeMode"].asInt)
        assertTrue(config["autoRefresh"].asBoolean)
        assertTrue(config["saveSearchHistory"].asBoolean)

        // The folder is kept: the page shows it again when it is opened anew.
        activity!!.onBackPressedDispatcher.onBackPressed()
        rule.waitForText("Clear cache")
        // The toast pill lies over the row until it goes.
        rule.waitOnMain(10_000) { rule.onAllNodesWithText("Backup complete").fetchSemanticsNodes().isEmpty() }
        rule.onNode(hasText("Backup and restore") and hasClickAction()).performScrollTo().performClick()
        // The folder name shows again, read back from the stored backupPath.
        rule.waitForText("backup")
    }

    @Test
    fun restoreAfterConfirmGivesAnEmptiedAppBackTheSameRowsAndSettings() {
        seed()
        openBackupPage()
        backUp()
        // Empties the database and settings, so only the restore can bring the rows back.
        resetAppData()

        rule.onNodeWithText("Restore").performClick()
        rule.waitForText("Restoring replaces the current data. Continue?")
        rule.onNodeWithText("OK").performClick()
        answerPicker()
        rule.waitForText("Restore complete")
        // The restore must bring back each table's rows with equal fields, and the three settings
        // as seeded.
        assertEquals(listOf(source), appDb.sourceDao.getAll())
        assertEquals(listOf(history), appDb.searchHistoryDao.getAll())
        assertEquals(listOf(video), appDb.videoDao.getAll())
        assertEquals(listOf(favorite), appDb.videoFavoriteDao.getAll())
        runBlocking {
            assertEquals(2, DataStoreUtils.readIntData("theme"))
            assertTrue(DataStoreUtils.readBooleanData("autoRefresh"))
            assertTrue(DataStoreUtils.readBooleanData("notSaveSearchHistory"))
        }
    }

    @Test
    fun restoreFromAnEmptyFolderChangesNothingAndAnEmptiedTableDropsItsStaleFile() {
        appDb.sourceDao.insertSync(source)
        openBackupPage()
        rule.onNodeWithText("Restore").performClick()
        rule.onNodeWithText("OK").performClick()
        answerPicker()
        // The folder holds no backup files, so restore stops with this message and the existing
        // source row stays.
        rule.waitForText("No backup files in this folder")
        assertEquals(listOf(source), appDb.sourceDao.getAll())

        // A file left in the folder from earlier. After a backup with an empty search history
        // table, it must be gone, while the sources file and the config are written.
        File(folder, "searchHistory.json").writeText("""[{"keyword":"stale"}]""")
        backUp()
        assertTrue(File(folder, "videoSource.json").exists())
        assertFalse(File(folder, "searchHistory.json").exists())
        assertTrue(File(folder, "config.json").exists())
    }
}

/** A document tree over a folder of this machine, as the host's folder picker gives one. */
class FolderDocuments : DocumentsProvider() {
    /**
     * Static because Robolectric constructs the provider: setUp sets base before creation, and
     * onCreate sets instance for the router.
     */
    companion object {
        const val AUTHORITY = "com.android.ienjoy.test.documents"
        lateinit var base: File
        lateinit var instance: FolderDocuments
    }

    /**
     * Default projection when a caller passes none.
     */
    private val columns = arrayOf(
        Document.COLUMN_DOCUMENT_ID, Document.COLUMN_MIME_TYPE, Document.COLUMN_DISPLAY_NAME,
        Document.COLUMN_FLAGS, Document.COLUMN_SIZE, Document.COLUMN_LAST_MODIFIED
    )

    /**
     * Maps an ID to a path under base; for example "backup/config.json" becomes
     * base/backup/config.json.
     */
    private fun file(id: String) = File(base, id)

    /**
     * Every document reports write, delete and create support, so the app may create, overwrite
     * and delete files here. Any file is typed as JSON.
     */
    private fun MatrixCursor.add(file: File) = newRow()
        .add(Document.COLUMN_DOCUMENT_ID, file.relativeTo(base).path)
        .add(Document.COLUMN_MIME_TYPE, if (file.isDirectory) Document.MIME_TYPE_DIR else "application/json")
        .add(Document.COLUMN_DISPLAY_NAME, file.name)
        .add(Document.COLUMN_FLAGS, Document.FLAG_SUPPORTS_WRITE or Document.FLAG_SUPPORTS_DELETE or Document.FLAG_DIR_SUPPORTS_CREATE)
        .add(Document.COLUMN_SIZE, file.length())
        .add(Document.COLUMN_LAST_MODIFIED, file.lastModified())

    override fun onCreate() = true.also { instance = this }

    /**
     * An empty cursor: the app reaches documents through the tree URI only.
     */
    override fun queryRoots(projection: Array<out String>?): Cursor = MatrixCursor(projection)

    override fun queryDocument(documentId: String, projection: Array<out String>?): Cursor =
        MatrixCursor(projection ?: columns).apply { add(file(documentId)) }

    /**
     * listFiles is non-null only for a directory, so a missing parent throws here.
     */
    override fun queryChildDocuments(parentDocumentId: String, projection: Array<out String>?, sortOrder: String?): Cursor =
        MatrixCursor(projection ?: columns).apply { file(parentDocumentId).listFiles()!!.forEach { add(it) } }

    override fun openDocument(documentId: String, mode: String, signal: CancellationSignal?): ParcelFileDescriptor =
        ParcelFileDescriptor.open(file(documentId), ParcelFileDescriptor.parseMode(mode))

    /**
     * Returns the new file's relative path as its ID. If the name already exists, createNewFile
     * leaves that file as it is and the same ID comes back.
     */
    override fun createDocument(parentDocumentId: String, mimeType: String, displayName: String): String =
        File(file(parentDocumentId), displayName).also { it.createNewFile() }.relativeTo(base).path

    override fun deleteDocument(documentId: String) {
        file(documentId).delete()
    }

    /**
     * Any ID under the parent's path counts as its child, at any depth. DocumentsProvider checks
     * this before acting on a document reached through a tree.
     */
    override fun isChildDocument(parentDocumentId: String, documentId: String) = documentId.startsWith("$parentDocumentId/")
}

/**
 * Robolectric's resolver hands queries to the pre-O form, which DocumentsProvider refuses; the
 * platform would pass the Bundle form. Registered last under the same authority, this passes each
 * call on to the documents provider in the platform's form.
 */
class FolderDocumentsRouter : ContentProvider() {
    override fun onCreate() = true

    /**
     * Drops selection and sortOrder and calls the Bundle form that DocumentsProvider implements.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? =
        FolderDocuments.instance.query(uri, projection, null as Bundle?, null)

    /**
     * Document creation and deletion arrive through call, so forwarding it makes writes reach the
     * folder.
     */
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? = FolderDocuments.instance.call(method, arg, extras)

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? = FolderDocuments.instance.openFile(uri, mode)

    override fun getType(uri: Uri): String? = FolderDocuments.instance.getType(uri)

    /**
     * Unused on the documents path; the resolver-level insert, delete and update below change
     * nothing.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
}
