/*
 * Finds a client's IP address from either a servlet request or a Netty channel.
 */
package com.belrevex.centersdk.utils;

import io.netty.channel.Channel;

import java.net.InetSocketAddress;
import java.net.SocketAddress;

import javax.servlet.http.HttpServletRequest;

/**
 * 获取客户端IP
 */
public abstract class IPUtil {

    /**
     * The first X-Forwarded-For entry, else the remote address.
     */
    public static String getIpAddr(HttpServletRequest request) {
        String forwarded = request.getHeader("X-Forwarded-For");
        if (CommonUtil.isNoBlank(forwarded)) {
            return forwarded.split(",")[0].trim();
        }
        return request.getRemoteAddr();
    }

    /**
     * The channel's remote host.
     */
    public static String getIpAddr(Channel channel) {
        SocketAddress address = channel.remoteAddress();
        if (address instanceof InetSocketAddress) {
            return ((InetSocketAddress) address).getHostString();
        }
        // Other address types fall back to their string form, and a null address gives "null".
        return String.valueOf(address);
    }
}
