package com.pelvivel.biz1.bean.event;

import java.io.Serializable;

public class ImageBean implements Serializable {

    public String id;           // 主键
    public String eventId;      // 事件id
    /**
     * fileType and imageType are separate fields; duration is text and applies to video or audio.
     */
    public String fileType; //图片类型
    public String duration;//视频 音频时长
    public String imageType;    // 图片类型
    public String url;          // 图片地址
    public String name;         // 图片名称
    public String imageDesc;    // 图片描述
    public String source;       // 图片来源
}
