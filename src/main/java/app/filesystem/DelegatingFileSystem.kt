/*
 * Wraps an okio FileSystem and passes each call through to it, so it can stand in wherever a
 * FileSystem is expected. Directory listings from list and listOrNull come back in Path's natural
 * sort order instead of the delegate's order. sink first creates any absent ancestor directories
 * of the target through the delegate, then opens the file. The public delegate field is also what
 * describe, and so toString, reports.
 */
package app.filesystem

import okio.FileHandle
import okio.FileMetadata
import okio.FileSystem
import okio.Path
import okio.Sink
import okio.Source

/**
 * Forwards every operation to delegate, except that listings come back sorted and sink creates
 * missing parent directories first.
 */
class DelegatingFileSystem(
    delegate: FileSystem
) : FileSystem() {
    @JvmField
    val delegate: FileSystem = delegate

    override fun toString(): String {
        return describe()
    }

    override fun appendingSink(file: Path, mustExist: Boolean): Sink {
        return delegate.appendingSink(file, mustExist)
    }

    override fun atomicMove(
        source: Path,
        target: Path
    ) {
        delegate.atomicMove(source, target)
    }

    override fun createDirectory(dir: Path, mustCreate: Boolean) {
        delegate.createDirectory(dir, mustCreate)
    }

    override fun delete(path: Path, mustExist: Boolean) {
        delegate.delete(path, mustExist)
    }

    override fun canonicalize(path: Path): Path {
        return delegate.canonicalize(path)
    }

    override fun createSymlink(source: Path, target: Path) {
        delegate.createSymlink(source, target)
    }

    override fun listOrNull(dir: Path): List<Path>? {
        // A null from the delegate passes through as null; otherwise a new sorted list is
        // returned.
        return delegate.listOrNull(dir)?.sorted()
    }

    override fun openReadWrite(file: Path, mustCreate: Boolean, mustExist: Boolean): FileHandle {
        return delegate.openReadWrite(file, mustCreate, mustExist)
    }

    override fun list(dir: Path): List<Path> {
        // Copying into a mutable list lets the sort happen without touching the delegate's list;
        // an empty directory gives an empty list.
        val result = mutableListOf<Path>()
        for (elementDir in delegate.list(dir)) {
            result += elementDir
        }
        result.sort()
        return result
    }

    override fun metadataOrNull(path: Path): FileMetadata? {
        val metadata = delegate.metadataOrNull(path)
        val symlinkTarget = metadata?.symlinkTarget
        // Only symlink entries are rebuilt into a new FileMetadata with the same fields; other
        // metadata, and null for a missing path, are returned as the delegate gave them.
        if (symlinkTarget != null) {
            return FileMetadata(
                isRegularFile = metadata.isRegularFile,
                isDirectory = metadata.isDirectory,
                symlinkTarget = symlinkTarget,
                size = metadata.size,
                createdAtMillis = metadata.createdAtMillis,
                lastModifiedAtMillis = metadata.lastModifiedAtMillis,
                lastAccessedAtMillis = metadata.lastAccessedAtMillis,
                extras = metadata.extras,
            )
        }
        return metadata
    }

    override fun openReadOnly(file: Path): FileHandle {
        return delegate.openReadOnly(file)
    }

    override fun sink(file: Path, mustCreate: Boolean): Sink {
        var file2 = file.parent
        // A path with no parent skips directory creation and opens directly.
        if (file2 != null) {
            // Collect the missing ancestors outermost first so each parent exists before its child.
            val tasks = ArrayDeque<Path>()
            // exists goes through this class's metadataOrNull. For a/b/c/d.txt where only a
            // exists, the queue becomes [a/b, a/b/c] and the walk stops at a.
            while (file2 != null && !exists(file2)) {
                tasks.addFirst(file2)
                file2 = file2.parent
            }
            for (task in tasks) {
                // Uses okio's default mustCreate of false, so a directory that already exists does
                // not fail the call.
                delegate.createDirectory(task)
            }
        }
        return delegate.sink(file, mustCreate)
    }

    override fun source(file: Path): Source {
        return delegate.source(file)
    }

    fun describe(): String {
        // The result is the class's simple name wrapping the delegate's own toString.
        return "${DelegatingFileSystem::class.simpleName}($delegate)"
    }
}
