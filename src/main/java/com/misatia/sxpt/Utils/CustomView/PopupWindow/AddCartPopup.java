/*
 * Shows a full-width popup with one commodity's details and a quantity field, and reports the
 * chosen quantity to an AddCartListener together with the caller's index. The constructor inflates
 * pop_addcart, binds the views, parses the group size step from step_num and then calls populate,
 * which fills the texts and wires every listener. Plus and minus move the quantity by step, and a
 * TextWatcher reprices the total on each edit. The confirm button checks audit status, stock and
 * grouping before calling onAddToCart and dismissing. Users whose audit status is not "1" get a
 * dialog that routes to a qualification screen instead.
 */
package com.misatia.sxpt.Utils.CustomView.PopupWindow;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Bean.CommodityBean;
import com.misatia.sxpt.Module.Login.CustomerOneActivity;
import com.misatia.sxpt.Module.PerfectInformation.EnterpriseActivity;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.dialog.TwoButtonDialog;
import com.misatia.sxpt.Utils.image.GlideUtils;
import com.misatia.sxpt.Utils.toast.NumberUtils;
import com.misatia.sxpt.Utils.toast.ToastUtils;

/**
 * 商品加入购物车窗口
 */
public class AddCartPopup extends PopupWindow {
    /**
     * Receives the caller's index and the trimmed quantity text, only after all confirm checks
     * pass.
     */
    private AddCartListener listener;
    private Activity activity;
    private TextView nameText,stockText,manufacturerText,gainMoneyText,validityDayText,specificationText,grossMarginText,
            lotDayText,lotNumberText,supplyPriceText,retailPriceText,plusText,minusText,totalMoneyText,addCartText;
    private ImageView picView;
    private EditText numberEdit;
    /**
     * index is handed back untouched to the listener. step is the group size: while stock allows,
     * every confirmed quantity must be a multiple of it. It starts at 1 but the constructor always
     * overwrites it.
     */
    private int index,step=1;
    private CommodityBean commodity;

    /**
     * step_num must parse as an int, or Integer.parseInt throws before the popup is usable.
     * populate runs last because it reads step and commodity.
     */
    public AddCartPopup(Activity activity, int index, CommodityBean commodity, String step_num, AddCartListener listener) {
        this.activity = activity;
        View mMenuView = LayoutInflater.from(activity).inflate(R.layout.pop_addcart,null);
        nameText = mMenuView.findViewById(R.id.tv_name);
        picView = mMenuView.findViewById(R.id.iv_pic);
        gainMoneyText = mMenuView.findViewById(R.id.tv_gain_money);
        grossMarginText = mMenuView.findViewById(R.id.tv_gross_margin);
        specificationText = mMenuView.findViewById(R.id.tv_specification);
        lotDayText = mMenuView.findViewById(R.id.tv_lot_day);
        validityDayText = mMenuView.findViewById(R.id.tv_validity_day);
        lotNumberText = mMenuView.findViewById(R.id.tv_lot_number);
        manufacturerText = mMenuView.findViewById(R.id.tv_manufacturer);
        supplyPriceText = mMenuView.findViewById(R.id.tv_supply_price);
        retailPriceText = mMenuView.findViewById(R.id.tv_retail_price);
        stockText = mMenuView.findViewById(R.id.tv_stock);
        minusText = mMenuView.findViewById(R.id.tv_down);
        plusText = mMenuView.findViewById(R.id.tv_add);
        totalMoneyText = mMenuView.findViewById(R.id.tv_total_money);
        addCartText = mMenuView.findViewById(R.id.tv_add_cart);
        numberEdit = mMenuView.findViewById(R.id.et_num);

        this.setContentView(mMenuView);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);//高

        this.listener = listener;
        this.index = index;
        // Assigned before populate so the initial quantity and total use it. A step of 0 would
        // make the % step checks in the confirm handler throw ArithmeticException.
        step = Integer.parseInt(step_num);
        this.commodity = commodity;

        //设置外部可点击
        this.setOutsideTouchable(true);
        this.setTouchable(true);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0));
        //如果外部布局中有EditText时使用如下方式设置，可以将EditText的焦点和软键盘显示问题解决
        mMenuView.setFocusableInTouchMode(true);

        populate();
    }

    /**
     * Fills the views from commodity and attaches all listeners. The string fields compared with
     * equals must be non-null. The price and stock strings must parse as numbers wherever they are
     * parsed.
     */
    private void populate() {
        GlideUtils.loadImage(activity, commodity.getImgUrl(), picView);
        nameText.setText(commodity.getName());
        stockText.setText("库存："+commodity.getStock());
        // The per-piece count suffix is left off when getEachPieceCount is "0".
        specificationText.setText("规格："+commodity.getSpecifications()+(commodity.getEachPieceCount().equals("0")?"":" (每件有"+commodity.getEachPieceCount()+"盒)"));
        manufacturerText.setText("生产厂家："+commodity.getManufacturer());
        lotDayText.setText("批号优于："+commodity.getPihao());
        validityDayText.setText("效期优于："+commodity.getYxq());
        lotNumberText.setText("批准文号："+commodity.getApprovalNumber());

        // Only a stock of exactly "0" switches the button to the red style and the other label.
        // The click handler still runs the same checks either way.
        if(commodity.getStock().equals("0")){
            addCartText.setBackground(ContextCompat.getDrawable(activity, R.drawable.gradual_red_20));
            addCartText.setText("即将到货");
        }else{
            addCartText.setBackground(ContextCompat.getDrawable(activity, R.drawable.gradual_deepbule_20));
            addCartText.setText("确定");
        }

        // An empty price is shown as "--". The profit and margin step below tests for that marker
        // rather than for the raw strings.
        if(commodity.getMemberPrice().equals("")){
            supplyPriceText.setText("--");
        }else{
            supplyPriceText.setText(commodity.getMemberPrice());
        }
        if(commodity.getSellPrice().equals("")){
            retailPriceText.setText("--");
        }else{
            retailPriceText.setText(commodity.getSellPrice());
        }
        // Profit and margin are computed only when both prices are present. Example: sell 10.00
        // and member 8.00 give add2(10.00, -8.00) = 2.0. The margin is 2.0 / 10.00 = 0.2 to two
        // places, shown as 20%.
        if(!retailPriceText.getText().toString().equals("--") && !supplyPriceText.getText().toString().equals("--")){
            double gainmoney = NumberUtils.add2(Double.parseDouble(commodity.getSellPrice()), -Double.parseDouble(commodity.getMemberPrice()));
            gainMoneyText.setText(gainmoney+"");
            double grossmargin = NumberUtils.divide2(gainmoney, Double.parseDouble(commodity.getSellPrice()), 2);
            // The margin is already rounded to two places, so the percentage is rounded to a whole number.
            grossMarginText.setText((int)Math.round(grossmargin*100)+"%");

        }else{
            gainMoneyText.setText("--");
            grossMarginText.setText("--");
        }



        // The field starts at one group. With member price 8.00 and step 3 the starting total is
        // multiply2(8.00, 3), shown as ￥24.0. With no member price the total stays ￥0.0.
        numberEdit.setText(step+"");
        Double totalmoney = 0.0;
        if(!commodity.getMemberPrice().equals("")){
            totalmoney = NumberUtils.multiply2(Double.parseDouble(commodity.getMemberPrice()),step);
        }
        totalMoneyText.setText("￥"+totalmoney);

        plusText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty field stops the step, so parseInt is never handed an empty string.
                if(numberEdit.getText().toString().trim().equals("")){
                    ToastUtils.showToast(activity,"请输入数量");
                    return;
                }
                int num = Integer.parseInt(numberEdit.getText().toString().trim());
                // There is no upper bound here; stock is checked only when confirming.
                num = num+step;
                numberEdit.setText(num+"");
            }
        });
        minusText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(numberEdit.getText().toString().trim().equals("")){
                    ToastUtils.showToast(activity,"请输入数量");
                    return;
                }
                int num = Integer.parseInt(numberEdit.getText().toString().trim());
                // The decrease is applied only if at least one group remains. With step 5, going
                // down from 10 gives 5 and is applied. Going down from 5 would give 0, so the
                // minimum-quantity toast is shown and the field is left unchanged.
                num = num-step;
                if(num>=step){
                    numberEdit.setText(num+"");
                }else{
                    ToastUtils.showToast(activity,"最小数量不能小于"+step+"件哦");
                }
            }
        });

        addCartText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //判断账号资质是否认证通过
                if(MyApplication.getInstance().getUserInfo().getAuditStatus().equals("1")) {
                    // A quantity of "0" is rejected the same way as an empty field.
                    if(numberEdit.getText().toString().trim().equals("") || numberEdit.getText().toString().trim().equals("0")){
                        ToastUtils.showToast(activity,"请输入数量");
                        return;
                    }
                    // If stock is below one group, the else branch applies, and the whole
                    // remaining stock must be bought.
                    if(Integer.parseInt(commodity.getStock()) >= step){
                        // When stock covers at least one group, the quantity must be within the
                        // stock and a multiple of step.
                        if(Integer.parseInt(numberEdit.getText().toString().trim()) > Integer.parseInt(commodity.getStock())){
                            ToastUtils.showToast(activity,"商品库存不足");
                            return;
                        }
                        if(Integer.parseInt(numberEdit.getText().toString().trim())%step==0){
                            listener.onAddToCart(index, numberEdit.getText().toString().trim());
                            dismiss();
                        }else{
                            // A non-multiple is rounded up to the next group, and the user must
                            // press confirm again. With step 6, an entry of 10 becomes 10 - 4 + 6
                            // = 12. The new value is checked against stock only on that next
                            // press.
                            numberEdit.setText((Integer.parseInt(numberEdit.getText().toString().trim())-Integer.parseInt(numberEdit.getText().toString().trim())%step+step)+"");
                            ToastUtils.showToast(activity,"此商品一组为"+step+"盒，必须整组购买",true);
                        }
                    }else{
                        // Here the quantity must equal the stock exactly. Otherwise the field is
                        // set to the stock: with stock 2 and step 6, any other entry is replaced
                        // by 2.
                        if(Integer.parseInt(numberEdit.getText().toString().trim()) == Integer.parseInt(commodity.getStock())){
                            listener.onAddToCart(index, numberEdit.getText().toString().trim());
                            dismiss();
                        }else{
                            numberEdit.setText(Integer.parseInt(commodity.getStock())+"");
                            ToastUtils.showToast(activity,"此商品库存只剩"+commodity.getStock()+"盒,需全部购买",true);
                        }
                    }
                }else{
                    // The dialog is shown before its title, text and right button are set.
                    TwoButtonDialog twoButtonDialog = new TwoButtonDialog(activity);
                    twoButtonDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    twoButtonDialog.show();
                    twoButtonDialog.showTitle("提示");
                    twoButtonDialog.setFirstText("您还尚未认证采购资质，无法加入购物车,是否立即认证?");
                    twoButtonDialog.setRightButton("是", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            String statuscode = MyApplication.getInstance().getUserInfo().getCertificateAuditStatus();
                            // Certificate status "-1" or "2" opens CustomerOneActivity. Any other
                            // status opens EnterpriseActivity, with a "state" extra of 0 or 1 when
                            // the status is "0" or "1", and no extra for other values.
                            if(statuscode.equals("-1") || statuscode.equals("2")){
                                Intent intent = new Intent(activity, CustomerOneActivity.class);
                                activity.startActivity(intent);

                            }else{
                                Intent intent = new Intent(activity, EnterpriseActivity.class);
                                if(statuscode.equals("0")){
                                    intent.putExtra("state",0);
                                }else if(statuscode.equals("1")){
                                    intent.putExtra("state", 1);
                                }else if(statuscode.equals("2")){
                                    intent.putExtra("state", 2);
                                }
                                activity.startActivity(intent);
                            }
                            // Only the dialog is dismissed here; the add-to-cart popup stays open
                            // behind the new screen.
                            twoButtonDialog.dismiss();

                        }
                    });

                }
            }
        });

        // Runs on every text change. That includes the setText calls made by plus, minus and the
        // confirm corrections, so the total always follows the field.
        numberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                if (!numberEdit.getText().toString().trim().equals("")) {
                    if(!commodity.getMemberPrice().equals("")){                       //可计算此商品价格
                        // The quantity is parsed as a double here. For member price 8.00 and
                        // quantity 4 the total shows ￥32.0.
                        Double priceMoney = NumberUtils.multiply2(Double.parseDouble(commodity.getMemberPrice()), Double.parseDouble(numberEdit.getText().toString().trim()));
                        totalMoneyText.setText("￥" + Double.toString(priceMoney));

                        // Minus is coloured active only when one group can still be taken off, as the minus button allows.
                        if(Integer.parseInt(numberEdit.getText().toString().trim())-step>=step){
                            minusText.setTextColor(ContextCompat.getColor(activity,R.color.green));
                        }else{
                            minusText.setTextColor(ContextCompat.getColor(activity,R.color.hint_gray));
                        }
                    }else{
                        // Without a member price no total can be computed, so this message appears
                        // on every non-empty edit.
                        ToastUtils.showMessage(activity,"无法计算此商品价格");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Implemented by the caller, which owns the actual cart update.
     */
    public interface AddCartListener{
        void onAddToCart(int index, String num);
    }

    /**
     * Changes the alpha of the whole host activity window. Nothing in this class calls it or
     * restores it, so the caller must set it around showing and dismissing.
     */
    public void setWindowAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

}
