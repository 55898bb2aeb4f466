package com.zt.garbage.cleanmaster;

import com.zt.garbage.cleanmaster.applistabout.MessageWebView;

/**
 * The video content-feed page: MessageWebView showing the address set in R.string.baidu_video_url.
 */
public class BaiduVideoMsg extends MessageWebView {

    @Override
    protected String pageUrl() {
        return getString(R.string.baidu_video_url);
    }
}
