/*
 * Receives callbacks from QiniuUpload: overall progress while files upload, then a success with
 * the updated list, or an error.
 */
package com.ixnevex.cloud.webtv.yunshang.utils.qiniu;

import com.ixnevex.cloud.webtv.yunshang.entity.UploadBean;

import java.util.List;

public interface UploadResultListener {
    void uplaodError();

    /**
     * 总进度，0-100
     */
    void uploadPre(double percent);

    /**
     * 全部上传完成，每项的 url 为上传所到的主机加 key
     */
    void uploadSuccess(List<UploadBean> list);
}
