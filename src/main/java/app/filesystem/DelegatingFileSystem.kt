package app.filesystem

import okio.FileHandle
import okio.FileMetadata
import okio.FileSystem
import okio.Path
import okio.Sink
import okio.Source
import u6a5.u5e8_2

/**
 * Forwards every operation to delegate, except that listings come back sorted and ך creates
 * missing parent directories first.
 */
class DelegatingFileSystem(
    delegate: u5e8_2
) : FileSystem() {
    @JvmField
    val delegate: FileSystem = delegate

    override fun toString(): String {
        return describe()
    }

    override fun א(file: Path): Sink {
        return delegate.א(file)
    }

    override fun atomicMove(
        source: Path,
        target: Path
    ) {
        delegate.atomicMove(source, target)
    }

    override fun ג(dir: Path) {
        delegate.ג(dir)
    }

    override fun ד(path: Path) {
        delegate.ד(path)
    }

    override fun list(dir: Path): List<Path> {
        val result = mutableListOf<Path>()
        for (elementDir in delegate.list(dir)) {
            result += elementDir
        }
        // Sorting makes the listing order independent of the order in which the delegate yields
        // paths.
        result.sort()
        return result
    }

    /**
     * Null passes through unchanged; metadata with a symlink target is rebuilt field by field with
     * the same values.
     */
    override fun metadataOrNull(path: Path): FileMetadata? {
        val metadata = delegate.metadataOrNull(path)
        val symlinkTarget = metadata?.symlinkTarget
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

    override fun ך(file: Path): Sink {
        // A path without a parent gets no directories created.
        var file2 = file.parent
        if (file2 != null) {
            // Collect the missing ancestors outermost first so each parent exists before its child.
            val tasks = ArrayDeque<Path>()
            // The walk stops at the first existing ancestor; exists goes through this class's
            // metadataOrNull.
            while (file2 != null && !exists(file2)) {
                tasks.addFirst(file2)
                file2 = file2.parent
            }
            for (task in tasks) {
                delegate.ג(task)
            }
        }
        return delegate.ך(file)
    }

    override fun source(file: Path): Source {
        return delegate.source(file)
    }

    fun describe(): String {
        return "${DelegatingFileSystem::class.simpleName}($delegate)"
    }
}
