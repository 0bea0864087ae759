package com.belrevex.centersdk.item;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that registers each Item's Name against its ID with ItemManager. It runs over a file
 * before ItemLoader, so Use and Buy texts can name items defined later in the file. The single
 * shared instance keeps parse state in fields, so only one document may be parsed at a time.
 */
public final class ItemNameLoader extends DefaultHandler {

    public static final ItemNameLoader INSTANCE = new ItemNameLoader();

    private String tag_now;
    private Integer item_id;
    private String item_name;

    private ItemNameLoader() {

    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        if (qName.equals("Item")) {
            item_id = null;
            item_name = null;
        }
        tag_now = qName;
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        if (qName.equals("Item")) {
            ItemManager.getInstance().putNameId(item_name, item_id);
        }
        tag_now = null;
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        if (tag_now != null) {
            String val = new String(ch, start, length).trim();
            if (tag_now.equals("ID")) {
                item_id = Integer.parseInt(val);
            } else if (tag_now.equals("Name")) {
                item_name = val;
            }
        }
    }
}
