/*
 * File system helpers. buildFile resolves a path under a root and makes sure a file exists there.
 * deleteRecursive removes a tree depth first, passing each entry to renameAndDelete, which renames
 * an entry before deleting it.
 */
package app.toast;

import java.io.File;

import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
/**
 * Shared file system utilities.
 */
public abstract class FileUtils {

    public static final String separator = File.separator;


    public static final File buildFile(File root, String... paths) {
        // Segments are joined with File.separator and no limit: root /r with "a" and "b.txt" gives
        // /r/a/b.txt.
        File file = new File(root, ArraysKt.joinToString(paths, separator, "", "", -1, "...", null));
        Object result;

        try {
            if (!file.exists()) {
                String parent = file.getParent();
                if (parent != null) {
                    File file2 = new File(parent);
                    if (!file2.exists()) {
                        file2.mkdirs();
                    }
                }
                file.createNewFile();
            }
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            // Errors from mkdirs or createNewFile are captured and dropped; the File is returned
            // whether or not it now exists.
            result = ResultKt.createFailure(th);
        }


        return file;
    }



    public static final boolean renameAndDelete(File file) {

        // The current millis are appended to the absolute path, so /r/x.txt becomes, for example,
        // /r/x.txt12345.
        File file2 = new File(file.getAbsolutePath() + System.currentTimeMillis());
        return file.renameTo(file2) && file2.delete();
    }


    public static final void deleteRecursive(File file) {
        if (file.exists()) {
            if (file.isFile()) {
                renameAndDelete(file);
            } else {
                // Children go first because a directory must be empty to delete. On an I/O error
                // listFiles returns null, and the directory's own delete is still attempted.
                File[] listFiles = file.listFiles();
                if (listFiles != null) {
                    for (File file2 : listFiles) {
                        Intrinsics.checkNotNull(file2);
                        deleteRecursive(file2);
                    }
                }
                renameAndDelete(file);
            }
        }
    }

}
