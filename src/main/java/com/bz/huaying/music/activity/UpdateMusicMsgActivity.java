/*
 * Edits an existing playlist's cover and name and saves both to the server. initViews reads the
 * playlist id, name and cover from the launching intent. Tapping the cover opens an image picker,
 * and the chosen file is uploaded; the returned path then replaces ge_cover. Tapping the name row
 * opens UpdateGeDanNameActivity, and a non-empty result replaces ge_name. Save posts the id, name
 * and cover as they stand at that moment and, on code 0, finishes with RESULT_OK and the id the
 * server returns.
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

import com.bumptech.glide.Glide;
import com.bz.huaying.music.R;
import com.bz.huaying.music.bean.CreateMusicBean;
import com.bz.huaying.music.bean.ImageBean;
import com.bz.huaying.music.callbck.StringCallbackDialog;
import com.bz.huaying.music.ui.BaseActivity;
import com.lmlibrary.utils.GsonUtils;
import com.lmlibrary.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class UpdateMusicMsgActivity extends BaseActivity implements View.OnClickListener {
    ImageView img_back;
    ImageView img_bg;
    TextView text_nick_name;
    RelativeLayout rel_update_name;
    TextView text_baocun;
    String name;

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
        return R.layout.activity_update_music;
    }

    /**
     * gedan_id, ge_name and ge_cover come from intent extras; the rename and upload results later
     * overwrite ge_name and ge_cover.
     */
    String gedan_id, ge_name, ge_cover, bg_url;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        gedan_id = getIntent().getStringExtra("gedan_id");
        ge_name = getIntent().getStringExtra("ge_name");
        ge_cover = getIntent().getStringExtra("ge_cover");
        Glide.with(getApplicationContext()).load(ge_cover).into(img_bg);

        // Prepending "" makes a missing name show as the text "null" instead of passing null to
        // setText.
        text_nick_name.setText("" + ge_name);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finishActivity();
                break;
            case R.id.img_bg:
                // Request code 2 marks the cover pick, and onActivityResult and setUI both test
                // for it.
                openFallery(2);
                break;
            case R.id.rel_update_name:
                // Request code 1006 is matched in onActivityResult to read the returned name.
                startActivityForResult(new Intent(getApplicationContext(), UpdateGeDanNameActivity.class), 1006);
                break;
            case R.id.text_baocun:
                CreatemyMusic();
                break;
        }
    }

    public void openFallery(int requestCode) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 图片
                .maxSelectNum(1)// 最大图片选择数量 int
                .isCamera(true)// 是否显示拍照按钮 true or false
                .compress(true)// 是否压缩 true or false
                .cropCompressQuality(50)// 图片裁剪压缩质量 int
                .minimumCompressSize(50)// 小于多少kb的图片不压缩 int
                .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀
                .selectionMode(2)// 多选 or 单选
                .forResult(requestCode);//结果回调onActivityResult code
    }

    /**
     * file_path keeps the picked image's local path so setUI can decode it after the upload
     * succeeds.
     */
    String file_path;
    String head_url;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent means the picker or rename screen returned nothing, so the current cover
        // and name stay.
        if (data != null) {
            if (requestCode == 2) {
                // 2背景
                List<LocalMedia> mSelectList = PictureSelector.obtainMultipleResult(data);
                // Only the first selection is read, which matches maxSelectNum(1).
                file_path = mSelectList.get(0).getPath();
                if (!TextUtils.isEmpty(file_path)) {
                    postUploadFile(file_path, requestCode);
                } else {
                    showMessage("选择图片出错，请重试!");
                }
            } else if (data != null && 1006 == requestCode) {
                String names = data.getStringExtra("name");
                // UpdateGeDanNameActivity's back button returns "", so an empty string keeps the
                // current name.
                if (!names.equals("")) {
                    ge_name = names;
                    text_nick_name.setText("" + ge_name);
                }
            }
        }
    }

    public void postUploadFile(String imgPath, int requestCode) {
        //上传
        String url = "/api/base_api/uploadImg";
        Log.e("zzdc", "file = " + imgPath);
        HashMap<String, String> map = new HashMap<>();
        // The local path goes in the form map under "file", the same key that postDataWithFile
        // receives for the File itself.
        map.put("file", imgPath);
        postDataWithFile(url, map, "file", new File(imgPath), new StringCallbackDialog(UpdateMusicMsgActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                ImageBean imageBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), ImageBean.class);
                if (imageBean.getCode() == 0) {
                    // The raw src from the server is what gets saved. Only the preview URL has
                    // server_url prefixed, so src "x.png" becomes server_url followed by "x.png"
                    // for display.
                    ge_cover = imageBean.getData().getSrc();
                    setUI(getString(R.string.server_url) + imageBean.getData().getSrc(), requestCode);
                }
            }
        });
    }

    /**
     * RequestCode： 2背景
     * 手动回显
     */
    public void setUI(String url, int requestCode) {
        if (requestCode == 2) {
            // The preview is decoded from the local file_path kept in onActivityResult, so no
            // download is needed to show it.
            Bitmap bitmap = BitmapFactory.decodeFile(file_path);
            img_bg.setImageBitmap(bitmap);
        }
    }

    public void CreatemyMusic() {
        HashMap<String, String> map = new HashMap<>();
        // If the user neither renamed nor uploaded anything, the values from the launching intent
        // are sent unchanged.
        map.put("name", ge_name);
        // Appending "" turns a null id or cover into the text "null" rather than a null map value.
        map.put("id", gedan_id + "");
        map.put("cover", ge_cover + "");
        postData("/api/user_song/createSonglist", map, new StringCallbackDialog(UpdateMusicMsgActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                // The response is parsed with the app's own GsonUtils, not the lmlibrary one used
                // in the upload callback.
                CreateMusicBean createMusicBean = new com.bz.huaying.music.utils.GsonUtils().gsonToBean(response.body().toString(), CreateMusicBean.class);
                ToastUtils.showToast(createMusicBean.getMsg());
                if (createMusicBean.getCode() == 0) {
                    String id = createMusicBean.getData().getId() + "";
                    // The launching intent is reused as the result, so the caller receives its
                    // original extras plus the new id.
                    Intent intent = getIntent();
                    intent.putExtra("id", id);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

}
