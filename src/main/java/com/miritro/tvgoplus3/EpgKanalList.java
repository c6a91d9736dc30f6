/*
 * Collects EPG entries in three independent lists; each set call appends rather than replaces, and
 * each get returns the live list, so entries at one index belong together only if callers append
 * to all three in step.
 */
package com.miritro.tvgoplus3;

import java.util.ArrayList;

public class EpgKanalList {
    private ArrayList<String> epg_saatler = new ArrayList<String>();
	private ArrayList<String> epg_programlar = new ArrayList<String>();
	private ArrayList<String> epg_tarihler = new ArrayList<String>();
	
	public ArrayList<String> getEpgSaatler() {
		return epg_saatler;
	}
	public void setEpgSaat(String saat) {
		this.epg_saatler.add(saat);
	}
	public ArrayList<String> getEpgProgram() {
		return epg_programlar;
	}
	public void setEpgProgram(String program) {
		this.epg_programlar.add(program);
	}
	public ArrayList<String> getEpgTarihler() {
		return epg_tarihler;
	}
	public void setEpgTarihler(String tarih) {
		this.epg_tarihler.add(tarih);
	}
}
