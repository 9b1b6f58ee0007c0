/*
 * Routes parsing rules to an XPath parser or a Jsoup parser over the current content, caching one
 * parser of each kind. A rule counts as XPath when it starts with one of the xpathRuleStart
 * prefixes; every other rule goes to ParsingByJsoup. Replacing content through setContent or
 * assignment marks it changed, and the getters rebuild a parser whenever that flag is set or no
 * parser is cached. With no content, queries return an empty list, null or an empty string.
 */
package com.android.ienjoy.app.rule

import androidx.annotation.Keep

@Keep
class ParsingByRule {

    // Kotlin callers may assign it directly (doc.content = html); like setContent, a null keeps
    // the previous content and any other value marks the cached parsers stale.
    var content: Any? = null
        @JvmName("assignContent") set(value) {
            value?.let {
                field = it
                contentChanged = true
                parsingByJsoup = null
                parsingByXpath = null
            }
        }
    private var parsingByJsoup: ParsingByJsoup? = null
    private var parsingByXpath: ParsingByXpath? = null
    /**
     * Both caches share this flag, and rebuilding either parser clears it. The setter also nulls
     * both caches, so the other parser is still rebuilt, through the ?: branch.
     */
    private var contentChanged = false
    private val xpathRuleStart = listOf("//", "substring", "concat(", "translate")

    private fun getParsingByJsoup(doc: Any): ParsingByJsoup {
        // Callers pass content itself, so this branch normally reuses or refreshes the cache; any
        // other document gets a parser that is not kept.
        return if (doc != content) {
            ParsingByJsoup(doc)
        } else {
            parsingByJsoup?.let {
                if (contentChanged) {
                    ParsingByJsoup(doc).apply {
                        parsingByJsoup = this
                        contentChanged = false
                    }
                } else {
                    it
                }
            } ?: ParsingByJsoup(doc).apply {
                parsingByJsoup = this
                contentChanged = false
            }
        }
    }

    private fun getParsingByXpath(doc: Any): ParsingByXpath {
        return if (doc != content) {
            ParsingByXpath(doc)
        } else {
            parsingByXpath?.let {
                if (contentChanged) {
                    ParsingByXpath(doc).apply {
                        parsingByXpath = this
                        contentChanged = false
                    }
                } else {
                    it
                }
            } ?: ParsingByXpath(doc).apply {
                parsingByXpath = this
                contentChanged = false
            }
        }
    }

    private fun isXpath(rule: String): Boolean {
        return xpathRuleStart.any { rule.startsWith(it) }
    }

    fun getElements(rule: String): List<Any> {
        return content?.let {
            if (xpathRuleStart.any { rule.startsWith(it) }) {
                getParsingByXpath(it).getElements(rule) ?: emptyList()
            } else {
                getParsingByJsoup(it).getElements(rule)
            }
        } ?: emptyList()
    }

    fun getJsVariable(rule: String): String? {
        return content?.let {
            if (xpathRuleStart.any { rule.startsWith(it) }) {
                // For XPath rules the result is the joined text of the matched nodes rather than a
                // script variable.
                getParsingByXpath(it).getString(rule)
            } else {
                getParsingByJsoup(it).getJsVariable(rule)
            }
        }
    }

    fun getString(rule: String, first: Boolean = false): String {
        return content?.let {
            if (xpathRuleStart.any { rule.startsWith(it) }) {
                getParsingByXpath(it).getString(rule)
            } else {
                getParsingByJsoup(it).getString(rule, first)
            }?.trim()
        } ?: ""
    }

    fun setContent(content: Any?): ParsingByRule {
        content?.let {
            // This assignment goes through the custom setter, which also drops both cached
            // parsers.
            this.content = it
            contentChanged = true
        }
        return this
    }

}
