/*
 * Runtime method annotation listing view ids whose clicks ClickRxBindUtils throttles; the default
 * {-1} equals View.NO_ID.
 */
package com.lemon.sxkt.rx;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 全局控件点击事件接收器
 */
@Target({ElementType.METHOD})//表示该注解用于方法上
@Retention(RetentionPolicy.RUNTIME)//表示编译时和运行时均保留注解
public @interface ClickRxBind {
    int[] value() default {-1};
}
