package app.parsing;

import com.android.ienjoy.app.data.model.ParsingRule;

import com.google.gson.reflect.TypeToken;
/**
 * Typed list of ParsingRule; adds nothing to TypeToken.
 */
public final class ParsingRuleList extends TypeToken<ParsingRule> {
}
