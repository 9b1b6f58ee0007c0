package app.ui.source;

import com.android.ienjoy.app.data.entities.VideoSource;
import typeinfo.TypeReference;

import java.util.List;

/**
 * Keeps the element type List<? extends VideoSource> available at runtime for JSON mapping.
 */
public final class ExportSourceListType extends TypeReference<List<? extends VideoSource>> {
}
