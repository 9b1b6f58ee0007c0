/*
 * Declares ten string getters that an implementation supplies for one video-list rule; holds no
 * logic.
 */
package com.android.ienjoy.app.data.entities.rule;

public interface VideoListRule {
	String getClassify();

	String getDetailUrl();

	String getDirector();

	String getImageUrl();

	String getIntro();

	String getName();

	String getStarring();

	String getStatus();

	String getUpdateTime();

	String getVideoList();
}
