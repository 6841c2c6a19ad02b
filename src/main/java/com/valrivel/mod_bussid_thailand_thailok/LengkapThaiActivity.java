/*
 * Shows one mod's detail screen from the extras passed in, and downloads the mod file into a
 * storage folder when the download button is tapped. onCreate starts the ads, picks and creates
 * the target folder, reads the extras into fields and binds them to the views. DownloadPickUp
 * checks whether the file already exists and otherwise runs DownloadTask, which streams the URL to
 * disk on a background thread while a progress dialog shows the percentage. The static dirInstall
 * and the mod_save_name field build the same path in both the check and the task.
 */
package com.valrivel.mod_bussid_thailand_thailok;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class LengkapThaiActivity extends AppCompatActivity {
    /**
     * dirInstall is static and reassigned in every onCreate, so it holds the folder chosen by the
     * latest instance.
     */
    public static File dirInstall,root;
  String Admob_Interstitial="ca-app-pub-0000000000000000/0000000000";
    /**
     * Count from the caller; once an interstitial loads, multiples of three show it and any other
     * value loads the banner instead.
     */
    int hitung;
    TextView kategori_textview,nama_pickup;
    public String id,kategori,nama_kendaraan,foto_kendaraan,mod_save_name,alamat_web_mod;
    DownloadTask downMods;
    ImageView thumb_mod_iv;
    Button unduh_btn;
    ProgressDialog proDialog;
    AdView adView;
    AdRequest adRequest;
    InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lengkap_thai);

        // The completion callback is empty; the ad loads below start right away without waiting
        // for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        adView=findViewById(R.id.adview);
        // One request object is reused for the interstitial load and for every later banner load.
        adRequest=new AdRequest.Builder().build();
        // adView and adRequest must already be set here, because the load call takes adRequest and
        // its callback uses adView.
        loadInterstitialAd();

        // On API 30 and up files go straight into the public Downloads folder; below that, both
        // branches use the external storage root with BUSSID/Mods appended.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            //Android 11
            dirInstall=new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/");
        }
        else{
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){ //Lolopop
                root= Environment.getExternalStorageDirectory();
            }
            else{
                root= Environment.getExternalStorageDirectory();
            }
            dirInstall=new File(root.getAbsolutePath() + "/BUSSID/Mods/");
        }
        //proses membuat folder untuk penyimpan map
        if (!dirInstall.exists()) {
            dirInstall.mkdirs();
        }
        nama_pickup=findViewById(R.id.thai_title_tv);
        thumb_mod_iv=findViewById(R.id.thai_iv);
        kategori_textview=findViewById(R.id.cat_tv);
        unduh_btn=findViewById(R.id.download_btn);
        // getString returns null for a missing key and getInt returns 0, and 0 counts as a
        // multiple of three in the ad choice.
        id=getIntent().getExtras().getString(SettingThai.ID);
        kategori=getIntent().getExtras().getString(SettingThai.CATEGORY_MOD);
        nama_kendaraan=getIntent().getExtras().getString(SettingThai.NAMA_MOD);
        foto_kendaraan=getIntent().getExtras().getString(SettingThai.FOTO_THUMB);
        mod_save_name=getIntent().getExtras().getString(SettingThai.MOD_TERSIMPAN);
        alamat_web_mod=getIntent().getExtras().getString(SettingThai.URL_MOD);
        hitung=getIntent().getExtras().getInt(SettingThai.COUNT);
        nama_pickup.setText(nama_kendaraan);
        kategori_textview.setText(kategori);
        // Glide loads the thumbnail off the main thread and sets it into the image view when it
        // arrives.
        Glide.with(this).load(foto_kendaraan).into(thumb_mod_iv);
        unduh_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DownloadPickUp();
            }
        });

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
        // Hands a plain-text message to any app that accepts ACTION_SEND for text.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: https://play.google.com/store/apps/details?id=com.valrivel.mod_bussid_thailand_thailok");
        intent.setType("text/plain");
        startActivity(intent);
        }
        });

    }
    /**
     * Both API branches build the same file path and differ only in the toast text; any existing
     * file with that name, whatever its size, skips the download.
     */
    public void DownloadPickUp(){
        // A fresh task is made per tap because an AsyncTask instance can execute only once.
        downMods=new DownloadTask();
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            File filemod = new File(dirInstall+ "/" + mod_save_name);
            boolean fileExist = filemod.exists();
            if (!fileExist) {
                try {
                    // execute must be called from the main thread; onPreExecute runs there first,
                    // then doInBackground gets this URL as aurl[0].
                    downMods.execute(alamat_web_mod);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(this, " Unduh Selesai " + getString(R.string.app_name), Toast.LENGTH_LONG).show();
            }
        }
        else{
            File filemod = new File(dirInstall+ "/" + mod_save_name);
            boolean fileExist = filemod.exists();
            if (!fileExist) {
                try {
                    downMods.execute(alamat_web_mod);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(this, "Selesai Memasang Mod ke Folder  /BUSSID/Mods ", Toast.LENGTH_LONG).show();
            }
        }
    }
    /**
     * The result field carries the outcome to onPostExecute, since doInBackground always returns
     * null.
     */
    class DownloadTask extends AsyncTask<String, String, String> {
        String result="";
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog cannot be cancelled, so it stays until onPostExecute dismisses it.
            proDialog = new ProgressDialog( LengkapThaiActivity.this);
            proDialog.setMessage("Proses Mendownload");
            proDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            proDialog.setCancelable(false);
            proDialog.show();

        }
        @Override
        protected String doInBackground(String... aurl) {
            int count;
            InputStream input = null;
            OutputStream output = null;
            try {

                URL url = new URL(aurl[0]);
                URLConnection conexion = url.openConnection();
                // This connection is used only to read the content length; url.openStream below
                // opens a second connection for the body.
                conexion.connect();

                int lenghtOfFile = conexion.getContentLength();

                input = new BufferedInputStream(url.openStream());
                output = new FileOutputStream(dirInstall+"/"  +mod_save_name);

                // Reads in 1 KB chunks; a read may return fewer bytes, so count drives both the
                // running total and the write.
                byte data[] = new byte[1024];

                long total = 0;

                while ((count = input.read(data)) != -1) {

                    // Percent of bytes received: 512000 of 1024000 gives (512000*100)/1024000 =
                    // 50; total is a long, so total*100 stays in range for large files.
                    total += count;

                    //publishing the progress....
                    publishProgress(""+(int)((total*100)/lenghtOfFile));

                    output.write(data, 0, count);
                }

                output.close();
                input.close();
                result="true";
            } catch (Exception e) {
                result="false";
                // Close what was opened and delete the partial file, so the next tap downloads again.
                try {
                    if (input != null) input.close();
                    if (output != null) output.close();
                } catch (Exception closeError) {
                }
                // The file is deleted only if the output stream was opened, since before that no
                // file was created.
                if (output != null) new File(dirInstall+"/"  +mod_save_name).delete();
            }
            return null;
        }
        protected void onProgressUpdate(String... progress) {
            // Runs on the main thread; each published string is parsed back into an int for the
            // dialog's default 0 to 100 scale.
            proDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        protected void onPostExecute(String unused) {
            // Called after every run, success or not. The value passed in is not read; result tells
            // which toast to show.
            proDialog.dismiss();
            Toast.makeText(LengkapThaiActivity.this,  result.equals("true") ? "Selesai Memasang Mod" : "Gagal Memasang Mod", Toast.LENGTH_SHORT).show();
        }
    }

    public void loadInterstitialAd(){
        // Loading is asynchronous and either onAdLoaded or onAdFailedToLoad follows.
        InterstitialAd.load(this, Admob_Interstitial, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
          // With no ad held, showInterstitialAd falls back to loading the banner.
          mInterstitialAd=null;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd=interstitialAd;
      // For example, hitung 6 shows the interstitial and hitung 7 loads the banner.
      if(hitung%3==0) {
          // mInterstitialAd was just set, so this shows the ad that has just loaded.
          showInterstitialAd();
      }else{
      adView.loadAd(adRequest);
      }

                // Dismissing the interstitial or failing to show it loads the banner, so the
                // screen still gets its banner afterwards.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        adView.loadAd(adRequest);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        adView.loadAd(adRequest);
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                    }
                });
            }
        });
    }
    /**
     * Shows the held interstitial if there is one, otherwise loads the banner.
     */
    private void showInterstitialAd(){
   if(mInterstitialAd!=null){
       mInterstitialAd.show(this);
   }else{
       adView.loadAd(adRequest);
   }
    }

}
