/*
 * Plain holder of one mod's strings; ThaiAdapter shows nama_map and passes all six on as extras.
 */
package com.valrivel.mod_bussid_thailand_thailok;

/**
 * One mod entry of mod_thailand.json, filled by MainActivity.ParsingJSONTravel.
 */
public class ThaiData {
    public String id, kategori_map, nama_map, foto_thumb, nama_map_tersimpan, alamat_mediafire_mod;
}
