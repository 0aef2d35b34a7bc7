package com.talrerix.dusgzo.youu.entity;

import i.w.d.j_2;

/**
 * Policy detail payload; every String field starts as an empty string and each setter rejects
 * null, so getters never return null.
 */
public final class PolicyInfoObjModel {

    /**
     * Stays 0 until setId is called.
     */
    private int id;
    private String privUid = "";
    private String privContent = "";
    private String channelId = "";
    private String channelName = "";
    private String channelType = "";
    private String pageUrl = "";
    private String createDate = "";


    public final String getChannelId() {
            return this.channelId;
    }

    public final String getChannelName() {
            return this.channelName;
    }

    public final String getChannelType() {
            return this.channelType;
    }

    public final String getCreateDate() {
            return this.createDate;
    }

    public final int getId() {
            return this.id;
    }

    public final String getPageUrl() {
            return this.pageUrl;
    }

    public final String getPrivContent() {
            return this.privContent;
    }

    public final String getPrivUid() {
            return this.privUid;
    }

    public final void setChannelId(String channelId) {
            // Each setter checks its argument for null before assigning, keeping the non-null rule
            // above.
            j_2.e(channelId, "<set-?>");
            this.channelId = channelId;
    }

    public final void setChannelName(String channelName) {
            j_2.e(channelName, "<set-?>");
            this.channelName = channelName;
    }

    public final void setChannelType(String channelType) {
            j_2.e(channelType, "<set-?>");
            this.channelType = channelType;
    }

    public final void setCreateDate(String createDate) {
            j_2.e(createDate, "<set-?>");
            this.createDate = createDate;
    }

    public final void setId(int id) {
            this.id = id;
    }

    public final void setPageUrl(String pageUrl) {
            j_2.e(pageUrl, "<set-?>");
            this.pageUrl = pageUrl;
    }

    public final void setPrivContent(String privContent) {
            j_2.e(privContent, "<set-?>");
            this.privContent = privContent;
    }

    public final void setPrivUid(String privUid) {
            j_2.e(privUid, "<set-?>");
            this.privUid = privUid;
    }

    /**
     * Only pageUrl is printed; the other fields, including privContent, are left out of the
     * output.
     */
    public String toString() {
        return "PolicyInfoObjModel(pageUrl='" + this.pageUrl + "')";
    }
}
