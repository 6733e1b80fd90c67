/*
 * Lets the user pick which gifts, and how many of each, to take for a cart rule, then submits that
 * choice and hands it back to the calling screen. initView reads the gift list and the limits from
 * the launching intent and marks gifts that are already chosen. ChangeGiftAdapter then writes
 * checkbox and count edits back into the shared gifts list. submitGifts checks the number of
 * selected gifts and the sum of their quantities against the two limits and posts the selection as
 * JSON. On success, it sets a result carrying the selected gifts and the positions, then finishes.
 */
package com.misatia.sxpt.Module.StoreMain.Cart;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Bean.CartGiftBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.Utils.toast.ToastUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class ChangeGiftActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rv_gift)
    RecyclerView rvGift;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.tv_gift_count)
    TextView tvGiftCount;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    private TitleBar titleBar;
    private ChangeGiftAdapter adapter;
    /**
     * Replaced by the intent's list in initView. The adapter displays that same list, and the
     * listener callbacks edit its entries in place.
     */
    private ArrayList<CartGiftBean> gifts = new ArrayList<>();
    /**
     * Rebuilt on each submitGifts run from the selected entries, and returned to the caller on
     * success.
     */
    private ArrayList<CartGiftBean> selectedGifts = new ArrayList<>();
    private String goodId;
    private int cartPos;
    private int giftPos;
    /**
     * giftCount caps how many distinct gifts may be selected, and allGiftCount caps the sum of
     * their quantities.
     */
    private int giftCount;
    private String ruleId;
    private int allGiftCount;
    private int resultCode = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_gift);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        titleBar = new TitleBar(this, toolbar);
        titleBar.setTitleWithRightText(true, "", "");
        setProgressDialog(titleBar);
        rvGift.setLayoutManager(new LinearLayoutManager(this));
        goodId = getIntent().getExtras().getString("goodId");
        gifts = (ArrayList<CartGiftBean>) getIntent().getSerializableExtra("giftList");
        // goodId is matched by substring: a gift starts selected when its id occurs anywhere
        // within goodId. So with goodId "12,35", gifts with ids 12 and 35 begin checked.
        for(int i=0;i<gifts.size();i++){
            if(goodId.contains(gifts.get(i).getId())){
                gifts.get(i).setSelect(true);
            }
        }

        cartPos = getIntent().getExtras().getInt("cartPos");
        giftPos = getIntent().getExtras().getInt("giftPos");
        giftCount = getIntent().getExtras().getInt("giftCount");
        ruleId = getIntent().getExtras().getString("ruleId");
        allGiftCount = getIntent().getExtras().getInt("allGiftCount");

        // Shows the limit on distinct selections, not the limit on total quantity.
        tvGiftCount.setText("" + giftCount + "");
        // The callbacks write directly into the entries of gifts, so submitGifts later reads the
        // user's edits without any further syncing.
        adapter = new ChangeGiftAdapter(this, gifts, new ChangeGiftAdapter.GiftChangeListener() {
            @Override
            public void onSelectChanged(int position, boolean select) {
                gifts.get(position).setSelect(select);
            }

            @Override
            public void onCountChanged(int position, int count) {
                gifts.get(position).setCount(count + "");
            }
        });
        rvGift.setAdapter(adapter);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick(R.id.tv_right)
    public void onViewClicked() {
        submitGifts();
    }

    /**
     * 检验礼品数量
     */
    public void submitGifts() {
        selectedGifts.clear();
        int count = 0;
        // Walks every gift, collecting the selected ones and adding up their counts. A count
        // string that is not a whole number makes parseInt throw.
        for (int i = 0; i < gifts.size(); i++) {
            if (gifts.get(i).isSelect()) {
                selectedGifts.add(gifts.get(i));
                count += Integer.parseInt(gifts.get(i).getCount());
            }
        }
        // The distinct-gift limit is checked first. With giftCount 2 and three gifts selected, the
        // first toast shows and nothing is sent. Next, with allGiftCount 5 and counts of 2 and 4,
        // the sum of 6 is too large, so the second toast shows.
        if (selectedGifts.size() > giftCount) {
            ToastUtils.showToast(this, "最多只能选择" + giftCount + "");
        } else {
            if (count > allGiftCount) {
                ToastUtils.showToast(this, "最多只能选择的赠品数量总和为" + allGiftCount + "");
            } else {
                String giftsJson=buildGiftsJson();
                RequestParams params =new RequestParams();
                params.put("ruleId",ruleId);
                params.put("giftsList",giftsJson);
                // The request carries the rule id and the JSON array, and the result is set and
                // the screen closed only inside onSuccess.
                ApiClient.changeGift(this, params, new HttpObserver(new ResultCallback() {
                    @Override
                    public void onSuccess(JSONObject object) {
                        // Reuses the launching intent, so its original extras travel back together
                        // with the selected gifts and the two positions.
                        Intent intent = getIntent();
                        intent.putExtra("giftList", selectedGifts);
                        intent.putExtra("cartPos", cartPos);
                        intent.putExtra("giftpPos", giftPos);
                        ChangeGiftActivity.this.setResult(resultCode, intent);
                        finish();
                    }

                    @Override
                    public void onError(String msg) {

                    }
                },this));
            }
        }
    }

    //拼接所选赠品数据
    public String buildGiftsJson(){
        // Builds a JSON array by string concatenation, one object per selected gift, with a comma
        // before every object except the first. For example, two gifts with counts 2 and 1 give
        // [{"giftCount":2,"giftId":"a"},{"giftCount":1,"giftId":"b"}]. The count is written
        // without quotes, and an empty selection yields [].
        String json="[";
        for(int i=0;i<selectedGifts.size();i++){
            if(i==0){
                json=json+"{\"giftCount\":"+selectedGifts.get(i).getCount() + ",\"giftId\":\"" +selectedGifts.get(i).getGiftId()+ "\"}";
            }else{
                json=json+",{\"giftCount\":"+selectedGifts.get(i).getCount() + ",\"giftId\":\"" +selectedGifts.get(i).getGiftId()+ "\"}";
            }
        }
        json=json+"]";
        return json;
    }
}
