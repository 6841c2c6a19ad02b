/*
 * Serves three bundled drawables as the swipeable pages of a ViewPager. The pager calls getCount
 * for the page total, instantiateItem to build and attach an ImageView for a position, and
 * destroyItem to detach it when that page leaves the pager's range.
 */
package com.valrivel.mod_bussid_thailand_thailok;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

public class ImageAdapter extends PagerAdapter {
    private Context mContext;
    private int[] sliderImageid = new int[]{
            R.drawable.satu,
            R.drawable.dua,
            R.drawable.tiga,
    };
    ImageAdapter(Context c){
        mContext = c;
    }
    @Override
    public int getCount() {
        return sliderImageid.length;
    }

    @Override
    public boolean isViewFromObject(View view,Object object) {
        // instantiateItem returns the ImageView itself as the page key, so a plain identity check
        // is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // position indexes sliderImageid directly, so it must be 0, 1 or 2.
        imageView.setImageResource(sliderImageid[position]);
        container.addView(imageView,0);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position,Object object) {
        container.removeView((ImageView)object);
    }
}
