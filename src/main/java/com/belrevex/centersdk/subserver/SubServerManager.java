/*
 * A process-wide registry that maps each subId to a ServerGroup and counts the registered servers.
 * getServer looks up the group and lets it pick round-robin. Adds and removes are synchronized on
 * the singleton. A new subId is added by copying the map and swapping the reference, so the map
 * that getServer reads is not changed in place.
 */
package com.belrevex.centersdk.subserver;

import com.belrevex.centersdk.utils.JsonUtil;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SubServerManager {
    private final static Logger logger = LoggerFactory.getLogger(SubServerManager.class);

    private final static SubServerManager INSTANCE = new SubServerManager();

    private Map<String, ServerGroup> subServers = new HashMap<String, ServerGroup>();

    private int serverCount = 0;

    private SubServerManager() {
    }

    public static SubServerManager getInstance() {
        return INSTANCE;
    }

    public ServerInfo getServer(String subId) {
        ServerGroup sg = subServers.get(subId);
        if (sg == null) {
            return null;
        }
        return sg.nextServer();
    }

    public int getServerCount() {
        return serverCount;
    }

    public synchronized boolean addServer(String subId, ServerInfo s) {
        if (s == null)
            return false;
        logger.info("Add new Game Server {} for subId {}", JsonUtil.toJson(s), subId);
        ServerGroup sg = subServers.get(subId);
        if (sg != null) {
            if (!sg.addServer(s))
                return false;
            // Every successful add is counted, duplicates included, because the group's list
            // accepts repeats.
            serverCount++;
            return true;
        }

        HashMap<String, ServerGroup> tmp = new HashMap<String, ServerGroup>(subServers);
        sg = new ServerGroup();
        if (!sg.addServer(s))
            return false;
        serverCount++;
        tmp.put(subId, sg);
        subServers = tmp;
        return true;
    }

    public synchronized void removeServer(ServerInfo s) {
        logger.info("Remove Game Server {}", JsonUtil.toJson(s));
        // Scans every group. Each group drops at most one equal entry (same ip and port) per call,
        // and the count falls once per group that held one. Groups left empty stay in the map, and
        // getServer then gets null from nextServer.
        for (ServerGroup sg : subServers.values()) {
            if (sg.removeServer(s)) {
                serverCount--;
            }
        }
    }
}
