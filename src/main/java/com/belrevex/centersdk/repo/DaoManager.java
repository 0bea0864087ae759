package com.belrevex.centersdk.repo;

import com.belrevex.ccgames.centergate.client.CenterRepo;
import com.belrevex.ccgames.centergate.client.CenterRepoImpl;

public class DaoManager {

    public static CenterRepo centerRepo;

    private static boolean isInit = false;

    /**
     * Only the first call that builds the client does anything. If construction throws, centerRepo
     * stays null and a later call tries again.
     */
    public static void init(String center_gate_url) {
        if (isInit) {
            return;
        }
        try {
            centerRepo = new CenterRepoImpl(center_gate_url);
            isInit = true;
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
