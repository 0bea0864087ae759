/*
 * Stand-in for the maker's network dispatch message (skeleton module, not available): a command
 * id, a message id and the message body written to a Netty channel.
 */
package com.belrevex.ccgames.skeleton.dispatch;

public class NetMessage {
    private final int kindId;
    private final int msgId;
    private final Object message;

    public NetMessage(int kindId, int msgId, Object message) {
        this.kindId = kindId;
        this.msgId = msgId;
        this.message = message;
    }

    public int getKindId() {
        return kindId;
    }

    public int getMsgId() {
        return msgId;
    }

    public Object getMessage() {
        return message;
    }
}
