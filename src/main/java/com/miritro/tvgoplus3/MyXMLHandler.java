/*
 * Parses one XML document with SAX, filling the static channel list and static fields of the
 * splash class as tags go by. startElement copies attributes at once, and endElement stores the
 * text gathered by characters into the matching setter. A "kanallar" tag replaces kanalList with a
 * new list, so it, or a prior setKanalList call, must come before any "ulke_adi" or "kanal_*" tag,
 * or the setters are called on null. Start tags match names case-sensitively, end tags
 * case-insensitively, so "Kanal_Adi" stores its text but never gets attribute handling.
 */
package com.miritro.tvgoplus3;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class MyXMLHandler extends DefaultHandler {
	
 /**
  * Static, so every handler instance shares one list, and other code reads what the last parse
  * built through getKanalList.
  */
 public static KanalList kanalList = null;
  //Getter Setter
  public static KanalList getKanalList() {  
   return kanalList;
  }
  public static void setKanalList(KanalList kanalList) {  
	  MyXMLHandler.kanalList = kanalList;
   }
  /**
   * True from a start tag until the next end tag; characters only collects text while it is set.
   */
  Boolean currentElement = false;
  String currentValue = null;
  String attr = null;

  //Called when tag starts
  @Override
  public void startElement(String uri, String localName, String qName, 
   Attributes attributes) throws SAXException {

   currentElement = true;
   // Reset on every start tag, so a parent's text read before a child tag opens is lost once the
   // child starts.
   currentValue = "";

   // Each "kanallar" tag drops the previous list; a document with two such tags keeps only data
   // from the second.
   if (localName.equals("kanallar")) {
    //Start
    kanalList = new KanalList();    
   }
   
   if (localName.equals("ulke_adi")) {
    //ulke_adi attribute
    String attr = attributes.getValue("xml");
    kanalList.setXmlpath(attr);
   }
   
   if (localName.equals("kanal_medyaturu1")) {
	   //linkadi attribute
	   String attr = attributes.getValue("linkadi");
	   kanalList.setLinkadi1(attr);
   }
   if (localName.equals("kanal_medyaturu2")) {
	   //linkadi attribute
	   String attr = attributes.getValue("linkadi");
	   kanalList.setLinkadi2(attr);
   }
   if (localName.equals("kanal_medyaturu3")) {
	   //linkadi attribute
	   String attr = attributes.getValue("linkadi");
	   kanalList.setLinkadi3(attr);
   }
   
   if (localName.equals("mesaj")) {
	    //mesaj_id attribute
	    String attr = attributes.getValue("id");
	    splash.mesaj_id = attr;
	   }
    
   if (localName.equals("mesaj")) {
	   //mesaj_baslik attribute
	   String attr = attributes.getValue("baslik");
	   splash.mesaj_baslik = attr;
   }

   if (localName.equals("mesaj")) {
	   //mesaj_link attribute
	   String attr = attributes.getValue("link");
	   splash.mesaj_link = attr;
  }
	 
   if (localName.equals("mesaj")) {
	   //version_kodu attribute
	   String attr = attributes.getValue("version_kodu");
	   // getValue returns null for a missing attribute, and parseInt then throws
	   // NumberFormatException, which ends the parse; any non-numeric value does the same.
	   splash.version_kodu = Integer.parseInt(attr);
  }
   
   if (localName.equals("mesaj")) {
	   //version_linki attribute
	   String attr = attributes.getValue("version_linki");
	   splash.version_linki = attr;
   }
   
   if (localName.equals("mesaj")) {
	   //version_guncelleme_mecbur attribute
	   String attr = attributes.getValue("version_guncelleme_mecbur");
	   splash.version_guncelleme_mecbur = attr;
   }	 
   if (localName.equals("mesaj")) {
	   //ad_type attribute
	   String attr = attributes.getValue("ad_type");
	   splash.ad_type = attr;
   }

   if (localName.equals("mesaj")) {
	   //ad_type2 attribute
	   String attr = attributes.getValue("ad_type2");
	   splash.ad_type2 = attr;
   }
   
   if (localName.equals("mesaj")) {
	   //ad_to attribute
	   String attr = attributes.getValue("ad_to");
	   splash.ad_timeout = attr;
   }
   
   if (localName.equals("mesaj")) {
	   //ad_tw attribute
	   String attr = attributes.getValue("ad_tw");
	   splash.ad_timewait = attr;
   }
   
   if (localName.equals("mesaj")) {
	   //ad_repeat attribute
	   String attr = attributes.getValue("ad_repeat");
	   splash.ad_repeat = attr;
   }
   
   if (localName.equals("mesaj")) {
	   //ipuclari attribute
	   String attr = attributes.getValue("ipuclari");
	   splash.ipuclari = attr;
   }
   
   if (localName.equals("reklam")) {
	   //splash reklam urls attributes
	   splash.splash_image_url_landscape = attributes.getValue("splash_image_url_landscape").split(";"); 
   }
   if(localName.equals("reklam")) {
		//popup_image_url
		String attr=attributes.getValue("popup_image_url");
		splash.popup_image_url = attr;
	}
   if(localName.equals("reklam")) {
		//popup_image_link
		String attr=attributes.getValue("popup_image_link");
		splash.popup_image_link = attr;
	}   
   if(localName.equals("reklam")) {
		//popup_type
		String attr=attributes.getValue("popup_type");
		splash.popup_type = attr;
	}
   if(localName.equals("reklam")) {
		//AdUnitID_interstitial
		String attr=attributes.getValue("AdUnitID_interstitial");
		splash.AdUnitID_interstitial = attr;
	}
   if(localName.equals("reklam")) {
		//AdUnitID_banner1
		String attr=attributes.getValue("AdUnitID_banner1");
		splash.AdUnitID_banner1 = attr;
	}
   if(localName.equals("reklam")) {
		//AdUnitID_banner2
		String attr=attributes.getValue("AdUnitID_banner2");
		splash.AdUnitID_banner2 = attr;
	}
   if(localName.equals("reklam")) {
		//show_interstitial_after_zap
		String attr=attributes.getValue("show_interstitial_after_zap");
		splash.show_interstitial_after_zap = attr;
	}	
  }

  //Called when tag closing
  @Override
  public void endElement(String uri, String localName, 
   String qName) throws SAXException {

   // Cleared so that characters() after a closing tag doesn't add to the value just stored.
   currentElement = false;

   
   /** set value */
   
   if(localName.equalsIgnoreCase("mesaj"))
	  splash.mesaj = currentValue; 
   
   // currentValue is reset at each start tag, so an element with no text stores "".
   if(localName.equalsIgnoreCase("ulke_adi"))
    kanalList.setUlkeadi(currentValue);   
   
   if (localName.equalsIgnoreCase("ulke_logosu"))
    kanalList.setUlkelogosu(currentValue);
   
   if (localName.equalsIgnoreCase("kanal_sayisi"))
    kanalList.setKanalsayisi(currentValue);
   
   // Uses the same setter as "ulke_adi", so whichever of the two tags closes last decides the
   // stored value.
   if(localName.equalsIgnoreCase("kanal_ulkesi"))
	    kanalList.setUlkeadi(currentValue);   
   
   if(localName.equalsIgnoreCase("kanal_kategorisi"))
	    kanalList.setKategori(currentValue);
   
   if (localName.equalsIgnoreCase("kanal_adi"))
	    kanalList.setKanaladi(currentValue);
   
   if (localName.equalsIgnoreCase("kanal_logosu"))
	    kanalList.setKanallogosu(currentValue);
   
   if (localName.equalsIgnoreCase("kanal_adresi1"))
	    kanalList.setKanaladresi1(currentValue);
   
   if (localName.equalsIgnoreCase("kanal_adresi2"))
	    kanalList.setKanaladresi2(currentValue);
   
   if (localName.equalsIgnoreCase("kanal_adresi3"))
	    kanalList.setKanaladresi3(currentValue);
   
   if (localName.equalsIgnoreCase("kanal_medyaturu1"))
	    kanalList.setKanalmedyaturleri1(currentValue);
   
   if (localName.equalsIgnoreCase("kanal_medyaturu2"))
	    kanalList.setKanalmedyaturleri2(currentValue);
   
   if (localName.equalsIgnoreCase("kanal_medyaturu3"))
	    kanalList.setKanalmedyaturleri3(currentValue);
   
   if (localName.equalsIgnoreCase("kanal_yayinakisi_link"))
	    kanalList.setYayinakisi(currentValue);
   
   
   
  }

  @Override
  public void characters(char[] ch, int start, int length)
    throws SAXException {
   
   // The parser may split an element's text (at an entity reference or a buffer boundary), so
   // every piece up to the closing tag is kept.
   if(currentElement){
    currentValue += new String(ch, start, length);
   }
   
  }
  
}
