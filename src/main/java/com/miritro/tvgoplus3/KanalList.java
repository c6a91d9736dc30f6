/*
 * Holds seventeen independent string lists that callers fill one value at a time, with entries in
 * different lists linked only by sharing an index. Every set method appends, so repeated calls add
 * duplicates instead of overwriting, and every get returns the list object itself, so changes made
 * through it alter this holder. Nothing ties list sizes together: calling setKanaladi twice and
 * setKanallogosu once leaves kanal_adlari with two entries and kanal_logolari with one, so index 1
 * has no logo.
 */
package com.miritro.tvgoplus3;

import java.util.ArrayList;

	public class KanalList {
		private ArrayList<String> ulke_adlari = new ArrayList<String>();
		private ArrayList<String> xml_pathler = new ArrayList<String>();
		private ArrayList<String> ulke_logolari = new ArrayList<String>();
		private ArrayList<String> kanal_adlari = new ArrayList<String>();
		private ArrayList<String> kanal_logolari = new ArrayList<String>();
		/**
		 * Each numbered suffix 1, 2 and 3 repeats across kanal_adresleri, kanal_medyaturleri and
		 * linkadlari; the three lists sharing a suffix stay aligned by index only when callers
		 * append to them in the same order.
		 */
		private ArrayList<String> kanal_adresleri1 = new ArrayList<String>();
		private ArrayList<String> kanal_adresleri2 = new ArrayList<String>();
		private ArrayList<String> kanal_adresleri3 = new ArrayList<String>();
		private ArrayList<String> kanal_medyaturleri1 = new ArrayList<String>();
		private ArrayList<String> kanal_medyaturleri2 = new ArrayList<String>();
		private ArrayList<String> kanal_medyaturleri3 = new ArrayList<String>();
		private ArrayList<String> kanal_sayilari = new ArrayList<String>();
		private ArrayList<String> kategoriler = new ArrayList<String>();
		private ArrayList<String> linkadlari1 = new ArrayList<String>();
		private ArrayList<String> linkadlari2 = new ArrayList<String>();
		private ArrayList<String> linkadlari3 = new ArrayList<String>();
		private ArrayList<String> yayinakisi_linkleri = new ArrayList<String>();
		
		public ArrayList<String> getUlkeadi() {
			return ulke_adlari;
		}
		/**
		 * ArrayList accepts null, so a null argument is stored and counted like any other entry.
		 */
		public void setUlkeadi(String ulke) {
			this.ulke_adlari.add(ulke);
		}
		
			public ArrayList<String> getXmlpath() {
			return xml_pathler;
		}
		public void setXmlpath(String path) {
			this.xml_pathler.add(path);
		}
		
		public ArrayList<String> getUlkelogosu() {
			return ulke_logolari;
		}
		public void setUlkelogosu(String ulkelogo) {
			this.ulke_logolari.add(ulkelogo);
		}
		
		public ArrayList<String> getKanalsayisi() {
			return kanal_sayilari;
		}
		public void setKanalsayisi(String sayi) {
			this.kanal_sayilari.add(sayi);
		}
		
		public ArrayList<String> getKategori() {
			return kategoriler;
		}
		public void setKategori(String kategori) {
			this.kategoriler.add(kategori);
		}
		
		public ArrayList<String> getKanaladi() {
			return kanal_adlari;
		}
		public void setKanaladi(String kanaladi) {
			this.kanal_adlari.add(kanaladi);
		}
		
		public ArrayList<String> getKanallogosu() {
			return kanal_logolari;
		}
		public void setKanallogosu(String kanallogosu) {
			this.kanal_logolari.add(kanallogosu);
		}
		
		public ArrayList<String> getKanaladresi1() {
			return kanal_adresleri1;
		}
		public void setKanaladresi1(String kanaladresi1) {
			this.kanal_adresleri1.add(kanaladresi1);
		}

		public ArrayList<String> getKanaladresi2() {
			return kanal_adresleri2;
		}
		public void setKanaladresi2(String kanaladresi2) {
			this.kanal_adresleri2.add(kanaladresi2);
		}
		
		public ArrayList<String> getKanaladresi3() {
			return kanal_adresleri3;
		}
		public void setKanaladresi3(String kanaladresi3) {
			this.kanal_adresleri3.add(kanaladresi3);
		}
		
		public ArrayList<String> getKanalmedyaturleri1() {
			return kanal_medyaturleri1;
		}
		public void setKanalmedyaturleri1(String kanalmedyaturu1) {
			this.kanal_medyaturleri1.add(kanalmedyaturu1);
		}
		
		public ArrayList<String> getKanalmedyaturleri2() {
			return kanal_medyaturleri2;
		}
		public void setKanalmedyaturleri2(String kanalmedyaturu2) {
			this.kanal_medyaturleri2.add(kanalmedyaturu2);
		}
		
		public ArrayList<String> getKanalmedyaturleri3() {
			return kanal_medyaturleri3;
		}
		public void setKanalmedyaturleri3(String kanalmedyaturu3) {
			this.kanal_medyaturleri3.add(kanalmedyaturu3);
		}
		
		public ArrayList<String> getLinkadi1() {
			return linkadlari1;
		}
		public void setLinkadi1(String linkadi) {
			this.linkadlari1.add(linkadi);
		}
		
		public ArrayList<String> getLinkadi2() {
			return linkadlari2;
		}
		public void setLinkadi2(String linkadi) {
			this.linkadlari2.add(linkadi);
		}
		
		public ArrayList<String> getLinkadi3() {
			return linkadlari3;
		}
		public void setLinkadi3(String linkadi) {
			this.linkadlari3.add(linkadi);
		}
		
		public ArrayList<String> getYayinakisi() {
			return yayinakisi_linkleri;
		}
		/**
		 * Like every setter here, this grows its list by exactly one, so the list size equals the
		 * number of calls made.
		 */
		public void setYayinakisi(String link) {
			this.yayinakisi_linkleri.add(link);
		}
	}
