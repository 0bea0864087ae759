package com.belrevex.centersdk;

import com.belrevex.ccgames.centergate.client.CenterRepo;
import com.belrevex.centersdk.repo.DaoManager;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Starts the SDK's center as a game server does, over a registered-users file written now:
 * users 1001 to 1099 registered today (appId 100632434, openId "open" + id, platform "qzone"),
 * user 1900 registered in 2020.
 */
public final class TestCenter {

    public static final long OLD_USER = 1900L;

    private TestCenter() {
    }

    public static CenterRepo start() {
        try {
            Path file = Files.createTempFile("users", ".properties");
            StringBuilder users = new StringBuilder();
            long now = System.currentTimeMillis();
            for (long id = 1001; id < 1100; id++) {
                users.append(id).append("=100632434,open").append(id).append(",qzone,").append(now).append('\n');
            }
            users.append(OLD_USER).append("=100632434,open1900,qzone,1577836800000\n");
            Files.writeString(file, users);
            DaoManager.init(file.toString());
            return DaoManager.centerRepo;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
