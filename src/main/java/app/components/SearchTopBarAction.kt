/*
 * Turns a callback, a text and a kind into a no-argument function that can serve as a click
 * handler. Kinds 0 to 2 pass the raw text to the callback, kind 3 passes AddGroup(text), and any
 * other kind passes RemoveGroup(text).
 */
package app.components

import app.ui.source.AddGroup
import app.ui.source.RemoveGroup

class SearchTopBarAction : () -> Unit {
    private val callback: (Any) -> Unit
    private val text: String
    private val kind: Int
    constructor(callback: (Any) -> Unit, text: String, kind: Int) {
        this.callback = callback
        this.text = text
        this.kind = kind
    }
    override fun invoke() {
        // Every branch makes the same call; the choice by kind happens in dispatch.
        when (this.kind) {
            0 -> this.dispatch(callback, text, kind)
            1 -> this.dispatch(callback, text, kind)
            2 -> this.dispatch(callback, text, kind)
            3 -> this.dispatch(callback, text, kind)
            else -> this.dispatch(callback, text, kind)
        }
    }

    private fun dispatch(callback: (Any) -> Unit, text: String, kind: Int) {
        when (kind) {
            0 -> callback(text)
            1 -> callback(text)
            2 -> callback(text)
            3 -> callback(AddGroup(text))
            else -> callback(RemoveGroup(text))
        }
    }
}
