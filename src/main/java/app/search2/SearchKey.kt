/*
 * Defines the closed set of single-field edits for the source editor: each variant wraps the
 * field's new value, as a String except for IsFind and IsEnable, which carry a Boolean. Because
 * the interface is sealed, a when over SearchKey can be exhaustive without an else branch, so
 * adding a variant makes every such exhaustive when fail to compile until it handles the new key.
 */
package app.search2

/**
 * One edit of one field in the source editor; SourceCompileViewModel.updateField writes it into the
 * state that owns the field.
 */
sealed interface SearchKey

/**
 * As data classes, two edits of the same field with the same value are equal and share a hash
 * code.
 */
data class SourceName(val value: String) : SearchKey
data class SourceGroup(val value: String) : SearchKey
data class SourceUrl(val value: String) : SearchKey
data class Header(val value: String) : SearchKey
data class SearchUrl(val value: String) : SearchKey
data class FindUrl(val value: String) : SearchKey
/**
 * IsFind and IsEnable are the only two keys holding a Boolean, so their handlers take state rather
 * than value.
 */
data class IsFind(val state: Boolean) : SearchKey
data class IsEnable(val state: Boolean) : SearchKey
data class VideoList(val value: String) : SearchKey
data class SearchName(val value: String) : SearchKey
data class SearchDirector(val value: String) : SearchKey
data class SearchStarring(val value: String) : SearchKey
data class SearchClassify(val value: String) : SearchKey
data class SearchStatus(val value: String) : SearchKey
data class SearchUpdateTime(val value: String) : SearchKey
data class SearchIntro(val value: String) : SearchKey
data class SearchImageUrl(val value: String) : SearchKey
data class SearchDetailUrl(val value: String) : SearchKey
/**
 * FindPageSize keeps the raw text; nothing here checks that it is a number, so "" or "abc" is
 * accepted as it stands.
 */
data class FindPageSize(val value: String) : SearchKey
data class FindVideoList(val value: String) : SearchKey
data class FindName(val value: String) : SearchKey
data class FindDirector(val value: String) : SearchKey
data class FindStarring(val value: String) : SearchKey
data class FindClassify(val value: String) : SearchKey
data class FindStatus(val value: String) : SearchKey
data class FindUpdateTime(val value: String) : SearchKey
data class FindIntro(val value: String) : SearchKey
data class FindImageUrl(val value: String) : SearchKey
data class FindDetailUrl(val value: String) : SearchKey
data class DetailName(val value: String) : SearchKey
data class DetailDirector(val value: String) : SearchKey
data class DetailStarring(val value: String) : SearchKey
data class DetailClassify(val value: String) : SearchKey
data class DetailStatus(val value: String) : SearchKey
data class DetailUpdateTime(val value: String) : SearchKey
data class DetailIntro(val value: String) : SearchKey
data class DetailImageUrl(val value: String) : SearchKey
data class DetailPlayPageUrl(val value: String) : SearchKey
data class LineList(val value: String) : SearchKey
data class LineName(val value: String) : SearchKey
data class PlayList(val value: String) : SearchKey
data class PlayUrlList(val value: String) : SearchKey
data class PlayUrlName(val value: String) : SearchKey
data class PlayUrl2(val value: String) : SearchKey
data class WebJs(val value: String) : SearchKey
data class UrlRegex(val value: String) : SearchKey
