/*
 * Test double for the game-side FrontEndAction callbacks. Each callback appends a line such as
 * "buy:2001,10001,3,500" to calls, in call order, so a test can assert exactly which hooks the SDK
 * triggered and with what arguments. common_use also keeps its FrontEndParam in useParams. The
 * four card callbacks return the settable cardResult, so a test can make the game refuse a card,
 * while the Q-coin and cannon callbacks always return true.
 */
package com.belrevex.centersdk;

import com.belrevex.centersdk.item.FrontEndAction;
import com.belrevex.centersdk.item.FrontEndParam;

import java.util.ArrayList;
import java.util.List;

/**
 * A game's FrontEndAction that records each call as "method:arg,arg,...". The card calls answer
 * cardResult (0 accepts).
 */
public class RecordingAction implements FrontEndAction {

    public final List<String> calls = new ArrayList<>();
    public final List<FrontEndParam> useParams = new ArrayList<>();
    /**
     * Public so a test can set it before the call under test. It starts at 0, which accepts.
     */
    public int cardResult = 0;

    /**
     * Joins the arguments with commas and no spaces, and a null prints as "null". For example,
     * record("buff", 5, 10, 1, null) gives "buff:5,10,1,null".
     */
    private void record(String name, Object... args) {
        StringBuilder sb = new StringBuilder(name).append(':');
        for (int i = 0; i < args.length; i++) {
            sb.append(i > 0 ? "," : "").append(args[i]);
        }
        calls.add(sb.toString());
    }

    @Override
    public void common_buy_gold(long charguid, int itemId, int amount, long gold) {
        record("buy", charguid, itemId, amount, gold);
    }

    @Override
    public void common_sell(long charguid, int opcode, int itemId, int amount, int gold) {
        record("sell", charguid, opcode, itemId, amount, gold);
    }

    @Override
    public void common_present(long from_charguid, long to_charguid, int opcode, int itemId, int amount) {
        record("present", from_charguid, to_charguid, opcode, itemId, amount);
    }

    @Override
    public void common_cost(long charguid, int itemId, int amount) {
        record("cost", charguid, itemId, amount);
    }

    @Override
    public void common_use(long charguid, int itemId, int amount, FrontEndParam feParam) {
        record("use", charguid, itemId, amount);
        // Kept separately because calls holds only the printed arguments, not the parameter
        // object.
        useParams.add(feParam);
    }

    @Override
    public boolean use_add_QB(long charguid, Integer opcode, int itemId, String amount, int cash) {
        record("qb", charguid, opcode, itemId, amount, cash);
        // Always accepts, so tests of these items see the game side succeed.
        return true;
    }

    @Override
    public void use_add_buff(long charguid, int itemId, int amount, Integer buffId) {
        record("buff", charguid, itemId, amount, buffId);
    }

    @Override
    public void use_avatar(long charguid, int itemId, int amount, Integer avatarId) {
        record("avatar", charguid, itemId, amount, avatarId);
    }

    @Override
    public int use_bonus_limit_card(long charguid, int itemId, int amount, int limitID) {
        record("bonusLimit", charguid, itemId, amount, limitID);
        return cardResult;
    }

    @Override
    public int use_bonus_card(long charguid, int itemId, int amount, int cardID) {
        record("bonus", charguid, itemId, amount, cardID);
        return cardResult;
    }

    @Override
    public int use_quota_limit_card(long charguid, int itemId, int amount, int limitID) {
        record("quotaLimit", charguid, itemId, amount, limitID);
        return cardResult;
    }

    @Override
    public int use_quota_card(long charguid, int itemId, int amount, int cardID) {
        record("quota", charguid, itemId, amount, cardID);
        return cardResult;
    }

    @Override
    public boolean use_add_cannon(long charguid, int opcode, int itemId, int amount, long lastTime) {
        record("cannon", charguid, opcode, itemId, amount, lastTime);
        return true;
    }
}
