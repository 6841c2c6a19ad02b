/*
 * Builds the home screen: a three-image slider, a banner ad, and a list of mods read from a
 * bundled JSON asset. onCreate wires the slider and the banner, then ParsingJSONTravel reads the
 * asset through loadingJSON, turns each array entry into a ThaiData and hands the list to
 * ThaiAdapter. It also asks the Play review API for an in-app rating prompt, and shows its own
 * dialog when that request fails.
 */
package com.valrivel.mod_bussid_thailand_thailok;

import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {
    RecyclerView thai_recyview;
    ProgressBar progress_circular_travel;
    ThaiAdapter mThaiAdapter;
    ReviewManager ReviewManagerTravel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewPager viewPager=findViewById(R.id.viewPager);
        ImageAdapter imageAdapter=new ImageAdapter(this);
        viewPager.setAdapter(imageAdapter);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        AdView adView=findViewById(R.id.adview);
        AdRequest adRequest=new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // Must be created before inTravelAppRating runs, since that method uses it.
        ReviewManagerTravel = ReviewManagerFactory.create(MainActivity.this);
        thai_recyview=findViewById(R.id.thai_recyview);
        progress_circular_travel=findViewById(R.id.progress_circular);
        ParsingJSONTravel();
         inTravelAppRating();
    }
    public void inTravelAppRating() {

        // The request is asynchronous; the listener runs when it finishes, with or without
        // success.
        Task<ReviewInfo> inTravelReviewTask = ReviewManagerTravel.requestReviewFlow();
        inTravelReviewTask.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // We can get the ReviewInfo object
                ReviewInfo ReviewInfoTravel = task.getResult();
                // The flow finishes whether or not a prompt was actually shown, so the listener
                // learns nothing of the user's choice.
                Task<Void> flow = ReviewManagerTravel.launchReviewFlow(MainActivity.this, ReviewInfoTravel);
                flow.addOnCompleteListener(flowtask -> {
                    // once the flow has finished. Regardless of whether the user
                    //did or didn't complete the in app review flow.
                });
            } else viewPopupRating();
        });

    }
    /**
     * Every button and the dismiss handler are empty, so any choice only closes the dialog.
     */
    void viewPopupRating(){
        new MaterialAlertDialogBuilder(MainActivity.this)
                .setTitle(getString(R.string.app_name))
                .setMessage("Kami Sudah Berkerja Keras Membuat App ini, mohon berikan kami dukungan")
                .setPositiveButton("YA", (dialogInterface, i) -> {
                })
                .setNegativeButton("TIDAK", (dialogInterface, i) -> {
                })
                .setNeutralButton("NANTI", (dialogInterface, i) -> {
                })
                .setOnDismissListener(dialogInterface -> {
                })
                .show();//note show() at the last of setting
    }
    /**
     * Sizes the buffer from available(), reads once, and decodes the bytes as UTF-8; returns null
     * if the asset can't be opened or read.
     */
    public String loadingJSON(){
        String json = null;
        try {
            InputStream in =getAssets().open("mod_thailand.json");
            int size_load = in.available();
            byte[]buffer=new byte[size_load];
            in.read(buffer);
            in.close();
            json = new String(buffer,"UTF-8");
        } catch (IOException ex){
            ex.printStackTrace();
            return null;
        }
        return json;
    }
    public void ParsingJSONTravel(){
        List <ThaiData> list=new ArrayList<>();
        try {
            // Expects a top-level object whose OBJ_NAME array holds entries with all six string
            // keys; getString throws JSONException for a missing key, which stops the whole parse.
            JSONObject objek_utama=new JSONObject(loadingJSON());
            JSONArray mod_array=objek_utama.getJSONArray(SettingThai.OBJ_NAME);
            for(int i=0; i<mod_array.length(); i++) {
                JSONObject json_mod=mod_array.getJSONObject(i);
                // Each entry becomes one ThaiData, added in array order.
                ThaiData thaid=new ThaiData();
                thaid.id=json_mod.getString(SettingThai.ID);
                thaid.kategori_map=json_mod.getString (SettingThai.CATEGORY_MOD);
                thaid.nama_map=json_mod.getString(SettingThai.NAMA_MOD) ;
                thaid.foto_thumb=json_mod.getString(SettingThai.FOTO_THUMB) ;
                thaid.nama_map_tersimpan=json_mod.getString(SettingThai.MOD_TERSIMPAN);
                thaid.alamat_mediafire_mod=json_mod.getString(SettingThai.URL_MOD);
                list.add(thaid);
            }
            // One column in vertical orientation lays the items out as a single vertical list.
            StaggeredGridLayoutManager sglt=new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL);
            thai_recyview.setLayoutManager(sglt);
            // The adapter is set only after every entry has parsed.
            mThaiAdapter = new ThaiAdapter(this, list);
            thai_recyview.setAdapter(mThaiAdapter);

        }catch (JSONException e){
            // On a parse error no adapter is set, so the list stays empty, and the error is only
            // logged.
            e.printStackTrace();
        }
    }
}
