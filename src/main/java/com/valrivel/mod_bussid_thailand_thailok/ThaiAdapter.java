/*
 * Feeds a RecyclerView from a caller-owned list of ThaiData. It inflates item_thai rows and fills
 * each with the entry's name and a thumbnail loaded through Glide. Binding also installs the row's
 * click handler, so every row shares the adapter's one tap counter and reads it at tap time. The
 * list is kept by reference, so the view sees later changes only after the adapter is notified.
 */
package com.valrivel.mod_bussid_thailand_thailok;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Mod list of the home screen. A tap on an item opens LengkapThaiActivity with the mod's fields as
 * extras under the SettingThai keys, and the number of opens so far under SettingThai.COUNT.
 */
public class ThaiAdapter extends RecyclerView.Adapter<ThaiAdapter.ThaiHolder> {
    private Context mContext;
    private List<ThaiData> list;
    /**
     * Counts taps over all rows since this adapter was built, not per mod; two taps on different
     * rows send 2 with the second.
     */
    private int hitung;

    ThaiAdapter(Context c, List<ThaiData> list){
        mContext = c;
        this.list = list;
    }

    @Override
    public ThaiHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // gives the row's root its layout params.
        return new ThaiHolder(LayoutInflater.from(mContext).inflate(R.layout.item_thai, parent, false));
    }

    @Override
    public void onBindViewHolder(ThaiHolder holder, int position) {
        // The listener made on this bind captures this entry, so a recycled holder opens the entry
        // it now shows, never an earlier one.
        final ThaiData thaid = list.get(position);
        holder.nama_tv.setText(thaid.nama_map);
        Glide.with(mContext).load(thaid.foto_thumb).into(holder.thumb_iv);
        holder.item_map_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hitung++;
                Intent intent = new Intent(mContext, LengkapThaiActivity.class);
                intent.putExtra(SettingThai.ID, thaid.id);
                intent.putExtra(SettingThai.CATEGORY_MOD, thaid.kategori_map);
                intent.putExtra(SettingThai.NAMA_MOD, thaid.nama_map);
                intent.putExtra(SettingThai.FOTO_THUMB, thaid.foto_thumb);
                intent.putExtra(SettingThai.MOD_TERSIMPAN, thaid.nama_map_tersimpan);
                intent.putExtra(SettingThai.URL_MOD, thaid.alamat_mediafire_mod);
                intent.putExtra(SettingThai.COUNT, hitung);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ThaiHolder extends RecyclerView.ViewHolder {
        LinearLayout item_map_ll;
        ImageView thumb_iv;
        TextView nama_tv;

        ThaiHolder(View itemView) {
            super(itemView);
            item_map_ll = itemView.findViewById(R.id.item_map_ll);
            thumb_iv = itemView.findViewById(R.id.thai_iv);
            nama_tv = itemView.findViewById(R.id.thai_title_tv);
        }
    }
}
