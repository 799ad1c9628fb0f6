package com.pelvivel.appcommon.wechat;

/**
 * 生命周期接口定义
 */
public interface ILifeCycle {

    /**
     * Fragment View生命周期结束广播名
     */
    String FRAGMENT_DESTROY_VIEW = "com.inpor.hstdone.FRAGMENT_DESTROY_VIEW_";

    /**
     * Activity生命周期结束广播名
     */
    String ACTIVITY_DESTROY =  "com.inpor.hstdone.ACTIVITY_DESTROY_";

    /**
     * 获取生命周期绑定对象
     * @param id UI唯一标识
     * @return 需要绑定的生命周期对象，可能为 Null
     */
    String getLifeCycleTarget(int id);
}
