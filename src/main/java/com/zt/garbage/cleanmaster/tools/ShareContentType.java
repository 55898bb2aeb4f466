/*
 * MIME type strings for shared content. StringDef with source retention lets lint check that
 * annotated String values are one of these five, at no runtime cost.
 */
package com.zt.garbage.cleanmaster.tools;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * <p>功能描述：定义文本、图片、音频等类别
 */
@StringDef({ShareContentType.TEXT, ShareContentType.IMAGE, ShareContentType.AUDIO, ShareContentType.VIDEO, ShareContentType.FILE})
@Retention(RetentionPolicy.SOURCE)
public @interface ShareContentType {
    String TEXT = "text/plain";
    String IMAGE = "image/*";
    String AUDIO = "audio/*";
    String VIDEO = "video/*";
    String FILE = "*/*";
}
