/*
 * Checks QuickAuthenticator's one-time keys and SubServerManager's turn-by-turn choice among
 * servers registered under a name. A key is bound to the id it was issued for, passes validate
 * once and then fails; in the expiry test, keys survive five batchClear calls and the later key is
 * gone after the sixth. SubServerManager is a shared singleton, so both routing tests remove the
 * servers they added, and the zero count checked at the end of subServersAreTakenInTurn depends on
 * that.
 */
package com.belrevex.centersdk.login;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belrevex.centersdk.subserver.ServerInfo;
import com.belrevex.centersdk.subserver.SubServerManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

class QuickKeyAndRoutingTest {

    @Test
    void quickKeyValidatesOnceForItsId() {
        QuickAuthenticator auth = new QuickAuthenticator();
        // The key fails for id 8, succeeds once for id 7, and is spent by that success.
        long key = auth.getKey(7);
        assertFalse(auth.validate(key, 8));
        assertTrue(auth.validate(key, 7));
        assertFalse(auth.validate(key, 7));
    }

    @Test
    void unusedKeysExpireAfterAFullTurnOfTheWheel() {
        QuickAuthenticator auth = new QuickAuthenticator();
        // Both keys are issued before any clear: after five clears the early key still validates,
        // and one more clear drops the late key.
        long early = auth.getKey(1);
        long late = auth.getKey(2);
        for (int i = 0; i < 5; i++) {
            auth.batchClear();
        }
        assertTrue(auth.validate(early, 1));
        auth.batchClear();
        assertFalse(auth.validate(late, 2));
    }

    static ServerInfo server(String ip, int port) {
        ServerInfo s = new ServerInfo();
        s.ip = ip;
        s.port = port;
        return s;
    }

    @Test
    void subServersAreTakenInTurn() {
        SubServerManager manager = SubServerManager.getInstance();
        ServerInfo a = server("127.0.0.1", 9001), b = server("127.0.0.1", 9002), c = server("127.0.0.1", 9003);
        // Two servers go under sub1 and one under sub2; the null server is refused and not
        // counted, so the total is 3.
        assertTrue(manager.addServer("sub1", a));
        assertTrue(manager.addServer("sub1", b));
        assertTrue(manager.addServer("sub2", c));
        assertFalse(manager.addServer("sub2", null));
        assertEquals(3, manager.getServerCount());

        // sub1 alternates between its two servers, so the third call returns the first one again.
        ServerInfo first = manager.getServer("sub1");
        ServerInfo second = manager.getServer("sub1");
        assertTrue(first != second);
        assertSame(first, manager.getServer("sub1"));
        // A name with a single server returns it, and an unknown name returns null.
        assertSame(c, manager.getServer("sub2"));
        assertNull(manager.getServer("nope"));

        // A new ServerInfo with a's ip and port removes a, so sub1 then returns b on both calls.
        manager.removeServer(server("127.0.0.1", 9001));
        assertSame(b, manager.getServer("sub1"));
        assertSame(b, manager.getServer("sub1"));
        assertEquals(2, manager.getServerCount());
        manager.removeServer(b);
        manager.removeServer(c);
        assertEquals(0, manager.getServerCount());
    }

    @Test
    void concurrentCallersShareTheTurns() throws Exception {
        SubServerManager manager = SubServerManager.getInstance();
        ServerInfo a = server("10.0.0.1", 9001), b = server("10.0.0.1", 9002);
        manager.addServer("turns", a);
        manager.addServer("turns", b);
        AtomicInteger toA = new AtomicInteger();
        List<Thread> threads = new ArrayList<>();
        // Four threads make 400000 calls in all over two servers; exactly 200000 reaching a shows
        // that the turn is shared across threads with none lost or repeated.
        for (int t = 0; t < 4; t++) {
            threads.add(new Thread(() -> {
                for (int i = 0; i < 100000; i++) {
                    if (manager.getServer("turns") == a) {
                        toA.incrementAndGet();
                    }
                }
            }));
        }
        threads.forEach(Thread::start);
        for (Thread thread : threads) {
            thread.join();
        }
        manager.removeServer(a);
        manager.removeServer(b);
        assertEquals(200000, toA.get());
    }
}
