/*
 * Gson TypeToken subclass that captures the FindFilter type for reflection-based parsing.
 */
package app.home.paging;

import com.android.ienjoy.app.data.model.FindFilter;

import com.google.gson.reflect.TypeToken;
public final class FindFilterTypeToken extends TypeToken<FindFilter> {
}
