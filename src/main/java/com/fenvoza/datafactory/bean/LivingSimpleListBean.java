/*
 * Holds one page of live classes; of its fields, only the list of items has a getter.
 */
package com.fenvoza.datafactory.bean;

import java.util.List;

/** One page of live classes. */
public class LivingSimpleListBean {
    private List<LivingSimpleBean> data;
    private int pageIndex;
    private int pageSize;
    private int total;

    public List<LivingSimpleBean> getData() {
        return data;
    }
}
