/*
 * Uploads files through the Qiniu SDK one at a time. Each completion starts the next index,
 * progress is scaled over the whole list, and uploadSuccess fires only after the last file
 * succeeds. Any failure stops the chain with uplaodError. A shared instance holds an UploadManager
 * built either for the default zone or for a fixed host taken from the api.base system property.
 */
package com.ixnevex.cloud.webtv.yunshang.utils.qiniu;

import com.ixnevex.cloud.webtv.yunshang.entity.UploadBean;
import com.qiniu.android.collect.Config;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import org.json.JSONObject;

import java.util.List;

/**
 * 七牛上传：按顺序逐个上传，全部成功后回调 uploadSuccess。
 * 设置了系统属性 api.base（如 http://127.0.0.1:PORT）时上传到该地址。
 */
public class QiniuUpload {
    private static QiniuUpload instance;
    private final String base;
    private final UploadManager uploadManager;

    private QiniuUpload(String base) {
        this.base = base;
        if (base == null || base.isEmpty()) {
            uploadManager = new UploadManager();
        } else {
            // 本地后端：不走七牛域名，不上报统计，统一表单上传
            Config.isRecord = false;
            Config.isUpload = false;
            String host = base.replaceFirst("^https?://", "").replaceAll("/+$", "");
            // Files below the put threshold go up as a single form request, so a threshold of
            // Integer.MAX_VALUE sends every file that way.
            uploadManager = new UploadManager(new Configuration.Builder()
                    .zone(new FixedZone(new String[]{host}))
                    .useHttps(false)
                    .putThreshhold(Integer.MAX_VALUE)
                    .build());
        }
    }

    public static synchronized QiniuUpload getQiniuUpload() {
        // api.base 变化（换了本地后端）时重建
        String base = System.getProperty("api.base");
        // Rebuilt whenever the property differs from the value the instance was built with,
        // including a change between set and unset.
        if (instance == null || (base == null ? instance.base != null : !base.equals(instance.base))) {
            instance = new QiniuUpload(base);
        }
        return instance;
    }

    public void UploadFiles(List<UploadBean> list, String token, String prefix, UploadResultListener listener) {
        // One timestamp is taken per batch, so every key in it shares a prefix. A null prefix
        // becomes empty.
        upload(list, 0, token, (prefix == null ? "" : prefix) + System.currentTimeMillis(), listener);
    }

    private void upload(final List<UploadBean> list, final int index, final String token, final String keyPrefix,
                        final UploadResultListener listener) {
        // An empty list reaches this branch at once and reports success without uploading
        // anything.
        if (index >= list.size()) {
            listener.uploadSuccess(list);
            return;
        }
        final UploadBean bean = list.get(index);
        String path = bean.getPath();
        // key 为 前缀+时间戳_序号+原文件扩展名
        String key = keyPrefix + "_" + index;
        // The extension is kept only when the last dot comes after the last slash. For example,
        // "/a.b/c" gets no extension, while "/a/c.jpg" gives a key ending in _0.jpg.
        if (path != null && path.lastIndexOf('.') > path.lastIndexOf('/')) {
            key += path.substring(path.lastIndexOf('.'));
        }
        UploadOptions options = new UploadOptions(null, null, false, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                // Treats percent as a fraction: the file index plus that fraction, over the list
                // size, times 100. For example, the second of four files at half done gives (1 +
                // 0.5) * 100 / 4 = 37.5.
                listener.uploadPre((index + percent) * 100 / list.size());
            }
        }, null);
        uploadManager.put(path, key, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    // Prefers the key echoed in the response body, and falls back to the requested
                    // key.
                    String url = response != null ? response.optString("key", key) : key;
                    // 交给页面的地址：上传所到的主机加 key
                    bean.setUrl(base == null || base.isEmpty() ? url : base.replaceAll("/+$", "") + "/" + url);
                    // The next file starts from inside this completion callback, so it begins only
                    // after the current file has finished.
                    upload(list, index + 1, token, keyPrefix, listener);
                } else {
                    listener.uplaodError();
                }
            }
        }, options);
    }
}
