/*
 * Turns each SearchState emitted by a download flow into effects. A start shows a toast, progress
 * updates an integer state, and a failure shows a toast and then throws an IOException. Completion
 * stores a file URI, sets an install-ready flag and saves a preference flag. The three state
 * holders come from the constructor and are shared with its caller.
 */
package app.components;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.core.content.FileProvider;

import com.android.ienjoy.app.IEnjoyApp;
import com.android.ienjoy.app.R;
import com.android.ienjoy.app.data.store.DataStoreUtils;
import app.dlna.SearchComplete;
import app.dlna.SearchFailed;
import app.dlna.SearchProgress;
import app.dlna.SearchStart;
import app.dlna.SearchState;
import app.toast.ToastScreenKt;

import java.io.File;
import java.io.IOException;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;
public final class DownloadProgressCollector implements FlowCollector {
    public final Context $context;
    public final MutableIntState $progressState;
    public final MutableState<Uri> $uri$delegate;
    public final MutableState<Boolean> $readyToInstall$delegate;

    public DownloadProgressCollector(Context context, MutableIntState $progressState, MutableState<Uri> $uri$delegate, MutableState<Boolean> $readyToInstall$delegate) {
        this.$context = context;
        this.$progressState = $progressState;
        this.$uri$delegate = $uri$delegate;
        this.$readyToInstall$delegate = $readyToInstall$delegate;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        try {
            SearchState searchState = (SearchState) value;
            Object result = Unit.INSTANCE;
            if (searchState instanceof SearchStart) {
                String str = IEnjoyApp.instance.getString(R.string.start_download);
                ToastScreenKt.getEvents().tryEmit(str);
            } else if (searchState instanceof SearchProgress) {
                // The progress value is copied into the shared int state unchanged; no range is
                // enforced here.
                this.$progressState.setIntValue(((SearchProgress) searchState).value);
            } else {
                // The failure toast is posted before the IOException that wraps the original
                // throwable is thrown, so the exception propagates out of emit.
                if (searchState instanceof SearchFailed) {
                    String str2 = IEnjoyApp.instance.getString(R.string.download_failed);
                    ToastScreenKt.getEvents().tryEmit(str2);
                    throw new IOException(((SearchFailed) searchState).throwable);
                }
                if (searchState instanceof SearchComplete) {
                    File file = ((SearchComplete) searchState).file;
                    Context context = this.$context;
                    Intrinsics.checkNotNullParameter(context, "<this>");
                    Intrinsics.checkNotNullParameter(file, "file");
                    Uri uri;
                    // From API 24 the file is exposed as a content URI through the app's
                    // FileProvider authority; older releases use a plain file URI.
                    if (Build.VERSION.SDK_INT >= 24) {
                        uri = FileProvider.getUriForFile(context, "com.android.ienjoy.app.fileProvider", file);
                        Intrinsics.checkNotNull(uri);
                    } else {
                        uri = Uri.fromFile(file);
                        Intrinsics.checkNotNull(uri);
                    }
                    this.$uri$delegate.setValue(uri);
                    this.$readyToInstall$delegate.setValue(Boolean.TRUE);
                    // Saves needClearPackage = true. If that write suspends, the
                    // COROUTINE_SUSPENDED marker is returned so the caller suspends; otherwise
                    // emit returns Unit.
                    Object obj = DataStoreUtils.INSTANCE.putBooleanData("needClearPackage", true, continuation);
                    if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        result = obj;
                    }
                }
            }
            // Any other state, or a null value, matches no branch and returns Unit with no effect.
            return result;
        } catch (Throwable throwable) {
            // Every throwable, including the IOException above, leaves emit unchanged through
            // sneakyThrow, which always throws, so its return value is never used.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
