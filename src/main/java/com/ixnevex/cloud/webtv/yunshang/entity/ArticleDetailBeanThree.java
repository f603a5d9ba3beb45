package com.ixnevex.cloud.webtv.yunshang.entity;

public class ArticleDetailBeanThree {
}
