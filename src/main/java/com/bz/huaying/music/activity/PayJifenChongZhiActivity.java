/*
 * Lets the user pay for an item by Alipay or WeChat Pay. The flow runs in a fixed order:
 * submit_pay calls CreatePayOrder, a successful response supplies an order number, pay_type then
 * decides between SetAliPay and WeiXinPay, and each fetches payment data from /api/member/pay and
 * hands it to the matching SDK. The selected radio button sets pay_type and nothing else, and
 * pay_type is read only when the create-order response arrives. Both SDK success paths open
 * PaySuccessActivity and close this screen. Failures are reported only through toasts.
 */
package com.bz.huaying.music.activity;

import android.content.Intent;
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

import org.json.JSONException;
import org.json.JSONObject;

public class PayJifenChongZhiActivity extends BaseActivity implements View.OnClickListener {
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

    /**
     * The default of 2 takes the WeChat path until Alipay is checked. The same value is also sent
     * as "type" to /api/member/pay.
     */
    int pay_type = 2;
    /**
     * The id of the item being paid for, read from the launching intent and sent as "id" when the
     * order is created.
     */
    String type_id;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_pay_money;
    }

    @Override
    protected boolean isAddStatusBar() {
        return false;
    }

    @Override
    public int setStatusBarParentView() {
        return 0;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        type_id = getIntent().getStringExtra("type_id");
        // The third option is hidden, and the listener below never sets pay_type for it. Only the
        // Alipay and WeChat ids change pay_type, and any other checked id leaves it as it was.
        jifenpay.setVisibility(View.GONE);

        payWay_choose.setOnCheckedChangeListener((group, checkedId) -> {
            if (alipay.getId() == checkedId) {
                pay_type = 1;
                // The other buttons are also unchecked here by hand, on top of the RadioGroup's
                // own exclusivity.
                jifenpay.setChecked(false);
                wepay.setChecked(false);
            } else if (wepay.getId() == checkedId) {
                pay_type = 2;
                alipay.setChecked(false);
                jifenpay.setChecked(false);
            }
        });
    }

    @Override
    protected void loadData(boolean isRefresh) {

    }

    @Override
    public void onClick(View v) {
        // The binding class wires both the back button and submit_pay to this method.
        switch (v.getId()) {
            case R.id.img_back:
                finishActivity();
                break;
            case R.id.submit_pay:
                CreatePayOrder();
                break;
        }
    }

    //创建订单
    public void CreatePayOrder() {
        HashMap<String, String> param = new HashMap<>();
        param.put("id", "" + type_id);
        // The "type" here is fixed at "2" and does not depend on pay_type.
        param.put("type", "2");
        postData("/api/member/create_order", param, new StringCallbackDialog(PayJifenChongZhiActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                CreatePayBean createPayBean;
                createPayBean = new GsonUtils().gsonIntance().gsonToBean(response.body().toString(), CreatePayBean.class);
                // Only code 0 continues. Any other code ends the flow without a message.
                if (createPayBean.getCode() == 0) {
                    String orderno = createPayBean.getData().getOrderno();
                    // pay_type is read now, so a choice changed while the order request was in
                    // flight still applies. A value other than 1 or 2 starts no payment.
                    if (pay_type == 1) {
                        SetAliPay(orderno);
                    } else if (pay_type == 2) {
                        WeiXinPay(orderno);
                    }
                }
            }
        });
    }

    //微信支付
    public void WeiXinPay(String orderid) {
        HashMap<String, String> param = new HashMap<>();
        // This is always "2" on this path, because WeiXinPay is reached only when pay_type is 2.
        param.put("type", "" + pay_type);
        param.put("orderno", "" + orderid);
        postData("/api/member/pay", param, new StringCallbackDialog(PayJifenChongZhiActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                WeiXinPayBean weiXinPayBean;
                weiXinPayBean = new GsonUtils().gsonIntance().gsonToBean(response.body().toString(), WeiXinPayBean.class);
                if (weiXinPayBean.getCode() == 0) {
                    // The server's fields are repacked into a JSON string under fixed keys for the
                    // WeChat SDK. The "package" key takes getPackageX because package is a Java
                    // keyword.
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put("appid", weiXinPayBean.getData().getAppid());
                        obj.put("partnerid", weiXinPayBean.getData().getPartnerid());
                        obj.put("prepayid", weiXinPayBean.getData().getPrepayid());
                        obj.put("package", weiXinPayBean.getData().getPackageX());
                        obj.put("noncestr", weiXinPayBean.getData().getNoncestr());
                        obj.put("timestamp", weiXinPayBean.getData().getTimestamp());
                        obj.put("sign", weiXinPayBean.getData().getSign());
                        String paynlei = obj.toString();
                        doWXPay(paynlei);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    // 支付宝
    public void SetAliPay(String orderid) {
        HashMap<String, String> param = new HashMap<>();
        param.put("type", "" + pay_type);
        param.put("orderno", "" + orderid);
        postData("/api/member/pay", param, new StringCallbackDialog(PayJifenChongZhiActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                AliPayBean aliPayBean;
                aliPayBean = new GsonUtils().gsonIntance().gsonToBean(response.body().toString(), AliPayBean.class);
                if (aliPayBean.getCode() == 0) {
                    // data is passed unchanged to the Alipay SDK as its order string.
                    String payAlipay = aliPayBean.getData();
                    doAlipay(payAlipay);
                }
            }
        });
    }

    /**
     * 支付宝
     */
    private void doAlipay(String aliPayInfo) {
        // The callbacks give Alipay's four outcomes: success, still processing, error and cancel.
        // Only success leaves this screen.
        final Alipay aliPay = new Alipay(this, aliPayInfo, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                Toast.makeText(PayJifenChongZhiActivity.this.getApplication(), "支付成功", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(getApplicationContext(), PaySuccessActivity.class));
                // Finishing after opening the success screen keeps the user from going back into
                // this payment page.
                finishActivity();
            }

            @Override
            public void onDealing() {
                Toast.makeText(PayJifenChongZhiActivity.this.getApplication(), "支付处理中...", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int error_code) {
                // Codes 1, 2 and 3 each get a specific message, and any other code falls back to a
                // generic error toast.
                switch (error_code) {
                    case 1:
                        Toast.makeText(PayJifenChongZhiActivity.this.getApplication(), "支付失败:支付结果解析错误", Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        Toast.makeText(PayJifenChongZhiActivity.this.getApplication(), "支付失败:网络连接错误", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(PayJifenChongZhiActivity.this.getApplication(), "支付错误:支付码支付失败", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        Toast.makeText(PayJifenChongZhiActivity.this.getApplication(), "支付错误", Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onCancel() {
                Toast.makeText(PayJifenChongZhiActivity.this.getApplication(), "支付取消", Toast.LENGTH_SHORT).show();
            }
        });

        aliPay.doPay();
    }

    /**
     * 微信
     */
    private void doWXPay(String wxInfo) {
        // init runs with the application context before getInstance on every payment, so the
        // instance exists when doPay is called.
        WXPay.init(getApplicationContext(), "YOUR_WX_APP_ID");
        WXPay.getInstance().doPay(wxInfo, new WXPay.WXPayResultCallBack() {
            @Override
            public void onSuccess() {
                Toast.makeText(PayJifenChongZhiActivity.this.getApplication(), "支付成功", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(getApplicationContext(), PaySuccessActivity.class));
                finishActivity();
            }

            @Override
            public void onError(int error_code) {
                // Only codes 1 to 3 show a message, because there is no default branch and any
                // other code stays silent.
                switch (error_code) {
                    case 1:
                        Toast.makeText(PayJifenChongZhiActivity.this.getApplication(), "未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(PayJifenChongZhiActivity.this.getApplication(), "参数错误", Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        Toast.makeText(PayJifenChongZhiActivity.this.getApplication(), "支付失败", Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onCancel() {
                Toast.makeText(PayJifenChongZhiActivity.this.getApplication(), "支付取消", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
