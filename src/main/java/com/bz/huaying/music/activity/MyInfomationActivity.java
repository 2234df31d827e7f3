/*
 * Lets the user edit their profile. loadData fetches user info and caches six values: avatar URL,
 * cover URL, nickname, sex and two settings. Each edit changes one cached value and then calls
 * UpdateMemberMsg, which resends all six. An edit can be a sex choice, a new name returned from
 * UpdateNameActivity, or an uploaded avatar or cover. Edits therefore rely on the fetch having
 * filled the cache first. Gallery picks come back through onActivityResult as request 1 (avatar)
 * or 2 (cover), upload through postUploadFile, and are shown locally by setUI.
 */
package com.bz.huaying.music.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.huaying.music.R;
import com.bz.huaying.music.bean.ImageBean;
import com.bz.huaying.music.bean.MemberMsgBean;
import com.bz.huaying.music.bean.MsgBean;
import com.bz.huaying.music.callbck.StringCallbackDialog;
import com.bz.huaying.music.dialog.BottomPopUpDialog;
import com.bz.huaying.music.ui.BaseActivity;
import com.lmlibrary.utils.GsonUtils;
import com.lmlibrary.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @description 我的
 */
public class MyInfomationActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 1 means male and 2 female; a 0 from the server is stored as 2.
     */
    int sex;//性别
    /**
     * album_setting and comment_setting are not shown on this screen; they are only kept so
     * changeInfo sends them back unchanged.
     */
    int album_setting;
    int comment_setting;
    String name;
    String head_url;
    String bg_url;
    /**
     * Cleared and refilled on each sex tap, so repeated taps never duplicate entries.
     */
    List<String> sex_list = new ArrayList<>();

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.img_update)
    QMUIRadiusImageView img_update;
    @BindView(R.id.img_bg)
    ImageView img_bg;
    @BindView(R.id.text_nick_name)
    TextView text_nick_name;
    @BindView(R.id.text_sex)
    TextView text_sex;
    @BindView(R.id.rel_sex)
    RelativeLayout rel_sex;
    @BindView(R.id.rel_update_name)
    RelativeLayout rel_update_name;//修改昵称

    @Override
    protected int setContentViewId() {
        return R.layout.activity_my_infomation;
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

    }

    @Override
    protected void loadData(boolean isRefresh) {
        toMemberMsg();
    }

    @OnClick({R.id.img_back, R.id.img_update, R.id.img_bg, R.id.text_sex, R.id.rel_sex, R.id.rel_update_name})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finishActivity();
                break;
            case R.id.img_update:
                // Request code 1 means avatar and 2 means cover. The same numbers select the
                // branch in onActivityResult and the URL to replace in postUploadFile.
                openFallery(1);
                break;
            case R.id.img_bg:
                openFallery(2);
                break;
            case R.id.text_sex:
            case R.id.rel_sex:
                sex_list.clear();
                sex_list.add("男");
                sex_list.add("女");
                new BottomPopUpDialog.Builder()
                        .setDialogData(sex_list.toArray(new String[sex_list.size()]))
                        .setItemTextColor(2, R.color.colorAccent)
                        .setItemTextColor(4, R.color.colorAccent)
                        .setCallBackDismiss(true)
                        .setItemLineColor(R.color.line_color)
                        .setItemOnListener((data) -> {
                            // Any label other than "男" maps to 2.
                            if (data.equals("男")) {
                                sex = 1;
                            } else {
                                sex = 2;
                            }
                            text_sex.setText(data);
                            /********************************修改用户信息*********************************/
                            UpdateMemberMsg();
                        }).show(getSupportFragmentManager(), "tag");
                break;
            case R.id.rel_update_name:
                // 1006 is matched in onActivityResult, which reads the new name from the "name"
                // extra.
                startActivityForResult(new Intent(getApplicationContext(), UpdateNameActivity.class), 1006);
                break;

        }
    }

    /**
     * On code 0 it fills the cached fields and the views; other codes change nothing.
     */
    public void toMemberMsg() {
        postData("/api/user/userInfo", new HashMap<>(), new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                MemberMsgBean msgBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MemberMsgBean.class);
                if (msgBean.getCode() == 0) {
                    //能够用户信息，请及时更新UI
                    head_url = msgBean.getData().getHeadurl();//头像
                    bg_url = msgBean.getData().getBg_cover();//背景图
                    name = msgBean.getData().getNick_name();//昵称
                    album_setting = msgBean.getData().getAlbum_setting();
                    comment_setting = msgBean.getData().getComment_setting();
                    displayImage(head_url, R.drawable.tab_ico_music, img_update);
                    displayImage(bg_url, R.drawable.bg_btn_dis, img_bg);

                    text_nick_name.setText("" + name);
                    sex = msgBean.getData().getSex();
                    if (sex == 0) {
                        sex = 2;
                    }
                    if (sex == 1) {
                        //男
                        text_sex.setText("男");
                    } else if (sex == 2) {
                        //女
                        text_sex.setText("女");
                    }
                }
            }

        });
    }

    /**
     * Sends the whole cached profile, with numbers turned into strings (sex 2 becomes "2"). The
     * server's msg is toasted whatever the response code.
     */
    public void UpdateMemberMsg() {
        HashMap<String, String> params = new HashMap<>();
        params.put("headurl", head_url);
        params.put("bg_cover", bg_url);
        params.put("nick_name", name);
        params.put("sex", "" + sex);
        params.put("album_setting", "" + album_setting);
        params.put("comment_setting", "" + comment_setting);
        postData("/api/user/changeInfo", params, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                MsgBean msgBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MsgBean.class);
                ToastUtils.showToast(msgBean.getMsg());
            }

        });
    }

    /**
     * Opens the picker for one image, offers the camera and compresses the result to png.
     * requestCodeID comes back unchanged as the requestCode in onActivityResult.
     */
    public void openFallery(int requestCodeID) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//PictureMimeType.ofAll(),可选全部,视频,图片
                .maxSelectNum(1)// 最大图片选择数量 int
                .isCamera(true)// 是否显示拍照按钮 true or false
                .compress(true)
                .cropCompressQuality(50)// 裁剪压缩质量
                .minimumCompressSize(50)// 小于50kb的图片不压缩
                .imageFormat(".png")
                .selectionMode(PictureConfig.MULTIPLE)
                .forResult(requestCodeID);
    }

    /**
     * Local path of the most recent pick; setUI decodes this file after the upload succeeds.
     */
    String file_path;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result that carries no data intent is ignored.
        if (data != null) {
            if (requestCode == 1) {
                //头像
                List<LocalMedia> mSelectList = PictureSelector.obtainMultipleResult(data);
                // Only the first selection is used, matching maxSelectNum(1). An empty path shows
                // a retry message instead of uploading.
                file_path = mSelectList.get(0).getPath();
                if (!TextUtils.isEmpty(file_path)) {
                    postUploadFile(file_path, requestCode);
                } else {
                    showMessage("选择图片出错，请重试!");
                }
            } else if (requestCode == 2) {
                //背景图
                List<LocalMedia> mSelectList = PictureSelector.obtainMultipleResult(data);
                file_path = mSelectList.get(0).getPath();
                if (!TextUtils.isEmpty(file_path)) {
                    postUploadFile(file_path, requestCode);
                } else {
                    showMessage("选择图片出错，请重试!");
                }
            } else if (data != null && 1006 == requestCode) {
                String name_new = data.getStringExtra("name");
                // An empty name is ignored; otherwise the label and cache are updated and the full
                // profile is resent.
                if (!name_new.equals("")) {
                    //修改用户名成功
                    name = name_new;
                    text_nick_name.setText(""+name);
                    UpdateMemberMsg();
                }
            }
        }
    }

    /**
     * Uploads the file as the multipart part "file" and also sends its path as a parameter. On
     * code 0 the stored URL is the server_url string followed by the returned src.
     */
    public void postUploadFile(String imgPath, int request_id) {
        Log.e("zzdc", "file = " + imgPath);
        HashMap<String, String> params = new HashMap<>();
        params.put("file", imgPath);
        File file = new File(imgPath);
        postDataWithFile("/api/base_api/uploadImg", params, "file", file, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                ImageBean imageBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), ImageBean.class);
                if (imageBean.getCode() == 0) {
                    // request_id picks which cached URL is replaced before UpdateMemberMsg resends
                    // the profile; any other id replaces neither.
                    if (request_id == 1) {
                        head_url = "";
                        head_url = getString(R.string.server_url) + imageBean.getData().getSrc();
                    } else if (request_id == 2) {
                        bg_url = "";
                        bg_url = getString(R.string.server_url) + imageBean.getData().getSrc();
                    }
                    /***********调用一次用户信息更新**************/
                    UpdateMemberMsg();

                    // The image is refreshed only after a successful upload, and after the profile
                    // update has been posted.
                    setUI(getString(R.string.server_url) + imageBean.getData().getSrc(), request_id);
                }
            }

        });
    }

    // 显示本地选中的图片
    public void setUI(String url, int requestCodeID) {
        if (requestCodeID == 1) {
            Bitmap bitmap = BitmapFactory.decodeFile(file_path);
            img_update.setImageBitmap(bitmap);
        } else if (requestCodeID == 2) {
            Bitmap bitmap = BitmapFactory.decodeFile(file_path);
            img_bg.setImageBitmap(bitmap);
        }
    }
}
