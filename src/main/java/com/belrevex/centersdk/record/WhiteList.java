/*
 * Holds a fixed set of user ids loaded once in the static block. isCoinDealers is a plain
 * membership test, so any id not added there returns false.
 */
package com.belrevex.centersdk.record;

import java.util.HashSet;
import java.util.Set;

public class WhiteList {

    public static Set<Long> coinDealersList = new HashSet<Long>();
    
    static {
        // 庄家用户
        coinDealersList.add(1948206L);
        coinDealersList.add(1972888L);
        coinDealersList.add(4649308L);
        coinDealersList.add(3694728L);
        coinDealersList.add(4666158L);
        coinDealersList.add(3478187L);
        coinDealersList.add(534222L);
        coinDealersList.add(5003556L);
    }
    
    public static boolean isCoinDealers(long userId) {
        return coinDealersList.contains(userId);
    }

}
