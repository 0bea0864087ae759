/*
 * Exercises the utils helpers one by one. It covers formula evaluation, Base64 and expiring auth
 * codes, date arithmetic and formatting (also from several threads at once), property and XML
 * readers, the save pool's task loop, the IP white list, parameter checks, DbKey names and the
 * protobuf code printer. The XML tests share NameHandler, and the save pool test runs
 * MemcachedSavePool.INSTANCE on a thread of its own.
 */
package com.belrevex.centersdk.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belrevex.centersdk.memcached.MemcachedSavePool;
import com.belrevex.centersdk.repo.DbKey;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.script.SimpleBindings;

import org.junit.jupiter.api.Test;
import org.xml.sax.Attributes;

class UtilitiesTest {

    @Test
    void formulas() {
        // 3 * 2 + 1.5 = 7.5; resolve gives a double even for integer inputs or a bare literal.
        assertEquals(7.5, FormulaUtil.resolve("a * 2 + b", new HashMap<>(Map.of("a", 3, "b", 1.5))));
        // a whole-number result may come back from the engine as an Integer
        assertEquals(3.0, FormulaUtil.resolve("a", new HashMap<>(Map.of("a", 3))));
        SimpleBindings bindings = new SimpleBindings();
        bindings.put("gold", 1500);
        bindings.put("limit", 1000);
        assertEquals(100.0, FormulaUtil.resolve("100", bindings));
        assertTrue(FormulaUtil.compare("gold > limit", bindings));
        assertFalse(FormulaUtil.compare("gold < limit", bindings));
    }

    @Test
    void base64AndAuthCode() throws Exception {
        String text = "胡莱德州扑克 poker";
        assertEquals(text, Base64Utils.decode(Base64Utils.encode(text)));

        String code = Base64Utils.authEncodeCode("user=7&ts=1", "secret");
        assertEquals("user=7&ts=1", Base64Utils.authDecodeCode(code, "secret"));
        assertEquals("", Base64Utils.authDecodeCode(code, "other"));
        String expiring = Base64Utils.authEncodeCode("soon gone", "secret", 1);
        assertEquals("soon gone", Base64Utils.authDecodeCode(expiring, "secret"));
        // Sleeping 1100 ms outlasts the expiry of 1 given above, so the same code then decodes to
        // an empty string, as a wrong key does.
        Thread.sleep(1100);
        assertEquals("", Base64Utils.authDecodeCode(expiring, "secret"));
    }

    /**
     * clear() zeroes every field first, milliseconds included, so equal arguments give equal
     * values. Months are passed 1-based and shifted to Calendar's 0-based months, in the default
     * time zone.
     */
    static long at(int year, int month, int day, int hour) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day, hour, 0, 0);
        return c.getTimeInMillis();
    }

    @Test
    void timeHelpers() {
        assertTrue(TimeUtil.isSameDay(at(2026, 3, 10, 0), at(2026, 3, 10, 23)));
        assertFalse(TimeUtil.isSameDay(at(2026, 3, 10, 23), at(2026, 3, 11, 1)));
        // getSpaceDay counts calendar days: 23:00 to 01:00 the next day is 2 hours apart but 1
        // day.
        assertEquals(1, TimeUtil.getSpaceDay(at(2026, 3, 11, 1), at(2026, 3, 10, 23)));
        assertTrue(TimeUtil.isNextDay(at(2026, 3, 10, 23), at(2026, 3, 11, 1)));
        // 2026-03-09 is a Monday
        assertTrue(TimeUtil.isSameWeek(at(2026, 3, 9, 8), at(2026, 3, 15, 20)));
        // By default a week starts on Monday, so Sunday the 8th and Monday the 9th fall in
        // different weeks; with Calendar.SUNDAY as first day they share one.
        assertFalse(TimeUtil.isSameWeek(at(2026, 3, 8, 20), at(2026, 3, 9, 8)));
        assertTrue(TimeUtil.isSameWeek(at(2026, 3, 8, 20), at(2026, 3, 9, 8), Calendar.SUNDAY));
        // 1 h + 2 min + 3 s = 3600000 + 120000 + 3000 = 3723000 ms.
        assertEquals(3723000L, TimeUtil.strToMillis("01:02:03"));
        assertEquals("2026-03-10", TimeUtil.formatDateForYYYYMMDD(at(2026, 3, 10, 23)));
        // 90061000 ms is 86400000 + 3600000 + 60000 + 1000, that is 1 day, 1 h, 1 min and 1 s,
        // printed as day count then time.
        assertEquals("01 01:01:01", TimeUtil.formatMs(90061000L));
        assertEquals("20260310", TimeUtil.getDay(at(2026, 3, 10, 12)));
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -800);
        // differOfDay is positive for past days and negative for future ones: 800 days back gives
        // 800, then 400 days ahead gives -400.
        assertEquals(800, TimeUtil.differOfDay(day.getTimeInMillis()));
        day.add(Calendar.DATE, 1200);
        assertEquals(-400, TimeUtil.differOfDay(day.getTimeInMillis()));

        int year = Calendar.getInstance().get(Calendar.YEAR);
        assertTrue(CalendarUtil.equals(Calendar.YEAR, year));
        // A 3-year gap passes the limit of 2 and a 1-year gap does not.
        assertTrue(CalendarUtil.differ(Calendar.YEAR, year - 3, 2));
        assertFalse(CalendarUtil.differ(Calendar.YEAR, year - 1, 2));
    }

    @Test
    void timeHelpersShareTheirCalendarsAndFormatsSafely() throws Exception {
        List<Thread> threads = new ArrayList<>();
        List<String> wrong = Collections.synchronizedList(new ArrayList<>());
        // Four threads, one each for March 9 to 12, repeat the same week checks and a format/parse
        // round trip up to 20000 times. They stop once any thread has recorded a mismatch, and a
        // wrong answer under concurrent use ends up in wrong.
        for (int t = 0; t < 4; t++) {
            int dayOfMonth = 9 + t;
            threads.add(new Thread(() -> {
                long monday = at(2026, 3, 9, 8), mine = at(2026, 3, dayOfMonth, 12);
                String text = String.format("2026-03-%02d 12:00:00", dayOfMonth);
                for (int i = 0; i < 20000 && wrong.isEmpty(); i++) {
                    if (!TimeUtil.isSameWeek(monday, mine) || TimeUtil.isSameWeek(mine, at(2026, 3, 16, 8))
                            || !text.equals(TimeUtil.formatDateForYYYYMMDDHHMMSS(mine))
                            || TimeUtil.strToSeconds(text) != mine) {
                        wrong.add(text);
                    }
                }
            }));
        }
        threads.forEach(Thread::start);
        for (Thread thread : threads) {
            thread.join();
        }
        assertEquals(List.of(), wrong);
    }

    /** Collects the text of each element named "Name". */
    static class NameHandler extends CommonHandler {
        final List<String> names = new ArrayList<>();
        private boolean inName;

        @Override
        public void startElement(String uri, String localName, String qName, Attributes attributes) {
            // Every element start resets the flag, so text is taken only right after a Name start
            // tag.
            inName = qName.equals("Name");
        }

        @Override
        public void characters(char[] ch, int start, int length) {
            // Only the first characters call after the tag is kept, because the flag is cleared
            // here.
            if (inName) {
                names.add(new String(ch, start, length));
                inName = false;
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> T getResult(Class<T> clz) {
            // The class argument is ignored; the result is the collected names joined by commas.
            return (T) String.join(",", names);
        }
    }

    @Test
    void configReaders() {
        assertTrue(PropertiesReader.create("exp_level_map.properties").getProperty("vip_exp_level").startsWith("10,20"));
        // A missing file gives null from createAbsolute but an empty Properties from create.
        assertNull(PropertiesReader.createAbsolute("no/such/file.properties"));
        assertTrue(PropertiesReader.create("no/such/resource.properties").isEmpty());
        assertEquals("ctuSecret", PropertiesReader.createRelative("stubs/platform-data.properties").getProperty("ctu.secretKey"));

        // The same file read from the classpath, by relative path and by parseForTest must give
        // the same two names; unclosed XML in parseByStr gives null instead of throwing.
        NameHandler fromClasspath = new NameHandler();
        XmlResourceParser.parse("realitem_config.xml", fromClasspath);
        assertEquals(List.of("手机", "耳机"), fromClasspath.names);
        NameHandler relative = new NameHandler();
        XmlResourceParser.parseRelative("src/main/resources/realitem_config.xml", relative);
        assertEquals(fromClasspath.names, relative.names);
        NameHandler file = new NameHandler();
        XmlResourceParser.parseForTest("src/main/resources/realitem_config.xml", file);
        assertEquals(fromClasspath.names, file.names);

        assertEquals("a,b", XmlResourceParser.parseByStr("<x><Name>a</Name><Name>b</Name></x>", new NameHandler(), String.class));
        assertNull(XmlResourceParser.parseByStr("<x><Name>a</x>", new NameHandler(), String.class));
    }

    @Test
    void savePoolRunsTasksInOrderOnItsThreadPastFailedOnes() throws Exception {
        // The pool is a Runnable run on a named daemon thread, so the thread name can be checked
        // and the thread does not keep the JVM alive.
        Thread pool = new Thread(MemcachedSavePool.INSTANCE, "save-pool");
        pool.setDaemon(true);
        pool.start();
        List<String> done = Collections.synchronizedList(new ArrayList<>());
        CountDownLatch latch = new CountDownLatch(3);
        // Each name queues a failing task and then a recording one. The three recordings must
        // arrive in order and on save-pool, so a thrown task does not stop the loop.
        for (String name : new String[] {"a", "b", "c"}) {
            MemcachedSavePool.INSTANCE.add(() -> {
                throw new IllegalStateException("save of " + name + " failed");
            });
            MemcachedSavePool.INSTANCE.add(() -> {
                done.add(name + "@" + Thread.currentThread().getName());
                latch.countDown();
            });
        }
        MemcachedSavePool.INSTANCE.add(null);
        assertTrue(latch.await(5, TimeUnit.SECONDS));
        assertEquals(List.of("a@save-pool", "b@save-pool", "c@save-pool"), done);
    }

    @Test
    void whiteListParamCheckerAndDbKeys() {
        // INSTANCE is a shared singleton, so entries added here stay for the rest of the run
        // unless removed.
        IPWhiteList list = IPWhiteList.INSTANCE;
        list.add("10.1.2.3");
        list.addSection("10.9.8", "1-3");
        list.addSection("10.9", "1-3");
        assertTrue(list.contains("10.1.2.3"));
        assertTrue(list.contains("10.9.8.2"));
        assertFalse(list.contains("10.9.8.4"));
        // 10.9.1 has only three parts and is not matched, even though a section 10.9 with 1-3 was
        // added.
        assertFalse(list.contains("10.9.1"));
        assertFalse(list.contains(""));
        list.remove("10.1.2.3");
        assertFalse(list.contains("10.1.2.3"));

        ParamChecker.check("a", 1);
        // A null argument fails the check, and the message ends by naming the last value before
        // it, here 1.
        RuntimeException e = assertThrows(RuntimeException.class, () -> ParamChecker.check("a", 1, null, "b"));
        assertTrue(e.getMessage().endsWith("Last Valid Param is 1"), e.getMessage());
        assertThrows(RuntimeException.class, () -> ParamChecker.check((Object[]) null));

        // Id 255 appears in both keys as ff, after U and before a suffix that differs per key.
        assertEquals("Uff-Q", DbKey.getUserThirteenDbKey(255));
        assertEquals("Uff-3", DbKey.getUserHistoryInfoDbKey(255));
    }

    @Test
    void protobufBoilerplate() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // System.out is swapped for a UTF-8 buffer to capture the printed code, and the finally
        // restores it even when generation throws.
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            CreateProtobufUtil.createProtobufJavaCode("com.belrevex.centersdk.item.element", "ItemCount", "ItemProto.ItemAmount");
            CreateProtobufUtil.createProtobufJavaCode("com.belrevex.centersdk.utils", "ItemWeight", "ItemProto.ItemAmount");
        } finally {
            System.setOut(out);
        }
        String code = printed.toString(StandardCharsets.UTF_8);
        assertTrue(code.contains("ItemCount implements ProtobufSerializable<ItemProto.ItemAmount>"), code);
        assertTrue(code.contains("this.item_id = itemCount.getItem_id(); "), code);
        assertTrue(code.contains("builder.setCount(this.count); "), code);
        assertTrue(code.contains("ItemProto.ItemAmount proto = ItemProto.ItemAmount.parseFrom(data); "), code);
        // For ItemWeight the array field items gets a count, an allocated array and loops that
        // copy it from and to the proto.
        assertTrue(code.contains("int itemsCount = itemWeight.getItemsCount(); this.items =  new com.belrevex.centersdk.utils.KindItemBean[itemsCount];"), code);
        assertTrue(code.contains("for (int i=0; i < itemsCount; i++) { this.items[i] = itemWeight.getItems(i); } "), code);
        assertTrue(code.contains("for (int i=0; i < itemsCount; i++) { builder.addItems(this.items[i]); } return builder.build();"), code);
        assertThrows(ClassNotFoundException.class,
                () -> CreateProtobufUtil.createProtobufJavaCode("com.belrevex.centersdk", "NoSuchClass", "X.Y"));
    }
}
