package com.android.ienjoy.app.data.entities.rule

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 影片播放列表规则
 */
@Parcelize
data class PlayListRule(
    val lineList: String = "",    //一级规则，线路列表
    val lineName: String = "",    //二级规则，线路名称
    val playList: String = "",    //一级规则，播放列表
    val playUrlList: String = "", //播放地址父容器列表
    val playUrlName: String = "", //播放地址名称
    val playUrl: String = ""      //播放地址
) : Parcelable
