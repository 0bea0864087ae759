/*
 * Stand-in for the center's user platform info (the maker's center module, not available).
 */
package com.belrevex.ccgames.center.vo;

public class PlatInfo {
    public String appId;
    public String openId;
    public String platform;
}
