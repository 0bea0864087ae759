/*
 * Runs a game server's startup and a short item session against the SDK. The users file (the first
 * argument, else the bundled example) feeds DaoManager, whose centerRepo then backs ItemSdk, and
 * the BI collector reads its own config. The session gives gold, then buys, uses and presents item
 * 10001, printing each result beside the gold balance so each step's cost shows in the output. At
 * the end NewBICollector shuts down before DaoManager, the reverse of the order they started in.
 */
import com.belrevex.ccgames.center.vo.ItemUnit;
import com.belrevex.centersdk.bi.NewBICollector;
import com.belrevex.centersdk.repo.DaoManager;
import com.belrevex.centersdk.sdk.ItemSdk;
import com.belrevex.centersdk.sdk.UserSdk;

/**
 * A game server's part: start the SDK over a registered-users file, then give gold, buy an item,
 * use it, present one and read the balances. Run from the project root (see README).
 */
public class GameServerExample {

    public static void main(String[] args) {
        String usersFile = args.length > 0 ? args[0] : "examples/users.properties";
        // ItemSdk.init takes DaoManager.centerRepo on the next line, so DaoManager.init has to run
        // before it.
        DaoManager.init(usersFile);
        ItemSdk.init(DaoManager.centerRepo);
        NewBICollector.init("examples/bi.properties");

        long user = 2001, friend = 2002;
        System.out.println("user " + user + " registered: " + UserSdk.checkUser(user) + ", app " + UserSdk.getAppId(user));
        System.out.println("give 5000 gold: " + UserSdk.addGameGold(user, 5000, false) + ", gold now " + UserSdk.getGameGold(user));
        System.out.println("buy 3 x 10001 (小盒元宝): " + ItemSdk.buyItems(user, "-1", 10001, 3, 1) + ", gold now " + UserSdk.getGameGold(user));
        System.out.println("use 10001: " + ItemSdk.useItem(user, 10001) + ", gold now " + UserSdk.getGameGold(user));
        System.out.println("present 1 x 10001 to " + friend + ": " + ItemSdk.presentItem(user, friend, "-1", 10001, 1)
                + ", friend holds " + ItemSdk.getItemCount(friend, 10001, "-1"));
        // The label expects -6 here: ten more of the item cost more gold than remains after the
        // earlier purchase and use.
        System.out.println("buy 10 x 10001 again: " + ItemSdk.buyItems(user, "-1", 10001, 10, 1) + " (-6: not enough gold)");
        for (ItemUnit unit : ItemSdk.getItems(user).items) {
            System.out.println("item " + unit.itemID + " x " + unit.itemCount);
        }
        System.out.println("used 10001: " + ItemSdk.getItemUsedCount(user, 10001) + ", level " + UserSdk.getLevel(user)
                + ", vip level " + UserSdk.getVipLevel(user));

        NewBICollector.shutdown();
        DaoManager.shutdown();
    }
}
