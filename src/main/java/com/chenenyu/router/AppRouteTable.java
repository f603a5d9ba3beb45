/*
 * Fills a caller-supplied map that links short string route names to the screen classes they open,
 * so code elsewhere can go to a screen by name without referring to its class. There is no lookup
 * or navigation logic here: the single handle method makes 205 put calls, one per route, in a
 * fixed order, and returns nothing. The caller's map is the only output and the only state
 * touched, and the class keeps no fields of its own. Keys are exact string literals and values are
 * class literals, so the same name always resolves to the same class. Because put replaces an
 * existing value, a key written twice would keep only the class from its later line.
 */
package com.chenenyu.router;

import com.ixnevex.cloud.webtv.yunshang.activity.ActivityListActivity;
import com.ixnevex.cloud.webtv.yunshang.activity.offlinecampaign.OffLineCampaignActivity;
import com.ixnevex.cloud.webtv.yunshang.activity.temp.ActivityListTempActivity;
import com.ixnevex.cloud.webtv.yunshang.activity.temp.detail.newdetail.ActivityNewDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.activity.temp.detail.newdetail.fragment.player.detail.PlayerDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.activity.temp.detail.newdetail.fragment.player.detail.PlayerWorkVideoActivity;
import com.ixnevex.cloud.webtv.yunshang.activity.temp.signup.SignUpActActivity;
import com.ixnevex.cloud.webtv.yunshang.activity.votecampaign.VoteCampaignActivity;
import com.ixnevex.cloud.webtv.yunshang.circle.CircleHomeActivity;
import com.ixnevex.cloud.webtv.yunshang.circle.add.AddCircleActivity;
import com.ixnevex.cloud.webtv.yunshang.circle.complain.CircleComplainActivity;
import com.ixnevex.cloud.webtv.yunshang.circle.detail.CircleDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.circle.message.CircleMessageActivity;
import com.ixnevex.cloud.webtv.yunshang.circle.message.action.InteractionActivity;
import com.ixnevex.cloud.webtv.yunshang.circle.new_message.detail.MessageDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.circle.topicdetail.TopicDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.circle.usercenter.CircleUserActivity;
import com.ixnevex.cloud.webtv.yunshang.city.CityActivity;
import com.ixnevex.cloud.webtv.yunshang.city.bestone.BestoneActivity;
import com.ixnevex.cloud.webtv.yunshang.city.bestone.ontype.BestoneTypeActivity;
import com.ixnevex.cloud.webtv.yunshang.education.home.student.EduStudentHomeActivity;
import com.ixnevex.cloud.webtv.yunshang.education.home.student.center.EduStudentCenterActivity;
import com.ixnevex.cloud.webtv.yunshang.education.home.student.classes.EduClassActivity;
import com.ixnevex.cloud.webtv.yunshang.education.home.student.classes.apply.EduClassApplyActivity;
import com.ixnevex.cloud.webtv.yunshang.education.home.student.classes.publish.EduClassPublishActivity;
import com.ixnevex.cloud.webtv.yunshang.education.home.student.comment.EduCommentActivity;
import com.ixnevex.cloud.webtv.yunshang.education.home.student.course.EduCourseActivity;
import com.ixnevex.cloud.webtv.yunshang.education.home.student.course.detail.EduCourseDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.education.home.student.course.mine.EduMyCourseActivity;
import com.ixnevex.cloud.webtv.yunshang.education.home.student.latest.EduLatestCourseActivity;
import com.ixnevex.cloud.webtv.yunshang.education.home.student.notice.EduNoticeListActivity;
import com.ixnevex.cloud.webtv.yunshang.education.home.student.notice.detail.EduNoticeDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.education.home.student.progress.EduCourseProgressActivity;
import com.ixnevex.cloud.webtv.yunshang.education.home.student.question.EduStudentQuestionActivity;
import com.ixnevex.cloud.webtv.yunshang.education.home.student.recommend.EduRecommendCourseActivity;
import com.ixnevex.cloud.webtv.yunshang.education.home.student.result.EduResultActivity;
import com.ixnevex.cloud.webtv.yunshang.education.home.student.school.EduLocalSchoolActivity;
import com.ixnevex.cloud.webtv.yunshang.education.home.student.school.detail.EduSchoolDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.education.home.student.search.EduCourseSearchActivity;
import com.ixnevex.cloud.webtv.yunshang.education.home.student.search.detail.EduCourseSearchDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.education.home.student.teacher.EduTeacherHomeActivity;
import com.ixnevex.cloud.webtv.yunshang.education.home.teacher.center.EduTeacherCenterActivity;
import com.ixnevex.cloud.webtv.yunshang.education.home.teacher.course.EduCourseTeacherActivity;
import com.ixnevex.cloud.webtv.yunshang.education.home.teacher.course.detail.EduCourseDetailTeacherActivity;
import com.ixnevex.cloud.webtv.yunshang.education.home.teacher.course.detail.edit.EduCourseDetailEditActivity;
import com.ixnevex.cloud.webtv.yunshang.education.home.teacher.course.edit.EduCourseEditActivity;
import com.ixnevex.cloud.webtv.yunshang.education.home.teacher.question.EduTeacherQuestionActivity;
import com.ixnevex.cloud.webtv.yunshang.education.home.teacher.question.reply.EduTeacherReplyActivity;
import com.ixnevex.cloud.webtv.yunshang.education.register.EduRegisterActivity;
import com.ixnevex.cloud.webtv.yunshang.education.register.school.EduSchoolChooseActivity;
import com.ixnevex.cloud.webtv.yunshang.education.register.student.EduRegisterStudentActivity;
import com.ixnevex.cloud.webtv.yunshang.education.register.teacher.EduRegisterTeacherActivity;
import com.ixnevex.cloud.webtv.yunshang.home.DefaultActivity;
import com.ixnevex.cloud.webtv.yunshang.home.HomeActivity;
import com.ixnevex.cloud.webtv.yunshang.home.search.SearchActivity;
import com.ixnevex.cloud.webtv.yunshang.live.QCYLiveListActivity;
import com.ixnevex.cloud.webtv.yunshang.main.MainActivity;
import com.ixnevex.cloud.webtv.yunshang.news.adv.AdvertisementActivity;
import com.ixnevex.cloud.webtv.yunshang.news.catchnews.CatchNewsActivity;
import com.ixnevex.cloud.webtv.yunshang.news.column.detail.ColumnNewsDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.news.comment.CommentActivity;
import com.ixnevex.cloud.webtv.yunshang.news.complain.NewsComplainActivity;
import com.ixnevex.cloud.webtv.yunshang.news.coupon.CouponHomeActivity;
import com.ixnevex.cloud.webtv.yunshang.news.coupon.detail.GoodsDetailsActivity;
import com.ixnevex.cloud.webtv.yunshang.news.goodlife.GoodLifeActivity;
import com.ixnevex.cloud.webtv.yunshang.news.goodlife.detail.GoodLifeDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.news.goodlife.list.GoodLifeListActivity;
import com.ixnevex.cloud.webtv.yunshang.news.information.info.InformationActivity;
import com.ixnevex.cloud.webtv.yunshang.news.information.program.ProgramActivity;
import com.ixnevex.cloud.webtv.yunshang.news.jlnews.JLNewsDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.news.jlnews.list.JLNewsListActivity;
import com.ixnevex.cloud.webtv.yunshang.news.jlnews.multi.JLMultiNewsActivity;
import com.ixnevex.cloud.webtv.yunshang.news.live.LiveListActivity;
import com.ixnevex.cloud.webtv.yunshang.news.live.commom.LiveRadioActivity;
import com.ixnevex.cloud.webtv.yunshang.news.live.commom.LiveVideoActivity;
import com.ixnevex.cloud.webtv.yunshang.news.live.interactive.RoomActivity;
import com.ixnevex.cloud.webtv.yunshang.news.live.interactive.list.RoomListActivity;
import com.ixnevex.cloud.webtv.yunshang.news.live.newlivelist.NewLiveListActivity;
import com.ixnevex.cloud.webtv.yunshang.news.live.normal.LiveNormalActivity;
import com.ixnevex.cloud.webtv.yunshang.news.live.teletext.TeleTextListActivity;
import com.ixnevex.cloud.webtv.yunshang.news.live.teletext.detail.TeleTextVideoActivity;
import com.ixnevex.cloud.webtv.yunshang.news.luckydraw.LuckDrawActivity;
import com.ixnevex.cloud.webtv.yunshang.news.luckydraw.ScanCode.ScanCodeActivity;
import com.ixnevex.cloud.webtv.yunshang.news.luckydraw.detail.LuckDrawWinnerDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.news.luckydraw.ticketsinfo.LuckDrawTicketsInfoActivity;
import com.ixnevex.cloud.webtv.yunshang.news.mixlive.MixLiveListActivity;
import com.ixnevex.cloud.webtv.yunshang.news.newslist.NewsListActivity;
import com.ixnevex.cloud.webtv.yunshang.news.normal.NormalNewsActivity;
import com.ixnevex.cloud.webtv.yunshang.news.picturenews.PictureNewsActivity;
import com.ixnevex.cloud.webtv.yunshang.news.politician.PoliticianActivity;
import com.ixnevex.cloud.webtv.yunshang.news.politician.detail.PoliticianDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.news.smallvideo.SmallVideoActivity;
import com.ixnevex.cloud.webtv.yunshang.news.smallvideo.detail.SmallVideoDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.news.smallvideo.homelist.SmallVideoListActivity;
import com.ixnevex.cloud.webtv.yunshang.news.titlenews.TitleNewsActivity;
import com.ixnevex.cloud.webtv.yunshang.news.union.government.GovernmentListActivity;
import com.ixnevex.cloud.webtv.yunshang.news.union.government.detail.GovernmentDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.news.union.special.SpecialListActivity;
import com.ixnevex.cloud.webtv.yunshang.news.union.special.detail.SpecialDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.news.union.town.Town3ListActivity;
import com.ixnevex.cloud.webtv.yunshang.news.union.town.TownListActivity;
import com.ixnevex.cloud.webtv.yunshang.news.union.town.addmeeting.AddMeetingActivity;
import com.ixnevex.cloud.webtv.yunshang.news.union.town.detail.TownDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.news.union.town.meetingroom.MeetingRoomActivity;
import com.ixnevex.cloud.webtv.yunshang.news.union.town.qxtown.TownQXDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.news.union.town.qxtown.TownQXListActivity;
import com.ixnevex.cloud.webtv.yunshang.news.union.town2.Town2ListActivity;
import com.ixnevex.cloud.webtv.yunshang.news.video.VideoNewsActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.PracticeHomeActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.activity.PracticeActActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.activity.detail.PracticeActDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.activity.detail.apply.PracticeActApplyActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.activity.detail.comment.PracticeActCommentActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.brand.PracticeBrandDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.brand.PracticeBrandListActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.center.PracticeCenterActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.center.level.PracticeLevelActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.circle.PracticeCircleActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.donate.PracticeDonateListActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.donate.detail.PracticeDonateDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.donate.newdonate.PracticeNewDonateListActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.map.PracticeMapActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.map.sign.PracticeSignHomeActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.newhome.code.PracticeQRCodeActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.newhome.scan.PracticeScanActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.order.PracticeOrderActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.order.mine.PracticeOrderMineActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.order.mine.detail.PracticeOrderDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.order.type.PracticeOrderTypeActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.rank.PracticeRankActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.rank.person.PracticeScoreRankActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.rank.street.PracticeStreetRankActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.rank.team.PracticeTeamRankActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.score.PracticeScoreActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.score.mine.act.PracticeScoreMyActActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.score.mine.bill.PracticeScoreBillActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.score.mine.shopping.PracticeScoreMyShoppingActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.score.shop.PracticeScoreShopActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.score.shop.detail.PracticeScoreShopDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.search.PracticeSearchActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.study.PracticeStudyActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.study.list.PracticeStudyListActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.substreet.SubStreetMainActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.substreet.detail.StreetDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.substreet.show.SubStreetShowActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.team.detail.PracticeTeamDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.team.list.PracticeTeamListActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.volunteer.list.PracticeVolunteerActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.volunteer.newlist.PracticeNewVolActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.volunteer.newlist.search.PracticeVolSearchActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.volunteer.sign.PracticeVolunteerSignActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.volunteer.sign.search.PracticeOrigationSearchActivity;
import com.ixnevex.cloud.webtv.yunshang.scoop.ScoopHomeActivity;
import com.ixnevex.cloud.webtv.yunshang.scoop.addscoop.ScoopAddPictureActivity;
import com.ixnevex.cloud.webtv.yunshang.scoop.addscoop.ScoopAddRadioActivity;
import com.ixnevex.cloud.webtv.yunshang.scoop.addscoop.ScoopAddVideoActivity;
import com.ixnevex.cloud.webtv.yunshang.scoop.detail.ScoopDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.scoop.topic.ScoopTopicActivity;
import com.ixnevex.cloud.webtv.yunshang.shortvideo.ShortVideoActivity;
import com.ixnevex.cloud.webtv.yunshang.shortvideo.play.ShortVideoPlayActivity;
import com.ixnevex.cloud.webtv.yunshang.shortvideo.rank.ShortVideoRankActivity;
import com.ixnevex.cloud.webtv.yunshang.shortvideo.search.ShortVideoSearchActivity;
import com.ixnevex.cloud.webtv.yunshang.shortvideo.shoot.ShortVideoShoot2Activity;
import com.ixnevex.cloud.webtv.yunshang.shortvideo.shoot.ShortVideoShootActivity;
import com.ixnevex.cloud.webtv.yunshang.shortvideo.shoot.upload.ShortVideoUploadActivity;
import com.ixnevex.cloud.webtv.yunshang.shortvideo.shoot.upload.select.ShortVideoTagSelectActivity;
import com.ixnevex.cloud.webtv.yunshang.shortvideo.theme.detail.ShortVideoThemeDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.shortvideo.user.ShortVideoUserActivity;
import com.ixnevex.cloud.webtv.yunshang.splash.SplashActivity;
import com.ixnevex.cloud.webtv.yunshang.user.activity.MyActivityActivity;
import com.ixnevex.cloud.webtv.yunshang.user.antic.AnticActivity;
import com.ixnevex.cloud.webtv.yunshang.user.cash.AlipayBindActivity;
import com.ixnevex.cloud.webtv.yunshang.user.cash.CashActivity;
import com.ixnevex.cloud.webtv.yunshang.user.cash.WeChatBindActivity;
import com.ixnevex.cloud.webtv.yunshang.user.collect.CollectActivity;
import com.ixnevex.cloud.webtv.yunshang.user.login.code.LoginCodeActivity;
import com.ixnevex.cloud.webtv.yunshang.user.login.normal.LoginNormalActivity;
import com.ixnevex.cloud.webtv.yunshang.user.luckdraw.NinePhotoLuckDrawActivity;
import com.ixnevex.cloud.webtv.yunshang.user.message.MessageActivity;
import com.ixnevex.cloud.webtv.yunshang.user.modifypwd.ModifyActivity;
import com.ixnevex.cloud.webtv.yunshang.user.newlogin.ClauseActivity;
import com.ixnevex.cloud.webtv.yunshang.user.newlogin.NewLoginActivity;
import com.ixnevex.cloud.webtv.yunshang.user.newlogin.codelogin.perfect.PerfectActivity;
import com.ixnevex.cloud.webtv.yunshang.user.newlogin.modifypwd.NewModifyActivity;
import com.ixnevex.cloud.webtv.yunshang.user.newlogin.register.NewRegisterActivity;
import com.ixnevex.cloud.webtv.yunshang.user.newlogin.wxlogin.binding.BindingActivity;
import com.ixnevex.cloud.webtv.yunshang.user.problem.ProblemActivity;
import com.ixnevex.cloud.webtv.yunshang.user.register.RegisterActivity;
import com.ixnevex.cloud.webtv.yunshang.user.scoop.attention.ScoopMyAttentionActivity;
import com.ixnevex.cloud.webtv.yunshang.user.scoop.mine.ScoopMineActivity;
import com.ixnevex.cloud.webtv.yunshang.user.setting.SettingActivity;
import com.ixnevex.cloud.webtv.yunshang.user.setting.cancel.UserCancelActivity;
import com.ixnevex.cloud.webtv.yunshang.user.setting.cancel.UserCancelTipActivity;
import com.ixnevex.cloud.webtv.yunshang.user.setting.circleshield.CircleShieldActivity;
import com.ixnevex.cloud.webtv.yunshang.user.share.ShareFacingtwo;
import com.ixnevex.cloud.webtv.yunshang.user.share.ShareHome;
import com.ixnevex.cloud.webtv.yunshang.user.share.TeachActivity;
import com.ixnevex.cloud.webtv.yunshang.user.taskcenter.TaskCenterActivity;
import com.ixnevex.cloud.webtv.yunshang.user.userinfo.UserInfoActivity;
import com.ixnevex.cloud.webtv.yunshang.user.userlist.UserListActivity;
import com.ixnevex.cloud.webtv.yunshang.user.wallet.WalletActivity;
import com.ixnevex.cloud.webtv.yunshang.user.wallet.exchangegold.ExchangeGold;
import com.ixnevex.cloud.webtv.yunshang.view.video.emptyvideo.EmptyControlVideoActivity;
import com.ixnevex.cloud.webtv.yunshang.view.video.onlyprogressvideo.OnlyProgressVideoActivity;

import java.util.Map;

/**
 * Stateless implementation of the RouteTable contract. It declares no fields and no constructor,
 * so every instance behaves the same, and one instance can fill any number of maps.
 */
public class AppRouteTable implements RouteTable {

    /**
     * Writes every route into the given map and reads nothing back from it. The map must be
     * non-null, or the first put throws NullPointerException, and it must accept put, or an
     * unmodifiable map throws UnsupportedOperationException at the first entry. Entries already in
     * the map under other keys are kept. Entries under any of these keys are overwritten. No entry
     * is removed, so calling this twice on one map leaves the same contents as calling it once.
     */
    @Override
    public void handle(Map<String, Class<?>> routeTable) {
        // Entries are not sorted, and their order only matters if two lines share a key, where the
        // later line wins. Each value is a class literal, which loads the class without
        // initializing it or creating an instance, so filling the table starts no screen.
        routeTable.put("main", MainActivity.class);
        // Entries for one feature are not always next to each other. The scoop keys appear here
        // and again further down, next to the scoop_mine and scoop_topic groups. To find or change
        // a route, search for its key string rather than relying on where it sits in the list.
        routeTable.put("scoop_pic", ScoopAddPictureActivity.class);
        // Written with its full package name because two classes in this table share the simple
        // name MessageActivity, and Java cannot import two types with the same simple name. This
        // one, under the circle package, is bound to "new_message". The user-package one is bound
        // to "message" further down. Importing either by simple name would make the other
        // ambiguous.
        routeTable.put("new_message", com.ixnevex.cloud.webtv.yunshang.circle.new_message.MessageActivity.class);
        // The detail and list screens for small videos use "detail_smallvideo" and
        // "smallvideo_list", with the detail prefix first in one key and the list suffix last in
        // the other. Callers must spell each key exactly as written, because a map that compares
        // keys with equals matches strings case by case.
        routeTable.put("detail_smallvideo", SmallVideoDetailActivity.class);
        routeTable.put("smallvideo_list", SmallVideoListActivity.class);
        // The two keys that start with bind_ and the "putforward" key sit together in the user
        // cash package. "putforward" opens CashActivity even though the key and class names do not
        // match. That is why callers should always be checked by key string, not by guessing from
        // class names.
        routeTable.put("bind_alipay", AlipayBindActivity.class);
        routeTable.put("bind_wechat", WeChatBindActivity.class);
        routeTable.put("putforward", CashActivity.class);
        routeTable.put("smallvideo", SmallVideoActivity.class);
        // Plain one-word keys such as "adv", "info" and "program" share a namespace with every
        // other key in this method. A new route whose key equals one of these would silently
        // replace it, because put does not reject duplicates.
        routeTable.put("adv", AdvertisementActivity.class);
        routeTable.put("info", InformationActivity.class);
        routeTable.put("program", ProgramActivity.class);
        // The campaign keys "activity_list", "activity_list_temp" and "activity_newdetail" point
        // to three different classes. The temp list and the new detail screen live in the temp
        // package, while the plain list is in the parent activity package.
        routeTable.put("activity_list", ActivityListActivity.class);
        routeTable.put("activity_list_temp", ActivityListTempActivity.class);
        routeTable.put("activity_newdetail", ActivityNewDetailActivity.class);
        // Several login and registration flows have keys side by side. "login_code" and
        // "login_normal" go to the older login package, while "newlogin_code" opens
        // NewLoginActivity, which is a general class name rather than one specific to code login.
        // Changing which class one key points to leaves the other flows untouched.
        routeTable.put("login_code", LoginCodeActivity.class);
        routeTable.put("login_normal", LoginNormalActivity.class);
        routeTable.put("newlogin_code", NewLoginActivity.class);
        routeTable.put("perfect", PerfectActivity.class);
        // The key is spelled "wblogin_binding" and opens BindingActivity from the wxlogin package.
        // Callers must use this exact spelling.
        routeTable.put("wblogin_binding", BindingActivity.class);
        routeTable.put("register", RegisterActivity.class);
        routeTable.put("newregister", NewRegisterActivity.class);
        routeTable.put("clause", ClauseActivity.class);
        // "newlive" opens QCYLiveListActivity from the live package. The similar keys
        // "newlive_list", "liveList", "news_live" and "mix_live" below each open a different
        // class, so they are not aliases of this one.
        routeTable.put("newlive", QCYLiveListActivity.class);
        // The second MessageActivity, from the user message package, also written with its full
        // package name for the same reason as "new_message" above. The "message_detail" and
        // "message_interaction" keys that follow point to classes in the circle package, not the
        // user one.
        routeTable.put("message", com.ixnevex.cloud.webtv.yunshang.user.message.MessageActivity.class);
        routeTable.put("message_detail", MessageDetailActivity.class);
        routeTable.put("message_interaction", InteractionActivity.class);
        routeTable.put("collect", CollectActivity.class);
        routeTable.put("task_center", TaskCenterActivity.class);
        // The key is spelled "waller" while the class is WalletActivity. Every caller must use
        // "waller", and renaming the key here without updating callers would leave their lookups
        // finding no entry.
        routeTable.put("waller", WalletActivity.class);
        routeTable.put("setting", SettingActivity.class);
        // Account cancellation uses two separate keys, "user_cancel" and "user_cancel_tip", one
        // for each class in the cancel package.
        routeTable.put("user_cancel", UserCancelActivity.class);
        routeTable.put("user_cancel_tip", UserCancelTipActivity.class);
        // This key starts with a capital letter, unlike most keys here. A lookup for "antic" would
        // not match it in a map that compares strings with equals.
        routeTable.put("Antic", AnticActivity.class);
        routeTable.put("common_problem", ProblemActivity.class);
        routeTable.put("newmodify", NewModifyActivity.class);
        // The two share keys mix case ("share_Facingtwo", "share_Home") and point to
        // ShareFacingtwo and ShareHome, whose names have no Activity suffix. The value type
        // Class<?> accepts any class, so this method does not check that a value is a screen.
        routeTable.put("share_Facingtwo", ShareFacingtwo.class);
        routeTable.put("share_Home", ShareHome.class);
        routeTable.put("teachactivity", TeachActivity.class);
        routeTable.put("userinfo", UserInfoActivity.class);
        // Each campaign type has its own key. "activity_vote" and "activity_offline" sit a few
        // lines apart, and "activity_mine" and "activity_default" follow. Only the class literal
        // on each line decides which screen a key opens.
        routeTable.put("activity_vote", VoteCampaignActivity.class);
        routeTable.put("circle_home", CircleHomeActivity.class);
        routeTable.put("user_list", UserListActivity.class);
        // "circle_user" opens the circle package's user center. "user_list" just above opens the
        // user package's list screen. The shared word "user" does not mean the two are linked.
        routeTable.put("circle_user", CircleUserActivity.class);
        routeTable.put("activity_offline", OffLineCampaignActivity.class);
        routeTable.put("scoop", ScoopHomeActivity.class);
        routeTable.put("activity_mine", MyActivityActivity.class);
        routeTable.put("activity_default", DefaultActivity.class);
        // "glife_list" uses a shortened prefix, while the GoodLife detail screen further down uses
        // "goodlifedetail" and the main screen uses "goodlife". Three different key styles lead to
        // classes in the same goodlife package.
        routeTable.put("glife_list", GoodLifeListActivity.class);
        // The scoop group covers the user's own items and followed items here, then the add-video,
        // add-radio and detail screens. The add-picture screen was registered earlier as
        // "scoop_pic".
        routeTable.put("scoop_mine", ScoopMineActivity.class);
        routeTable.put("scoop_attention", ScoopMyAttentionActivity.class);
        routeTable.put("scoop_video", ScoopAddVideoActivity.class);
        routeTable.put("scoop_radio", ScoopAddRadioActivity.class);
        routeTable.put("scoop_detail", ScoopDetailActivity.class);
        routeTable.put("home", HomeActivity.class);
        routeTable.put("search", SearchActivity.class);
        routeTable.put("city", CityActivity.class);
        // These two keys cross over by name. "bestone_type_list" opens BestoneTypeActivity, and
        // "bestone_type" opens BestoneActivity. Swapping the two lines' values would send each key
        // to the other screen.
        routeTable.put("bestone_type_list", BestoneTypeActivity.class);
        routeTable.put("bestone_type", BestoneActivity.class);
        routeTable.put("politician", PoliticianActivity.class);
        routeTable.put("politician_detail", PoliticianDetailActivity.class);
        // The town keys come in several forms: "union_town2" and "union_town3" here, then "town",
        // "detail_town" and "town_qx" further down. Each is bound to its own list or detail class
        // and none falls back to another.
        routeTable.put("union_town2", Town2ListActivity.class);
        routeTable.put("gov", GovernmentListActivity.class);
        routeTable.put("special", SpecialListActivity.class);
        routeTable.put("union_town3", Town3ListActivity.class);
        routeTable.put("news_catch", CatchNewsActivity.class);
        // "news_live" opens LiveNormalActivity from the live normal package, not a class in the
        // news package root.
        routeTable.put("news_live", LiveNormalActivity.class);
        routeTable.put("news_title", TitleNewsActivity.class);
        routeTable.put("news_picture", PictureNewsActivity.class);
        routeTable.put("news_complain", NewsComplainActivity.class);
        // This key matches its class name exactly, capital letters included, and the class has no
        // Activity suffix. Its lookup is case-sensitive like the others.
        routeTable.put("ExchangeGold", ExchangeGold.class);
        // The government and special detail keys start with "detail_", while their list keys just
        // above are "gov" and "special". A caller moving from a list to its detail needs both
        // spellings.
        routeTable.put("detail_gov", GovernmentDetailActivity.class);
        routeTable.put("detail_special", SpecialDetailActivity.class);
        routeTable.put("goodlife", GoodLifeActivity.class);
        routeTable.put("circle_add", AddCircleActivity.class);
        routeTable.put("circle_topic", TopicDetailActivity.class);
        routeTable.put("newslist", NewsListActivity.class);
        routeTable.put("town_qx", TownQXListActivity.class);
        routeTable.put("town_qx_detail", TownQXDetailActivity.class);
        // The two coupon keys end in "_activity", unlike most keys here. The goods details key
        // appears much further down.
        routeTable.put("coupon_home_activity", CouponHomeActivity.class);
        // Short video routes stay under the "short_video_" prefix. The two shoot screens are
        // separate entries, "short_video_shoot" and "short_video_shoot2", bound to
        // ShortVideoShootActivity and ShortVideoShoot2Activity. Removing one leaves the other
        // reachable.
        routeTable.put("short_video_shoot", ShortVideoShootActivity.class);
        routeTable.put("short_video_main", ShortVideoActivity.class);
        routeTable.put("short_video_tag_select", ShortVideoTagSelectActivity.class);
        routeTable.put("short_video_upload", ShortVideoUploadActivity.class);
        routeTable.put("short_video_rank", ShortVideoRankActivity.class);
        routeTable.put("short_video_search", ShortVideoSearchActivity.class);
        routeTable.put("short_video_user", ShortVideoUserActivity.class);
        routeTable.put("short_video_shoot2", ShortVideoShoot2Activity.class);
        routeTable.put("short_video_play", ShortVideoPlayActivity.class);
        routeTable.put("short_video_theme_detail", ShortVideoThemeDetailActivity.class);
        // "town" and "detail_town" open the list and detail classes in the union town package. The
        // meeting-related keys that follow come from the same area.
        routeTable.put("town", TownListActivity.class);
        routeTable.put("detail_town", TownDetailActivity.class);
        // Interactive room routes: "room_list" and "room_act" open classes in the live interactive
        // package, while "add_meeting" and "meeting_room" open classes in the union town package.
        // Their nearness here is their only link.
        routeTable.put("room_list", RoomListActivity.class);
        routeTable.put("add_meeting", AddMeetingActivity.class);
        routeTable.put("room_act", RoomActivity.class);
        routeTable.put("meeting_room", MeetingRoomActivity.class);
        routeTable.put("sign_up_act", SignUpActActivity.class);
        // "modify" opens the older ModifyActivity. "newmodify" above opens NewModifyActivity, so
        // the two password screens are reached by different keys.
        routeTable.put("modify", ModifyActivity.class);
        // Lucky-draw routes. "nine_luck_draw" opens the nine-picture draw in the user package,
        // while "luck_draw", "scan_code", "luck_draw_winner" and "luck_draw_tickets" open classes
        // in the news luckydraw package.
        routeTable.put("nine_luck_draw", NinePhotoLuckDrawActivity.class);
        routeTable.put("luck_draw", LuckDrawActivity.class);
        routeTable.put("scan_code", ScanCodeActivity.class);
        routeTable.put("luck_draw_winner", LuckDrawWinnerDetailActivity.class);
        routeTable.put("luck_draw_tickets", LuckDrawTicketsInfoActivity.class);
        routeTable.put("circle_messages", CircleMessageActivity.class);
        // "live_video" here and "live_radio" further down open the two classes in the live commom
        // package. They are separate keys, so registering one does not register the other.
        routeTable.put("live_video", LiveVideoActivity.class);
        routeTable.put("news_video", VideoNewsActivity.class);
        routeTable.put("news_normal", NormalNewsActivity.class);
        // The "jl_" keys open three JL news classes: the detail, the list and the multi list.
        // "jl_news" is the detail screen even though its key has no detail word.
        routeTable.put("jl_news", JLNewsDetailActivity.class);
        routeTable.put("jl_list", JLNewsListActivity.class);
        routeTable.put("jl_multi_list", JLMultiNewsActivity.class);
        routeTable.put("column_detail", ColumnNewsDetailActivity.class);
        routeTable.put("mix_live", MixLiveListActivity.class);
        routeTable.put("comment", CommentActivity.class);
        routeTable.put("player_detail", PlayerDetailActivity.class);
        routeTable.put("player_work_video", PlayerWorkVideoActivity.class);
        // The two video keys open screens under the view video package rather than a news feature.
        // "video_empty_control" and "video_only_progress" each map to one class.
        routeTable.put("video_empty_control", EmptyControlVideoActivity.class);
        routeTable.put("video_only_progress", OnlyProgressVideoActivity.class);
        routeTable.put("goodlifedetail", GoodLifeDetailActivity.class);
        // Unlike most keys, "liveList" is written in camel case. A snake-case spelling such as
        // "live_list" would not match it.
        routeTable.put("liveList", LiveListActivity.class);
        routeTable.put("coupon_goods_details_activity", GoodsDetailsActivity.class);
        routeTable.put("teletext_list", TeleTextListActivity.class);
        // "teletext_video" opens TeleTextVideoActivity from the teletext detail package, pairing
        // with the "teletext_list" key on the line above.
        routeTable.put("teletext_video", TeleTextVideoActivity.class);
        routeTable.put("live_radio", LiveRadioActivity.class);
        // The splash screen is reachable by name like any other route. The map itself marks no
        // entry as the launch screen.
        routeTable.put("splash", SplashActivity.class);
        routeTable.put("circle_detail", CircleDetailActivity.class);
        routeTable.put("scoop_topic", ScoopTopicActivity.class);
        // "practice_map" and "practice_circle" come before the main practice block further down.
        // Practice keys are spread across more than one place in this method.
        routeTable.put("practice_map", PracticeMapActivity.class);
        routeTable.put("practice_circle", PracticeCircleActivity.class);
        // The circle complaint route sits in the circle package, while "circle_shield" on the next
        // line opens a class in the user setting package. The shared "circle_" prefix does not
        // follow package boundaries.
        routeTable.put("circle_complain", CircleComplainActivity.class);
        routeTable.put("circle_shield", CircleShieldActivity.class);
        routeTable.put("newlive_list", NewLiveListActivity.class);
        // The education block starts here. Student and teacher screens often come in pairs with
        // matching keys, such as "edu_center_stu" and "edu_center_teacher", or "edu_question_stu"
        // and "edu_question_teacher". Each key opens only its own side's class.
        routeTable.put("edu_home_student", EduStudentHomeActivity.class);
        routeTable.put("edu_teacher_home", EduTeacherHomeActivity.class);
        routeTable.put("edu_register_teacher", EduRegisterTeacherActivity.class);
        routeTable.put("edu_course", EduCourseActivity.class);
        routeTable.put("edu_rec_list", EduRecommendCourseActivity.class);
        routeTable.put("edu_latest_list", EduLatestCourseActivity.class);
        routeTable.put("edu_center_stu", EduStudentCenterActivity.class);
        routeTable.put("edu_center_teacher", EduTeacherCenterActivity.class);
        routeTable.put("edu_teacher_reply", EduTeacherReplyActivity.class);
        routeTable.put("edu_question_teacher", EduTeacherQuestionActivity.class);
        routeTable.put("edu_question_stu", EduStudentQuestionActivity.class);
        // The search detail key comes well before its search screen, "edu_course_search", further
        // down. Line order does not show which screen opens which.
        routeTable.put("edu_search_detail", EduCourseSearchDetailActivity.class);
        routeTable.put("edu_result", EduResultActivity.class);
        routeTable.put("edu_progress_list", EduCourseProgressActivity.class);
        routeTable.put("edu_local_school", EduLocalSchoolActivity.class);
        // Course detail has three keys: the student view "edu_course_detail", the teacher view
        // "edu_course_detail_teacher", and the teacher edit screen "edu_course_detail_edit" a few
        // lines below.
        routeTable.put("edu_course_detail", EduCourseDetailActivity.class);
        routeTable.put("edu_course_detail_teacher", EduCourseDetailTeacherActivity.class);
        routeTable.put("edu_course_teacher", EduCourseTeacherActivity.class);
        routeTable.put("edu_comment", EduCommentActivity.class);
        routeTable.put("edu_course_mine", EduMyCourseActivity.class);
        routeTable.put("edu_course_edit", EduCourseEditActivity.class);
        routeTable.put("edu_course_detail_edit", EduCourseDetailEditActivity.class);
        routeTable.put("edu_course_search", EduCourseSearchActivity.class);
        routeTable.put("edu_notice_list", EduNoticeListActivity.class);
        routeTable.put("edu_notice_detail", EduNoticeDetailActivity.class);
        routeTable.put("edu_school_detail", EduSchoolDetailActivity.class);
        // Registration spans four keys. "edu_register" is the entry screen, and
        // "edu_register_student", "edu_register_teacher" (registered earlier) and
        // "edu_school_choose" open separate classes under the register package.
        routeTable.put("edu_school_choose", EduSchoolChooseActivity.class);
        // Class-related keys for the student side: the class screen, applying to a class, and
        // publishing to a class, in that order.
        routeTable.put("edu_class", EduClassActivity.class);
        routeTable.put("edu_class_apply", EduClassApplyActivity.class);
        routeTable.put("edu_class_publish", EduClassPublishActivity.class);
        routeTable.put("edu_register", EduRegisterActivity.class);
        routeTable.put("edu_register_student", EduRegisterStudentActivity.class);
        // The main practice block runs from here to the end of the method. Most keys start with
        // "practice_", but several do not match their class names, so look up a key's class on its
        // own line rather than inferring it from the name.
        routeTable.put("practice_home", PracticeHomeActivity.class);
        routeTable.put("practice_volunteer", PracticeVolunteerActivity.class);
        routeTable.put("practice_score", PracticeScoreActivity.class);
        routeTable.put("practice_score_shop", PracticeScoreShopActivity.class);
        routeTable.put("practice_score_shop_detail", PracticeScoreShopDetailActivity.class);
        routeTable.put("practice_donate_new", PracticeNewDonateListActivity.class);
        routeTable.put("practice_donate_list", PracticeDonateListActivity.class);
        routeTable.put("practice_search", PracticeSearchActivity.class);
        // "practice_tag_search" opens PracticeOrigationSearchActivity from the volunteer sign
        // search package, not a class with "tag" in its name.
        routeTable.put("practice_tag_search", PracticeOrigationSearchActivity.class);
        routeTable.put("practice_team_list", PracticeTeamListActivity.class);
        routeTable.put("practice_center", PracticeCenterActivity.class);
        routeTable.put("practice_donate_detail", PracticeDonateDetailActivity.class);
        routeTable.put("practice_act_detail", PracticeActDetailActivity.class);
        // "practice_activity_list" opens PracticeActActivity, while "practice_act_detail" just
        // above opens the detail class in that package's detail subpackage.
        routeTable.put("practice_activity_list", PracticeActActivity.class);
        routeTable.put("practice_study", PracticeStudyActivity.class);
        routeTable.put("practice_study_list", PracticeStudyListActivity.class);
        // Ranking keys are spread out. "practice_rank" and "practice_rank_team" sit here, while
        // "practice_score_rank" and "practice_rank_inst" come near the end. "practice_rank_inst"
        // opens PracticeStreetRankActivity.
        routeTable.put("practice_rank", PracticeRankActivity.class);
        routeTable.put("practice_rank_team", PracticeTeamRankActivity.class);
        routeTable.put("practice_team_detail", PracticeTeamDetailActivity.class);
        routeTable.put("practice_score_my_shop", PracticeScoreMyShoppingActivity.class);
        routeTable.put("practice_qr_code", PracticeQRCodeActivity.class);
        // The order keys separate the order screen, its type screen, the user's own orders and an
        // order's detail. "practice_order_mine" and "practice_order_detail" come a few lines below
        // the first two.
        routeTable.put("practice_order", PracticeOrderActivity.class);
        routeTable.put("practice_order_type", PracticeOrderTypeActivity.class);
        routeTable.put("practice_apply", PracticeActApplyActivity.class);
        routeTable.put("practice_scan", PracticeScanActivity.class);
        routeTable.put("practice_brand_list", PracticeBrandListActivity.class);
        routeTable.put("practice_brand_detail", PracticeBrandDetailActivity.class);
        routeTable.put("practice_order_mine", PracticeOrderMineActivity.class);
        routeTable.put("practice_order_detail", PracticeOrderDetailActivity.class);
        routeTable.put("practice_sign_home", PracticeSignHomeActivity.class);
        // "practice_sub_street" opens SubStreetMainActivity. "practice_street_detail" and
        // "practice_sub_street_show" further down open the detail and show classes from the same
        // substreet package.
        routeTable.put("practice_sub_street", SubStreetMainActivity.class);
        routeTable.put("practice_score_bill", PracticeScoreBillActivity.class);
        routeTable.put("practice_score_my_act", PracticeScoreMyActActivity.class);
        routeTable.put("practice_comment", PracticeActCommentActivity.class);
        routeTable.put("practice_volunteer_sign", PracticeVolunteerSignActivity.class);
        // The newer volunteer list and its search use "practice_vol_new" and
        // "practice_vol_search". The older volunteer list stays under "practice_volunteer", so
        // both lists can be reached at once.
        routeTable.put("practice_vol_new", PracticeNewVolActivity.class);
        routeTable.put("practice_vol_search", PracticeVolSearchActivity.class);
        routeTable.put("practice_street_detail", StreetDetailActivity.class);
        routeTable.put("practice_sub_street_show", SubStreetShowActivity.class);
        routeTable.put("practice_score_rank", PracticeScoreRankActivity.class);
        routeTable.put("practice_rank_inst", PracticeStreetRankActivity.class);
        // Last entry. After this put the method returns and the map holds every route listed here.
        // To add a route, import its class and add one put line with a key not used anywhere
        // above, because a reused key would replace the earlier class without any error.
        routeTable.put("practice_level", PracticeLevelActivity.class);
    }
}
