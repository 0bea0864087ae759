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

    private Integer item_id;
    private String item_name;
    // the text of the element open now, which the parser may hand over in several pieces
    private final StringBuilder text = new StringBuilder();

    private ItemNameLoader() {

    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        if (qName.equals("Item")) {
            item_id = null;
            item_name = null;
        }
        text.setLength(0);
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        String val = text.toString().trim();
        if (qName.equals("ID")) {
            item_id = Integer.parseInt(val);
        } else if (qName.equals("Name")) {
            item_name = val;
        } else if (qName.equals("Item")) {
            ItemManager.getInstance().putNameId(item_name, item_id);
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        text.append(ch, start, length);
    }
}
