/*
 * Builds the in-memory item catalogue by parsing an item XML document with SAX, one ItemInfo per
 * Item element. startElement opens a new ItemInfo and clears the text buffer, characters collects
 * text, and endElement passes the finished text to read, which sets the matching field by tag
 * name. When an Item element closes, the item is registered in ItemManager by its id. The
 * preceding-use count and the wing id list are written to ItemManager while the fields are read.
 * The handler keeps progress in fields between callbacks, so one parse must finish before another
 * starts.
 */
package com.belrevex.centersdk.item;

import com.belrevex.centersdk.item.element.BuyInfo;
import com.belrevex.centersdk.item.element.PresentInfo;
import com.belrevex.centersdk.item.element.SellInfo;
import com.belrevex.centersdk.item.element.UseInfo;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public final class ItemLoader extends DefaultHandler {

    private static final Logger logger = LoggerFactory.getLogger(ItemLoader.class);

    /**
     * The only instance, because the constructor is private; the parse state below lives in its
     * fields.
     */
    public static final ItemLoader INSTANCE = new ItemLoader();

    /**
     * The tag whose text is being gathered, or null once an element has closed.
     */
    private String tag_now;
    /**
     * The Item being filled; each child element writes into the most recently opened Item.
     */
    private ItemInfo item;
    // the text of the element open now, which the parser may hand over in several pieces
    private final StringBuilder text = new StringBuilder();

    private ItemLoader() {

    }

    @Override
    public void startDocument() throws SAXException {

    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        if (qName.equals("Item")) {
            item = new ItemInfo();
        }
        tag_now = qName;
        // Clearing here means each element starts with an empty buffer, so a child never sees text
        // left over from its sibling.
        text.setLength(0);
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        // An empty element leaves its field untouched, because read is skipped.
        if (text.length() > 0) {
            read(text.toString());
        }
        if (qName.equals("Item")) {
            // ItemManager.put throws when gameId is null, so every Item needs a non-empty GameId
            // element or the whole parse stops.
            ItemManager.getInstance().put(item.item_id, item);
            String s = "" + "/** " +
                    "<ul> " +
                    "<li>ID：" + item.item_id + "</li> " +
                    "<li>名称：" + item.item_name + "</li> " +
                    "<li>描述：" + item.item_description + "</li> " +
                    "<li>使用：可否=" + item.use.enabled + ",等级=" + item.use.need_level + ",消耗体力=" + item.use.need_hp + "</li> " +
                    "<li>出售：可否=" + item.sell.enabled + ",等级=" + item.sell.need_level + ",价值=" + item.sell.gold + "游戏币</li> " +
                    "<li>赠送：可否=" + item.present.enabled + ",等级=" + item.present.need_level + ",消耗体力=" + item.present.need_hp + "</li> " +
                    "<li>购买：可否=" + item.buy.enabled + ",等级=" + item.buy.require_level + "</li> " +
                    "</ul>*/" +
                    "public static final int ITEM_ID_" + item.item_id + "=" + item.item_id + ";";
        }
        // Clearing the tag stops whitespace between a child's end and its parent's end from being
        // read as that child's value.
        tag_now = null;
    }

    @Override
    public void endDocument() throws SAXException {

    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        text.append(ch, start, length);
    }

    /**
     * Reads the whole text of the element that has just ended into the Item.
     */
    private void read(String val) {
        if (tag_now != null) {
            // The text is trimmed once here for every branch below, so numbers may be surrounded
            // by whitespace.
            val = val.trim();
            // This is a separate if, not part of the chain below, and the PrecedingUse and Type
            // branches use item_id, so ID must come before them inside the Item.
            if (tag_now.equals("ID")) {
                item.item_id = Integer.parseInt(val);
            }
            if (tag_now.equals("GameId")) {
                item.gameId = val;
            } else if (tag_now.equals("Name")) {
                item.item_name = val;
            } else if (tag_now.equals("Image")) {
                item.item_img_url = val;
            } else if (tag_now.equals("Description")) {
                item.item_description = val;
            } else if (tag_now.equals("Category")) {
                // Only three category texts are accepted, and they map to 1, 2 and 3; any other
                // text is logged and aborts the parse with IllegalArgumentException.
                if (val.equals("宝物")) {
                    item.category = 1;
                } else if (val.equals("消耗")) {
                    item.category = 2;
                } else if (val.equals("功能")) {
                    item.category = 3;
                } else {
                    logger.error(val);
                    throw new IllegalArgumentException();
                }
            } else if (tag_now.equals("Use")) {
                item.use = new UseInfo(val);
            } else if (tag_now.equals("Sell")) {
                item.sell = new SellInfo(val);
            } else if (tag_now.equals("Present")) {
                item.present = new PresentInfo(val);
            } else if (tag_now.equals("Buy")) {
                item.buy = new BuyInfo(val);
            } else if (tag_now.equals("PrecedingUse")) {
                item.preceding_use = new ArrayList<UseInfo>();
                // The first '#' part is a full spec, and each later part replaces the first
                // "(...)" group in it (greedy, parentheses included); for example "a(1)b#2" gives
                // "a(1)b" and "a2b".
                String arr[] = val.split("\\#");
                item.preceding_use.add(new UseInfo(arr[0]));
                for (int i = 1; i < arr.length; i++) {
                    String str = arr[0].replaceFirst("\\(.*\\)", arr[i]);
                    item.preceding_use.add(new UseInfo(str));
                }
                // The number of parsed entries is stored per item id; "a(1)b#2" stores 2.
                ItemManager.getInstance().putPrecedingUsed(item.item_id, item.preceding_use.size());
            } else if (tag_now.equals("Worth")) {
                // The format is "worth" or "worth+bonus"; for example "100+20" sets worth 100 and
                // buyAddGold 20, and "100" leaves buyAddGold as it was.
                String[] data = val.split("\\+");
                item.worth = Integer.parseInt(data[0]);
                if (data.length > 1) {
                    item.buyAddGold = Integer.parseInt(data[1]);
                }
            } else if (tag_now.equals("Evaluation")) {
                item.evaluation = Double.parseDouble(val);
            } else if (tag_now.equals("Donation")) {
                item.donation = Long.parseLong(val);
            } else if (tag_now.equals("BiMonitor")) {
                // This is true only for that exact marker text; any other value, including an
                // unrecognised one, gives false.
                item.biMonitor = "是".equals(val);
            } else if (tag_now.equals("Diamond")) {
                // This uses the same "base+bonus" split as Worth; for example "5+1" sets diamond 5
                // and buyAddDiamond 1.
                String[] data = val.split("\\+");
                item.diamond = Integer.parseInt(data[0]);
                if (data.length > 1) {
                    item.buyAddDiamond = Integer.parseInt(data[1]);
                }
            } else if (tag_now.equals("Grade")) {
                item.grade = val;
            } else if (tag_now.equals("Type")) {
                int type = Integer.parseInt(val);
                item.type = type;
                // Type 1 items are also listed in ItemManager.wingIds, and each time this runs the
                // id is appended again, with no check for duplicates.
                if (type == 1) {
                    ItemManager.getInstance().wingIds.add(item.item_id);
                }
            }
        }
    }
}
