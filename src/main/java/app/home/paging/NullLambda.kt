package app.home.paging

/**
 * Function that ignores its argument and returns null.
 */
val NullLambda: (Any?) -> Any? = { null }
