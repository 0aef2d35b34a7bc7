/*
 * Holds the base URL and relative endpoint paths; baseUrl ends in a slash, so the paths start
 * without one.
 */
package com.talrerix.dusgzo.youu.entity;

public class ApiConfig {

    //base url  域名
    public static final String baseUrl = "http://203.0.113.10/m/";

    public static final String queryConfigByKey="api/queryConfigByKey";

    public static final String getPolicyInfo="api/getPolicyInfo";

}
