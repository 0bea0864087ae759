/*
 * A server descriptor whose identity is its ip and port alone. The chip bounds and ids are carried
 * along but ignored by equals and hashCode, so lookups and removals match on address only.
 * toString renders the object as JSON.
 */
package com.belrevex.centersdk.subserver;

import com.belrevex.centersdk.utils.JsonUtil;

import java.util.Objects;

public class ServerInfo {
    public String ip;
    public int port;
    public long minChip;
    public long maxChip;
    public String groupId;
    public String subId;

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ServerInfo))
            return false;
        ServerInfo other = (ServerInfo) obj;
        if (!ip.equals(other.ip) || port != other.port)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        return Objects.hash(ip, port);
    }

    public String toString() {
        return JsonUtil.toJson(this);
    }
}
