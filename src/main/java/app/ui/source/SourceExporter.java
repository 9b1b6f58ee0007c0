/*
 * Exports video sources as JSON into a user-chosen document tree and reports the outcome with a
 * toast event, as a coroutine body. With includeSelectedOnly it filters the state's sourceList by
 * selectedList; otherwise it loads every source from the database's source DAO. The JSON goes into
 * videoSource.json in that tree through DocumentFile and MediaFiles.writeTextToUri. success
 * becomes true only when that write reports true, and any other path, including a null tree URI or
 * a thrown error, shows the export error message.
 */
package app.ui.source;

import android.content.Context;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import com.android.ienjoy.app.IEnjoyApp;
import com.android.ienjoy.app.R;
import com.android.ienjoy.app.data.AppDatabaseKt;
import com.android.ienjoy.app.data.entities.VideoSource;
import com.android.ienjoy.app.ui.source.SourceViewModel;
import app.toast.GsonHolder;
import app.toast.MediaFiles;
import app.toast.ToastScreenKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
public final class SourceExporter extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object scope;
   public final Uri treeUri;
   public final boolean includeSelectedOnly;
   public final SourceViewModel viewModel;
   public final Context context;

    public SourceExporter(Continuation completion, Uri uri, boolean selectedOnly, SourceViewModel model, Context context) {
       super(2, completion);
       this.treeUri = uri;
       this.includeSelectedOnly = selectedOnly;
       this.viewModel = model;
       this.context = context;
   }

    @Override
   public final Continuation create(Object value, Continuation completion) {
       SourceExporter action = new SourceExporter(completion, this.treeUri, this.includeSelectedOnly, this.viewModel, this.context);
       action.scope = value;
       return action;
   }

    @Override
   public final Object invoke(Object value, Object value1) {
       SourceExporter action = (SourceExporter) create((CoroutineScope) value, (Continuation) value1);
      Unit unit = Unit.INSTANCE;
       action.invokeSuspend(unit);
       return unit;
   }

    @Override
   public final Object invokeSuspend(Object value) {
      Unit unit = Unit.INSTANCE;
       ResultKt.throwOnFailure(value);
      CoroutineScope coroutineScope = (CoroutineScope) this.scope;
      boolean success = false;
      Object result;
      try {
          Uri tree = this.treeUri;
         // A null tree leaves success false, so the error toast is shown without touching any
         // file.
         if (tree != null) {
              SourceViewModel model = this.viewModel;
              List sources;
              if (this.includeSelectedOnly) {
                  // Filtering keeps sourceList order and includes only sources whose URL is in
                  // selectedList.
                  Iterable sourceList = ((SourceUiState) model.uiState.getValue()).sourceList;
                  ArrayList selected = new ArrayList<>();
                  sources = selected;
                  for (Object element : sourceList) {
                     VideoSource s = (VideoSource) element;
                     if (((SourceUiState) model.uiState.getValue()).selectedList.contains(s.getSourceUrl())) {
                         selected.add(element);
                     }
                 }
             } else {
                  // getAll is called directly here, on whatever thread runs this coroutine.
                  sources = AppDatabaseKt.getAppDb().getSourceDao().getAll();
             }
              Context ctx = this.context;
              String json = GsonHolder.getGson().toJson(sources);
              Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
              boolean ok = false;
              // fromTreeUri can return null, in which case ok stays false and the export counts as
              // failed.
              DocumentFile tree2 = DocumentFile.fromTreeUri(ctx, tree);
              if (tree2 != null) {
                  // Any previous videoSource.json is deleted before a new document is created, so
                  // the export replaces it.
                  DocumentFile existing = tree2.findFile("videoSource.json");
                 if (existing != null) {
                      existing.delete();
                  }
                  DocumentFile created = tree2.createFile("application/json", "videoSource.json");
                 if (created != null) {
                     Uri uri2 = created.getUri();
                     // ok is true only when the created document has a URI and writeTextToUri
                     // returns true.
                     ok = uri2 != null && MediaFiles.writeTextToUri(ctx, uri2, json);
                 }
             }
             success = Boolean.valueOf(ok);
         }
          result = unit;
     } catch (Throwable th) {
          result = ResultKt.createFailure(th);
     }
     Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
     // Only success picks the message: a caught exception and a write that returns false both
     // produce export_source_error.
     if (success) {
          int msg = R.string.export_source_success;
          Context allContext = IEnjoyApp.instance;
          String message = allContext.getString(msg);
          ToastScreenKt.getEvents().tryEmit(message);
     } else {
          int msg2 = R.string.export_source_error;
          Context allContext2 = IEnjoyApp.instance;
          String message2 = allContext2.getString(msg2);
          ToastScreenKt.getEvents().tryEmit(message2);
     }
      return unit;
 }
}
