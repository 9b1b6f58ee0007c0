/*
 * Tests how sources reach and leave the source list under Robolectric. Sources come in as a JSON
 * list from a URL, a picked file, a QR code or an outside intent, and selected rows go out by
 * export or share. Each import test holds two stored sources and is offered three through one
 * Gson-encoded list. It checks that the review sheet labels them Import, Update or Skip and then
 * presses Import. Pickers and the share sheet are answered through Robolectric shadows of the main
 * activity, while PickedFolder backs the export folder with a temporary directory on disk.
 */
package com.android.ienjoy.app

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.CancellationSignal
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import android.provider.DocumentsProvider
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.core.content.FileProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.android.ienjoy.app.data.appDb
import com.android.ienjoy.app.data.entities.VideoSource
import com.android.ienjoy.app.ui.intent.ImportSourceActivity
import com.android.ienjoy.app.ui.main.MainActivity
import com.android.ienjoy.app.ui.qrscan.QRScanActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.io.File
import java.nio.file.Files
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Importing, exporting and sharing sources (Me > Video sources, and outside intents). */
@RunWith(RobolectricTestRunner::class)
class SourceImportTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * The server is started in setUp and serves the offered list.
     */
    private lateinit var server: MockWebServer
    /**
     * Set in each test's onActivity callback, and needed by answerPicker and the share test to
     * reach the activity's started intents.
     */
    private lateinit var main: MainActivity
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** Stored before the import: one the list updates (newer there), one it skips (older there). */
    private val stored = arrayOf(
        VideoSource("http://u.test/", "Upd", lastUpdate = 100),
        VideoSource("http://s.test/", "Keep", lastUpdate = 100)
    )
    /**
     * Compared with the stored rows, these give one of each label. "New" has no stored row, so it
     * is Import. "Upd two" has lastUpdate 200 against 100, so it is Update. "Keep old" has 50
     * against 100, so it is Skip.
     */
    private val offered = listOf(
        VideoSource("http://n.test/", "New", lastUpdate = 1),
        VideoSource("http://u.test/", "Upd two", lastUpdate = 200),
        VideoSource("http://s.test/", "Keep old", lastUpdate = 50)
    )
    /**
     * Encoded once and reused as the server's body, as the picked file's content and as the
     * outside intent's document.
     */
    private val json = Gson().toJson(offered)

    @Before
    fun setUp() {
        resetAppData()
        server = localServer { request ->
            when (request.path) {
                "/sources.json" -> MockResponse().setBody(json)
                else -> MockResponse().setResponseCode(404)
            }
        }
    }

    @After
    fun tearDown() = server.shutdown()

    /** The list's address on this machine (server.url names it localhost, which WEB_URL rejects). */
    private fun sourcesUrl() = "http://127.0.0.1:${server.port}/sources.json"

    private fun source(url: String): VideoSource? = appDb.sourceDao.getVideoSource(url)

    /** The import / update / skip label of a row of the review list. */
    private fun label(name: String): String {
        // The matcher accepts text nodes showing one of the three labels but having no click
        // action, which leaves out the clickable Import button.
        val labels = setOf("Import", "Update", "Skip")
        val matcher = SemanticsMatcher("label") { node ->
            node.config.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.Text) { null }
                ?.any { it.text in labels } == true && !node.config.contains(androidx.compose.ui.semantics.SemanticsActions.OnClick)
        }
        // Uses the unmerged tree so each label is its own node instead of being merged into its
        // row. The label chosen is the one in the same row as name.
        return rule.onAllNodes(matcher, useUnmergedTree = true)[inRowOfUnmerged(name, matcher)]
            .fetchSemanticsNode().config[androidx.compose.ui.semantics.SemanticsProperties.Text].first().text
    }

    private fun inRowOfUnmerged(text: String, matcher: SemanticsMatcher): Int {
        val y = center(rule.onNodeWithText(text, useUnmergedTree = true).fetchSemanticsNode())
        // Returns the index, among the matcher's nodes, of the first whose vertical center is
        // within 8 px of the given text's.
        return rule.onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes().withIndex()
            .first { kotlin.math.abs(center(it.value) - y) < 8f }.index
    }

    /** The review sheet: labels each offered source, then imports the selected ones. */
    private fun reviewAndImport(deselect: String? = null) {
        rule.waitForText("Keep old")
        assertEquals("Import", label("New"))
        assertEquals("Update", label("Upd two"))
        assertEquals("Skip", label("Keep old"))
        // Two of three start selected, New and Upd two, because the skipped source is not
        // selected.
        rule.waitForText("2/3 selected")
        deselect?.let {
            // Unticks the named row's toggle, which drops the count to 1/3.
            rule.clickInRow(it, isToggleable())
            rule.waitForText("1/3 selected")
        }
        // The click-action requirement separates the Import button from the Import row labels.
        rule.onNode(hasText("Import") and hasClickAction()).performClick()
        rule.waitForText("Import complete")
    }

    private fun assertImported(newToo: Boolean = true) {
        // Waits up to 5 s for the update to land. After that, Keep must still carry its stored
        // name because its offer was older, and New exists only if it stayed selected.
        rule.waitOnMain(5_000) { source("http://u.test/")?.sourceName == "Upd two" }
        assertEquals("Keep", source("http://s.test/")!!.sourceName)
        if (newToo) assertEquals("New", source("http://n.test/")!!.sourceName) else assertNull(source("http://n.test/"))
    }

    /** Answers the picker the screen started last with [data]. */
    private fun answerPicker(action: String, data: Uri) {
        // Takes the most recent activity started for a result and checks its action. It then
        // returns RESULT_OK with data to the same intent.
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(action, started.intent.action)
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(data))
    }

    /** A JSON document an outside app offers (the host's document picker or file manager), holding [text]. */
    private fun jsonDocument(text: String, name: String = "sources.json"): Uri =
        DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", "primary:$name").also {
            // Registers a supplier on the shadow resolver, so each read of this URI opens a fresh
            // stream of text.
            shadowOf(app.contentResolver).registerInputStreamSupplier(it) { text.byteInputStream() }
        }

    @Test
    fun importsFromAUrlThroughTheReviewSheet() {
        rule.openSources(*stored).onActivity { main = it }
        rule.topButton(1)
        rule.menuItem("Import from URL")
        // Types the server's numeric address into the dialog's field, because the dialog checks
        // the URL before loading it.
        rule.onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).performTextInput(sourcesUrl())
        rule.onNode(hasText("OK") and hasClickAction() and hasAnyAncestor(isDialog())).performClick()
        reviewAndImport(deselect = "New")
        // New was deselected, so it must not be stored.
        assertImported(newToo = false)
    }

    @Test
    fun importsFromALocalFileThroughTheDocumentPicker() {
        rule.openSources(*stored).onActivity { main = it }
        rule.topButton(1)
        rule.menuItem("Import from file")
        answerPicker(Intent.ACTION_OPEN_DOCUMENT, jsonDocument(json))
        reviewAndImport()
        assertImported()
    }

    /**
     * Native graphics mode makes setPixel and compress work on real pixels, so the PNG actually
     * holds the code.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun importsFromAQrCode() {
        rule.openSources(*stored).onActivity { main = it }
        rule.topButton(1)
        rule.menuItem("Scan QR code")
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(QRScanActivity::class.java.name, started.intent.component!!.className)
        // Encodes the list's address as a 300 by 300 QR matrix. It is painted black on white into
        // a bitmap and written to a temporary PNG.
        val matrix = QRCodeWriter().encode(sourcesUrl(), BarcodeFormat.QR_CODE, 300, 300)
        val bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
        for (x in 0 until 300) for (y in 0 until 300) bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        val png = Files.createTempFile("qr", ".png").toFile().apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        // Grants the camera permission before the scan activity is built.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Builds the scan activity from the started intent plus the PNG's path under
        // "camera.scan.frame". It must finish on its own, and its result is passed back to the
        // main activity.
        val scan = Robolectric.buildActivity(QRScanActivity::class.java, Intent(started.intent).putExtra("camera.scan.frame", png.path)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(scan.isFinishing)
        shadowOf(main).receiveResult(started.intent, shadowOf(scan).resultCode, shadowOf(scan).resultIntent)
        reviewAndImport()
        assertImported()
    }

    @Test
    fun importsThroughAnOutsideLinkWithHelpAndSuccessView() {
        // No list screen is opened here, so the stored rows are inserted directly.
        appDb.sourceDao.insertSync(*stored)
        // The list's address is encoded so that it survives as the url query parameter of the
        // link.
        val link = Uri.parse("ienjoy://import?url=" + Uri.encode(sourcesUrl()))
        val scenario = ActivityScenario.launch<ImportSourceActivity>(Intent(Intent.ACTION_VIEW, link, app, ImportSourceActivity::class.java))
        rule.waitForText("Keep old")
        rule.onNode(androidx.compose.ui.test.hasContentDescription("Help") and hasClickAction()).performClick()
        rule.waitForText("Tap a source to switch between import, update and skip.")
        rule.waitForText(": new source, it will be added.", substring = true)
        // back closes the help sheet
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        // Waits up to 5 s until the help text is no longer shown.
        rule.waitOnMain(5_000) { "Tap a source to switch between import, update and skip." !in rule.shownTexts() }
        assertEquals("Import", label("New"))
        assertEquals("Update", label("Upd two"))
        assertEquals("Skip", label("Keep old"))
        rule.waitForText("2/3 selected")
        rule.onNode(hasText("Import") and hasClickAction()).performClick()
        rule.waitForText("Import complete")
        assertImported()
    }

    @Test
    fun urlImportRejectsABadAddressAndShowsAnErrorForAPageThatIsNoSourceList() {
        rule.openSources(*stored).onActivity { main = it }
        rule.topButton(1)
        rule.menuItem("Import from URL")
        val field = rule.onNode(hasSetTextAction() and hasAnyAncestor(isDialog()))
        // Text that is not a URL is rejected with a message.
        field.performTextInput("not a url")
        rule.onNode(hasText("OK") and hasClickAction() and hasAnyAncestor(isDialog())).performClick()
        rule.waitForText("Empty or invalid URL")
        field.performTextClearance()
        // A well-formed address that returns 404 ends in a load error. The final check shows that
        // the two stored rows are untouched.
        field.performTextInput("http://127.0.0.1:${server.port}/missing.json")
        rule.onNode(hasText("OK") and hasClickAction() and hasAnyAncestor(isDialog())).performClick()
        rule.waitForText("Could not load sources")
        assertEquals(2, appDb.sourceDao.getAll().size)
    }

    @Test
    fun outsideIntentReviewsAnOpenedJsonFileAndRejectsALinkWithoutUrlOrAFileWithoutAList() {
        // A link without a url parameter finishes during create.
        val noUrl = Robolectric.buildActivity(ImportSourceActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("ienjoy://import"))).create().get()
        assertTrue(noUrl.isFinishing)
        // It finishes without setting the import screen as its content.
        assertEquals(0, noUrl.findViewById<android.view.ViewGroup>(android.R.id.content)!!.childCount)
        // "{}" is a JSON object rather than a list, so the screen reports that no sources were
        // found. It is closed before the next launch.
        val notAList = ActivityScenario.launch<ImportSourceActivity>(
            Intent(Intent.ACTION_VIEW, jsonDocument("{}", "object.json"), app, ImportSourceActivity::class.java))
        rule.waitForText("No sources found")
        notAList.close()
        // The stored rows are inserted only now, so the review that follows can label Upd two as
        // an update.
        appDb.sourceDao.insertSync(*stored)
        ActivityScenario.launch<ImportSourceActivity>(
            Intent(Intent.ACTION_VIEW, jsonDocument(json), app, ImportSourceActivity::class.java))
        rule.waitForText("Keep old")
        assertEquals("Update", label("Upd two"))
        rule.onNode(hasText("Import") and hasClickAction()).performClick()
        rule.waitForText("Import complete")
        assertImported()
    }

    /** Answers the folder picker with [folder] of the host's document tree [PickedFolder]. */
    private fun answerFolderPicker(folder: String): File {
        // The tree URI names folder under PickedFolder's authority. The export is expected at
        // base/folder/videoSource.json, and that File is returned for reading back.
        val tree = DocumentsContract.buildTreeDocumentUri(PickedFolder.AUTHORITY, folder)
        val out = File(PickedFolder.base, "$folder/videoSource.json")
        // Writes go to the file itself: closing a provider's ParcelFileDescriptor needs java.io opened to Robolectric.
        shadowOf(app.contentResolver).registerOutputStreamSupplier(
            DocumentsContract.buildDocumentUriUsingTree(tree, "$folder/videoSource.json")) { out.outputStream() }
        answerPicker(Intent.ACTION_OPEN_DOCUMENT_TREE, tree)
        return out
    }

    // Empty while an export is still writing the file.
    private fun exported(file: File): List<String> =
        (Gson().fromJson<List<VideoSource>?>(file.readText(), object : TypeToken<List<VideoSource>>() {}.type) ?: emptyList()).map { it.sourceUrl }

    @Test
    fun exportsAllOrTheSelectedIntoAPickedFolder() {
        // Each run gets a new temporary directory as the tree's base, with the "out" folder made
        // in advance.
        PickedFolder.base = Files.createTempDirectory("picked").toFile()
        File(PickedFolder.base, "out").mkdirs()
        // Registers PickedFolder under its authority, exported and guarded by MANAGE_DOCUMENTS for
        // reads and writes.
        Robolectric.buildContentProvider(PickedFolder::class.java).create(ProviderInfo().apply {
            authority = PickedFolder.AUTHORITY
            exported = true
            grantUriPermissions = true
            readPermission = Manifest.permission.MANAGE_DOCUMENTS
            writePermission = Manifest.permission.MANAGE_DOCUMENTS
        })
        rule.openSources(*stored).onActivity { main = it }
        rule.topButton(1)
        rule.menuItem("Export to file")
        val file = answerFolderPicker("out")
        rule.waitForText("Export complete")
        // Exporting all writes both stored URLs. Sorting is applied because the test asserts no
        // order.
        assertEquals(listOf("http://u.test/", "http://s.test/").sorted(), exported(file).sorted())
        // Selecting only Keep and exporting again into the same folder must leave a file holding
        // just s.test.
        rule.clickInRow("Keep", isToggleable())
        rule.selectionMenu("Export selected")
        answerFolderPicker("out")
        rule.waitOnMain(5_000) { exported(file) == listOf("http://s.test/") }
    }

    @Test
    fun sharesTheSelectedAsAJsonFileThroughTheShareSheet() {
        rule.openSources(*stored).onActivity { main = it }
        rule.clickInRow("Upd", isToggleable())
        rule.selectionMenu("Share")
        var chooser: Intent? = null
        // nextStartedActivity is polled until the chooser appears, up to 5 s.
        rule.waitOnMain(5_000) { chooser = shadowOf(main).nextStartedActivity; chooser != null }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        @Suppress("DEPRECATION")
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val file = File(app.filesDir, "shareVideoSource.json")
        @Suppress("DEPRECATION")
        assertEquals(FileProvider.getUriForFile(app, "com.android.ienjoy.app.fileProvider", file), send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        assertEquals(listOf("http://u.test/"), exported(file))
    }
}

/** The host's document tree over a folder of this machine, as its folder picker hands one out. */
class PickedFolder : DocumentsProvider() {
    /**
     * base is shared through the companion and must be set before the provider is created or
     * queried.
     */
    companion object {
        const val AUTHORITY = "com.android.ienjoy.test.picked"
        lateinit var base: File
    }

    /**
     * The default projection, used when the caller passes none.
     */
    private val columns = arrayOf(Document.COLUMN_DOCUMENT_ID, Document.COLUMN_MIME_TYPE, Document.COLUMN_DISPLAY_NAME, Document.COLUMN_FLAGS)

    /**
     * The document id is the path relative to base, so base/out/videoSource.json becomes
     * "out/videoSource.json". Folders get the directory MIME type and files get JSON. Every row
     * reports delete, write and create support.
     */
    private fun MatrixCursor.add(file: File) = newRow()
        .add(Document.COLUMN_DOCUMENT_ID, file.relativeTo(base).path)
        .add(Document.COLUMN_MIME_TYPE, if (file.isDirectory) Document.MIME_TYPE_DIR else "application/json")
        .add(Document.COLUMN_DISPLAY_NAME, file.name)
        .add(Document.COLUMN_FLAGS, Document.FLAG_SUPPORTS_DELETE or Document.FLAG_SUPPORTS_WRITE or Document.FLAG_DIR_SUPPORTS_CREATE)

    override fun onCreate() = true

    /**
     * Reports no roots, since the tests reach the tree only through the URI that the picker hands
     * back.
     */
    override fun queryRoots(projection: Array<out String>?): Cursor = MatrixCursor(projection ?: arrayOf())

    override fun queryDocument(documentId: String, projection: Array<out String>?): Cursor =
        MatrixCursor(projection ?: columns).apply { add(File(base, documentId)) }

    /**
     * listFiles is asserted non-null, so a parent that is not a directory throws.
     */
    override fun queryChildDocuments(parentDocumentId: String, projection: Array<out String>?, sortOrder: String?): Cursor =
        MatrixCursor(projection ?: columns).apply { File(base, parentDocumentId).listFiles()!!.forEach { add(it) } }

    /**
     * Opens the real file under base in the access mode parsed from mode.
     */
    override fun openDocument(documentId: String, mode: String, signal: CancellationSignal?): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File(base, documentId), ParcelFileDescriptor.parseMode(mode))

    /**
     * Creates an empty file named displayName in the parent folder and returns its relative path
     * as the new id. If the file already exists, the same id is returned.
     */
    override fun createDocument(parentDocumentId: String, mimeType: String, displayName: String): String =
        File(File(base, parentDocumentId), displayName).also { it.createNewFile() }.relativeTo(base).path

    override fun deleteDocument(documentId: String) {
        File(base, documentId).delete()
    }

    /**
     * The trailing "/" makes "out/videoSource.json" a child of "out" while "outer/x" is not.
     */
    override fun isChildDocument(parentDocumentId: String, documentId: String) = documentId.startsWith("$parentDocumentId/")
}
