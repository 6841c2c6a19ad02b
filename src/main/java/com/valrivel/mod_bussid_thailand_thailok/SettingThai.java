/*
 * Key strings: the JSON field names MainActivity parses and the intent extra names
 * LengkapThaiActivity reads.
 */
package com.valrivel.mod_bussid_thailand_thailok;

public class SettingThai {
    public static String ID = "id",
            CATEGORY_MOD ="category",
            NAMA_MOD ="mod_name",
            FOTO_THUMB="mod_photo_profile",
            MOD_TERSIMPAN="mod_save_name",
            URL_MOD = "link_download_mod",
            COUNT = "hitung",
            OBJ_NAME = "mod";

}
