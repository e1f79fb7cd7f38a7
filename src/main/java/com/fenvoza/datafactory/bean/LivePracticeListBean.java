package com.fenvoza.datafactory.bean;

import java.util.List;

/** The papers of a live class, one page. */
public class LivePracticeListBean {
    private List<LivePracticeBean> data;
    private int pageIndex;
    private int pageSize;
    private int total;

    public List<LivePracticeBean> getData() {
        return data;
    }
}
