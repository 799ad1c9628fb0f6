/*
 * Reads and edits the app-selection trees cached in MMKV under the three tag keys. A tree is a
 * BjyyBeanYewu1 holding categories (BjyyBeanYewu2), and each category holds apps (BjyyBeanYewu3)
 * with an id and an enable flag. choose_data changes one app's flag in a tree the caller passes
 * in. get_data_other makes the same change on the cached TAG_TWO tree and writes it back. The two
 * choose_data_my methods only read cached trees and return app ids. All members are static and the
 * class keeps no state of its own.
 */
package com.pelvivel.appindex.index.apps;

import android.text.TextUtils;

import com.pelvivel.biz1.bean.BjyyActFragment251Bean2;
import com.pelvivel.biz1.bean.BjyyBeanYewu1;
import com.pelvivel.biz1.bean.BjyyBeanYewu2;
import com.pelvivel.biz1.bean.BjyyBeanYewu3;
import com.pelvivel.libutils.data.MmkvUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:应用首页utils
 */
public class FenleiAct2BjyyUtils {

    /**
     * 首页应用
     */
    public static final String TAG_ONE = "首页应用";

    /**
     * 省级应用
     */
    public static final String TAG_TWO = "省级应用";

    /**
     * 市级应用
     */
    public static final String TAG_THREE = "市级应用";

    /**
     * 修改传入数据中指定应用的选中状态
     *
     * @param data
     * @param beanId
     * @param isEnable
     * @return
     */
    public static BjyyBeanYewu1 choose_data(BjyyBeanYewu1 data, String beanId, boolean isEnable) {
        // Edits the beans inside data in place and returns the same object, so the caller's tree
        // and the result are one instance. A null data is returned as null, and an empty category
        // list comes back unchanged.
        BjyyBeanYewu2 bean;
        BjyyBeanYewu3 bean_son;
        //判断新数据是否为空
        if (data != null && data.getData().size() > 0) {
            //当前大分类的集合
            List<BjyyBeanYewu2> list = data.getData();
            //遍历大分类
            for (int i = 0; i < list.size(); i++) {
                //重新设置数据
                bean = list.get(i);
                bean.setId(list.get(i).getId());
                bean.setImg(list.get(i).getImg());
                bean.setName(list.get(i).getName());
                bean.setUrl(list.get(i).getUrl());
                bean.setEnable(list.get(i).isEnable());
                //当前子分类的集合
                List<BjyyBeanYewu3> list_son = list.get(i).getData();
                //遍历子分类
                for (int j = 0; j < list_son.size(); j++) {
                    //找到当前点击的数据
                    if (TextUtils.equals(beanId, list_son.get(j).getId())) {
                        //重新设置数据
                        bean_son = list_son.get(j);
                        bean_son.setId(list_son.get(j).getId());
                        bean_son.setImg(list_son.get(j).getImg());
                        bean_son.setName(list_son.get(j).getName());
                        bean_son.setUrl(list_son.get(j).getUrl());
                        // Every child whose id equals beanId is updated, in every category, not
                        // only the first match. TextUtils.equals treats two nulls as equal, so a
                        // null beanId matches children whose id is null.
                        bean_son.setEnable(isEnable);
                        bean.setData(list_son);
                        data.setData(list);
                    }
                }
            }
        }
        return data;
    }


    /**
     * 更新本地其他应用
     *
     * @param beanId
     * @param isEnable
     * @return
     */
    public static BjyyBeanYewu1 get_data_other(String beanId, boolean isEnable) {
        BjyyBeanYewu2 bean;
        BjyyBeanYewu3 bean_son;
        BjyyBeanYewu1 data;

        // The tree comes from the TAG_TWO cache, so the change applies to the province-level set.
        // With nothing stored, data stays null and is returned with no write.
        data = MmkvUtils.getInstance().get_common_json(TAG_TWO, BjyyBeanYewu1.class);

        //判断新数据是否为空
        if (data != null && data.getData().size() > 0) {
            //当前大分类的集合
            List<BjyyBeanYewu2> list = data.getData();
            //遍历大分类
            for (int i = 0; i < list.size(); i++) {
                //重新设置数据
                bean = list.get(i);
                bean.setId(list.get(i).getId());
                bean.setImg(list.get(i).getImg());
                bean.setName(list.get(i).getName());
                bean.setUrl(list.get(i).getUrl());
                bean.setEnable(list.get(i).isEnable());
                //当前子分类的集合
                List<BjyyBeanYewu3> list_son = list.get(i).getData();
                //遍历子分类
                for (int j = 0; j < list_son.size(); j++) {
                    //找到当前点击的数据
                    if (TextUtils.equals(beanId, list_son.get(j).getId())) {
                        //重新设置数据
                        bean_son = list_son.get(j);
                        bean_son.setId(list_son.get(j).getId());
                        bean_son.setImg(list_son.get(j).getImg());
                        bean_son.setName(list_son.get(j).getName());
                        bean_son.setUrl(list_son.get(j).getUrl());
                        // The whole tree is written back after each match, so the cache holds the
                        // new flag from the first match on. Several matches mean several writes of
                        // the same tree.
                        bean_son.setEnable(isEnable);
                        bean.setData(list_son);
                        data.setData(list);
                        //保存到本地
                        MmkvUtils.getInstance().set_common_json2(TAG_TWO, data);
                    }
                }
            }
        }
        return data;
    }


    /**
     * 获取本地省级应用中已选择的id集合
     */
    public static List<String> choose_data_my() {

        //本地获取已选择的id集合
        BjyyBeanYewu1 data1 = MmkvUtils.getInstance().get_common_json(TAG_TWO, BjyyBeanYewu1.class);

        // Ids are gathered category by category in list order. An id enabled in two categories
        // appears twice, and with no cached tree the result is an empty list, not null.
        List<String> data = new ArrayList<>();

        BjyyBeanYewu2 bean1;

        //判断新数据是否为空
        if (data1 != null && data1.getData().size() > 0) {
            //当前大分类的集合
            List<BjyyBeanYewu2> list1 = data1.getData();
            //遍历大分类
            for (int i = 0; i < list1.size(); i++) {
                //重新设置数据
                bean1 = list1.get(i);
                bean1.setId(list1.get(i).getId());
                bean1.setImg(list1.get(i).getImg());
                bean1.setName(list1.get(i).getName());
                bean1.setUrl(list1.get(i).getUrl());
                bean1.setEnable(list1.get(i).isEnable());
                //当前子分类的集合
                List<BjyyBeanYewu3> list2 = list1.get(i).getData();
                //遍历子分类
                for (int j = 0; j < list2.size(); j++) {
                    //找到已选中的数据
                    if (list2.get(j).isEnable()) {
                        data.add(list2.get(j).getId());
                    }
                }
            }
        }

        return data;
    }

    /**
     * 获取本地首页应用的id集合
     */
    public static List<String> choose_data_my1() {

        //本地获取已选择的id集合
        BjyyActFragment251Bean2 data1 = MmkvUtils.getInstance().get_common_json(TAG_ONE, BjyyActFragment251Bean2.class);

        // Takes the id of each item's wrapped bean from the TAG_ONE cache in stored order, without
        // looking at any enable flag. The result is an empty list when nothing is cached.
        List<String> data = new ArrayList<>();

        //判断新数据是否为空
        if (data1 != null) {
            //遍历首页应用
            for (int i = 0; i < data1.getData().size(); i++) {
                data.add(data1.getData().get(i).getmBean().getId());
            }
        }

        return data;
    }

}
