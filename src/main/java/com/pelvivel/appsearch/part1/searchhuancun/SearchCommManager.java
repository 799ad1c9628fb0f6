/*
 * Stores one JSON array string per key in MmkvUtils. Add overwrites the whole list, get parses it
 * into a new ArrayList, and del removes the key. Nothing is merged, so adding one entry means
 * reading the list, changing it and passing the whole list back to Add.
 */
package com.pelvivel.appsearch.part1.searchhuancun;

import com.alibaba.fastjson.JSON;
import com.pelvivel.appsearch.part1.SearchBean;
import com.pelvivel.libutils.data.MmkvUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史的存取：每个 key 下一份 SearchBean 列表，以 JSON 存于 MmkvUtils。
 */
public class SearchCommManager {

    private static SearchCommManager instance;

    private SearchCommManager() {
    }

    /**
     * Because the method is synchronized, concurrent first calls create only one instance.
     */
    public static synchronized SearchCommManager getInstance() {
        if (instance == null) {
            instance = new SearchCommManager();
        }
        return instance;
    }

    /**
     * 取 key 下的历史，没有时为空列表
     */
    public ArrayList<SearchBean> get(String key) {
        String json = MmkvUtils.getInstance().get_common(key, "");
        // A missing key returns the default "", so both a null and an empty string count as no
        // history.
        if (json == null || json.isEmpty()) {
            return new ArrayList<>();
        }
        List<SearchBean> list = JSON.parseArray(json, SearchBean.class);
        // Copying into a new ArrayList fits whatever list type fastjson returns to the return
        // type. A null parse result becomes an empty list.
        return list == null ? new ArrayList<SearchBean>() : new ArrayList<>(list);
    }

    /**
     * 用 list 替换 key 下的历史
     */
    public void Add(String key, ArrayList<SearchBean> list) {
        MmkvUtils.getInstance().set_common(key, JSON.toJSONString(list));
    }

    public void del(String key) {
        MmkvUtils.getInstance().remove_common(key);
    }
}
