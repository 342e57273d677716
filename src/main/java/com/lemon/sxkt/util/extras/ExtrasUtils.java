/*
 * Fills an activity's annotated fields from the extras of its launching intent, using reflection.
 * Only fields declared on the activity's own class are scanned, so inherited fields are skipped. A
 * field whose extra is absent keeps its current value, and an intent without extras changes
 * nothing.
 */
package com.lemon.sxkt.util.extras;

import android.app.Activity;
import android.os.Parcelable;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.util.Arrays;

/**
 * 参数注解工具
 */
public class ExtrasUtils {

    public static void getExtrasParams(Activity activity) {
        if (activity.getIntent().getExtras() == null) {
            return;
        }
        for (Field field : activity.getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(ExtrasParams.class)) {
                ExtrasParams extrasMate = field.getAnnotation(ExtrasParams.class);
                String name = !TextUtils.isEmpty(extrasMate.value()) ? extrasMate.value() : field.getName();
                if (activity.getIntent().getExtras().containsKey(name)) {
                    Object obj = activity.getIntent().getExtras().get(name);
                    // 处理数组的序列化
                    if (field.getType().isArray()) {
                        Class compType = field.getType().getComponentType();
                        if (Parcelable.class.isAssignableFrom(compType)) {
                            // A Bundle can hand back a plain Parcelable[]. Copying it into an
                            // array of the field's exact component type lets field.set accept it
                            // for a narrower array field.
                            obj = Arrays.copyOf((Object[]) obj, ((Object[]) obj).length, (Class<? extends Object[]>) field.getType());
                        }
                    }
                    // setAccessible allows private fields to be written. Only
                    // IllegalAccessException is caught, so a value of the wrong type raises
                    // IllegalArgumentException to the caller.
                    field.setAccessible(true);
                    try {
                        field.set(activity, obj);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
