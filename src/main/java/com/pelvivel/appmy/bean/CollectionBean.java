/*
 * Holds one person in the favourites list as four strings set only through the constructor; there
 * are no setters, so an instance never changes after it is built.
 */
package com.pelvivel.appmy.bean;

/**
 * 我的收藏：一个人员（头像、姓名、地址、核查状态 "0" 未做核酸 / "1" 居家隔离）
 */
public class CollectionBean {

    private String imageUrl;
    private String name;
    private String address;
    private String checkStatus;

    public CollectionBean(String imageUrl, String name, String address, String checkStatus) {
        this.imageUrl = imageUrl;
        this.name = name;
        this.address = address;
        this.checkStatus = checkStatus;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getCheckStatus() {
        return checkStatus;
    }
}
