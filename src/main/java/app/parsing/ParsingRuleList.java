package app.parsing;

import app.common.ObjectList;
import com.android.ienjoy.app.data.model.ParsingRule;

/**
 * Typed list of ParsingRule; adds nothing to ObjectList.
 */
public final class ParsingRuleList extends ObjectList<ParsingRule> {
}
