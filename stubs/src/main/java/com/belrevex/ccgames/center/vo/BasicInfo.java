/*
 * Stand-in for the center's user basic info (the maker's center module, not available).
 */
package com.belrevex.ccgames.center.vo;

public class BasicInfo {
    public String name;
    public boolean isMobile;
}
