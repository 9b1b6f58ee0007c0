/*
 * Acts as an uncaught-exception handler that saves a crash report to disk and then passes the
 * crash on. The static block sets up the single INSTANCE and records whatever default handler
 * existed at that moment. On a crash, uncaughtException formats the current time, renders the
 * stack trace and builds a device block with getPhoneInfo. It writes both into one UTF-8 file,
 * then calls the recorded handler with the same thread and throwable.
 */
package com.android.ienjoy.app.helper;

import android.content.Context;
import android.os.Build;

import androidx.annotation.Keep;
import androidx.compose.runtime.internal.StabilityInferred;

import com.android.ienjoy.app.IEnjoyApp;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import app.settings.PreferenceKeysKt;
import app.toast.ContextUtils;
import app.toast.FileUtils;

import kotlin.ExceptionsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
@StabilityInferred(parameters = 0)
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
	
	public static final CrashHandler INSTANCE;
	/**
	 * Captured during class initialization, which finishes before INSTANCE can be read anywhere,
	 * so it can never refer to INSTANCE; it is null when no default handler was set at that
	 * moment.
	 */
	public static final Thread.UncaughtExceptionHandler defaultHandler;
	
	static {
		INSTANCE = new CrashHandler();
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
	}
	
	/**
	 * Frames the block with header and footer lines that have 20 '=' on each side, with one 'key
	 * ====> value' line per entry; HashMap iteration means the six lines come out in no fixed
	 * order.
	 */
	@Keep
	private final String getPhoneInfo(Thread thread) {
		HashMap<String, String> infos = new HashMap<>();
		infos.put("VersionName", PreferenceKeysKt.currentValue());
		infos.put("SDKVersionCode", String.valueOf(Build.VERSION.SDK_INT));
		String version = Build.VERSION.RELEASE;
		Intrinsics.checkNotNullExpressionValue(version, "RELEASE");
		infos.put("SDKVersionName", version);
		String manufacturer = Build.MANUFACTURER;
		Intrinsics.checkNotNullExpressionValue(manufacturer, "MANUFACTURER");
		infos.put("Manufacturer", manufacturer);
		String model = Build.MODEL;
		Intrinsics.checkNotNullExpressionValue(model, "MODEL");
		infos.put("Model", model);
		String threadName = thread.getName();
		Intrinsics.checkNotNullExpressionValue(threadName, "getName(...)");
		infos.put("Thread", threadName);
		StringBuilder sb = new StringBuilder(StringsKt.repeat("=", 20) + "PHONE_INFO_HEAD" + StringsKt.repeat("=", 20) + "\n");
		for (Map.Entry<String, String> entry : infos.entrySet()) {
			sb.append(entry.getKey()).append(" ====> ").append(entry.getValue()).append("\n");
		}
		String string = sb.append(StringsKt.repeat("=", 20) + "PHONE_INFO_HEAD_END" + StringsKt.repeat("=", 20) + "\n").toString();
		Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
		return string;
	}

	@Override
	public void uncaughtException(Thread t, Throwable e) {
		Intrinsics.checkNotNullParameter(t, "t");
		Intrinsics.checkNotNullParameter(e, "e");
		// The formatted time goes into the file name, so the dateFormat pattern decides the name,
		// and two crashes with the same formatted time write to the same file, the later one
		// overwriting it.
		String time = ((SimpleDateFormat) PreferenceKeysKt.dateFormat.getValue()).format(System.currentTimeMillis());
		String stackTraceStr = ExceptionsKt.stackTraceToString(e);
		String deviceInfo = getPhoneInfo(t);

		// Writes the report to log/crash_<time>.txt in the cache directory; a write failure skips the report
		Object obj;
		try {
			Context context = IEnjoyApp.instance;
			FilesKt.writeBytes(FileUtils.buildFile(ContextUtils.getCacheDirectory(IEnjoyApp.instance), "log", "crash_" + time + ".txt"), (deviceInfo + stackTraceStr).getBytes(Charsets.UTF_8));
			obj = Unit.INSTANCE;
		} catch (Throwable th) {
			obj = ResultKt.createFailure(th);
		}
		try {
			ResultKt.throwOnFailure(obj);
		} catch (Throwable ignored) {
			// The report could not be written; the original crash is still passed on below.
		}

		// Forwarding keeps the earlier handler's behavior after the report is saved; when none was
		// recorded the method just returns.
		Thread.UncaughtExceptionHandler defaultHandler = CrashHandler.defaultHandler;
		if (defaultHandler != null) {
			defaultHandler.uncaughtException(t, e);
		}
	}
}
