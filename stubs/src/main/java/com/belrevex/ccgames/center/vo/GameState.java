/*
 * Stand-in for the center's user game state (the maker's center module, not available).
 */
package com.belrevex.ccgames.center.vo;

public class GameState {
    public String gameId;
    public String currServerName;
    public String desc;
    public long timestamp;

    public GameState(String gameId, String currServerName, String desc, long timestamp) {
        this.gameId = gameId;
        this.currServerName = currServerName;
        this.desc = desc;
        this.timestamp = timestamp;
    }

    public boolean isNull() {
        return gameId == null || gameId.trim().isEmpty();
    }
}
