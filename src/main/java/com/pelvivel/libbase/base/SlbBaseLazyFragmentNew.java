package com.pelvivel.libbase.base;

/**
 * 宿主 Activity 通过 call/getCate/give_id 给 Fragment 传值的基类；current_pos 记录当前选中的子页位置。
 */
public abstract class SlbBaseLazyFragmentNew extends SlbBaseFragment {

    protected int current_pos = 0;

    /**
     * 宿主转来的数据（如筛选条件），子类按需处理。
     */
    public void call(Object data) {
    }

    /**
     * 分类切换：value 为分类值，flag 表示该页是否被选中。
     */
    public void getCate(String value, boolean flag) {
    }

    /**
     * 宿主告知当前所属的 tab id。
     */
    public void give_id(String tablayoutId) {
    }
}
