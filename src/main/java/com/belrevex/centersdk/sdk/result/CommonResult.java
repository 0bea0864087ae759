/*
 * Plain holder of one public String result, which BaseUserResult inherits.
 */
package com.belrevex.centersdk.sdk.result;

public class CommonResult {
    public String result;
}
