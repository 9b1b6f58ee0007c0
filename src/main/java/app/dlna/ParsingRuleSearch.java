package app.dlna;

import com.android.ienjoy.app.data.model.ParsingRule;

import types.SearchBase;

/**
 * SearchBase specialised to ParsingRule; it adds no members.
 */
public final class ParsingRuleSearch extends SearchBase<ParsingRule> {
}
