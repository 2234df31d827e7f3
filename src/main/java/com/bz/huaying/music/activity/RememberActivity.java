/*
 * Shows the member's profile and VIP status and lets them pick a VIP price plan before paying.
 * loadData fires two independent requests. toMemberMsg fills the header, nickname and VIP text and
 * stores user_id, while memberPriceMsg fills the plan grid and keeps type_id in step with the
 * checked plan. Paying opens PayMoneyActivity with both ids, but only when the agreement box is
 * checked. The agreement text opens FuwuXieyiActivity.
 */
package com.bz.huaying.music.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bz.huaying.music.R;
import com.bz.huaying.music.View.HorizontalGridView3;
import com.bz.huaying.music.adapter.TypePriceAdapter;
import com.bz.huaying.music.bean.MemberMsgBean;
import com.bz.huaying.music.bean.MemberPriceBean;
import com.bz.huaying.music.callbck.StringCallbackDialog;
import com.bz.huaying.music.libs.utils.ToastUtil;
import com.bz.huaying.music.ui.BaseActivity;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RememberActivity extends BaseActivity implements View.OnClickListener {

    ImageView img_back;
    QMUIRadiusImageView img_header;
    TextView text_nick_name;
    TextView text_vip_msg;
    CheckBox edit_checkbox;
    TextView text_xieyi;
    TextView text_pay_vip;
    HorizontalGridView3 hgridview;
    List<LinearLayout> list_type;


    TypePriceAdapter typePriceAdapter;
    /**
     * This backing list is shared with typePriceAdapter. It is cleared and refilled in place on
     * each price reply.
     */
    List<MemberPriceBean.DataBean.ListBean> listBeans = new ArrayList<>();

    /**
     * Set from the user-info reply as a string; for example, id 42 becomes "42".
     */
    String user_id;
    /**
     * The chosen plan's id, sent by PayMoneyActivity as the order's id.
     */
    String type_id;

    @Override
    protected void initViews(Bundle savedInstanceState) {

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
    protected void loadData(boolean data) {
        // The two requests are independent, so their replies may arrive in either order.
        toMemberMsg();
        memberPriceMsg();
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_remember;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finishActivity();
                break;
            case R.id.text_pay_vip:
                if (edit_checkbox.isChecked()) {
                    // user_id and type_id are read at click time, so they hold whatever the latest
                    // replies and taps set.
                    startActivity(new Intent(getApplicationContext(), PayMoneyActivity.class).putExtra("user_id", user_id).putExtra("type_id", type_id));
                } else {
                    ToastUtil.showTextToast(RememberActivity.this, "请先阅读并同意VIP服务协议");
                }
                break;
            case R.id.text_xieyi:
                FuwuXieyiActivity.start(this, FuwuXieyiActivity.VIP_AGREE);
                break;
            default:
                break;
        }
    }

    /**
     * Posts with no parameters to the user-info endpoint.
     */
    public void toMemberMsg() {
        HashMap<String, String> map = new HashMap<>();
        postData("/api/user/userInfo", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                MemberMsgBean memberMsgBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MemberMsgBean.class);
                // Nothing is updated unless the reply's code is 0.
                if (memberMsgBean.getCode() == 0) {
                    String headurl = memberMsgBean.getData().getHeadurl();
                    displayImage(headurl, R.drawable.avatar, img_header);
                    String nick_name = memberMsgBean.getData().getNick_name();
                    text_nick_name.setText(nick_name);
                    user_id = "" + memberMsgBean.getData().getId();
                    // Only a vip value of 1 shows the formatted end time. Any other value shows
                    // the not-yet-opened text.
                    if (memberMsgBean.getData().getVip() == 1) {
                        text_vip_msg.setText(memberMsgBean.getData().getFormat_vip_end_time());
                    } else {
                        text_vip_msg.setText("目前还没开通高级VIP");
                    }
                }
            }
        });
    }

    public void memberPriceMsg() {
        HashMap<String, String> map = new HashMap<String, String>();
        postData("/api/base_api/gradePrice", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                MemberPriceBean memberPriceBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MemberPriceBean.class);
                if (memberPriceBean.getCode() == 0) {
                    listBeans.clear();
                    listBeans.addAll(memberPriceBean.getData().getList());
                    typePriceAdapter = new TypePriceAdapter(getApplicationContext(), listBeans);
                    // setHorizontalGridView receives the plan count before the adapter is
                    // attached.
                    hgridview.setHorizontalGridView(listBeans.size(), hgridview);
                    // The first plan starts checked, so type_id matches it even if the user never
                    // taps the grid.
                    typePriceAdapter.setCheckposition(0);
                    type_id = "" + listBeans.get(0).getId();
                    hgridview.setAdapter(typePriceAdapter);
                    typePriceAdapter.notifyDataSetChanged();
                    // A tap moves the check to the tapped position and sets type_id from the same
                    // list. For example, tapping position 2 sends the third plan's id.
                    hgridview.setOnItemClickListener((parent, view, position, id) -> {
                        typePriceAdapter.setCheckposition(position);
                        type_id = "" + listBeans.get(position).getId();
                        typePriceAdapter.notifyDataSetChanged();
                    });
                }
            }
        });

    }
}
