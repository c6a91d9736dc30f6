package com.miritro.tvgoplus3;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler for a channel's programme guide: "epg" starts a fresh static kanalList, and each
 * programme's "tarih", "saat" and "program" texts are appended to it.
 */
public class EpgXMLHandler extends DefaultHandler {

  public static EpgKanalList kanalList = null;
  Boolean currentElement = false;
  String currentValue = null;

  @Override
  public void startElement(String uri, String localName, String qName,
   Attributes attributes) throws SAXException {
   currentElement = true;
   currentValue = "";
   if (localName.equals("epg")) {
    kanalList = new EpgKanalList();
   }
  }

  @Override
  public void endElement(String uri, String localName,
   String qName) throws SAXException {
   currentElement = false;
   if (localName.equalsIgnoreCase("tarih"))
    kanalList.setEpgTarihler(currentValue);
   if (localName.equalsIgnoreCase("saat"))
    kanalList.setEpgSaat(currentValue);
   if (localName.equalsIgnoreCase("program"))
    kanalList.setEpgProgram(currentValue);
  }

  @Override
  public void characters(char[] ch, int start, int length)
    throws SAXException {
   if(currentElement){
    currentValue += new String(ch, start, length);
   }
  }
}
