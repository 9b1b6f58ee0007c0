package com.android.ienjoy.app.data.entities.rule

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 发现页规则
 */
@Parcelize
data class FindRule(
    val pageSize: String = "",           //默认一页显示的条数
    override val videoList: String = "",          //集合规则
    override val name: String = "",          //集合里面的带片名称规则
    override val director: String = "",      //集合里面的带导演
    override val starring: String = "",      //集合里面的带主演
    override val classify: String = "",      //集合里面的带类型
    override val status: String = "",        //集合里面的带状态
    override val updateTime: String = "",    //集合里面的带更新时间
    override val intro: String = "",         //集合里面的带影片简介
    override val imageUrl: String = "",      //集合的带图片
    override val detailUrl: String = ""      //集合里面的带详情页地址
) : VideoListRule, Parcelable
