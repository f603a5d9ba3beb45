package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeAcitivityBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeListBean;

import java.util.List;

public class JsonPracticeSearch {
    private int code;
    private String message;
    private Result data;

    public int getCode() {
        return code;
    }

    public Result getData() {
        return data;
    }

    public static class Result {
        private List<PracticeAcitivityBean> act;
        private List<PracticeListBean> inst;

        public List<PracticeAcitivityBean> getAct() {
            return act;
        }

        public List<PracticeListBean> getInst() {
            return inst;
        }
    }
}
