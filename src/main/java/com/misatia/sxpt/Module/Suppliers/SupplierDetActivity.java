/*
 * Lists one supplier's files in a two-column grid and lets the user view or replace each file's
 * image according to its audit state. initViews sets up the toolbar and the adapter over
 * supplierList, then loadSuppliers fetches the rows and appends them. A tap opens PicDetActivity,
 * starts the image picker, or asks which of the two to do. Opening the picker stores the row in
 * selectedSupplier and selectedPosition. onActivityResult reads them to build the multipart upload
 * and then updates that row in place.
 */
package com.misatia.sxpt.Module.Suppliers;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Bean.SupplierBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.CustomView.dialog.TwoButtonDialog;
import com.misatia.sxpt.Utils.DataBeanHolder;
import com.misatia.sxpt.Utils.JsonUtils;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.Utils.toast.PermissionHelper;
import com.misatia.sxpt.Utils.toast.ToastUtils;
import com.yanzhenjie.permission.Permission;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SupplierDetActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rv_suppliers)
    RecyclerView rvSuppliers;
    /**
     * The adapter and the click handler share this list, so a position given to the click listener
     * indexes into it directly.
     */
    private ArrayList<SupplierBean> supplierList=new ArrayList<>();
    private TitleBar toolbarHelper;
    private String supplierId="";        //供应商ID

    private SupplierDetAdapter adapter;
    /**
     * The picker is launched with this code, and onActivityResult only uploads when the returned
     * code matches it.
     */
    private final int requestCode = 100;
    /**
     * Set just before the picker opens and read when its result returns; it stays null until a row
     * has opened the picker.
     */
    private SupplierBean selectedSupplier = null;
    /**
     * Index of that row in supplierList, used to write the new file path back after a successful
     * upload.
     */
    private int selectedPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplier_det);
        ButterKnife.bind(this);
        initViews();
    }


    public void initViews() {
        toolbarHelper = new TitleBar(this, toolbar);
        toolbarHelper.setTitleWithRightText(true, getIntent().getStringExtra("title"), "");
        setProgressDialog(toolbarHelper);


        // supplierId must be set before loadSuppliers runs, because the request sends it.
        supplierId=getIntent().getStringExtra("supplierId");
        rvSuppliers.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new SupplierDetAdapter(this, supplierList);
        rvSuppliers.setAdapter(adapter);

        // The request is asynchronous, so the grid stays empty until its onSuccess appends rows.
        loadSuppliers();
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, final int position) {
                // The audit state string chooses the action: "-1" goes straight to the picker, "1"
                // only opens the viewer, and any other value asks the user. For example, a row set
                // to "0" after an upload falls to the default branch.
                switch (supplierList.get(position).getIsAuditPass()) {
                    case "-1":
                        selectedSupplier = supplierList.get(position);
                        selectedPosition = position;

                        // Single selection without cropping, since the upload only uses the first
                        // picked image.
                        ImagePicker.getInstance().setCrop(false);
                        ImagePicker.getInstance().setMultiMode(false);
                        Intent intent = new Intent(SupplierDetActivity.this, ImageGridActivity.class);
                        startActivityForResult(intent, requestCode);
                        break;
                    case "1":
                        Intent intent1 = new Intent(SupplierDetActivity.this, PicDetActivity.class);
                        // The file path travels under the key PicDetActivity reads its URL from,
                        // and the file type name becomes the caption.
                        intent1.putExtra("", supplierList.get(position).getFilePath());
                        intent1.putExtra("name", supplierList.get(position).getFileTypeName());
                        startActivity(intent1);
                        break;
                    default:
                        final TwoButtonDialog dialog = new TwoButtonDialog(SupplierDetActivity.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.show();
                        dialog.showTitle("");
                        dialog.setFirstText("请您选择操作");
                        // The right button views the file, the same as the "1" branch.
                        dialog.setRightButton("", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(SupplierDetActivity.this, PicDetActivity.class);
                                intent.putExtra("", supplierList.get(position).getFilePath());
                                intent.putExtra("name", supplierList.get(position).getFileTypeName());
                                startActivity(intent);
                                dialog.dismiss();

                            }
                        });
                        // The left button replaces the file, the same as the "-1" branch, and
                        // records the row before the picker opens.
                        dialog.setLeftButton("", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                selectedSupplier = supplierList.get(position);
                                selectedPosition = position;

                                ImagePicker.getInstance().setCrop(false);
                                ImagePicker.getInstance().setMultiMode(false);
                                Intent intent = new Intent(SupplierDetActivity.this, ImageGridActivity.class);
                                startActivityForResult(intent, requestCode);
                                dialog.dismiss();
                            }
                        });
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // Asks for the camera permission when the screen opens. Both callbacks are empty, so the
        // answer does not change what this screen does.
        new PermissionHelper(this, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {

            }

            @Override
            public void onDenied() {

            }
        }).requestPermissions(Permission.CAMERA);

        // Leaves the shared picker in multi-select mode. Each launch from this grid first switches
        // it back to single mode.
        ImagePicker.getInstance().setCrop(false);
        ImagePicker.getInstance().setMultiMode(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the picker's item result is handled; any other result code, such as a cancel, does
        // nothing.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // Only the first image is sent, as the "attachFile" part. The selected row's
                // supplier id, its file type as "setFlag" and its file id go with it as text
                // parts.
                if (images.size() > 0) {
                    Map<String, RequestBody> params = new HashMap<>();
                    File f = new File(images.get(0).path);
                    MultipartBody.Part file = MultipartBody.Part.createFormData("attachFile", "", RequestBody.create(MediaType.parse("multipart/form-data"), f));
                    params.put("userId", RequestBody.create(MediaType.parse("text/plain"), MyApplication.getInstance().getUserInfo().getUserId()));
                    params.put("supplierId", RequestBody.create(MediaType.parse("text/plain"), selectedSupplier.getSupplierId()));
                    params.put("setFlag", RequestBody.create(MediaType.parse("text/plain"), selectedSupplier.getFileType()));
                    params.put("fileId", RequestBody.create(MediaType.parse("text/plain"), selectedSupplier.getFileId()));
                    // The parts are built before this check, but the request only goes out when
                    // the result came from this screen's picker launch.
                    if (requestCode == this.requestCode) {
                        ApiClient.uploadSupplierImage(this, params, file, new HttpObserver(new ResultCallback() {
                            @Override
                            public void onSuccess(JSONObject jsonObject) {
                                try {
                                    // The row at selectedPosition gets the returned filePath and
                                    // audit state "0", so a later tap on it shows the
                                    // view-or-replace dialog.
                                    SupplierBean bean = supplierList.get(selectedPosition);
                                    bean.setFilePath(jsonObject.getString("filePath"));
                                    bean.setIsAuditPass("0");
                                    supplierList.set(selectedPosition, bean);

                                    adapter.notifyDataSetChanged();

                                    // Posts an empty event on the default EventBus so that
                                    // subscribers learn an upload has finished.
                                    EventBus.getDefault().post(new DataBeanHolder.EmptyBeanT());
                                } catch (JSONException e) {
                                    // If the response has no "filePath", the row keeps its old
                                    // path and state.
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(String errorMsg) {

                            }
                        }, this));
                    }
                }
            } else {
                // Shown when the picker reports success but returns no intent.
                ToastUtils.show(this, "");
            }
        }
    }

    /**
     * Sends the user id and supplierId and parses the response's "data" array into SupplierBean
     * rows. The rows are appended without clearing, so each call adds its whole result after any
     * rows already in the list.
     */
    public void loadSuppliers() {
        RequestParams params = new RequestParams();
        // Concatenating with an empty string turns the user id into a string for the request
        // parameters.
        params.put("userId",""+ MyApplication.getInstance().getUserInfo().getUserId());
        params.put("supplierId", supplierId);




        ApiClient.getDataBySupplierId(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    List<SupplierBean> list = JsonUtils.fromJsonList(jsonObject.getString("data"), SupplierBean.class);
                    supplierList.addAll(list);
                    adapter.notifyDataSetChanged();

                } catch (JSONException e) {
                    // If "data" is missing, the list stays as it was and only the stack trace is
                    // printed.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errorMsg) {

            }
        }, this));
    }

}
