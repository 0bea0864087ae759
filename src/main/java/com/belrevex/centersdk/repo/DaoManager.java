package com.belrevex.centersdk.repo;

import com.belrevex.ccgames.centergate.client.CenterRepo;
import com.belrevex.ccgames.centergate.client.CenterRepoImpl;

public class DaoManager {

    public static CenterRepo centerRepo;

    private static boolean isInit = false;

    /**
     * Only the first call does anything. isInit is set before construction, so if construction
     * throws, centerRepo stays null and is never retried.
     */
    public static void init(String center_gate_url) {
        if (isInit) {
            return;
        }
        isInit = true;
        try {
            centerRepo = new CenterRepoImpl(center_gate_url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void shutdown() {
        if (centerRepo != null) {
            centerRepo.shutdown();
        }
    }
}
