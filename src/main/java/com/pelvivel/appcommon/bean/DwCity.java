package com.pelvivel.appcommon.bean;

import java.io.Serializable;

/**
 * 选定的城市（MmkvUtils "city"，与 com.pelvivel.appindex.bean.DwCity 写入的字段相同）。
 */
public class DwCity implements Serializable {
    private String name;
    private String province;
    private String pinyin;
    private String code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
