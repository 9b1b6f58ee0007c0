/*
 * Gson TypeToken subclass that captures List<? extends VideoSource>, so Gson keeps the element
 * type at runtime.
 */
package app.importsource;

import com.android.ienjoy.app.data.entities.VideoSource;

import java.util.List;


import com.google.gson.reflect.TypeToken;
public final class SelectedSourceListToken extends TypeToken<List<? extends VideoSource>> {
}
