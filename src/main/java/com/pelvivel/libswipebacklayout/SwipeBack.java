package com.pelvivel.libswipebacklayout;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标在 Activity 上：value 为 true 时该页可右滑返回（由 Activity 基类在运行时读取）。
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface SwipeBack {
    boolean value() default true;
}
