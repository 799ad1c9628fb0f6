/*
 * Handling result of one task. Its getters turn the numeric taskState into a label and a color,
 * and replace a blank time or description with a dash. getResultFileDTOS merges images and videos
 * into one attachment list, falling back to resultFileDTOS.
 */
package com.pelvivel.biz1.bean.event;

import android.graphics.Color;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class HandlingResultBean {
    public String taskId;
    public int taskState;    //0为待接收   1为办理中   2为已办结    3为已办理     4为无法办理
    public String handleDate;
    public String resultDescribe;
    public List<ImageBean> images;
    public List<ImageBean> videos;
    public String taskGridName;

    public List<ImageBean> resultFileDTOS;

    public String getTaskStateName() {
        switch (taskState) {
            case 0:
                return "待接收";
            case 1:
                return "办理中";
            case 2:
                return "已办结";
            case 3:
                return "已办理";
            case 4:
                return "无法办理";
            default:
                return "";
        }
    }

    /**
     * Colors follow the same state order as getTaskStateName; an unknown state reuses the state-0
     * orange, while its name falls back to an empty string.
     */
    public int getTaskStateBg() {
        switch (taskState) {
            case 0:
                return Color.parseColor("#FF9100");
            case 1:
                return Color.parseColor("#0089FF");
            case 2:
                return Color.parseColor("#32BB52");
            case 3:
                return Color.parseColor("#926AE2");
            case 4:
                return Color.parseColor("#FF323F");
            default:
                return Color.parseColor("#FF9100");
        }
    }

    /**
     * A new list is built only when both lists exist, with images first and then videos. With only
     * one present, that same list is returned rather than a copy. resultFileDTOS is used only when
     * images and videos are both null.
     */
    public List<ImageBean> getResultFileDTOS() {
        if (images != null && videos != null) {
            List<ImageBean> arrayList = new ArrayList<>();
            arrayList.addAll(images);
            arrayList.addAll(videos);
            return arrayList;
        } else if (images != null) {
            return images;
        } else if (videos != null) {
            return videos;
        }
        return resultFileDTOS;
    }

    /**
     * Returns "-" when handleDate is empty or the task is still awaiting receipt (state 0), so a
     * date shows only for later states.
     */
    public String getTime() {
        if (TextUtils.isEmpty(handleDate)) {
            return "-";
        }
        if (taskState == 0) {
            return "-";
        } else {
            return handleDate;
        }
    }

    public String getResultDescribe() {
        if (TextUtils.isEmpty(resultDescribe)) {
            return "-";
        }
        return resultDescribe;
    }
}
