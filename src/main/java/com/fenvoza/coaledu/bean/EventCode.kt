package com.fenvoza.coaledu.bean

/**
 * 描述:处理事件code
 */
object EventCode {
    /**
     * These are compile-time constants copied into each use site, so a changed value reaches only
     * callers that are recompiled. Receivers see just the Int, so the constant's name carries no
     * meaning at runtime.
     */
    const val UPDATE_MESSAGE_STATUS = 1//更新消息列表未读已读标识
    const val UPDATE_LOGIN_STATUS = 2//登录状态修改，通知各个类刷新页面状态
    const val CANCEL_EDIT_DATA = 5//取消编辑数据
    const val EDIT_DATA = 4//编辑数据
    const val DELETE_DATA = 8//删除数据
    const val DELETE_SUCCESS = 9//删除数据成功回调，收藏使用
    const val SELECT_ALL_DATA = 10//全选数据
    const val SELECT_CANCEL_ALL_DATA = 30//取消全选数据
    const val SEARCH = 11//搜索
    const val DELETE_NOTE = 12//删除笔记事件
    const val UPDATE_QUESTION_LIST = 13//刷新提问列表
    const val REFRESH_LOCAL_SEARCHWORDS = 14//刷新本地搜索词
    const val REFRESH_COURSE_ATTENTION = 15//刷新课程关注状态（所有页面都要刷新）
    const val REFRESH_NEWS_ATTENTION = 16//刷新新闻关注状态（所有页面都要刷新）
    const val MESSAGE_COUNT = 17//更新消息数量
    const val UPDATE_DOWNLOAD_STATUS = 18//更新下载状态
    const val UPDATE_SURVEY_STATUS = 19//更新调研状态
    const val UPDATE_USERINFO = 20//更新用户信息
    const val WATCH_CHECK_UP = 21//看课考试上一组
    const val WATCH_CHECK_SUBMIT = 22//看课考试提交
    const val WATCH_CHECK_NEXT = 23//看课考试下一组
    const val WX_PAY_COMPLETE = 24//微信支付完成
    const val PAY_SUCCESS = 25//支付成功
    const val CERTIFICATION_UPDATE = 26//实名认证状态
    const val COMMENT_PUBLISH = 27//评论发布成功
    const val ATTENTION_STATE_UPDATE = 28//个人、团队、机构关注发生状态变化
    const val PERMISSION_STATE_UPDATE = 29//更新任务权限，第一：发生错题试卷需要切换权限，第二：回放课程与对应录播课程切换亦需要切换权限
    const val LIVE_ATTENTION_STATE_UPDATE = 30//视频和直播类型是同一个ID,无法用id0判断是否关注,收藏状态刷新通知
    const val SELECT_ALL_STATE_UPDATE = 41//全选状态更新
    const val PAPER_SUBMIT_COMPLETE = 31//试卷提交完成，需要更新考试首页状态
    const val REPLAY_COMMENT_PUBLISH = 32//直播回放讨论区发布成功
    const val FORCE_UPDATE_HOME = 33//强制切换首页，请勿随意更改此处的eventcode
    const val SKILL_QA_UPDATE = 34//问答设置为已解决
    const val SKILL_QA_READ = 35//问答设置已读状态（问答列表处）
    const val SKILL_QA_ZAN = 36//健康问答点赞
    const val GO_TO_HOME = 37//去首页
    const val GO_TO_COURSE_CENTER = 38//去课程页
    const val REPLAY_PROGRESS_UPDATE = 39//回放学习进度更新
    /**
     * The editing-state codes start at 50, apart from the numbered run above.
     */
    const val EDIT_NO_DATA = 50//编辑状态下没有数据
    const val EDIT_ACCEPT_DATA = 51//编辑状态下接受其它地方更新的数据
    const val EDIT_EMPTY_SELECT = 52//编辑状态下没有选择数据，此状态下不做排斥，防止bug
}
