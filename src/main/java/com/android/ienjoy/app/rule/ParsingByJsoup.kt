/*
 * Extracts elements and strings from HTML with Jsoup using a small rule syntax. A rule is split on
 * "@" into steps. Each step is either a prefixed selector (tag., class., id., text.) with an
 * optional trailing index, or a raw CSS query. getElements applies every step. getString treats
 * the last step as what to read (text, ownText or an attribute name), optionally followed by
 * ##regex##replacement, then picks the first result or joins them all and unescapes entities.
 * getJsVariable searches inline script bodies with a regex instead.
 */
package com.android.ienjoy.app.rule

import androidx.annotation.Keep
import java.util.regex.Pattern
import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import org.jsoup.nodes.Entities
import org.jsoup.select.Collector
import org.jsoup.select.Elements
import org.jsoup.select.Evaluator

@Keep
class ParsingByJsoup(doc: Any) {

    /**
     * The input is parsed once, at construction, and every query starts from this root.
     */
    private val element: Element = initHtml(doc)

    /**
     * 获取一条规则下解析出来的多个元素
     */
    private fun getElementByOneRule(element: Element, rule: String): Elements {
        // For example, "class.item.2" splits into ["class","item","2"], so the elements with class
        // item are collected and then only the one at index 2 is kept.
        val ruleStrS = rule.split(".")
        var es = when (ruleStrS[0]) {
            "tag" -> element.getElementsByTag(ruleStrS[1])
            "class" -> element.getElementsByClass(ruleStrS[1])
            "id" -> Collector.collect(Evaluator.Id(ruleStrS[1]), element)
            "text" -> element.getElementsContainingOwnText(ruleStrS[1])
            else -> element.select(rule)
        }
        //如果规则最后一段是数字，则取出该下标的元素，下标越界时结果为空
        if (ruleStrS.last().matches(Regex("-?\\d+"))) {
            if (es.isNotEmpty()) {
                es = Elements().apply {
                    // A negative or out-of-range index returns from apply before anything is
                    // added, which leaves the result empty.
                    add(es.getOrNull(ruleStrS.last().toIntOrNull() ?: 0) ?: return@apply)
                }
            }
        }
        return es
    }

    /**
     * 通过@拆分出多条规则分别获取元素，并将结果合并到@语法下一条规则解析中，获得最后一条规则的元素列表
     */
    private fun getElementsByRule(element: Element, rule: String): Elements {
        val elements = Elements()
        if (rule.isEmpty()) return elements
        val ss = rule.trim().split("@")
        val multipleElements = if (ss.size > 1) {
            var le = Elements()
            le.add(element)
            ss.forEach { r ->
                val cs = Elements()
                le.forEach { se ->
                    cs.addAll(getElementsByRule(se, r))
                }
                le.clear()
                le.addAll(cs)
            }
            le
        } else {
            getElementByOneRule(element, rule)
        }
        elements.addAll(multipleElements)
        return elements
    }

    /**
     * 将目标元素列表拼成一个字符串
     * @param rule 切分规则语法，单元素：目标规则，多元素语法：规则##替换正则表达式##替换值，取一个值：$1
     * @param first true取第一个元素，false取合并后的字符串
     */
    private fun getListToString(rule: String, first: Boolean): String {
        if (rule.isEmpty()) return ""
        return if (first) {
            getStringList(rule).run { if (isNotEmpty()) get(0) else "" }
        } else {
            // Empty strings are dropped so that joining never leaves double spaces.
            getStringList(rule).filter { it.isNotEmpty() }.joinToString(" ").trim()
        }
    }

    /**
     * 根据目标元素列表给出的语法后缀，返回目标文本列表
     * @param rule 规则语法
     * @param rule text ownText 或属性
     * @return List<String>
     */
    private fun getResult(es: Elements, rule: String): List<String> {
        val textS = arrayListOf<String>()
        var vg1 = ""
        var vg2 = ""
        var ruleStr = rule
        // For example, "href##\?.*##" reads href and deletes any query string; when the
        // replacement part is missing, vg2 stays empty.
        if (rule.contains("##")) {
            val ruleStrS = rule.split("##")
            ruleStr = ruleStrS[0]
            if (ruleStrS.size > 1) {
                vg1 = ruleStrS[1]
            }
            if (ruleStrS.size > 2) {
                vg2 = ruleStrS[2]
            }
        }
        when (ruleStr) {
            "text" -> es.forEach { e ->
                //将文本进行正则替换
                e.text().apply {
                    regexReplace(this, vg1, vg2).run {
                        if (isNotEmpty()) textS.add(trim())
                    }
                }
            }

            "ownText" -> es.forEach { e ->
                //将文本进行正则替换
                e.ownText().apply {
                    regexReplace(this, vg1, vg2).run {
                        if (isNotEmpty()) textS.add(trim())
                    }
                }
            }

            else -> es.forEach { e ->
                //获取属性
                e.attr(ruleStr).apply {
                    //将属性值进行正则替换
                    regexReplace(this, vg1, vg2).run {
                        // Attribute values skip blanks and duplicates, while text and ownText
                        // results keep duplicates.
                        if (isNotBlank() && !textS.contains(trim())) textS.add(trim())
                    }
                }
            }
        }
        return textS
    }

    /**
     * 获取目标元素列表给出的规则以后，进行相应方式的解析，得到目标字符串列表
     */
    private fun getStringList(rule: String): List<String> {
        var es = Elements()
        es.add(element)
        val ss = rule.trim().split("@")
        // Every segment except the last selects elements, and the last is the read target passed
        // to getResult, so "tag.a@href" reads the href of every a.
        for (i in 0 until ss.lastIndex) {
            val es2 = Elements()
            es.forEach { e ->
                es2.addAll(getElementByOneRule(e, ss[i]))
            }
            es.clear()
            es = es2
        }
        return getResult(es, ss.last())
    }

    private fun initHtml(doc: Any): Element {
        return if (doc is Element) doc else Jsoup.parse(doc.toString())
    }

    private fun regexReplace(str: String, vg1: String, vg2: String): String {
        return if (vg1.isEmpty()) {
            str
        } else {
            try {
                Pattern.compile(vg1).matcher(str).replaceAll(vg2)
            } catch (e: Throwable) {
                // An invalid pattern makes compile throw, and the fallback then replaces vg1 as a
                // literal string.
                str.replace(vg1, vg2)
            }
        }
    }

    /**
     * Jsoup获取Elements list
     */
    fun getElements(rule: String): Elements {
        return getElementsByRule(element, rule)
    }

    fun getJsVariable(rule: String): String? {
        val scriptEs = element.getElementsByTag("script") ?: emptyList()
        val ss = rule.split("@")
        // Rules take the form name@regex; without the regex part nothing can be matched, so null
        // is returned.
        val jsVariableRule = ss.getOrNull(1) ?: return null
        // Script bodies are cut at each "var", and only chunks containing the name are searched.
        // Escaped "\/" becomes "/" before matching, and the first whole match is returned.
        scriptEs.forEach { se ->
            se.data().split("var").forEach { jsVariable ->
                if (jsVariable.contains(ss[0])) {
                    Pattern.compile(jsVariableRule).matcher(jsVariable.replace("\\/", "/")).run {
                        if (find(0)) {
                            return group()
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * Jsoup获取String
     * @param rule 规则语法，最后一条必须是返回值类型：text ownText 或属性
     * @param first 获取第一个元素还是全部元素
     */
    fun getString(rule: String?, first: Boolean = false): String {
        if (rule.isNullOrBlank()) return ""
        // The return inside apply exits getString, so the result is the unescaped text, or the raw
        // text if unescaping throws.
        return getListToString(rule, first).apply {
            return try {
                Entities.unescape(this)
            } catch (e: Throwable) {
                this
            }
        }
    }
}
