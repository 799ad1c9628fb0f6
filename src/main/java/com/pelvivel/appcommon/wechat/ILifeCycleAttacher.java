package com.pelvivel.appcommon.wechat;

/**
 * 生命周期绑定者
 */
public interface ILifeCycleAttacher {

    /**
     * 绑定生命周期对象，通过生命周期对象和ID可以拼接出需要监听的目标Target
     * @param lifeCycle 生命周期
     * @param id UI唯一标识
     */
    void bindLifeCycle(ILifeCycle lifeCycle, int id);

    /**
     * 直接定义
     * @param target 需要监听的目标Target
     */
    void bindLifeCycle(String target);
}
