/*
 * Holds a list of servers and hands them out round-robin. Every method is synchronized on the
 * group, so adds, removes and picks never interleave.
 */
package com.belrevex.centersdk.subserver;

import java.util.ArrayList;
import java.util.List;

public class ServerGroup {

    private List<ServerInfo> servers = new ArrayList<ServerInfo>();
    private int index = 0;

    public synchronized boolean addServer(ServerInfo s) {
        return servers.add(s);
    }

    public synchronized boolean removeServer(ServerInfo s) {
        return servers.remove(s);
    }

    public synchronized ServerInfo nextServer() {
        if (servers.size() < 1)
            return null;
        // The index advances before the read, so with three servers the calls return positions 1,
        // 2, 0, 1. The modulo also pulls an index left too large by a removal back into range.
        index = (index + 1) % servers.size();
        return servers.get(index);
    }
}
