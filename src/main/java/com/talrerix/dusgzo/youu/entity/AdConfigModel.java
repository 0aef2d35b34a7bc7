/*
 * Holds a server reply for ad configuration: a status code with a message, two integer flags and a
 * string-to-string map, each read and written through plain getters and setters.
 */
package com.talrerix.dusgzo.youu.entity;

import java.util.Map;

public class AdConfigModel {

    private int closeAd;
    private int vacation;
    private int code;
    private Map<String, String> obj;
    private String msg;

    /**
     * Callers compare code against these constants; because an unset int field is 0, a reply that
     * never sets code reads as ERRORCODE.
     */
    public static final int SUCCESSCODE = 200;
    public static final int USEREXISTCODE = 1;
    public static final int ERRORCODE = 0;

    public int getCloseAd() {
        return closeAd;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Map<String, String> getObj() {
        return obj;
    }

    public int getVacation() {
        return vacation;
    }

    public void setCloseAd(int closeAd) {
        this.closeAd = closeAd;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(Map<String, String> obj) {
        this.obj = obj;
    }

    public void setVacation(int vacation) {
        this.vacation = vacation;
    }
}
