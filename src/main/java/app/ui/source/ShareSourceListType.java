package app.ui.source;

import com.android.ienjoy.app.data.entities.VideoSource;
import typeinfo.TypeReference;

import java.util.List;

/**
 * Keeps the element type List<? extends VideoSource> available at runtime for the JSON writer.
 */
public final class ShareSourceListType extends TypeReference<List<? extends VideoSource>> {
}
