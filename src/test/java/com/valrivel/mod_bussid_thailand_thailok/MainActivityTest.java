/*
 * Checks MainActivity's home screen after a full Robolectric setup and one idle of the main
 * looper: the three-page picture slider, the list filled from the bundled mods, the banner and the
 * dialog shown at start. The 360 by 720 dp screen is tall enough for all three list rows to be
 * laid out, which the child count depends on.
 */
package com.valrivel.mod_bussid_thailand_thailok;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sliderHoldsTheThreePictures() {
        PagerAdapter pager = ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter();
        int[] pictures = {R.drawable.satu, R.drawable.dua, R.drawable.tiga};
        assertEquals(3, pager.getCount());
        for (int i = 0; i < 3; i++) {
            // instantiateItem needs a container; a throwaway FrameLayout is enough to get each
            // page's ImageView and the resource it was built from.
            ImageView page = (ImageView) pager.instantiateItem(new FrameLayout(activity), i);
            assertEquals(pictures[i], shadowOf(page.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void listShowsTheAssetModsByNameInOrder() {
        RecyclerView list = activity.findViewById(R.id.thai_recyview);
        String[] names = {"Bus Scania Thailand", "Truk Isuzu Thailand", "Pickup Toyota Thailok"};
        // getChildCount counts only rows laid out on screen, not the adapter's items.
        assertEquals(3, list.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(names[i], ((TextView) list.getChildAt(i).findViewById(R.id.thai_title_tv)).getText().toString());
        }
    }

    @Test
    public void homeBannerIsLoaded() {
        // "Ad" is the text AdView in stubs sets in loadAd, so this proves loadAd was called.
        assertEquals("Ad", ((AdView) activity.findViewById(R.id.adview)).getText().toString());
    }

    @Test
    public void failedReviewRequestShowsTheAppsOwnDialog() {
        // The latest dialog after start is the one MainActivity showed; the cast fails if it is
        // not an AppCompat AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.app_name), ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("YA", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("TIDAK", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        assertEquals("NANTI", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
    }
}
