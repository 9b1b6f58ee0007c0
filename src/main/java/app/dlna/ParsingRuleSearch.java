package app.dlna;

import com.android.ienjoy.app.data.model.ParsingRule;


import com.google.gson.reflect.TypeToken;
/**
 * TypeToken specialised to ParsingRule; it adds no members.
 */
public final class ParsingRuleSearch extends TypeToken<ParsingRule> {
}
