/*
 * Checks that the BI collector writes one pipe-separated line per event to the file named in its
 * config, in the order the events happen. The config and the log both live under target, and the
 * log is removed first so each run starts fresh.
 */
package com.belrevex.centersdk.bi;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.belrevex.centersdk.TestCenter;
import com.belrevex.centersdk.item.ItemSourceEnum;
import com.belrevex.centersdk.item.element.ItemCount;
import com.belrevex.centersdk.sdk.ItemSdk;
import com.belrevex.centersdk.sdk.UserSdk;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class NewBICollectorTest {

    @Test
    void recordsGoToTheBiFileInFieldOrder() throws Exception {
        Path log = Path.of("target", "bi-test.log");
        // Deleted first so that lines from an earlier run cannot come before the expected records.
        Files.deleteIfExists(log);
        Path config = Path.of("target", "bi-test.properties");
        Files.writeString(config, "file=" + log + "\n");
        ItemSdk.init(TestCenter.start());
        NewBICollector.init(config.toString());

        UserSdk.addGameGold(1030, 300, false);
        ItemSdk.addItems(1030, "-1", 10001, 2, ItemSourceEnum.NEW_USER);
        NewBICollector.onMbFifhGrants(1030, 5, 500, 0, 10, 0, new ItemCount[] {new ItemCount(101, 2)});
        NewBICollector.onUserAction(1030, "100632434", 1, 2, 300);
        // Shutdown is called before the file is read, and the assertions rely on all three records
        // being there by then.
        NewBICollector.shutdown();

        // the send time (field 2) left out
        List<String> records = Files.readAllLines(log).stream().map(line -> line.replaceFirst("\\|\\d+\\|", "|"))
                .collect(Collectors.toList());
        // Only three records are expected. The gold grant writes none of its own, but its 300
        // shows up as chips_status in every later record.
        assertEquals(List.of(
                "propUse|100632434|1030|-1|0|0|10001|2|6|2|N|user_level:1;chips_status:300",
                "MbFifhGrants|100632434|1030|user_level:1;chips_status:300|5|101:2;-1:500;-4:10;||0|N",
                "UserAction|100632434|1030|user_level:1;chips_status:300|1|2|300|10001,2;-4,0;|"), records);
    }
}
