/*
 * The same captured type, List<? extends VideoSource>, as a separate Gson TypeToken subclass.
 */
package app.importsource;

import com.android.ienjoy.app.data.entities.VideoSource;

import java.util.List;


import com.google.gson.reflect.TypeToken;
public final class SourceListToken extends TypeToken<List<? extends VideoSource>> {
}
