/*
 * Android Context helpers for toggling fullscreen, finding the window and cache directory, opening
 * URLs and mail apps, and reading text from assets or content Uris. toggleFullscreen,
 * hideSystemBars and findWindow share one path: they reach the hosting Activity's Window by
 * unwrapping ContextWrapper layers, then drive the system bars through
 * WindowInsetsControllerCompat. The read helpers close what they open on both success and failure,
 * and they let IO exceptions escape unchecked through rethrow. sendEmail instead reports failure
 * by emitting a message.
 */
package app.toast;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.android.ienjoy.app.IEnjoyApp;
import com.android.ienjoy.app.R;
import com.android.ienjoy.app.ui.detail.BrightnessSyncAction;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
/**
 *  Extension helpers for {@link Context}.
 */
public abstract class ContextUtils {

    /**
     * Toggles fullscreen mode in the hosting Activity.
     * If not in landscape, switches to landscape and hides system bars.
     * If in landscape, resets the orientation to unspecified, shows system bars and
     * restores the system screen brightness.
     *
     * @param brightnessSync  Invoked after leaving fullscreen.
     */
    public static final void toggleFullscreen(
            Context context,
            BrightnessSyncAction brightnessSync
    ) {
        // A null context throws NullPointerException before any orientation change.
        Intrinsics.checkNotNullParameter(context, "<this>");

        // Safely cast context to Activity by traversing any ContextWrapper layers.
        Activity activity = null;
        {
            Context context2 = context;

            while (true) {
                // An Activity is itself a ContextWrapper, so it must be tested first; otherwise
                // the loop would unwrap past it and end with null.
                if (context2 instanceof Activity) {
                    activity = (Activity) context2;
                    break;
                } else if (context2 instanceof ContextWrapper) {
                    // Each pass moves one layer inward, and the loop stops at the first Activity
                    // or at a base context that is neither type.
                    context2 = ((ContextWrapper) context2).getBaseContext();
                    Intrinsics.checkNotNullExpressionValue(context2, "getBaseContext(...)");
                    continue;
                }
                break;
            }
        }

        Activity activity1 = activity;

        // When no Activity is reachable, nothing changes and brightnessSync is not invoked.
        if (activity1 == null) {
            return;
        }

        Activity activity2 = activity1;

        // Only an exact SCREEN_ORIENTATION_LANDSCAPE request counts as fullscreen. A current
        // request of SCREEN_ORIENTATION_SENSOR_LANDSCAPE or UNSPECIFIED takes the else branch and
        // is switched to landscape.
        if (activity1.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {

            // Exit fullscreen: reset the orientation and show system bars.
            activity2.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

            Window method2;
            // The window is looked up from the original context, not from the Activity found
            // above. If none is found, bars and brightness stay as they are, but brightnessSync
            // still runs.
            Window window = findWindow(context);

            if (window != null
                    && (method2 = window) != null) {
                WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(
                        method2, method2.getDecorView()
                );
                insetsController.show(WindowInsetsCompat.Type.statusBars());
                insetsController.show(WindowInsetsCompat.Type.navigationBars());

                // screen_brightness is read on a 0 to 255 scale, defaulting to 255 when unset,
                // then scaled to the 0 to 1 range of LayoutParams.screenBrightness. For example,
                // 128 gives about 0.502 and the default gives 1.0.
                float currentBrightness = (float) Settings.System.getInt(
                        context.getContentResolver(),
                        "screen_brightness", 255
                ) / 255.0F;

                Window method1;
                window = findWindow(context);

                if (window != null
                        && (method1 = window) != null) {
                    // setAttributes is what applies the change. It pins this window to the system
                    // value just read and replaces any earlier window override.
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    attributes.screenBrightness = currentBrightness;
                    window.setAttributes(attributes);
                }
            }


            // Notify caller that fullscreen was exited.
            brightnessSync.invoke();
        } else {
            activity2.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            hideSystemBars(context);
        }
    }


    /**
     * Returns the app's cache directory. Prefers the external cache dir; falls back to
     * internal cache if external storage is unavailable.
     */
    public static final File getCacheDirectory(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // getExternalCacheDir returns null when shared storage is unavailable, and that is the
        // only case that falls through to the internal cache dir.
        File externalCacheDir = context.getExternalCacheDir();
        if (externalCacheDir != null) {
            return externalCacheDir;
        }
        File cacheDir = context.getCacheDir();
        Intrinsics.checkNotNullExpressionValue(cacheDir, "getCacheDir(...)");
        return cacheDir;
    }


    /**
     * Walks the [ContextWrapper] chain to find the hosting [Activity]'s [Window].
     * Returns null if no Activity is reachable.
     */
    public static final Window findWindow(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // This test comes before the ContextWrapper test for the same reason as in
        // toggleFullscreen: otherwise an Activity would be unwrapped past.
        if (context instanceof Activity) {
            return ((Activity) context).getWindow();
        }
        if (context instanceof ContextWrapper) {
            Context baseContext = ((ContextWrapper) context).getBaseContext();
            Intrinsics.checkNotNullExpressionValue(baseContext, "getBaseContext(...)");
            // The method recurses once per wrapper layer. It ends with null at a base context that
            // is neither an Activity nor a ContextWrapper.
            return findWindow(baseContext);
        }
        return null;
    }


    /**
     * Hides status bar + navigation bar; they can be shown transiently by swiping.
     */
    public static final void hideSystemBars(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Window method;
        Window window = findWindow(context);

        if (window != null
                && (method = window) != null) {
            WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(
                    method, method.getDecorView()
            );
            insetsController.hide(WindowInsetsCompat.Type.statusBars());
            insetsController.hide(WindowInsetsCompat.Type.navigationBars());
            // With this behaviour, a swipe from the screen edge shows the bars only temporarily,
            // and they hide again on their own.
            insetsController.setSystemBarsBehavior(
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            );
        }
    }


    /**
     * Opens the URL stored in a string resource.
     */
    public static  final void openUrlFromResource(Context context, int resId) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        String string = context.getString(resId);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        openUrl(context, string);
    }


    /**
     * Opens [url]. If no activity resolves the intent, a chooser is shown instead.
     */
    public static  final void openUrl(Context context, String url) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(url, "url");
        // Uri.parse does not validate the string, so a malformed URL still yields an intent. The
        // chooser below is used only when no activity resolves it.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.choose_browser)));
        }
    }


    /**
     * Reads the whole asset fileName as UTF-8 text and closes the reader on both success and
     * failure. Any failure, such as an IOException for a missing asset, reaches the caller
     * unchecked.
     */
    public static final String readAssetText(Context context, String fileName) {
        try {
            Intrinsics.checkNotNullParameter(context, "<this>");
            InputStream open = context.getAssets().open(fileName);
            Intrinsics.checkNotNullExpressionValue(open, "open(...)");
            Reader inputStreamReader = new InputStreamReader(open, Charsets.UTF_8);
            BufferedReader bufferedReader = inputStreamReader instanceof BufferedReader ? (BufferedReader) inputStreamReader : new BufferedReader(inputStreamReader, 8192);
            String readText;
            try {
                readText = TextStreamsKt.readText(bufferedReader);
            } catch (Throwable th) {
                // The finally passes the reader and the failure to CloseableKt.closeFinally before the failure
                // propagates; on success it is passed null below.
                try {
                    throw th;
                } finally {
                    // Closing the reader also closes the asset stream beneath it. A failure while
                    // closing is added to th as suppressed rather than replacing it.
                    CloseableKt.closeFinally(bufferedReader, th);
                }
            }
            CloseableKt.closeFinally(bufferedReader, null);
            return readText;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }


    /**
     * Reads the content at uri line by line and joins the lines with no separator, so lines "a",
     * "b" and "c" yield "abc". A null stream gives "", and exceptions such as
     * FileNotFoundException propagate unchecked.
     */
    public static final String readUriText(Context context, Uri uri) {
        try {
            Intrinsics.checkNotNullParameter(context, "<this>");
            Intrinsics.checkNotNullParameter(uri, "uri");
            StringBuilder sb = new StringBuilder();
            InputStream openInputStream = context.getContentResolver().openInputStream(uri);
            if (openInputStream != null) {
                try {
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(openInputStream));
                    try {
                        String readLine = bufferedReader.readLine();
                        while (readLine != null) {
                            sb.append(readLine);
                            readLine = bufferedReader.readLine();
                        }
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            CloseableKt.closeFinally(bufferedReader, th);
                        }
                    }
                    // Closing the reader already closes openInputStream, so the later close of the
                    // stream itself has no further effect, per the Closeable contract.
                    CloseableKt.closeFinally(bufferedReader, null);
                } catch (Throwable th) {
                    // The outer handler passes the stream itself to CloseableKt.closeFinally, after the reader
                    // has been handled.
                    try {
                        throw th;
                    } finally {
                        CloseableKt.closeFinally(openInputStream, th);
                    }
                }
                CloseableKt.closeFinally(openInputStream, null);
            }
            String sb2 = sb.toString();
            Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
            return sb2;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }


    /**
     * Opens an email client addressed to [address]. Shows a message if no activity
     * could be started.
     */
    public static  final void sendEmail(Context context, String address) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(address, "address");
        Intent intent = new Intent("android.intent.action.SENDTO");
        intent.setData(Uri.parse("mailto:" + address));

        Object value;
        try {
            context.startActivity(intent);
            value = Unit.INSTANCE;
        } catch (Throwable th) {
            value = ResultKt.createFailure(th);
        }
        // Only a failure shows the message. Its text is resolved through the application instance,
        // not the passed context, and is offered to the events flow with tryEmit, which does not
        // suspend.
        if ((value instanceof Result.Failure ? ((Result.Failure) value).exception : null) != null) {
            int noEmailApp = R.string.no_email_app;
            Context appContext = IEnjoyApp.instance;
            String message = appContext.getString(noEmailApp);
            ToastScreenKt.getEvents().tryEmit(message);
        }

    }


    /** Throws [thrown] without declaring checked exceptions. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is never checked at runtime, so thrown leaves unchanged. Callers write
        // throw rethrow(th) so their method has no path past it, and checked exceptions need no
        // throws clause.
        throw (T) thrown;
    }

}
