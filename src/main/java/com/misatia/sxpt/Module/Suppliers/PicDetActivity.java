/*
 * Shows one image full screen with pinch zoom, a caption, a progress indicator while it loads, and
 * a back button that closes the screen. onCreate binds the views and reads the image URL and the
 * caption from the launching intent. It wraps the PhotoView in a PhotoViewAttacher and hands the
 * URL to Glide. A listener on the load hides the indicator and refreshes the attacher once the
 * image is ready.
 */
package com.misatia.sxpt.Module.Suppliers;

import android.os.Bundle;
import android.view.View;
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

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PicDetActivity extends BaseActivity {
    @Bind(R.id.pv_img)
    PhotoView pvImg;
    @Bind(R.id.iv_progress)
    ImageView ivProgress;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_name)
    TextView tvName;
    private String imageUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_det);
        ButterKnife.bind(this);

        // The URL is read under the same extra key that SupplierDetActivity uses for the file
        // path, so the two keys must stay equal or the load gets a null model.
        imageUrl = getIntent().getStringExtra("");
        tvName.setText(getIntent().getStringExtra("name"));
        ivProgress.setVisibility(View.VISIBLE);


        // The attacher is built before the load starts so the ready callback can refresh it, and
        // it is final so the anonymous listener can capture it.
        final PhotoViewAttacher attacher = new PhotoViewAttacher(pvImg);

        Glide.with(this)
                .load(imageUrl)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT).show();
                        // Returning false leaves the failure to Glide's normal handling of the
                        // target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        // The indicator only hides on success; after a failed load it stays
                        // visible.
                        ivProgress.setVisibility(View.GONE);
                        attacher.update();
                        // Returning false lets Glide go on to put the drawable into pvImg itself.
                        return false;
                    }
                })
                .into(pvImg);

        attacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {

            // Tapping the image does nothing; the listener only replaces the attacher's tap
            // handling with a no-op.
            @Override
            public void onPhotoTap(View view, float x, float y) {
                // 点击图片不做处理
            }

        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
