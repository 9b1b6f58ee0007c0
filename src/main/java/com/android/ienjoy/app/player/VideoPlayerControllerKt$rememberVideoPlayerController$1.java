/*
 * Lets Compose save a VideoPlayerController across recreation by storing a VideoPlayerState, then
 * rebuilding a controller from it with the context and scope captured at construction.
 */
package com.android.ienjoy.app.player;

import android.content.Context;

import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverScope;

import app.player.ui.VideoPlayerController;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
public final class VideoPlayerControllerKt$rememberVideoPlayerController$1 implements Saver<VideoPlayerController, VideoPlayerState> {
	public final Context $context;
	public final CoroutineScope $scope;

	public VideoPlayerControllerKt$rememberVideoPlayerController$1(Context $context, CoroutineScope $scope) {
		this.$context = $context;
		this.$scope = $scope;
	}

	@Override
	public VideoPlayerState save(SaverScope saverScope, VideoPlayerController videoPlayerController) {
		Intrinsics.checkNotNullParameter(saverScope, "<this>");
		Intrinsics.checkNotNullParameter(videoPlayerController, "value");
		// The saved value is the controller's initialState field; VideoPlayerState is Parcelable,
		// so it can be kept in saved instance state.
		return videoPlayerController.initialState;
	}

	@Override
	public VideoPlayerController restore(VideoPlayerState videoPlayerState) {
		Intrinsics.checkNotNullParameter(videoPlayerState, "value");

		// Each restore creates a new controller rather than reusing an existing one.
		return new VideoPlayerController(this.$context, this.$scope, videoPlayerState);
	}
}
