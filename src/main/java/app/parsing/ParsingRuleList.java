package app.parsing;

import com.android.ienjoy.app.data.model.ParsingRule;

import com.google.gson.reflect.TypeToken;
/**
 * TypeToken of one ParsingRule (the rule file is one JSON object); adds nothing to TypeToken.
 */
public final class ParsingRuleList extends TypeToken<ParsingRule> {
}
