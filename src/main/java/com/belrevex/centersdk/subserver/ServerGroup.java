package com.belrevex.centersdk.subserver;

import java.util.ArrayList;
import java.util.List;

public class ServerGroup {

    private List<ServerInfo> servers = new ArrayList<ServerInfo>();
    private int index = 0;

    public boolean addServer(ServerInfo s) {
        return servers.add(s);
    }

    public boolean removeServer(ServerInfo s) {
        return servers.remove(s);
    }

    public ServerInfo nextServer() {
        if (servers.size() < 1)
            return null;
        int tmp = (index + 1) % servers.size();
        index = tmp;
        return servers.get(index);
    }
}
