/*
 * Shows a full reward image; tapping tv_complete opens CustomerOneActivity and finishes this
 * screen. onCreate binds the views after setContentView, decodes the image at 16 bits per pixel
 * and sends the completeMyReward request with empty parameters. The decoded bitmap belongs to this
 * activity and is recycled in onDestroy.
 */
package com.misatia.sxpt.Module.Reward;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Module.Login.CustomerOneActivity;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONObject;

public class MYActivity extends BaseActivity {
    @Bind(R.id.iv_pic)
    ImageView ivPic;
    @Bind(R.id.tv_complete)
    TextView tvComplete;
    private Bitmap background;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout before ivPic and tvComplete are used below.
        ButterKnife.bind(this);
        background = decodeBitmap(this, R.drawable.icon_app_my);//获取图片的bitmap
        ivPic.setImageBitmap(background);
        tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MYActivity.this, CustomerOneActivity.class));
                finish();
            }
        });
        loadData();
    }

    public void loadData() {
        RequestParams param = new RequestParams();
        ApiClient.completeMyReward(this, param,
                new HttpObserver(new ResultCallback() {
                    @Override
                    public void onSuccess(JSONObject data) {
                    }

                    @Override
                    public void onError(String info) {
                    }
                }));
    }

    /**
     * RGB_565 stores 2 bytes per pixel without alpha, so a 1080x1920 image needs about 4 MB
     * instead of 8 MB as ARGB_8888; the method returns null if the stream cannot be decoded.
     */
    public Bitmap decodeBitmap(Context context, int id) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        InputStream is = context.getResources().openRawResource(id);
        try {
            return BitmapFactory.decodeStream(is, null, opt);
        } finally {
            try {
                is.close();
            } catch (IOException e) {
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 位图及时进行回收，减少内存占用
        background.recycle();
        // Clearing the field leaves no reference to the recycled bitmap, which can no longer be
        // drawn.
        background = null;
    }
}
