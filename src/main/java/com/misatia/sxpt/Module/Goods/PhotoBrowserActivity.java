/*
 * A full-screen gallery that pages through an array of image URLs passed in the intent, starting
 * at a given index. PhotoPagerAdapter builds one zoomable PhotoView page per URL and loads it with
 * Glide behind a progress indicator. The page listener keeps an "n/total" label in step with the
 * selected page. Tapping a photo closes the activity.
 */
package com.misatia.sxpt.Module.Goods;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.HackyViewPager;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoBrowserActivity extends BaseActivity {

    @Bind(R.id.tv_position)
    TextView tvPosition;
    @Bind(R.id.vp_photo)
    HackyViewPager vpPhoto;
    private PhotoPagerAdapter pagerAdapter;
    /**
     * Zero-based index of the page to open first, taken from the intent extra num.
     */
    private int currentIndex = 0;
    private String[] albums;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_browser);
        ButterKnife.bind(this);
        initView();
    }

    public void initView(){
        albums = getIntent().getStringArrayExtra("albums");
        // getInt returns 0 when num is absent, so the first photo opens.
        currentIndex = getIntent().getExtras().getInt("num");
        pagerAdapter = new PhotoPagerAdapter();
        vpPhoto.setAdapter(pagerAdapter);
        vpPhoto.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                tvPosition.setText((i+1)+"/"+albums.length);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The label is also set directly because onPageSelected does not fire when the pager is
        // already on the requested item, as with index 0. With 5 albums and num 2, the label reads
        // 3/5.
        vpPhoto.setCurrentItem(currentIndex);
        tvPosition.setText((currentIndex+1)+"/"+albums.length);

    }

    private class PhotoPagerAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View v = createPage(container, position);
            return v;
        }

        @Override
        public int getCount() {
            // A missing album array gives an empty pager here instead of an exception.
            return albums == null ? 0 : albums.length;
        }

        public View createPage(final ViewGroup container, int position) {
            // The page is inflated without a parent and added to the container below at full size.
            View view = LayoutInflater.from(PhotoBrowserActivity.this).inflate(R.layout.ui_photo, null);
            final PhotoView photoView = (PhotoView) view.findViewById(R.id.pv_img);
            final ImageView iv_progress = (ImageView) view.findViewById(R.id.iv_progress);
            iv_progress.setVisibility(View.VISIBLE);
            // The attacher supplies zoom and tap handling for this page's PhotoView.
            final PhotoViewAttacher attacher = new PhotoViewAttacher(photoView);
            Glide.with(PhotoBrowserActivity.this).load(albums[position]).listener(new RequestListener<String, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                    iv_progress.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), "图片加载异常", Toast.LENGTH_SHORT).show();
                    // Returning false lets Glide continue with its default failure handling for
                    // the target.
                    return false;
                }

                @Override
                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    iv_progress.setVisibility(View.GONE);
                    // Zoom state is recomputed once the drawable is in place. Returning false
                    // still lets Glide set the drawable into photoView.
                    attacher.update();
                    return false;
                }
            }).into(photoView);
            attacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {

                @Override
                public void onPhotoTap(View view, float v, float v2) {
                    // Any tap on the photo ends the browser.
                    finish();
                }
            });
            container.addView(view, ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.FILL_PARENT);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are created per position and removed here; the adapter keeps no page of its
            // own.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the page view itself, so an identity comparison is enough.
            return view==o;
        }
    }
}
