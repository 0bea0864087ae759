/*
 * Parses a real-item XML document with SAX into RealItem objects and registers each one in
 * RealItemManager when its RealItem element closes. The callbacks follow the same pattern as
 * ItemLoader: the tag is remembered on start, text is gathered in characters, and a field is set
 * on end. A cost id below 1 is replaced by a default item id before registration.
 */
package com.belrevex.centersdk.item;

import com.belrevex.centersdk.item.element.RealItem;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public final class RealItemLoader  extends DefaultHandler{

    public static final RealItemLoader INSTANCE=new RealItemLoader();

    private String tag_now;
    private RealItem realItem;
    // the text of the element open now, which the parser may hand over in several pieces
    private final StringBuilder text=new StringBuilder();

    private RealItemLoader(){

    }

    @Override
    public void startDocument() throws SAXException{

    }

    @Override
    public void startElement(String uri,String localName,String qName,Attributes attributes)
            throws SAXException{
        if(qName.equals("RealItem")){
            realItem=new RealItem();
        }
        tag_now=qName;
        // Resets the buffer so each element's text is collected on its own, even when the parser
        // delivers it in several pieces.
        text.setLength(0);
    }

    @Override
    public void endElement(String uri,String localName,String qName) throws SAXException{
        if(text.length()>0){
            read(text.toString());
        }
        if(qName.equals("RealItem")){
            // A missing CostId element leaves costId at its starting value, which this check
            // treats like any value below 1.
            if(realItem.costId<1){
                realItem.costId=ItemIdUtils.ITEM_ID_10301; //未配置时使用默认消耗道具
            }
            // A repeated id makes RealItemManager throw, which stops the parse.
            RealItemManager.getInstance().put(realItem.id,realItem);
        }
        // Cleared so whitespace before a parent's end tag is not taken as the last child's value.
        tag_now=null;
    }

    @Override
    public void endDocument() throws SAXException{

    }

    @Override
    public void characters(char[] ch,int start,int length) throws SAXException{
        text.append(ch,start,length);
    }

    /**
     * Reads the whole text of the element that has just ended into the RealItem.
     */
    private void read(String val){
        if(tag_now!=null){

            // Only Name is trimmed, so ID, CostId and CostCount must hold bare digits, or parseInt
            // throws.
            if(tag_now.equals("ID")){
                realItem.id=Integer.parseInt(val);
            }
            else if(tag_now.equals("Name")){
                realItem.name=val.trim();
            }
            else if(tag_now.equals("CostId")){
                realItem.costId=Integer.parseInt(val);
            }
            else if(tag_now.equals("CostCount")){
                realItem.costCount=Integer.parseInt(val);
            }
        }
    }
}
