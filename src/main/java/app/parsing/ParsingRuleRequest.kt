package app.parsing

import okhttp3.Request

internal object ParsingRuleRequest : (Request.Builder) -> Unit {
    override fun invoke(builder: Request.Builder) {
        // Only the URL is set; other builder settings are left as they were.
        builder.url("https://rules.example/rule/parsingRule.json")
    }
}
