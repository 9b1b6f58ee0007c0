package com.android.ienjoy.app.data.entities.rule

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 详情页规则
 */
@Parcelize
data class DetailRule(
    val name: String = "",       //名称

    val director: String = "",   //导演

    val starring: String = "",   //主演

    val classify: String = "",   //类型

    val status: String = "",     //状态

    val updateTime: String = "", //更新时间

    val intro: String = "",      //影片简介

    val imageUrl: String = "",   //图片地址

    val playPageUrl: String = "",      //播放页地址
) : Parcelable
