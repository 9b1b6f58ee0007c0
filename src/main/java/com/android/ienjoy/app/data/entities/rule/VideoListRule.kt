/*
 * Ten read-only String properties, classify to videoList, that each implementing video list rule
 * supplies.
 */
package com.android.ienjoy.app.data.entities.rule

interface VideoListRule {
	val classify: String

	val detailUrl: String

	val director: String

	val imageUrl: String

	val intro: String

	val name: String

	val starring: String

	val status: String

	val updateTime: String

	val videoList: String
}
