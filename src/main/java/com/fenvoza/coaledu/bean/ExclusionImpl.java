/*
 * Gson exclusion strategy that hides fields by name: those starting with associated, fieldsTo or
 * listTo, and those named exactly courseId, classId or specialId. No whole class is ever skipped.
 */
package com.fenvoza.coaledu.bean;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

//对于以 associated 开头的字段不会在 gson 解析的时候去解析
public class ExclusionImpl implements ExclusionStrategy {
    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        return f.getName().startsWith("associated")
                || f.getName().startsWith("fieldsTo")
                || f.getName().startsWith("listTo")
                || f.getName().equals("courseId")
                || f.getName().equals("classId")
                || f.getName().equals("specialId");
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }
}
