/*
 * Holds the endpoint addresses that the app's network code reads as static strings; nothing here
 * sends requests or builds parameters. Many entries join a relative path onto APP_BASE_URL or
 * BASE_URL. Each final entry built that way is a compile-time constant, which javac copies into
 * every class that reads it, so an edited value only takes effect once those readers are
 * recompiled. The rest are absolute literals for other hosts, a few non-final fields, and a
 * lottery group whose base comes from ChannelConfig.
 */
package com.ixnevex.cloud.webtv.yunshang.base;

import com.ixnevex.cloud.webtv.yunshang.config.ChannelConfig;

/**
 * The class declares only static fields and no constructor, so the implicit public constructor
 * exists but an instance holds no state of its own.
 */
public class Url {
    /**
     * Private, so other classes reach this base only through the constants joined from it. It ends
     * in a slash and every path appended to it starts without one, so each join gives exactly one
     * separator, as with GET_HOME. It is the only address in the class with the https scheme.
     */
    private static final String APP_BASE_URL = "https://conf.channel.example/App_Config/";
    /**
     * Unlike APP_BASE_URL and BASE_URL it has no trailing slash, and nothing in this class is
     * derived from it, so a caller that appends a path must add the separator itself.
     */
    public static final String UCENTER_URL = "http://ucenter.channel.example/interface";
    /**
     * Like UCENTER_URL, it has no trailing slash and no constant here is built from it.
     */
    public static final String COUPON_URL = "http://couponapi.channel.example/api";
    /**
     * Ends in a slash, so a caller can append a relative path directly, although no constant in
     * this class does so.
     */
    public static final String USER_ACTION_DATA_URL = "http://report.channel.example/";
    /**
     * Public base for GET_COMMENT_LIST, GET_INTERACTIVE_LIST, GET_ROOM_BY_ID and GET_ORDER_INFO,
     * which follow it whenever its value changes.
     */
    public static final String BASE_URL = "http://conf.channel.example/Live_Interactive/";
    /**
     * A complete address of an HTML page rather than a base or an interface path; nothing is
     * appended to it here.
     */
    public static final String AGREEMENT_URL = "http://testlivenewsapi.channel.example/agreeIndex.html";
    /**
     * A constant expression of APP_BASE_URL plus a relative path, so readers compile in the joined
     * text, not a reference to this field.
     */
    public static final String GET_ALL_COMMENTS = APP_BASE_URL + "news/comments";//获取所有评论
    /**
     * Not final, unlike most of its neighbours. It is computed once during class initialisation,
     * and any code may reassign it later, after which every read sees the new value. Because it is
     * not a constant, readers load it from this class at run time. It may safely use APP_BASE_URL
     * during initialisation because that base is a constant and is never seen unset.
     */
    public static String NEWS_COMPLAIN_URL = APP_BASE_URL + "report/add";//举报
    //首页
    public static final String GET_HOME = APP_BASE_URL + "app/home";
    //首页新闻
    public static final String GET_HOME_NEWS = APP_BASE_URL + "app/homeNews";
    //拍好值事-首页
    public static final String GET_BESTONE_TYPELIST = APP_BASE_URL + "phone/listByType";
    //拍好值事-分类列表
    public static final String GET_BESTONE_CALSSTYPE = APP_BASE_URL + "phone/typeList";
    //拍好值事-搜索
    public static final String GET_BESTONE_SEARCH = APP_BASE_URL + "phone/search";
    //获取App启动配置
    public static final String GET_APP_CONFIG = APP_BASE_URL + "appConfig/getAppCinfig";
    //最新获取App启动配置
    public static final String GET_APP_CONFIG_NEW = APP_BASE_URL + "appConfig/getAppConfigNew";
    /**
     * This entry and the next three hang off BASE_URL rather than APP_BASE_URL, so a change to
     * either base moves only its own group.
     */
    public static final String GET_COMMENT_LIST = BASE_URL + "comment/getComment";//获取评论列表
    public static final String GET_INTERACTIVE_LIST = BASE_URL + "room/getRoomBySite";//获取互动直播列表
    public static final String GET_ROOM_BY_ID = BASE_URL + "room/getRoom";//根据互动直播间的id获取直播间
    public static final String GET_ORDER_INFO = BASE_URL + "alipay/orderInfo";//获取支付宝订单信息
    //查询微信用户信息
    public static final String WX_GETUSER = APP_BASE_URL + "user/weChatInfo";
    /**
     * The lottery group appends each path directly onto ChannelConfig.LUCK_DRAW_URL with no
     * separator added, so that value must end where the paths can begin. If that field is a
     * constant, these four are constants too and get copied into readers. Otherwise they are
     * computed when this class initialises, and reading the field first initialises ChannelConfig.
     */
    public static final String QUERY_LUCK_DRAW_INFO = ChannelConfig.LUCK_DRAW_URL + "app/querywinner";
    public static final String LUCK_DRAW_PHASE = ChannelConfig.LUCK_DRAW_URL + "app/getcurrentactivity";
    public static final String LUCK_DRAW_ADD = ChannelConfig.LUCK_DRAW_URL + "app/addreceipt";
    /**
     * Like the three lines above, this address moves whenever ChannelConfig.LUCK_DRAW_URL changes;
     * no other entry in the class depends on that field.
     */
    public static final String QUERY_LUCK_DRAW_TICKETS = ChannelConfig.LUCK_DRAW_URL + "app/getReceiptByPhone";
    /**
     * Shares its host and its vote path prefix with ACTIVITY_VOTE and ACTIVITY_VOTE_ENCRYPTION
     * further down, but is written as a separate full literal.
     */
    public static final String GET_NEW_VOTE = "http://actapi.channel.example/vote/extraAddVote";
    /**
     * 用户注册接口
     */
    public static final String GET_USER_REGISTER = APP_BASE_URL + "user/newMobileRegister";
    /**
     * 找回密码接口
     */
    public static final String GET_MODIFY_PWD = APP_BASE_URL + "user/newChangePassword";
    /**
     * 获取个人信息接口
     */
    public static final String GET_USER_INFO = APP_BASE_URL + "user/getUserInfo";
    /**
     * 修改个人信息接口
     */
    public static final String GET_CHANGE_INFO = APP_BASE_URL + "user/editUserInfo";
    /**
     * 上传头像
     */
    public static final String GET_HEAD_ICON = APP_BASE_URL + "user/uploadHead";
    /**
     * 获取分区接口
     */
    public static final String GET_NEWS_SECTIONS = APP_BASE_URL + "app/allSections";
    /**
     * 专题页
     */
    public static final String GET_SPECIAL = APP_BASE_URL + "app/topicNews";
    /**
     * An absolute literal on a host that no base constant covers. It and GET_SMALL_VIDEO_OTHER
     * further down differ only in their final path segment.
     */
    public static final String GET_SMALL_VIDEO_LIST = "http://recnews.channel.example/NewsControl/recommendNews/randomBySection";
    /**
     * 全城页
     */
    public static final String GET_CITY = APP_BASE_URL + "menuGroup/city";
    /**
     * 用户登录
     */
    public static final String NORMAL_USER_LOGIN = APP_BASE_URL + "user/newLogin";
    /**
     * 微信绑定手机号
     */
    public static final String WXBINDING = APP_BASE_URL + "user/wechatAuthorize";
    /**
     * 验证码登录
     */
    public static final String CODE_USER_LOGIN = APP_BASE_URL + "user/newCaptchaLogin";
    /**
     * 获取用户信息
     */
    public static final String GET_COMPARE_TOKEN = APP_BASE_URL + "user/decodeUserInfo";
    /**
     * 获取验证码
     */
    public static final String GET_USER_GETCODE = APP_BASE_URL + "user/newGetCaptcha";
    /**
     * 根据手机号来判断是否是首次还是修改
     */
    public static final String GET_USER_CODEFIRST = APP_BASE_URL + "user/userExist";
    /**
     * 提交邀请好友的邀请码
     */
    public static final String GET_USER_INVITECODE = APP_BASE_URL + "user/submitInviteCode";
    /**
     * 获取已邀请好友的列表
     */
    public static final String GET_USER_INVITECODELIST = APP_BASE_URL + "user/invitedUserList";
    /**
     * 注销账号
     */
    public static final String POST_USER_CANCEL_ACCOUNT = APP_BASE_URL + "user/destroyUser";
    /**
     * 消息列表
     */
    public static final String GET_MESSAGE_LIST = APP_BASE_URL + "message/list";
    /**
     * 未读消息数
     */
    public static final String GET_UNREAD_MSG_NUM = APP_BASE_URL + "message/unread";
    /**
     * 最新最热页面列表接口
     */
    public static final String GET_UPTODATE_NEWS = APP_BASE_URL + "news/showNews";
    /**
     * 合集新闻页面接口
     */
    public static final String GET_GATHER_NEWS = APP_BASE_URL + "app/polNews";
    /**
     * 区县挡接口
     */
    public static final String GET_TOWN_LIST = APP_BASE_URL + "news/subSection";
    /**
     * 分区置顶
     */
    public static final String GET_TOWN_TOP = APP_BASE_URL + "app/sectionsTop";
    /**
     * 视频点击播放量
     */
    public static final String GET_NEWS_DETAIL_COUNT = APP_BASE_URL + "news/NewsCount";
    /**
     * 推荐视频的评论详情页
     */
    public static final String GET_VIDEO_COMMENT_DETAIL = APP_BASE_URL + "news/recNewsDetail";
    /**
     * 图文详情页面获取内容
     */
    public static final String GET_PHOTO_NEWS_DETAIL = APP_BASE_URL + "news/imageNews";
    /**
     * 民生新闻列表
     */
    public static final String GET_LIFE_NEWS = APP_BASE_URL + "app/lifeNews";
    /**
     * 民生上面挡
     */
    public static final String GET_LIFE_TOP = APP_BASE_URL + "app/lifeTop";
    /**
     * 民生新闻详情
     */
    public static final String GET_LIFE_DETAILS = APP_BASE_URL + "news/shopNewsDetail";
    /**
     * 乡镇页面的接口
     */
    public static final String GET_TOWN_RECOMMEND = APP_BASE_URL + "app/town";
    /**
     * 获取网络直播列表
     */
    public static final String GET_LIVES_LIST = APP_BASE_URL + "live/liveList";
    /**
     * 广告点击量
     */
    public static final String GET_NEWADV_COUNT = APP_BASE_URL + "adv/advClick";
    /**
     * 新闻广告
     */
    public static final String GET_ADV = APP_BASE_URL + "news/newsAdv";
    /**
     * 各弹窗完成时的点击量
     */
    public static final String GET_ADV_COUNT = APP_BASE_URL + "news/AdvCount";
    /**
     * 获取新闻详情中的弹框广告接口
     */
    public static final String GET_DETAIL_ADV = "http://conf.channel.example/App_Config/adv/getBanerAdv";
    /**
     * 获取首页启动广告
     */
    public static final String GET_HOME_ADV = APP_BASE_URL + "adv/getHomeAdv";
    /**
     * 文章广告
     */
    public static final String GET_LIST_ADV = APP_BASE_URL + "adv/getListAdv";
    /**
     * 获取网络直播列表
     */
    public static final String GET_NEWLIVE_LIST = APP_BASE_URL + "live/listByType";
    /**
     * 获取政要列表
     */
    public static final String GET_POLITICIAN_LIST = APP_BASE_URL + "gov/list";
    /**
     * 获取政要领导简历
     */
    public static final String GET_POLITICIAN_LEADER_RECORD = APP_BASE_URL + "gov/resume";
    /**
     * 获取政要领导列表
     */
    public static final String GET_POLITICIAN_LEADER_LIST = APP_BASE_URL + "gov/leader";
    /**
     * 收藏及收藏列表
     */
    public static final String GET_NEWS_COLLECTION = APP_BASE_URL + "app/CollectNews";
    /**
     * 获取二级菜单列表
     */
    public static final String GET_MENU_LIST = APP_BASE_URL + "menuSec/getMenuSecList";
    /**
     * 获取二级菜单分享接口详情
     */
    public static final String GET_NEW_SHARE_URL = APP_BASE_URL + "share/shareUrlNew";
    /**
     * 评论列表及发表评论
     */
    public static final String GET_COMMENT = "http://recnews.channel.example/NewsControl/comment/list";
    /**
     * Has the same host and prefix as GET_COMMENT just above and differs only in the last segment,
     * so listing comments and posting them go to sibling endpoints.
     */
    public static final String SEND_COMMENT = "http://recnews.channel.example/NewsControl/comment/addCom";
    /**
     * 获取推荐新闻
     */
    public static final String GET_RECOMMEND_VIDEO = "http://recnews.channel.example/NewsControl/recommendNews/newNews";
    /**
     * Paired with GET_SMALL_VIDEO_LIST. Since no base constant covers this host, a host change
     * must be made in each of these literals separately.
     */
    public static final String GET_SMALL_VIDEO_OTHER = "http://recnews.channel.example/NewsControl/recommendNews/listBySection";
    /**
     * 获取随便看看 记录点击数的接口
     */
    public static final String GET_CATCH_NEWS_COUNT = "http://recnews.channel.example/NewsControl/recommendNews/onClick";
    /**
     * 获取随便看看新闻详情接口
     */
    public static final String GET_CATCH_NEWS = "http://recnews.channel.example/NewsControl/recommendNews/newsDetail";
    /**
     * 搜索接口
     */
    public static final String GET_SEARCH_NEWS = APP_BASE_URL + "news/search";
    /**
     * 获取普通新闻详情接口
     */
    public static final String GET_GENERAL_NEWS_DETAIL = APP_BASE_URL + "news/commonNews";
    /**
     * 其他地区新闻
     */
    public static final String JL_NEWS_CITY = APP_BASE_URL + "otherNews/getarea";
    /**
     * Like JL_NEWS_CITY above, this entry and the three after it are joined onto APP_BASE_URL with
     * the same otherNews prefix, so all five move with that base.
     */
    public static final String JL_NEWS_DETAIL = APP_BASE_URL + "otherNews/detail";
    public static final String JL_NEWS_MULTI_LIST = APP_BASE_URL + "otherNews/subscribe";
    public static final String JL_NEWS_PROVINCE_LIST = APP_BASE_URL + "otherNews/provinceList";
    public static final String JL_NEWS_TOWN_LIST = APP_BASE_URL + "otherNews/countyList";
    /**
     * This field and the four after it, through CHANNEL_TAG, are static but not final. Code
     * elsewhere may reassign them, and every later read sees the new value. As non-constants they
     * are read from this class rather than copied into callers.
     */
    public static  String TAG_URL = "http://apiv2.couponhub.example/indexMovingSimple";
    public static String ALBUM_SHOP_LIST = "http://apiv2.couponhub.example/articles";
    public static String QUAN_DETAILS = "http://apiv2.couponhub.example/jinbi/getQuanDetail";
    public static String GOODS_SEARCH = "http://apiv2.couponhub.example/jinbiquan/searchQuan";
    /**
     * A short tag string rather than an address, declared next to the four mutable addresses above
     * and just as reassignable.
     */
    public static String CHANNEL_TAG = "qyhl";
    //    直播间点击量
    public static final String ROOM_CLICK = "http://conf.channel.example/Live_Interactive/room/click";
    /**
     * Spells out BASE_URL's prefix as a full literal, as ROOM_CLICK just above does. Neither of
     * these two follows a change to BASE_URL, unlike the four entries derived from it.
     */
    public static final String SEND_MESSAGE = "http://conf.channel.example/Live_Interactive/comment/addCom";//创建互动直播的评论
    // 视频投票
    public static final String ACTIVITY_VOTE = "http://actapi.channel.example/vote/add";
    // 视频投票（加密版）
    public static final String ACTIVITY_VOTE_ENCRYPTION = "http://actapi.channel.example/vote/addVoteEncrypt";
    //视频点赞
    public static final String ACTIVITY_CLICK = "http://actapi.channel.example/act/click";
    // 获取活动报名列表
    public static final String ACTIVITY_SING_LIST = "http://actapi.channel.example/act/userList";
    // 获取活动列表
    public static final String ACTIVITY_LIST = "http://actapi.channel.example/act/listBySite";
    //获取活动相册
    public static final String ACTIVITY_ALBUM = "http://actapi.channel.example/act/album";
    //根据activityId活动id获取活动详情
    public static final String ACTIVITY_DETAILS = "http://actapi.channel.example/act/actDetails";
    //根据activityId活动id获取参与活动详情
    public static final String ACTIVITY_VIEW = "http://actapi.channel.example/act/playerView";
    //参赛者列表（按票数排序）
    public static final String ACTIVITY_PLAYER_LIST = "http://actapi.channel.example/player/listByVote";
    //报名参加某个活动  playerEntity参赛者实体类的json字符串
    public static final String ACTIVITY_SIGN = "http://actapi.channel.example/player/joinAct";
    //参赛者详情
    public static final String ACTIVITY_PLAYER_DETAIL = "http://actapi.channel.example/player/details";
    /**
     * Like the entries above it on this host, each address down to ACTIVITY_PLAYER_SEARCH is a
     * full literal with no shared base, so a host change means editing every line.
     */
    public static final String ACTIVITY_IS_SIGN = "http://actapi.channel.example/player/isSign";  //用户是否可以报名参加活动
    /**
     * Sits beside the plain ACTIVITY_SIGN on the same host and prefix. Both are ordinary strings,
     * and which one a request uses is decided by the calling code.
     */
    public static final String ACTIVITY_SIGN_ENCRYPTION = "http://actapi.channel.example/player/joinActEncrypt";  // 报名参加某个活动（加密版）
    public static final String ACTIVITY_COLLECTION = "http://actapi.channel.example/act/collection";   //收藏或取消收藏某次活动
    public static final String ACTIVITY_COLLECTIONLIST = "http://actapi.channel.example/act/collectionList";   //查询用户所有收藏的或参加过的活动列表
    //用于列表分页   添加pageStart和pageSize；
    public static final String ACTIVITY_PLAYER_LIST_BY_TIME = "http://actapi.channel.example/player/list";     //（按上传时间排序）
    //     活动获取评论列表
    public static final String ACTIVITY_COMMENT_LIST = "http://actapi.channel.example/comment/listByAct";   //获取评论信息     actId   pageStart   pageSize  userId{非必填}
    //    文明实践评论
    public static final String GET_PRACTICE_ACT_COMMENT_LIST = "http://civilizedapi.channel.example/comment/list";
//    活动添加评论
    public static final String ACTIVITY_ADD_COMMENT = "http://actapi.channel.example/comment/add";
    //     文明实践活动添加评论
    public static final String POST_PRACTICE_ACT_ADD_COMMENT = "http://civilizedapi.channel.example/comment/add";
    /**
     * Shares the player prefix with ACTIVITY_PLAYER_LIST, ACTIVITY_SIGN and
     * ACTIVITY_PLAYER_DETAIL; only the last segment differs.
     */
    public static final String ACTIVITY_PLAYER_SEARCH = "http://actapi.channel.example/player/search";    //搜索参赛者
    //获取惠文
    public static final String GET_PROGRAM_LIST = "http://livenewsapi.channel.example/media/list";
    //节目点击量
    public static final String GET_PROGRAM_CLICK = "http://livenewsapi.channel.example/media/click";
    //获取惠文详情
    public static final String GET_PROGRAM_DETAIL = "http://livenewsapi.channel.example/media/details";
    /**
     * Holds exactly the same text as GET_PROGRAM_LIST. As equal string constants the two are one
     * interned String, yet editing one declaration later leaves the other unchanged.
     */
    public static final String GET_MEDIA_LIST = "http://livenewsapi.channel.example/media/list";     //获取直播播放片段
    //    获取图文直播内容列表
    public static final String GET_TELETEXT_CONTENT = "http://livenewsapi.channel.example/content/list";
    //    获取图文直播列表
    public static final String GET_TELETEXT_LIST = "http://livenewsapi.channel.example/scene/liveList";
    /**
     * 置顶获取直播图文详情
     */
    public static final String GET_TELETEXT_DETAIL = "http://livenewsapi.channel.example/scene/detail";
    /**
     * 点赞地址
     */
    public static final String GET_TELETEXT_PRAISE = "http://livenewsapi.channel.example/scene/like";
    /**
     * 图文点击量
     */
    public static final String GET_TELETEXT_SCAN = "http://livenewsapi.channel.example/scene/click";
    /**
     * Uses a media path like the entries around it, but it sits on the ACTIVITY_ host rather than
     * the host of the program and teletext entries.
     */
    public static final String ACTIVITY_TOKEN = "http://actapi.channel.example/media/token";
    public static final String GET_PROGRAM_PLAYPATH = "http://livenewsapi.channel.example/media/playback";  //获取回放地址
    /**
     * Paired with GET_PROGRAM_DETAIL, which targets the plain details path under the same prefix;
     * only the last segment differs.
     */
    public static final String GET_PROGRAM_DETAIL_ENCRYPT = "http://livenewsapi.channel.example/media/detailsEncrypt"; //根据ID获取惠文详情(返回回放token)
    //    图文直播投票
    public static final String GET_TELETEXT_VOTE = "http://actapi.channel.example/sAct/vote/addEncrypt";
    //      图文直播投票详情
    public static final String GET_TELETEXT_VOTE_LIST = "http://actapi.channel.example/sAct/detail";
    //    添加图文关注
    public static final String GET_TELETEXT_FOLLOW = "http://livenewsapi.channel.example/attention/remind";
    //取消图文直播关注
    public static final String GET_TELETEXT_UNFOLLOW = "http://livenewsapi.channel.example/attention/cancelRemind";
    /**
     * Shares its media prefix with GET_PROGRAM_LIST and GET_MEDIA_LIST and differs only in the
     * last segment.
     */
    public static final String GET_QCY_LIST = "http://livenewsapi.channel.example/media/qcyList";     //  千城忆
    //关注列表
    public static final String GET_ATTENTION = "http://livenewsapi.channel.example/attention/sceneList";
    /**
     * Adding and cancelling an attention entry use two separate paths on this prefix rather than
     * one toggling address, as do GET_TELETEXT_FOLLOW and GET_TELETEXT_UNFOLLOW.
     */
    public static final String ADD_ATTENTION = "http://livenewsapi.channel.example/attention/add";//用户关注
    public static final String CANCEL_ATTENTION = "http://livenewsapi.channel.example/attention/unSubscribe";//用户取消关注
    /**
     * Declared among the attention entries, but it targets the same host as the volunteer section
     * further down, not theirs.
     */
    public static final String GET_PRRACTICE_TEAM_SEARCH = "http://civilizedapi.channel.example/org/search";//搜索志愿者团队
//    获取关注的爆料列表
    public static final String GET_MY_ATTENTION = "http://livenewsapi.channel.example/broke/attentionList";
//    获取我的爆料
    public static final String GET_MY_SCOOP = "http://livenewsapi.channel.example/broke/userList";
    //    获取爆料板块
    public static final String GET_SCOOP = "http://livenewsapi.channel.example/plate/list";
    /**
     * GET_MY_ATTENTION and GET_MY_SCOOP above share this broke prefix with it and differ only in
     * their last segment.
     */
    public static final String GET_SCOOP_LIST = "http://livenewsapi.channel.example/broke/list";     //获取爆料列表
    //    获取线索详情
    public static final String GET_SCOOP_DETAIL = "http://livenewsapi.channel.example/broke/detail";

    /**
     * Only this Encrypt-suffixed path is declared for adding to the broke prefix; no plain
     * counterpart exists in this class.
     */
    public static final String ADD_SCOOP = "http://livenewsapi.channel.example/broke/addEncrypt";//我要爆料

	/*discuss讨论会相关*/

    //    讨论会的创建
    public static final String GET_MEETING_ADD = "http://livenewsapi.channel.example/metting/addEncrypt";
    //查看我的议厅(未删除的)
    public static final String GET_MEETTING_ROOM = "http://livenewsapi.channel.example/metting/street";
    //    全部议室列表
    public static final String GET_MEETING_ROOM_LIST = "http://livenewsapi.channel.example/metting/list";
    /*******************************************************************************
     ************************************志愿者 **************************************
     *******************************************************************************/
    //    获取活动列表
    public static final String GET_PRACTICE_ACT_LIST = "http://civilizedapi.channel.example/act/listBySite";
    //    活动详情
    public static final String GET_PRACTICE_ACT_DETAIL = "http://civilizedapi.channel.example/act/detail";
    /**
     * Same text as GET_STREET_SIMPLE_LIST further down, so either name yields the one interned
     * string.
     */
    public static final String GET_PRACTICE_STREET_SIMPLE_LIST = "http://civilizedapi.channel.example/street/simpleList";
    public static final String GET_PRACTICE_STREET_ACT_LIST = "http://civilizedapi.channel.example/act/list";
    public static final String GET_PRACTICE_STREET_MAP_LIST = "http://civilizedapi.channel.example/street/siteStreetList";
    /**
     * Same text as GET_PRACTICE_TEAM_LIST_BY_PERSON further down; the two names point at one
     * endpoint.
     */
    public static final String GET_PRACTICE_TEAM_LIST = "http://civilizedapi.channel.example/org/listBySite";
    //搜索街道
    public static final String GET_SEARCH_RESULT = "http://civilizedapi.channel.example/street/search";
    //街道
    public static final String GET_STREET_DETAIL = "http://civilizedapi.channel.example/street/detail";
    /**
     * The street list comes in four orderings, each on its own path rather than selected by a
     * parameter: this plain list, then by activity count, by score and by activity time.
     */
    public static final String GET_STREET_LIST = "http://civilizedapi.channel.example/street/list";
    public static final String GET_STREET_LIST_BY_ACT = "http://civilizedapi.channel.example/street/listByActNums";
    public static final String GET_STREET_LIST_BY_SCORE = "http://civilizedapi.channel.example/street/listByScore";
    public static final String GET_STREET_LIST_BY_TIME = "http://civilizedapi.channel.example/street/listByActTime";
    public static final String GET_STREET_SIMPLE_LIST = "http://civilizedapi.channel.example/street/simpleList";
    public static final String GET_PRACTICE_TEAM_ACT_LIST = "http://civilizedapi.channel.example/act/listByOrg";
    public static final String GET_PRACTICE_TEAM_DETAIL = "http://civilizedapi.channel.example/org/details";
    //    申请成为志愿者
    public static final String SIGN_FOR_VOLUNTEER = "http://civilizedapi.channel.example/vol/join";
    //    登记为群众
    public static final String SIGN_FOR_PUBLIC = "http://civilizedapi.channel.example/vol/mass";
    //    申请积分审核
    public static final String POST_PRACTICE_APPLY_SCORE = "http://civilizedapi.channel.example/vol/checkScore";
    //    积分兑换商品
    public static final String POST_PRACTICE_SCORE_EXCHANGE = "http://civilizedapi.channel.example/shop/exchange";
    // 志愿者参加的活动
    public static final String GET_PRACTICE_SCORE_MY_ACT = "http://civilizedapi.channel.example/act/listByVol";
    //群众参加的活动
    public static final String GET_PRACTICE_SCORE_PUBLIC_ACT = "http://civilizedapi.channel.example/act/listByMass";
    //积分审核类型
    public static final String GET_PRACTICE_SCORE_TYPE = "http://civilizedapi.channel.example/vol/checkType";
    //    志愿者的积分排行
    public static final String GET_PRACTICE_SCORE_RANK_HOME = "http://civilizedapi.channel.example/vol/volRank";
    //    志愿者的积分排行-个人积分排行
    public static final String GET_PRACTICE_SCORE_PERSONAL_RANK = "http://civilizedapi.channel.example/vol/listByScore";
    //    	志愿者的积分排行--组织排行
    public static final String GET_PRACTICE_SCORE_ORG_RANK = "http://civilizedapi.channel.example/vol/orgRank";
    //    积分商品列表
    public static final String GET_PRACTICE_SCORE_SHOPPING_LIST = "http://civilizedapi.channel.example/shop/list";
    //    	积分商品详情
    public static final String GET_PRACTICE_SCORE_SHOPPING_DETAIL = "http://civilizedapi.channel.example/shop/details";
    //    志愿者查看我兑换的商品列表
    public static final String GET_PRACTICE_MY_SHOPPING_LIST = "http://civilizedapi.channel.example/shop/excList";
    //    志愿者数据统计
    public static final String GET_PRACTICE_COUNT = "http://civilizedapi.channel.example/vol/statistical";
    //志愿者列表
    public static final String GET_VOLUNTEER_LIST = "http://civilizedapi.channel.example/vol/listBySite";
    //    志愿者查看组织成员列表
    public static final String GET_ORG_VOLUNTEER_LIST = "http://civilizedapi.channel.example/vol/volByOrg";
    //    志愿者加入组织
    public static final String POST_PRACTICE_TEAM_JOIN = "http://civilizedapi.channel.example/vol/joinOrg";
    /**
     * This sign-in path and the one in POST_PRACTICE_SIGN_IN below are distinct addresses under
     * the same vol prefix, and nothing in this class links either one to a given screen.
     */
    public static final String POST_PRACTICE_SIGN = "http://civilizedapi.channel.example/vol/volSignHL";
    /**
     * Orders are listed through two paths on the order prefix: this one and
     * GET_PRACTICE_MY_PUBLIC_ORDER, whose last segment carries a by-mass suffix.
     */
    public static final String GET_PRACTICE_MY_VOLUNTEER_ORDER = "http://civilizedapi.channel.example/order/list";
    /**
     * Like GET_PRACTICE_HOME_MENU below, this is a full literal on the volunteer host; the two do
     * not share a prefix.
     */
    public static final String GET_PRACTICE_NEW_HOME = "http://civilizedapi.channel.example/ins/homeHL";
    //    首页菜单
    public static final String GET_PRACTICE_HOME_MENU = "http://civilizedapi.channel.example/menu/layoutList";
    //    点单分类
    public static final String GET_PRACTICE_ORDER_TYPE = "http://civilizedapi.channel.example/order/option";
    //    上传志愿者头像
    public static final String POST_PRACTICE_HEAD_UPLOAD = "http://civilizedapi.channel.example/vol/updateLogo";
    public static final String GET_PRACTICE_MY_PUBLIC_ORDER = "http://civilizedapi.channel.example/order/listByMass";
    public static final String POST_PRACTICE_ADD_ORDER = "http://civilizedapi.channel.example/order/add";
    /**
     * The donation list and POST_PRACTICE_DONATE_DETAIL share the don prefix and differ only in
     * their last segment.
     */
    public static final String GET_PRACTICE_DONATE_LIST = "http://civilizedapi.channel.example/don/listBySite";  //获取捐赠列表信息类表
    //    志愿者退出志愿者组织
    public static final String POST_PRACTICE_TEAM_EXIT = "http://civilizedapi.channel.example/vol/exitOrg";
    //志愿者搜索时获取TAG标签
    public static final String GET_PRACTICE_TEAM_TAG = "http://civilizedapi.channel.example/org/tags";
    /**
     * Despite DETAIL in its name, this address is the add path of the donation prefix.
     */
    public static final String POST_PRACTICE_DONATE_DETAIL = "http://civilizedapi.channel.example/don/add";  //提交捐赠详情信息
    //志愿者签退
    public static final String POST_PRACTICE_SIGN_OUT = "http://civilizedapi.channel.example/vol/volSignOut";
    //志愿者的签到
    public static final String POST_PRACTICE_SIGN_IN = "http://civilizedapi.channel.example/vol/volSign";
    //    志愿者报名参加活动
    public static final String POST_PRACTICE_VOLUNTEER_SIGN = "http://civilizedapi.channel.example/vol/joinAct";
    /**
     * Same text as GET_PRACTICE_TEAM_LIST above, so the by-person name and the default team list
     * resolve to one endpoint.
     */
    public static final String GET_PRACTICE_TEAM_LIST_BY_PERSON = "http://civilizedapi.channel.example/org/listBySite";
    //按活动时间
    public static final String GET_PRACTICE_TEAM_LIST_BY_TIME = "http://civilizedapi.channel.example/org/listByActTime";
    /**
     * As with streets, team orderings are separate paths, here by activity time just above and by
     * activity count on this line.
     */
    public static final String GET_PRACTICE_TEAM_LIST_BY_ACT = "http://civilizedapi.channel.example/org/listByActNums";  //按活动次数
    public static final String GET_VOLUNTEER_LIST_BY_TIME = "http://civilizedapi.channel.example/vol/listByActTime"; //志愿者按活动时间排序
    /**
     * Volunteer orderings follow the same scheme, but the count path ends in ActNum here while the
     * team and street versions end in ActNums, so one suffix cannot serve all three.
     */
    public static final String GET_VOLUNTEER_LIST_BY_ACT = "http://civilizedapi.channel.example/vol/listByActNum";//志愿者按活动次数排序；
    /**
     * Another act-prefix listing on the volunteer host, beside GET_PRACTICE_ACT_LIST and
     * GET_PRACTICE_STREET_ACT_LIST, which use different last segments.
     */
    public static final String GET_PRACTICE_ACT_NOT_CHECK_LIST = "http://civilizedapi.channel.example/act/notCheckList";
    //     	获取志愿者分类信息
    public static final String GET_VOLUNTEER_OPTION = "http://civilizedapi.channel.example/vol/option";
    //     排行榜
    public static final String GET_PRACTICE_RANK = "http://civilizedapi.channel.example/rank/rankList";
    //    积分记录
    public static final String GET_PRACTICE_SCORE_BILL = "http://civilizedapi.channel.example/vol/scoreList";
    //    搜索志愿者
    public static final String GET_PRRACTICE_VOLUNTEER_SEARCH = "http://civilizedapi.channel.example/vol/search";
    /**
     * Volunteer detail, brief info and phone search all sit under the vol prefix and differ only
     * in the last segment.
     */
    public static final String GET_PRACTICE_VOLUNTEER_DETAIL = "http://civilizedapi.channel.example/vol/details";             //   获取志愿者查看志愿者列表的信息
    public static final String PRACTICE_DO_PRAISE = "http://civilizedapi.channel.example/act/like";                   //   获取志愿者点赞
    public static final String GET_PRACTICE_VOL_SIMPLE_INFO = "http://civilizedapi.channel.example/vol/briefInfo";        //   获取志愿者简单信息实体类
    public static final String GET_PRACTICE_VOL_SEARCH = "http://civilizedapi.channel.example/vol/searchByPhone";          //   根据电话号码搜素志愿者信息
    /**
     * Like the lines around it, this holds only an address; the shape of the server's reply is
     * handled by the code that calls it.
     */
    public static final String GET_IS_VOLUNTEER = "http://civilizedapi.channel.example/vol/isVol";                      //    判断用户是否是志愿者 或者赞助者
    /*******************************************************************************
     ************************************小视频 **************************************
     *******************************************************************************/
    public static final String GET_SHORT_VIDEO_COMMENT_ADD = "http://mvapi.channel.example/comment/add";
    /**
     * Every short-video address down to POST_SHORT_VIDEO_WORK is a full literal on one shared
     * host, so a host change must be made on each line.
     */
    public static final String GET_SHORT_VIDEO_COMMENT_LIST = "http://mvapi.channel.example/comment/list";
    public static final String GET_SHORT_VIDEO_DETAIL = "http://mvapi.channel.example/works/detail";
    /**
     * Going by its path, this address targets the works share endpoint, whatever its name
     * suggests.
     */
    public static final String GET_SHORT_VIDEO_FOLLOW_NUM = "http://mvapi.channel.example/works/share";
    public static final String GET_SHORT_VIDEO_HOME_LIST = "http://mvapi.channel.example/works/listByTime";
    public static final String GET_SHORT_VIDEO_HOUR_LIST = "http://mvapi.channel.example/works/dayRanking";
    /**
     * This entry and GET_SHORT_VIDEO_IS_FININSH sit on the act prefix, while listings, rankings
     * and likes sit on works.
     */
    public static final String GET_SHORT_VIDEO_INTRODUCTION = "http://mvapi.channel.example/act/detail";
    /**
     * Targets the isJoin path of the act prefix on the short-video host.
     */
    public static final String GET_SHORT_VIDEO_IS_FININSH = "http://mvapi.channel.example/act/isJoin";
    public static final String GET_SHORT_VIDEO_PRAISE = "http://mvapi.channel.example/works/like";
    public static final String GET_SHORT_VIDEO_SEARCH_LIST = "http://mvapi.channel.example/works/search";
    public static final String GET_SHORT_VIDEO_THEME_DETAIL = "http://mvapi.channel.example/tag/detail";
    public static final String GET_SHORT_VIDEO_THEME_DETAIL_LIST = "http://mvapi.channel.example/works/listByTag";
    public static final String GET_SHORT_VIDEO_THEME_HOT_LIST = "http://mvapi.channel.example/tag/hot";
    public static final String GET_SHORT_VIDEO_THEME_LIST = "http://mvapi.channel.example/tag/list";
    /**
     * Rankings come from four works paths: the overall ranking here, the day ranking in
     * GET_SHORT_VIDEO_HOUR_LIST, the week ranking and the user ranking.
     */
    public static final String GET_SHORT_VIDEO_TOTAL_LIST = "http://mvapi.channel.example/works/ranking";
    public static final String GET_SHORT_VIDEO_USER_INFO = "http://mvapi.channel.example/works/userInfo";
    public static final String GET_SHORT_VIDEO_USER_LIST = "http://mvapi.channel.example/works/listByUser";
    public static final String GET_SHORT_VIDEO_USER_RANK = "http://mvapi.channel.example/works/userRanking";
    /**
     * The last of the four ranking paths; POST_SHORT_VIDEO_WORK below is the only short-video
     * entry on the works add path.
     */
    public static final String GET_SHORT_VIDEO_WEEK_LIST = "http://mvapi.channel.example/works/weekRanking";
    //上传作品
    public static final String POST_SHORT_VIDEO_WORK = "http://mvapi.channel.example/works/add";
}
