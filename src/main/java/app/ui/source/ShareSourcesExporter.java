/*
 * Writes the currently selected sources to a JSON file in the app's files directory and passes
 * that file to a callback, as a coroutine body bound to SourceViewModel. It first publishes an
 * updated UI state through compare-and-set. It then filters sourceList by the URLs in
 * selectedList, recreates shareVideoSource.json and streams the filtered list into it with Gson,
 * using the type from ShareSourceListType. A throwable from the filtering or the writing turns the
 * result into a failure: on success onComplete receives the File, on failure a message goes out on
 * the toast event flow.
 */
package app.ui.source;

import android.content.Context;

import com.android.ienjoy.app.IEnjoyApp;
import com.android.ienjoy.app.R;
import com.android.ienjoy.app.data.entities.VideoSource;
import com.android.ienjoy.app.ui.source.SourceViewModel;
import app.toast.FileUtils;
import app.toast.GsonHolder;
import app.toast.ToastScreenKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Type;
import java.util.ArrayList;

import com.google.gson.Gson;
import com.google.gson.stream.JsonWriter;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
public final class ShareSourcesExporter extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object scope;
   public final SourceViewModel model;
   public final Function1 onComplete;

    public ShareSourcesExporter(Continuation continuation, SourceViewModel model, Function1 onComplete) {
      super(2, continuation);
      this.model = model;
      this.onComplete = onComplete;
   }

    @Override
   public final Continuation create(Object value, Continuation completion) {
      ShareSourcesExporter action = new ShareSourcesExporter(completion, this.model, this.onComplete);
      action.scope = value;
      return action;
   }

    @Override
   public final Object invoke(Object value, Object value1) {
      ShareSourcesExporter action = (ShareSourcesExporter) this.create((CoroutineScope) value, (Continuation) value1);
      Unit unit = Unit.INSTANCE;
      action.invokeSuspend(unit);
      return unit;
   }

    @Override
   public final Object invokeSuspend(Object value) {
      ResultKt.throwOnFailure(value);
     CoroutineScope coroutineScope = (CoroutineScope) this.scope;
      SourceViewModel model = this.model;
      MutableStateFlow stateFlowImpl = model.uiState;
      MutableStateFlow stateFlowImpl1 = model.uiState;
     Object expected;
      // Installs a copy of the state made with the mask shown, before any file work starts; the
      // loop retries until compareAndSet succeeds against the current value.
      while (!stateFlowImpl.compareAndSet(expected = stateFlowImpl.getValue(), SourceUiState.copy$default((SourceUiState) expected, null, null, null, false, false, null, null, null, false, null, false, false, false, null, null, false, null, null, null, null, false, false, false, null, null, false, false, 0, null, 0, null, 2146435071))) {
      }

      Object result;
      try {
          ArrayList exported = new ArrayList<>();
         // Keeps sourceList order and ignores selected URLs that match no source; an empty
         // selection is written as an empty JSON array.
         for (Object element : ((SourceUiState) stateFlowImpl1.getValue()).sourceList) {
            VideoSource source = (VideoSource) element;
            if (((SourceUiState) stateFlowImpl1.getValue()).selectedList.contains(source.getSourceUrl())) {
               exported.add(element);
            }
         }

         Context context = IEnjoyApp.instance;
         File filesDir = IEnjoyApp.instance.getFilesDir();
         Intrinsics.checkNotNullExpressionValue(filesDir, "getFilesDir(...)");
         // The name is fixed, so each share export replaces the file from the previous one.
         File export = FilesKt.resolve(filesDir, "shareVideoSource.json");
         result = export;
         String separator = FileUtils.separator;

         // Recreate the export file, making its parent directories if needed
         Object created;
         // Failures here are only stored in created and do not stop the export; opening the
         // FileOutputStream below still creates or truncates the file.
         try {
            boolean createNewFile;
            if (!export.exists()) {
               String parent = export.getParent();
               if (parent != null) {
                  File parentDir = new File(parent);
                  if (!parentDir.exists()) {
                     parentDir.mkdirs();
                  }
               }
               createNewFile = export.createNewFile();
            } else {
               // An existing file is removed and then created again, so the JSON is never written
               // over old content.
               FileUtils.deleteRecursive(export);
               createNewFile = export.createNewFile();
            }
            created = createNewFile;
         } catch (Throwable e) {
            created = ResultKt.createFailure(e);
         }

         Gson gson = GsonHolder.getGson();
         FileOutputStream stream = new FileOutputStream(export);
         try {
            // The JSON text is encoded as UTF-8 regardless of the platform default charset.
            JsonWriter writer = new JsonWriter(new OutputStreamWriter(stream, "UTF-8"));
            try {
               Type type = new ShareSourceListType().getType();
               Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
               gson.toJson(exported, type, writer);
            } catch (Throwable e) {
               // closeFinally closes the writer and keeps the original error as the main one, then
               // the rethrow lets the outer catch record it as the result.
               CloseableKt.closeFinally(writer, e);
               throw e;
            }
            // Closing the writer flushes the buffered JSON before the stream itself is closed.
            CloseableKt.closeFinally(writer, null);
         } catch (Throwable e) {
            CloseableKt.closeFinally(stream, e);
            throw e;
         }
         CloseableKt.closeFinally(stream, null);
      } catch (Throwable e) {
         result = ResultKt.createFailure(e);
      }

      // result holds the File set before writing, unless a catch replaced it with a
      // Result.Failure.
      if (!(result instanceof Result.Failure)) {
         File file = (File) result;
         this.onComplete.invoke(file);
      }

      // Message order: the exception's message unless null or blank, then its localized message if
      // not null, then the error_message string resource.
      Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
      if (error != null) {
         String message = error.getMessage();
         if (message == null || StringsKt.isBlank(message)) {
            message = error.getLocalizedMessage();
            if (message == null) {
               Context context = IEnjoyApp.instance;
               message = IEnjoyApp.instance.getString(R.string.error_message);
               Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            }
         }

         ToastScreenKt.getEvents().tryEmit(message);
      }

      return Unit.INSTANCE;
   }
}
