/*
 * Runs XPath rules with the org.seimicrawler.xpath library over HTML, XML or already parsed Jsoup
 * nodes. The input is wrapped once, at construction. getElements returns the matched nodes, and
 * getString joins their non-blank string forms with spaces.
 */
package com.android.ienjoy.app.rule

import androidx.annotation.Keep
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import org.jsoup.parser.Parser
import org.jsoup.select.Elements
import org.seimicrawler.xpath.JXDocument
import org.seimicrawler.xpath.JXNode

@Keep
class ParsingByXpath(doc: Any) {

    private val element: Any = initHtml(doc)

    private fun getResult(rule: String): List<JXNode>? {
        return when (element) {
            is JXNode -> {
                // A JXNode input is queried relative to itself with sel, while wrapped documents
                // use selN.
                element.sel(rule)
            }
            else -> {
                (element as JXDocument).selN(rule)
            }
        }
    }

    private fun initHtml(doc: Any): Any {
        return when (doc) {
            is JXNode -> {
                doc
            }
            is Document -> {
                JXDocument.create(doc)
            }
            is Elements -> {
                JXDocument.create(doc)
            }
            is Element -> {
                JXDocument.create(Elements(doc))
            }
            else -> {
                runCatching {
                    // Text that starts with an XML declaration, in any letter case, is parsed with
                    // Jsoup's XML parser; other text is parsed as HTML.
                    if (doc.toString().trim().startsWith("<?xml", true)) {
                        JXDocument.create(Jsoup.parse(doc.toString(), Parser.xmlParser()))
                    } else {
                        JXDocument.create(doc.toString())
                    }
                }.getOrNull() ?: ""
            }
        }
    }

    fun getElements(rule: String): List<JXNode>? {
        // A blank rule returns null without running a query.
        return if (rule.isBlank()) null else getResult(rule)
    }

    fun getString(rule: String): String? {
        return getResult(rule)?.filter { it.toString().isNotBlank() }?.joinToString(" ")
    }
}
