/*
 * Collects certificate pictures for a customer registration and submits them together with the
 * data already held in a RegisterBean. onCreate binds the views and calls initView, which loads
 * the RegisterBean for the current user and shows its picture list in a two-column grid. Tapping
 * the top image or a grid item opens the image picker with a request code tied to one setFlag.
 * onActivityResult compresses the first picked image, uploads it with that setFlag, and records
 * the returned filePath either in yyzzPath or in the matching list entry. The complete button
 * checks that the needed paths are filled; submit then posts every field and path and leaves
 * through goToMain on success.
 */
package com.misatia.sxpt.Module.Login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Bean.CustomerPicBean;
import com.misatia.sxpt.Bean.RegisterBean;
import com.misatia.sxpt.Bean.UserBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.AppPrefs;
import com.misatia.sxpt.Utils.CustomView.FullyGridLayoutManager;
import com.misatia.sxpt.Utils.CustomView.MyCornerTextView;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.CustomView.dialog.TwoButtonDialog;
import com.misatia.sxpt.Utils.ImageCompressor;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.Utils.image.GlideUtils;
import com.misatia.sxpt.Utils.toast.PermissionHelper;
import com.misatia.sxpt.Utils.toast.ToastUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerFourActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.iv_yyzz)
    ImageView ivYyzz;
    @Bind(R.id.tv_complete)
    MyCornerTextView btNext;
    @Bind(R.id.rv_permit)
    RecyclerView rvPermit;

    private TitleBar titleBar;
    /**
     * Draws customerPics in rvPermit and is given that same list, so updateCustomerPic edits the
     * list and then only needs to call notifyDataSetChanged.
     */
    private CustomerPicAdapter picAdapter;
    /**
     * Fetched in initView for the current user id. submit reads all its text fields and lists, and
     * the complete button writes yyzzPath into it before submitting.
     */
    private RegisterBean registerBean;

    /**
     * Request codes for the image picker. 101 belongs to the ivYyzz image, and 102 to 106 belong
     * to grid items with setFlag "002" to "006". onActivityResult maps each code back to the
     * setFlag it uploads.
     */
    private final int requestCodePic001 = 101;
    private final int requestCodePic002 = 102;
    private final int requestCodePic003 = 103;
    private final int requestCodePic004 = 104;
    private final int requestCodePic005 = 105;
    private final int requestCodePic006 = 106;

    /**
     * Server path of the ivYyzz picture. It stays empty until a requestCodePic001 upload succeeds,
     * and the complete button refuses to submit while it is empty.
     */
    private String yyzzPath = "";
    /**
     * Replaced in initView by the list returned from the RegisterBean; the empty list assigned
     * here is only seen before that.
     */
    private ArrayList<CustomerPicBean> customerPics = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_four);
        // Binding has to come after setContentView and before initView, because initView uses
        // toolbar and rvPermit.
        ButterKnife.bind(this);

        initView();
    }

    /**
     * A single handler serves the four ids bound by the view binder and branches on the clicked
     * view's id.
     */
    @OnClick({R.id.iv_yyzz, R.id.tv_complete, R.id.tv_lift, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_yyzz:
                {
                    Intent intent = new Intent(this, ImageGridActivity.class);
                    startActivityForResult(intent, requestCodePic001);
                }
                break;
            case R.id.tv_complete:
                // every picture except setFlag "003" is required
                for(int i=0;i<customerPics.size();i++){
                    // Example: if pictures "002" to "006" are listed and only "003" has an empty
                    // url, the loop passes. If "004" were empty, it would toast and return before
                    // yyzzPath is checked.
                    if(customerPics.get(i).getUrlPic().equals("") && !customerPics.get(i).getSetFlag().equals("003")){
                        ToastUtils.showToast(this,"请上传全部证照",true);
                        return;
                    }
                }
                if(!yyzzPath.equals("")) {
                    registerBean.setYyzz(yyzzPath);
                    // Clicks on btNext are turned off before the request so a second tap cannot
                    // send it twice; both of submit's callbacks turn them back on.
                    btNext.setClickable(false);
                    submit();
                }else{
                    ToastUtils.showToast(this,"请上传全部证照");
                }

                break;
            case R.id.tv_lift:
                {
                    // Going back asks for confirmation first; only the right button is wired, and
                    // it closes the dialog and finishes this activity.
                    final TwoButtonDialog dialog = new TwoButtonDialog(CustomerFourActivity.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.show();
                    dialog.showTitle("提示");
                    dialog.setFirstText("是否返回上一步?");
                    dialog.setRightButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            finish();
                        }
                    });
                }
                break;

            case R.id.tv_right:{
                // Confirming calls skipStep, which goes to goToMain without uploading or
                // submitting anything.
                final TwoButtonDialog dialog = new TwoButtonDialog(CustomerFourActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.show();
                dialog.showTitle("提示");
                dialog.setFirstText("是否跳过完善资料步骤?");
                dialog.setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        dialog.dismiss();
                        skipStep();
                    }
                });
            }
            break;
        }
    }

    /**
     * Sets up the title bar, the picture grid and its click routing, requests camera permission,
     * and configures the shared ImagePicker. It needs the views bound first and a user in
     * MyApplication, because it reads that user's id.
     */
    public void initView() {
        titleBar = new TitleBar(this, toolbar);
        titleBar.setHeaderVisibilityAndBackground(true, true, R.mipmap.icon_ws);
        setProgressDialog(titleBar);

        // The bean is looked up by the current user's id, so submit sends whatever that bean holds
        // for this user.
        registerBean = MyApplication.getInstance().getRegisterBean(MyApplication.getInstance().getUserInfo().getUserId());

        // The grid has two columns and its own vertical scrolling is turned off; for example, five
        // pictures fill three rows.
        rvPermit.setLayoutManager(new FullyGridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        customerPics = registerBean.getCustomerPiclist();

        picAdapter = new CustomerPicAdapter(this, customerPics);
        rvPermit.setAdapter(picAdapter);

        picAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The tapped item's setFlag picks the request code; an item with any setFlag
                // outside "002" to "006" opens nothing.
                switch (customerPics.get(position).getSetFlag()) {
                    case "002": {
                        Intent intent = new Intent(CustomerFourActivity.this, ImageGridActivity.class);
                        startActivityForResult(intent, requestCodePic002);
                    }
                    break;
                    case "003": {
                        Intent intent = new Intent(CustomerFourActivity.this, ImageGridActivity.class);
                        startActivityForResult(intent, requestCodePic003);
                    }
                    break;
                    case "004": {
                        Intent intent = new Intent(CustomerFourActivity.this, ImageGridActivity.class);
                        startActivityForResult(intent, requestCodePic004);
                    }
                    break;
                    case "005": {
                        Intent intent = new Intent(CustomerFourActivity.this, ImageGridActivity.class);
                        startActivityForResult(intent, requestCodePic005);
                    }
                    break;
                    case "006": {
                        Intent intent = new Intent(CustomerFourActivity.this, ImageGridActivity.class);
                        startActivityForResult(intent, requestCodePic006);
                    }
                    break;
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // Camera permission is requested once while the screen is set up; both callbacks are
        // empty, so the outcome changes nothing in this activity.
        PermissionHelper helper = new PermissionHelper(this, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {

            }

            @Override
            public void onDenied() {

            }
        });
        helper.requestPermissions(com.yanzhenjie.permission.Permission.CAMERA);

        // The settings go on the shared ImagePicker before any picker is opened: no cropping, and
        // several images may be picked, but onActivityResult uploads only the first.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setCrop(false);
        imagePicker.setMultiMode(true);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with another result code, with no data or with an empty selection are ignored.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null && images.size() > 0) {
                    File file = new File(images.get(0).path);
                    Map<String, RequestBody> params = new HashMap<>();

                    // The first picked image is compressed before upload, and the compressed file
                    // is both sent and later displayed, so what appears on screen is what was
                    // uploaded.
                    File compressImage = ImageCompressor.compressImage(CustomerFourActivity.this, file);

                    RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), compressImage);
                    // Every upload sends the file as the "attachFile" part named "abc.png"
                    // whatever its source format, alongside the text parts userId and setFlag.
                    MultipartBody.Part fileOut = MultipartBody.Part.createFormData("attachFile", "abc.png", fileBody);
                    params.put("userId", RequestBody.create(MediaType.parse("text/plain"), MyApplication.getInstance().getUserInfo().getUserId()));

                    // requestCode decides which setFlag is sent; a code outside 101 to 106 builds
                    // the request parts but never sends them.
                    switch (requestCode) {
                        case requestCodePic001: {
                            //营业执照
                            params.put("setFlag", RequestBody.create(MediaType.parse("text/plain"), "001"));

                            ApiClient.uploadPicture(this, params, fileOut, new HttpObserver(new ResultCallback() {
                                @Override
                                public void onSuccess(JSONObject result) {
                                    ToastUtils.showToast(CustomerFourActivity.this, "上传成功", true);
                                    // The compressed file is shown before filePath is read; if
                                    // filePath is missing, the JSONException is printed and
                                    // yyzzPath keeps its previous value.
                                    GlideUtils.loadImageFile(CustomerFourActivity.this, compressImage, ivYyzz);
                                    try {
                                        yyzzPath = result.getString("filePath");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                }

                                // A failed upload changes no state here, so yyzzPath and ivYyzz
                                // keep what they had.
                                @Override
                                public void onError(String message) {

                                }
                            }, CustomerFourActivity.this));
                        }
                        break;
                        case requestCodePic002: {
                            params.put("setFlag", RequestBody.create(MediaType.parse("text/plain"), "002"));

                            ApiClient.uploadPicture(this, params, fileOut, new HttpObserver(new ResultCallback() {
                                @Override
                                public void onSuccess(JSONObject result) {
                                    ToastUtils.showToast(CustomerFourActivity.this, "上传成功", true);
                                    try {
                                        // For grid items, the compressed file and the returned
                                        // filePath go to updateCustomerPic under the same setFlag
                                        // the request carried; for example, code 102 sends and
                                        // stores "002".
                                        updateCustomerPic("002", compressImage, result.getString("filePath"));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(String message) {

                                }
                            }, CustomerFourActivity.this));
                        }
                        break;
                        case requestCodePic003: {
                            params.put("setFlag", RequestBody.create(MediaType.parse("text/plain"), "003"));

                            ApiClient.uploadPicture(this, params, fileOut, new HttpObserver(new ResultCallback() {
                                @Override
                                public void onSuccess(JSONObject result) {
                                    ToastUtils.showToast(CustomerFourActivity.this, "上传成功", true);
                                    try {
                                        updateCustomerPic("003", compressImage, result.getString("filePath"));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(String message) {

                                }
                            }, CustomerFourActivity.this));
                        }
                        break;
                        case requestCodePic004: {
                            params.put("setFlag", RequestBody.create(MediaType.parse("text/plain"), "004"));

                            ApiClient.uploadPicture(this, params, fileOut, new HttpObserver(new ResultCallback() {
                                @Override
                                public void onSuccess(JSONObject result) {
                                    ToastUtils.showToast(CustomerFourActivity.this, "上传成功", true);
                                    try {
                                        updateCustomerPic("004", compressImage, result.getString("filePath"));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(String message) {

                                }
                            }, CustomerFourActivity.this));
                        }
                        break;
                        case requestCodePic005: {
                            params.put("setFlag", RequestBody.create(MediaType.parse("text/plain"), "005"));

                            ApiClient.uploadPicture(this, params, fileOut, new HttpObserver(new ResultCallback() {
                                @Override
                                public void onSuccess(JSONObject result) {
                                    ToastUtils.showToast(CustomerFourActivity.this, "上传成功", true);
                                    try {
                                        updateCustomerPic("005", compressImage, result.getString("filePath"));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(String message) {

                                }
                            }, CustomerFourActivity.this));
                        }
                        break;
                        case requestCodePic006: {
                            params.put("setFlag", RequestBody.create(MediaType.parse("text/plain"), "006"));

                            ApiClient.uploadPicture(this, params, fileOut, new HttpObserver(new ResultCallback() {
                                @Override
                                public void onSuccess(JSONObject result) {
                                    ToastUtils.showToast(CustomerFourActivity.this, "上传成功", true);
                                    try {
                                        updateCustomerPic("006", compressImage, result.getString("filePath"));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(String message) {

                                }
                            }, CustomerFourActivity.this));
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Stores the local file and server path on the first entry whose setFlag matches, then redraws
     * the whole grid. If no entry matches, nothing changes. The entry is put back at the same
     * index, so the list size and order stay the same.
     */
    public void updateCustomerPic(String setFlag, File file, String path) {
        for (int i = 0; i < customerPics.size(); i++) {
            if (customerPics.get(i).getSetFlag().equals(setFlag)) {
                CustomerPicBean bean = customerPics.get(i);
                bean.setFilePic(file);
                bean.setUrlPic(path);
                customerPics.set(i, bean);

                picAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Builds one form from the RegisterBean, yyzzPath and every picture path, and posts it with
     * saveCertifyInfo. The complete button calls it only after its checks pass and after making
     * btNext unclickable.
     */
    public void submit() {
        RequestParams params = new RequestParams();
        params.put("userId", MyApplication.getInstance().getUserInfo().getUserId());
        params.put("dwmc", registerBean.getDwmc());
        params.put("qyxz", registerBean.getQyxz());
        params.put("dwszdP", registerBean.getDwszdP());
        params.put("dwszdC", registerBean.getDwszdC());
        params.put("dwszdA", registerBean.getDwszdA());
        params.put("dwszdS", registerBean.getDwszdS());
        params.put("dwszdDetail", registerBean.getDwszdDetail());
        // managerName is filled from getFddbr, and consigneeStreetId reuses getDwszdS, the same
        // value sent as dwszdS.
        params.put("managerName", registerBean.getFddbr());
        params.put("qyfzr", registerBean.getQyfzr());
        params.put("wtcgr", registerBean.getWtcgr());
        params.put("consigneeStreetId", registerBean.getDwszdS());
        params.put("wtrsjh", registerBean.getWtrsjh());
        params.put("wtrsfz", registerBean.getWtrsfz());
        params.put("zmdcky", registerBean.getZmdcky());
        params.put("shr", registerBean.getShr());
        params.put("shrdh", registerBean.getShrdh());
        params.put("shqyP", registerBean.getShqyP());
        params.put("shqyC", registerBean.getShqyC());
        params.put("shqyA", registerBean.getShqyA());
        params.put("shqyS", registerBean.getShqyS());
        params.put("shqyDetail", registerBean.getShqyDetail());
        params.put("fptt", registerBean.getFptt());
        params.put("fplx", registerBean.getFplx());
        params.put("khmc", registerBean.getKhmc());
        params.put("sh", registerBean.getSh());
        params.put("khh", registerBean.getKhh());
        params.put("jyzh", registerBean.getJyzh());

        // Each entry of the two type lists becomes its own key: "on" when selected and an empty
        // string otherwise, so unselected keys are still sent. Example: key a selected and key b
        // not give a=on and b= empty.
        for (int i = 0; i < registerBean.getFreezedTypelist().size(); i++) {
            if (registerBean.getFreezedTypelist().get(i).getSelect()) {
                params.put(registerBean.getFreezedTypelist().get(i).getKey(), "on");
            } else {
                params.put(registerBean.getFreezedTypelist().get(i).getKey(), "");
            }
        }

        for (int i = 0; i < registerBean.getGoodTypelist().size(); i++) {
            if (registerBean.getGoodTypelist().get(i).getSelect()) {
                params.put(registerBean.getGoodTypelist().get(i).getKey(), "on");
            } else {
                params.put(registerBean.getGoodTypelist().get(i).getKey(), "");
            }
        }

        params.put("yyzz", yyzzPath);

        // Each picture is sent under its own key with its server path. The value can be empty only
        // for the "003" picture, since the complete check lets only that one through empty.
        for (int i = 0; i < customerPics.size(); i++) {
            params.put(customerPics.get(i).getKey(), customerPics.get(i).getUrlPic());
        }

        ApiClient.saveCertifyInfo(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                // On success the button is enabled again, and the cached user gets getDwmc as its
                // name and "0" as its audit status. It is saved through AppPrefs before the
                // activity leaves via goToMain.
                btNext.setClickable(true);
                ToastUtils.showToast(CustomerFourActivity.this, "提交成功,请耐心等待审核", true);
                UserBean userBean = MyApplication.getInstance().getUserInfo();
                userBean.setUserName(registerBean.getDwmc());
                userBean.setCertificateAuditStatus("0");
                AppPrefs.getInstance().setUser(userBean);

                goToMain();
            }

            @Override
            public void onError(String message) {
                // On error only the button is enabled again, so the user can tap complete with the
                // same data.
                btNext.setClickable(true);
            }
        }, this));
    }

    /**
     * Leaves for goToMain without uploading or saving anything.
     */
    public void skipStep(){
        goToMain();
    }

    /**
     * super is not called, so the back key only shows the same confirmation as tv_lift, and the
     * activity finishes only when the right button is pressed.
     */
    @Override
    public void onBackPressed() {
        final TwoButtonDialog dialog = new TwoButtonDialog(CustomerFourActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        dialog.showTitle("提示");
        dialog.setFirstText("是否返回上一步?");
        dialog.setRightButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });
    }
}
