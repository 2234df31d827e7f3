/*
 * Collects a new nickname and returns it to the caller as the activity result. Back returns an
 * empty name, and submit returns the typed text once it is non-empty. Both report RESULT_OK, so a
 * caller can only tell a cancel apart by the empty string. The views are filled in by the matching
 * view binding.
 */
package com.bz.huaying.music.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bz.huaying.music.R;
import com.bz.huaying.music.ui.BaseActivity;
import com.lmlibrary.utils.ToastUtils;

public class UpdateNameActivity extends BaseActivity implements View.OnClickListener {
    TextView text_submit;
    ImageView img_back;
    EditText edt_address;


    @Override
    protected void loadData(boolean onRefresh) {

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
    protected int setContentViewId() {
        return R.layout.activity_update_name;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                Intent intent=new Intent();
                // An empty name with RESULT_OK is the "no change" signal for the caller.
                intent.putExtra("name","");
                setResult(RESULT_OK,intent);
                finish();
                break;
            case R.id.text_submit:
                String name = edt_address.getText().toString();
                // A blank field shows a toast and keeps the screen open, so submit never returns
                // an empty name.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showToast("请输入修改的昵称");
                    return;
                }
                Intent intent1=new Intent();
                intent1.putExtra("name",""+name);
                setResult(RESULT_OK,intent1);
                finish();
                break;
        }
    }
}
