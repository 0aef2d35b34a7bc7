/*
 * Record stored through LitePal by extending LitePalSupport; each of its nine public fields is a
 * String.
 */
package com.talrerix.dusgzo.youu.entity;

import org.litepal.crud.LitePalSupport;

public class YouxiModel extends LitePalSupport {


    public String huamian;

    public String title; // 标题

    public String yunyingshang;

    public String sysId;

    public String score;

    public String biaoqian;


    public String image;

    public String type;


    public String renqi;


}
