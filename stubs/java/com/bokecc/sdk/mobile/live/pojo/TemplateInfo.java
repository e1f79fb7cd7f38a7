// Stand-in for the CC live SDK's TemplateInfo: which parts (document, chat, Q&A) a room's template has.
package com.bokecc.sdk.mobile.live.pojo;

public class TemplateInfo {
    private final String type, pdfView, chatView, qaView;

    public TemplateInfo(String type, boolean pdf, boolean chat, boolean qa) {
        this.type = type;
        this.pdfView = pdf ? "1" : "0";
        this.chatView = chat ? "1" : "0";
        this.qaView = qa ? "1" : "0";
    }

    public String getType() {
        return type;
    }

    public String getPdfView() {
        return pdfView;
    }

    public String getChatView() {
        return chatView;
    }

    public String getQaView() {
        return qaView;
    }
}
