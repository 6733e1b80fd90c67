/*
 * Lets the user replace expired certificate images and upload them all in one multipart request.
 * onCreate reads the certificate list from the intent, moves the business-licence entry into its
 * own image view, and shows the other entries in a two-column grid. Tapping an image opens the
 * image picker with a request code. onActivityResult maps that code back to a grid position, or to
 * the licence when it is 999, and records the pick by storing the path and hiding the entry's
 * expired label. The finish button then uses that hidden state to choose which files to compress
 * and send.
 */
package com.misatia.sxpt.Module.PerfectInformation;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Bean.CertificateRetransmissionBean;
import com.misatia.sxpt.Module.OrderForm.BindingBaseAdapter;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.ImageCompressor;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.Utils.toast.ToastUtils;
import com.misatia.sxpt.binding.ExpiredCertificateBinding;
import com.misatia.sxpt.binding.RetransmissionBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CertificateRetransmissionActivity extends BaseActivity {

    private RetransmissionBinding binding;
    /**
     * Certificates shown in the grid. After onCreate this list no longer holds the
     * business-licence entry. Each entry's visibility flag doubles as its state: GONE means a
     * replacement image has been picked and imgPath now points to it.
     */
    private ArrayList<CertificateRetransmissionBean> certificates = new ArrayList<>();
    private BindingBaseAdapter<CertificateRetransmissionBean, ExpiredCertificateBinding> adapter;
    /**
     * Request code for the licence image. Grid items use their adapter position as the request
     * code, so onActivityResult only reaches the licence branch when this value is larger than the
     * list size.
     */
    private int pickRequestCode = 999;
    /**
     * Local path of the newly picked licence image. It stays empty until one is picked, and
     * submission is refused while the licence view is visible and this is still empty.
     */
    private String licensePath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificate_retransmission);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_certificate_retransmission);
        if (getIntent() != null) {
            certificates.addAll(getIntent().<CertificateRetransmissionBean>getParcelableArrayListExtra("RetransmissionList"));
        }
        for (int i = 0; i < certificates.size(); i++) {
            // The licence entry is found by its exact display name. Removing it keeps it out of
            // the grid, and the break right after removal stops the loop before the shifted
            // indices are read.
            if (certificates.get(i).getCertificateName().equals("企业营业执照")) {
                binding.certificateName.setVisibility(View.VISIBLE);
                binding.expiredText.setVisibility(View.VISIBLE);
                binding.businessLicenseImage.setVisibility(View.VISIBLE);
                loadCertificateImage(binding.businessLicenseImage, certificates.get(i).getImgPath(), binding.certificateName, binding.expiredText);
                certificates.remove(i);
                break;
            }
        }
        // The licence view passes the fixed request code rather than a position, so its result is
        // routed apart from the grid's.
        binding.businessLicenseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePicker.getInstance().setCrop(false);
                Intent intent = new Intent(CertificateRetransmissionActivity.this, ImageGridActivity.class);
                startActivityForResult(intent, pickRequestCode);
            }
        });
        adapter = new BindingBaseAdapter<CertificateRetransmissionBean, ExpiredCertificateBinding>(this, R.layout.retransmission_item) {
            @Override
            protected void convert(final ExpiredCertificateBinding binding, CertificateRetransmissionBean model, final RecyclerView.ViewHolder holder) {
                // Each row's name and expired labels are passed along so their text colour can be
                // matched to this image's brightness once it loads.
                loadCertificateImage(binding.retransmissionImage, model.getImgPath(), binding.certificateNameText, binding.expiredText);
                binding.certificateNameText.setText(model.getCertificateName());
                // The model's flag drives the expired label. After onActivityResult marks an entry
                // GONE and notifies the adapter, the rebind hides the label.
                binding.expiredText.setVisibility(model.getIsVisibility());
                binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImagePicker.getInstance().setCrop(false);
                        Intent intent = new Intent(CertificateRetransmissionActivity.this, ImageGridActivity.class);
                        // The adapter position at click time becomes the request code, which
                        // onActivityResult uses as the index into certificates.
                        startActivityForResult(intent, holder.getAdapterPosition());
                    }
                });
            }
        };
        adapter.setItems(certificates);
        // Two columns of certificate tiles.
        binding.retransmissionList.setLayoutManager(new GridLayoutManager(this, 2));
        binding.retransmissionList.setAdapter(adapter);
        binding.carryOutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every grid entry must either have a new image or be exempt before anything is
                // sent. Each new image is compressed and added as a PNG part named by the entry's
                // certificateFileKey.
                List<MultipartBody.Part> bodyParts = new ArrayList<>();
                for (int i = 0; i < certificates.size(); i++) {
                    if (certificates.get(i).getIsVisibility() == View.GONE) {
                        File file = new File(certificates.get(i).getImgPath());
                        file = ImageCompressor.compressImage(CertificateRetransmissionActivity.this, file);
                        bodyParts.add(MultipartBody.Part.createFormData(certificates.get(i).getCertificateFileKey(), certificates.get(i).getCertificateFileKey() + ".png", RequestBody.create(MediaType.parse("image/png"), file)));
                    } else {
                        // An entry without a new image blocks submission unless it is the GSP
                        // certificate. GSP may stay expired, except when it is the only grid entry
                        // and no licence is shown. Example: a list holding only an unchanged GSP
                        // entry, with the licence hidden, gets the toast and nothing is sent.
                        if (!certificates.get(i).getCertificateName().equals("GSP证书")) {
                            ToastUtils.showToast(CertificateRetransmissionActivity.this, "请将所有过期证件都上传");
                            return;
                        } else {
                            if (certificates.size() == 1 && binding.businessLicenseImage.getVisibility() == View.GONE) {
                                ToastUtils.showToast(CertificateRetransmissionActivity.this, "请将所有过期证件都上传");
                                return;
                            }
                        }

                    }
                }
                // The licence counts only when onCreate found it in the intent list. In that case
                // a new licence image is required and goes out under the fixed part name yyzzFile.
                if (binding.businessLicenseImage.getVisibility() == View.VISIBLE) {
                    if (licensePath.equals("")) {
                        ToastUtils.showToast(CertificateRetransmissionActivity.this, "请上传营业执照");
                        return;
                    } else {
                        File file = new File(licensePath);
                        file = ImageCompressor.compressImage(CertificateRetransmissionActivity.this, file);
                        bodyParts.add(MultipartBody.Part.createFormData("yyzzFile", "yyzzFile.png", RequestBody.create(MediaType.parse("image/png"), file)));
                    }

                }
                // The form fields are an empty RequestParams, so only the file parts carry data.
                // errorNo 0 closes the screen; any other value shows the server's errorInfo.
                ApiClient.updateAccountInfoForCompany(CertificateRetransmissionActivity.this, new RequestParams(), bodyParts,
                        new HttpObserver(new ResultCallback() {
                            @Override
                            public void onSuccess(JSONObject response) {
                                try {
                                    if (response.getInt("errorNo") == 0) {
                                        ToastUtils.showToast(CertificateRetransmissionActivity.this, "上传成功");
                                        finish();
                                    } else {
                                        ToastUtils.showToast(CertificateRetransmissionActivity.this, response.getString("errorInfo"));
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(String message) {

                            }
                        }, CertificateRetransmissionActivity.this));

            }
        });
    }

    //读取证件图片
    private void loadCertificateImage(final ImageView imageView, String path, final TextView textView1, final TextView textView2) {
        // asBitmap makes setResource receive a Bitmap it can round and sample. A failed load shows
        // the white colour instead, and then no sampling happens.
        Glide.with(this).load(path).asBitmap().error(R.color.white).diskCacheStrategy(DiskCacheStrategy.ALL).into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap drawable) {
                super.setResource(drawable);
                // The rounded drawable replaces the plain bitmap that super.setResource has just
                // set.
                RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), drawable);
                circularBitmapDrawable.setCornerRadius(60);
                imageView.setImageDrawable(circularBitmapDrawable);
                //按图片亮度选择文字颜色
                int white = 0;
                int black = 0;
                // One pixel is sampled every 8 px in each direction. Columns span the full bitmap
                // width, but rows only go down to the name label's height, so only the top band of
                // the image counts. Example: a 400 px wide image with a 48 px label gives 50 × 6 =
                // 300 samples. A label not yet laid out has height 0, so no pixels are sampled.
                int width = drawable.getWidth() / 8;
                int height = textView1.getHeight() / 8;
                for (int i = 0; i < height; i++) {
                    for (int j = 0; j < width; j++) {
                        int pixel = drawable.getPixel(j * 8, i * 8);
                        if (com.blankj.utilcode.util.ColorUtils.isLightColor(pixel)) {
                            white++;
                        } else {
                            black++;
                        }
                    }
                }
                int color = 0;
                // Mostly light pixels get black text. A tie, including zero samples, falls to
                // white.
                if (white > black) {
                    color = ContextCompat.getColor(CertificateRetransmissionActivity.this, R.color.black);
                } else {
                    color = ContextCompat.getColor(CertificateRetransmissionActivity.this, R.color.white);
                }
                textView1.setTextColor(color);
                textView2.setTextColor(color);
            }
        });
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a completed pick with data is handled, and only the first selected image is used.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            if (images != null && images.size() > 0) {
                // Request codes up to the list size are treated as grid positions. The entry gets
                // the new path and is marked GONE, which both hides its label on rebind and
                // qualifies it for upload.
                if (certificates.size() >= requestCode) {
                    certificates.get(requestCode).setImgPath(images.get(0).path);
                    certificates.get(requestCode).setIsVisibility(View.GONE);
                    adapter.notifyItemChanged(requestCode);
                } else {
                    // The licence preview reloads from the picked file and its expired label is
                    // hidden; licensePath is what the finish button checks and uploads.
                    if (requestCode == pickRequestCode) {
                        loadCertificateImage(binding.businessLicenseImage, images.get(0).path, binding.certificateName, binding.expiredText);
                        binding.expiredText.setVisibility(View.GONE);
                        licensePath = images.get(0).path;
                    }
                }
            }
        }
    }

}
