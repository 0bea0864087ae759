/*
 * Plain holder that adds a public BaseUserInfo field, info, to the inherited result string.
 */
package com.belrevex.centersdk.sdk.result;

import com.belrevex.centersdk.sdk.vo.BaseUserInfo;

public class BaseUserResult extends CommonResult {
    public BaseUserInfo info;
}
