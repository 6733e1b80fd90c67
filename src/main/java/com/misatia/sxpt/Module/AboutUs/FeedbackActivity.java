/*
 * Collects a complaint text and up to ten pictures and posts them as a multipart request. photos
 * holds an empty-path placeholder at index 0 followed by picked images; PhotoAdapter reports add
 * or remove actions, picks come back through onActivityResult, and onViewClicked skips the
 * placeholder when building the file list. A successful upload closes the screen.
 */
package com.misatia.sxpt.Module.AboutUs;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Bean.PhotoBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.AppPrefs;
import com.misatia.sxpt.Utils.CustomView.MyCornerTextView;
import com.misatia.sxpt.Utils.CustomView.MyGridView;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.MultipartUtils;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.Utils.toast.PermissionHelper;
import com.misatia.sxpt.Utils.toast.ToastUtils;
import com.yanzhenjie.permission.Permission;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

public class FeedbackActivity extends BaseActivity {

    private TitleBar titleBar;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.gv_pic)
    MyGridView gvPic;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    @Bind(R.id.tv_release)
    MyCornerTextView tvRelease;

    /**
     * Index 0 holds the placeholder added in initView; the checks below count pictures as
     * photos.size() - 1.
     */
    private ArrayList<PhotoBean> photos = new ArrayList<>();
    private PhotoAdapter photoAdapter;

    /**
     * Passed to startActivityForResult when opening the picker; onActivityResult's parameter of
     * the same name hides this field.
     */
    private final int requestCode = 0x0065;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        titleBar = new TitleBar(this, toolbar);
        titleBar.setTitleWithRightText(true, "发布投诉", "");
        setProgressDialog(titleBar);
        // The empty-path placeholder is added before the adapter is built, so the adapter starts
        // with one entry.
        PhotoBean photoBean = new PhotoBean();
        photoBean.setPath("");
        photos.add(photoBean);
        photoAdapter = new PhotoAdapter(this, photos, new PhotoAdapter.OnPhotoActionListener() {
            @Override
            public void onPhotoAction(String action, int index) {
                // Action "1" opens the picker; any other action removes the entry at index and
                // refreshes the grid.
                if (action.equals("1")) {
                    //上传照片
                    if (photos.size() - 1 == 10) {
                        ToastUtils.show(FeedbackActivity.this, "最多上传10张照片");
                        return;
                    }

                    Intent intent = new Intent(FeedbackActivity.this, ImageGridActivity.class);
                    startActivityForResult(intent, requestCode);
                } else {
                    photos.remove(index);
                    photoAdapter.notifyDataSetChanged();
                }
            }
        });
        gvPic.setAdapter(photoAdapter);

        //权限
        new PermissionHelper(this, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                //权限全部已授权
            }

            @Override
            public void onDenied() {
                //权限有拒绝授权

            }
        }).requestPermissions(Permission.CAMERA);
        ImagePicker.getInstance().setCrop(false);
        // Multi-select lets one pick return several items, which onActivityResult checks against
        // the limit together.
        ImagePicker.getInstance().setMultiMode(true);

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length over a fixed 500, e.g. 42 characters gives
                // 42/500.
                tvNumber.setText(String.valueOf(etContent.getText().length()) + "/" + "500");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code decides handling, so any result carrying picker items is accepted
        // regardless of request code.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null) {//选择图片返回
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            if (null != images && images.size() > 0) {
                // The batch is all-or-nothing: with 7 pictures (photos.size() 8) and 4 picked,
                // count is 4 + 8 - 1 = 11, so nothing is added and a toast appears.
                int count = images.size() + photos.size() - 1;
                if (count > 10) {
                    ToastUtils.show(FeedbackActivity.this, "最多上传10张照片");
                    return;
                }

                for (int i = 0; i < images.size(); i++) {
                    PhotoBean photoBean = new PhotoBean();
                    photoBean.setPath(images.get(i).path);
                    photos.add(photoBean);
                }
                photoAdapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick(R.id.tv_release)
    public void onViewClicked() {
        ArrayList<File> fList = new ArrayList<>();
        // Starts at 1 to skip the placeholder; each remaining path becomes a File sent under the
        // part name files.
        for (int i = 1; i < photos.size(); i++) {
            fList.add(new File(photos.get(i).path));
        }

        String content = etContent.getText().toString();
        // Whitespace-only text counts as empty and blocks sending, after the file list has already
        // been built.
        if (content.trim().equals("")) {
            ToastUtils.show(this, "请填写内容");
            return;
        }

        // Text fields go out as multipart text bodies; type is the fixed string "0", accountId
        // comes from the user stored in AppPrefs, and the remaining fields are sent empty.
        Map<String, RequestBody> requestBodyMap = new HashMap<>();
        requestBodyMap.put("content", MultipartUtils.createTextBody(content));
        requestBodyMap.put("type", MultipartUtils.createTextBody("0"));
        requestBodyMap.put("salesManId", MultipartUtils.createTextBody(""));
        requestBodyMap.put("accountId", MultipartUtils.createTextBody(AppPrefs.getInstance().getUser().getUserId()));
        requestBodyMap.put("contacts", MultipartUtils.createTextBody(""));
        requestBodyMap.put("mobile", MultipartUtils.createTextBody(""));
        requestBodyMap.put("title", MultipartUtils.createTextBody(""));


        // On success a toast is shown and finish closes the form, returning to the previous
        // screen.
        ApiClient.saveComplaint(FeedbackActivity.this, requestBodyMap, MultipartUtils.createFormParts(fList, "files"), new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject object) {
                ToastUtils.show(FeedbackActivity.this, "提交成功");
                finish();
            }

            @Override
            public void onError(String msg) {

            }
        }, this));
    }
}
