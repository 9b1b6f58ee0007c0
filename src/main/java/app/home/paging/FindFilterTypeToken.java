package app.home.paging;

import com.android.ienjoy.app.data.model.FindFilter;

/**
 * This empty subclass keeps FindFilter as its superclass type argument, which can be read at
 * runtime through reflection.
 */
public final class FindFilterTypeToken extends u643.u5d0_2<FindFilter> {
}
