// Stand-in for Umeng share's SHARE_MEDIA (com.umeng.socialize), written for this project.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
}
