/*
 * Generic response envelope with a public no-arg constructor and bean getters and setters, so JSON
 * libraries can fill it in by property name. For Java serialization to succeed, data of type T
 * must be Serializable too.
 */
package com.pelvivel.libutils.libretrofit;

import java.io.Serializable;

/**
 * 接口统一返回结构：{"success":bool,"code":int,"msg":String,"data":...}
 */
public class ResponseSlbBean2<T> implements Serializable {

    private boolean success;
    private int code;
    private String msg;
    private T data;

    /**
     * Reflective creation needs this. Fields missing from the JSON keep their defaults: false, 0
     * or null.
     */
    public ResponseSlbBean2() {
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
