/*
 * One search-history entry that holds a display text, the content to search with and a selection
 * flag. SearchCommManager stores a list of these entries as JSON through fastjson. The no-argument
 * constructor and the setters let fastjson rebuild the entries.
 */
package com.pelvivel.appsearch.part1;

import java.io.Serializable;

/**
 * 一条搜索历史：显示的文字、搜索用的内容和是否选中。
 */
public class SearchBean implements Serializable {
    private String text_id;
    private String text_content;
    /**
     * Left false when the entry is built with the no-argument constructor.
     */
    private boolean enselect;

    public SearchBean() {
    }

    public SearchBean(String text_id, String text_content, boolean enselect) {
        this.text_id = text_id;
        this.text_content = text_content;
        this.enselect = enselect;
    }

    public String getText_id() {
        return text_id;
    }

    public void setText_id(String text_id) {
        this.text_id = text_id;
    }

    public String getText_content() {
        return text_content;
    }

    public void setText_content(String text_content) {
        this.text_content = text_content;
    }

    public boolean isEnselect() {
        return enselect;
    }

    public void setEnselect(boolean enselect) {
        this.enselect = enselect;
    }
}
