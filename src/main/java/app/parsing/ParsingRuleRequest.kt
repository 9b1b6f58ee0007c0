package app.parsing

import okhttp3.Request

internal object ParsingRuleRequest : (Request.Builder) -> Unit {
    override fun invoke(builder: Request.Builder) {
        // Only the URL is set; other builder settings are left as they were.
        // The system property "ienjoy.parsingRule.url", read at each request, points it at another
        // server.
        builder.url(System.getProperty("ienjoy.parsingRule.url", "https://rules.example/rule/parsingRule.json"))
    }
}
