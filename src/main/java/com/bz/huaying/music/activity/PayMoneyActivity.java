/*
 * Lets the user pick a payment channel for a membership plan and pays for it in two server round
 * trips. The radio group listener keeps pay_type at 1 (Alipay), 2 (WeChat) or 3 (points). Tapping
 * submit_pay calls CreatePayOrder, which posts the plan id to create_order and, on code 0, hands
 * the returned order number to SetAliPay, WeiXinPay or Setjifenpay according to pay_type. Each of
 * those posts the order number and pay_type to the pay endpoint and passes the returned payload to
 * doAlipay or doWXPay, whose callbacks only show toasts.
 */
package com.bz.huaying.music.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bz.huaying.music.R;
import com.bz.huaying.music.bean.AliPayBean;
import com.bz.huaying.music.bean.CreatePayBean;
import com.bz.huaying.music.bean.WeiXinPayBean;
import com.bz.huaying.music.callbck.StringCallbackDialog;
import com.bz.huaying.music.ui.BaseActivity;
import com.bz.huaying.music.utils.GsonUtils;
import com.lzy.okgo.model.Response;
import com.tsy.sdk.pay.alipay.Alipay;
import com.tsy.sdk.pay.weixin.WXPay;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付
 */
public class PayMoneyActivity extends BaseActivity implements View.OnClickListener {
    @Override
    protected int setContentViewId() {
        return R.layout.activity_pay_money;
    }

    @Override
    protected void loadData(boolean isRefresh) {

    }

    @Override
    public int setStatusBarParentView() {
        return 0;
    }

    @Override
    protected boolean isAddStatusBar() {
        return false;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Both extras are read once here. A missing type_id stays null and is later sent as the
        // text "null", because CreatePayOrder concatenates it with "".
        user_id = getIntent().getStringExtra("user_id");
        type_id = getIntent().getStringExtra("type_id");
        // Each button's id is compared with the checked id i, and the other two buttons are
        // unchecked explicitly; an id matching none of the three leaves pay_type unchanged.
        payWay_choose.setOnCheckedChangeListener((radioGroup, i) -> {
            if (alipay.getId() == i) { //支付宝支付
                pay_type = 1;
                jifenpay.setChecked(false);
                wepay.setChecked(false);
            } else if (wepay.getId() == i) { //微信支付
                pay_type = 2;
                alipay.setChecked(false);
                jifenpay.setChecked(false);
            } else if (jifenpay.getId() == i) { //积分支付
                pay_type = 3;
                alipay.setChecked(false);
                wepay.setChecked(false);
            }
        });
    }
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.payWay_choose)
    RadioGroup payWay_choose;
    @BindView(R.id.wepay)
    RadioButton wepay;
    @BindView(R.id.alipay)
    RadioButton alipay;
    @BindView(R.id.jifenpay)
    RadioButton jifenpay;
    @BindView(R.id.submit_pay)
    TextView submit_pay;
    String user_id;
    /**
     * The VIP plan chosen in RememberActivity.
     */
    String type_id;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finishActivity();
                break;
            case R.id.submit_pay:
                CreatePayOrder();
                break;
        }
    }
    /**
     * Starts at 2, so WeChat is used when the user submits without touching the radio group.
     */
    int pay_type = 2;
    public void CreatePayOrder(){
        Map<String, String> param = new HashMap<>();
        param.put("id", "" + type_id);
        // The order type is fixed at "1" whatever pay_type is; the chosen channel is only sent
        // with the second request.
        param.put("type","1");
        postData("/api/member/create_order", param, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                GsonUtils gson = new GsonUtils();
                CreatePayBean createPayBean= gson.gsonIntance().gsonToBean(response.body().toString(), CreatePayBean.class);
                // A non-zero code ends the flow with no message to the user.
                if (createPayBean.getCode()==0){
                    String orderno= createPayBean.getData().getOrderno();
                    // pay_type is read when the reply arrives, not when submit was tapped, so a
                    // radio change made while the request is in flight decides the channel.
                    if (pay_type==1){
                        SetAliPay(orderno);
                    }else if (pay_type==2){
                        WeiXinPay(orderno);
                    }else if (pay_type==3){
                        Setjifenpay(orderno);
                    }
                }
            }
        });
    }

    /**
     * Sends pay_type (2 when reached from CreatePayOrder) with the order number, then copies the
     * server's WeChat fields into a JSON string under the key names doWXPay hands on; the
     * "package" value comes from getPackageX.
     */
    public void WeiXinPay(String orderno){
        Map<String, String> param = new HashMap<>();
        param.put("type",""+pay_type);
        param.put("orderno",""+orderno);

        postData("/api/member/pay", param, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                GsonUtils gson = new GsonUtils();
                WeiXinPayBean weiXinPayBean = gson.gsonIntance().gsonToBean(response.body().toString(),WeiXinPayBean.class);
                if (weiXinPayBean.getCode()==0){
                    JSONObject json_data = new JSONObject();
                    try {
                        json_data.put("appid", weiXinPayBean.getData().getAppid());
                        json_data.put("partnerid", weiXinPayBean.getData().getPartnerid());
                        json_data.put("prepayid", weiXinPayBean.getData().getPrepayid());
                        json_data.put("package", weiXinPayBean.getData().getPackageX());
                        json_data.put("noncestr", weiXinPayBean.getData().getNoncestr());
                        json_data.put("timestamp", weiXinPayBean.getData().getTimestamp());
                        json_data.put("sign", weiXinPayBean.getData().getSign());
                        String data = json_data.toString();

                        doWXPay(data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Same request as WeiXinPay but with pay_type 1; the reply's data field is passed unchanged as
     * the order string for the Alipay SDK.
     */
    public void SetAliPay(String orderno) {
        Map<String, String> param = new HashMap<>();
        param.put("type","" + pay_type);
        param.put("orderno",""+orderno);


        postData("/api/member/pay", param, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                GsonUtils gson = new GsonUtils();
                AliPayBean alipaybean = gson.gsonIntance().gsonToBean(response.body().toString(), AliPayBean.class);
                if (alipaybean.getCode() == 0) {
                    String data = alipaybean.getData();
                    doAlipay(data);
                }
            }
        });
    }

    /**
     * Posts with pay_type 3 and parses the reply with the same AliPayBean as SetAliPay, so on code
     * 0 its data string is also passed to doAlipay.
     */
    public void Setjifenpay(String orderno){
        Map<String, String> param = new HashMap<>();
        param.put("type","" + pay_type);
        param.put("orderno",""+orderno);


        postData("/api/member/pay", param, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                GsonUtils gson = new GsonUtils();
                AliPayBean alipaybean = gson.gsonIntance().gsonToBean(response.body().toString(), AliPayBean.class);
                if (alipaybean.getCode() == 0) {
                    String data = alipaybean.getData();
                    doAlipay(data);
                }
            }
        });
    }



    /**
     * Runs the Alipay SDK on this activity; every outcome becomes a toast built on the application
     * context, and nothing else happens after success.
     */
    private void doAlipay(String orderinfo) {
        new Alipay(PayMoneyActivity.this, orderinfo, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                Toast.makeText(getApplication(), "支付成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDealing() {
                Toast.makeText(getApplication(), "支付处理中...", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int error_code) {
                // Codes 1 to 3 get specific messages; any other code falls to the generic default.
                switch (error_code) {
                    case 1:
                        Toast.makeText(getApplication(), "支付失败:支付结果解析错误", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(getApplication(), "支付错误:支付码支付失败", Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        Toast.makeText(getApplication(), "支付失败:网络连接错误", Toast.LENGTH_SHORT).show();
                        break;

                    default:
                        Toast.makeText(getApplication(), "支付错误", Toast.LENGTH_SHORT).show();
                        break;

                }

            }

            @Override
            public void onCancel() {
                Toast.makeText(getApplication(), "支付取消", Toast.LENGTH_SHORT).show();
            }
        }).doPay();
    }
    private void doWXPay(String data) {
        // init runs with the application context on every payment, before getInstance is used.
        WXPay.init(getApplicationContext(), "YOUR_WECHAT_APP_ID");
        WXPay.getInstance().doPay(data, new WXPay.WXPayResultCallBack() {
            @Override
            public void onSuccess() {
                Toast.makeText(getApplication(), "支付成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int error_code) {
                // Only codes 1, 2 and 3 show a message; with no default branch, any other code
                // produces no toast.
                switch (error_code) {
                    case 1:
                        Toast.makeText(getApplication(), "未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(getApplication(), "参数错误", Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        Toast.makeText(getApplication(), "支付失败", Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onCancel() {
                Toast.makeText(getApplication(), "支付取消", Toast.LENGTH_SHORT).show();
            }
        });

    }

}
