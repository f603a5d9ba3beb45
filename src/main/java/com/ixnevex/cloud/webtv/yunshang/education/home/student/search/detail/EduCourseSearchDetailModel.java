/*
 * Sends encrypted course-search requests and routes their decoded results back to the presenter.
 * Both search methods build a JSON body that differs only in the request name and the paging
 * cursor field. They encrypt it with the key that DESedeUtil.encodeMapUrl returns alongside the
 * URL, post it, and decode the reply with that same key. Each outcome ends in one call to
 * mPresenter.setList or mPresenter.setError, with lastId != 0 passed as the load-more flag, so a
 * first page (lastId 0) replaces the view's list and later pages are appended.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.search.detail;

import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.config.MyConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonEduCourseList;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implement EduCourseSearchDetailPresenter调用的逻辑
 */

public class EduCourseSearchDetailModel implements EduCourseSearchDetailContract.EduCourseSearchDetailModel {

    /**
     * Receives every search result; set once by the package-private constructor, so only code in
     * this package pairs a model with its presenter.
     */
    private EduCourseSearchDetailPresenter mPresenter;

    EduCourseSearchDetailModel(EduCourseSearchDetailPresenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * Requests the next page of matching courses ordered by time: lastId and lastTime describe the
     * last course already shown, and lastId 0 marks a fresh search.
     */
    @Override
    public void doLatestSearch(String username, String keyword, boolean boutique, int lastId, String lastTime) {
        // The map carries the request URL under "url" and the cipher key under "codeKey"; the same
        // key must encrypt the body and decode the response, so both steps read it from this one
        // map.
        Map endeMap = DESedeUtil.encodeMapUrl("http://service.example/api");
        JSONObject object = new JSONObject();
        try {
            object.put("siteId", 21);
            object.put("version", MyConfig.eduVersion);
            object.put("name", "lastAlbumSearch");
            object.put("username", username);
            object.put("keyword", keyword);
            object.put("local", boutique);
            object.put("lastId", lastId);
            object.put("lastTime", lastTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The posted bytes are the encrypted JSON text, not plain JSON, even though the declared
        // media type is JSON.
        OkHttpUtils.postByte()
                .url((String) endeMap.get("url"))
                .content(DESedeUtil.encryptMode((String) endeMap.get("codeKey"), object.toString()))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonEduCourseList>(new JsonGenericsSerializator(), (String) endeMap.get("codeKey")) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Transport or decoding failure; for example, lastId 42 yields loadMore
                        // true, so the view only stops its footer instead of showing a full error
                        // page.
                        mPresenter.setError("搜索失败，请稍后再试！", lastId != 0);
                    }

                    @Override
                    public void onResponse(JsonEduCourseList jsonEduCourseList, int id) {
                        // A 200 code with a null or empty list is reported through setError with
                        // the no-courses message, so setList never receives an empty list from
                        // this model.
                        if (jsonEduCourseList.getCode() == 200) {
                            if (jsonEduCourseList.getData() != null && jsonEduCourseList.getData().size() > 0) {
                                mPresenter.setList(jsonEduCourseList.getData(), lastId != 0);
                            } else {
                                mPresenter.setError("暂无任何相关课程！", lastId != 0);
                            }
                        } else {
                            mPresenter.setError("搜索出错，请稍后再试！", lastId != 0);
                        }
                    }
                });
    }

    /**
     * Same request flow as doLatestSearch for recommended ordering, so the cursor is the last
     * course's id plus its page-view count rather than a time.
     */
    @Override
    public void doRecSearch(String username, String keyword, boolean boutique, int lastId, int lastPageview) {
        Map endeMap = DESedeUtil.encodeMapUrl("http://service.example/api");
        JSONObject object = new JSONObject();
        try {
            object.put("siteId", 21);
            object.put("version", MyConfig.eduVersion);
            object.put("name", "recommendAlbumSearch");
            object.put("username", username);
            object.put("keyword", keyword);
            object.put("local", boutique);
            object.put("lastId", lastId);
            object.put("lastPageview", lastPageview);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpUtils.postByte()
                .url((String) endeMap.get("url"))
                .content(DESedeUtil.encryptMode((String) endeMap.get("codeKey"), object.toString()))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonEduCourseList>(new JsonGenericsSerializator(), (String) endeMap.get("codeKey")) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.setError("搜索失败，请稍后再试！", lastId != 0);
                    }

                    @Override
                    public void onResponse(JsonEduCourseList jsonEduCourseList, int id) {
                        // Handling matches doLatestSearch: the list is passed on only for code 200
                        // with at least one course, and every other case becomes an error message.
                        if (jsonEduCourseList.getCode() == 200) {
                            if (jsonEduCourseList.getData() != null && jsonEduCourseList.getData().size() > 0) {
                                mPresenter.setList(jsonEduCourseList.getData(), lastId != 0);
                            } else {
                                mPresenter.setError("暂无任何相关课程！", lastId != 0);
                            }
                        } else {
                            mPresenter.setError("搜索出错，请稍后再试！", lastId != 0);
                        }
                    }
                });
    }


}
