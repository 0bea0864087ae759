package com.belrevex.centersdk.subserver;

import com.belrevex.centersdk.utils.JsonUtil;

public class ServerInfo {
    public String ip;
    public int port;
    public long minChip;
    public long maxChip;
    public String groupId;
    public String subId;

    public boolean equals(ServerInfo other) {
        if (other == null)
            return false;
        if (!ip.equals(other.ip) || port != other.port)
            return false;
        return true;
    }

    public String toString() {
        return JsonUtil.toJson(this);
    }
}
