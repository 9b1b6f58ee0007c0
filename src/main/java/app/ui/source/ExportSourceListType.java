/*
 * Gson type token that captures List<? extends VideoSource> as a full generic type.
 */
package app.ui.source;

import com.android.ienjoy.app.data.entities.VideoSource;

import java.util.List;

import com.google.gson.reflect.TypeToken;
public final class ExportSourceListType extends TypeToken<List<? extends VideoSource>> {
}
