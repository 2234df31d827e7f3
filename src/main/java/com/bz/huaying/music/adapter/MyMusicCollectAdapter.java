/*
 * Binds the user's created playlists into rows that show a name and a rounded cover, and picks one
 * of three cases by the item's name. A row named "1010" shows the fixed "新建歌单" label and a bundled
 * drawable. The "我喜欢的" row fetches the user's avatar through postData and uses it as the cover.
 * Every other row loads its own cover URL. Taps on the rel_add and btnDelete children go to
 * whatever item-child listener the caller sets.
 */
package com.bz.huaying.music.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bz.huaying.music.R;
import com.bz.huaying.music.View.GlideRoundTransformAll;
import com.bz.huaying.music.bean.MemberMsgBean;
import com.bz.huaying.music.bean.MyMusicBean;
import com.bz.huaying.music.callbck.StringCallbackDialog;
import com.bz.huaying.music.ui.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lmlibrary.base.BaseParamMap;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.utils.OkLogger;

import java.util.HashMap;
import java.util.List;

public class MyMusicCollectAdapter extends BaseQuickAdapter<MyMusicBean.DataBean.CreateBean, BaseViewHolder> {

    /**
     * Position kept for callers through getSelectPos and setSelectPos; it starts at 0, is not
     * range-checked, and binding here does not read it.
     */
    private int selectPos = 0;

    public MyMusicCollectAdapter(List<MyMusicBean.DataBean.CreateBean> createBeans) {
        super(R.layout.item_songs_my_create, createBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyMusicBean.DataBean.CreateBean mCreateBean) {


        if (mCreateBean.getName().equals("1010")) {
            helper.setText(R.id.text_song_name, "新建歌单");
            ImageView imageView = helper.getView(R.id.img_add);
            Glide.with(mContext).load(R.drawable.gedan_dd).into(imageView);
        }else{
            helper.setText(R.id.text_song_name, mCreateBean.getName());
            String img_url = mCreateBean.getCover();
            ImageView imageView = helper.getView(R.id.img_add);
            // Shared by the avatar load and the cover load: center-crop, rounded corners with
            // radius 10 from GlideRoundTransformAll, and gedan_moren shown when a load fails.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .error(R.drawable.gedan_moren)
                    .transform(new GlideRoundTransformAll(10));
            // Every bind of this row posts a new userInfo request. The avatar is loaded only when
            // the response code is 0 and the row still shows this playlist, and otherwise the view
            // keeps whatever image it had.
            if (mCreateBean.getName().equals("我喜欢的")) {
                HashMap<String, String> map = new HashMap<>();
                // The callback is built with mContext cast to BaseActivity, so the adapter must be
                // created with a BaseActivity context or binding this row throws
                // ClassCastException.
                postData("/api/user/userInfo", map, new StringCallbackDialog((BaseActivity) mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        MemberMsgBean memberBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MemberMsgBean.class);
                        if (memberBean.getCode() == 0 && getItem(helper.getAdapterPosition()) == mCreateBean) {
                            MemberMsgBean.DataBean data = memberBean.getData();
                            String img = data.getHeadurl();
                            Glide.with(mContext).load(img).apply(options).into(imageView);
                        }
                    }
                });
            } else {
                Glide.with(mContext).load(img_url).apply(options).into(imageView);
            }

        }
        // Registered on every bind, including the "1010" row, so the caller's child-click listener
        // gets taps on rel_add and btnDelete with the row position.
        helper.addOnClickListener(R.id.rel_add);
        helper.addOnClickListener(R.id.btnDelete);
    }

    /**
     * 以 multipart 方式向服务器提交参数
     *
     * @param absolute_url
     * @param params
     */
    public <T> void postData(String absolute_url, HashMap<String, String> params, Callback<T> callback) {
        // Builds the full URL by appending the path to the server_url string resource, copies
        // params into a BaseParamMap, logs it as JSON and posts it. The request is tagged with
        // this adapter, so OkGo can cancel this adapter's pending requests by that tag. The call
        // returns at once and the result arrives through callback.
        String mHttpUrl = mContext.getString(R.string.server_url) + absolute_url;
        BaseParamMap baseParams = new BaseParamMap();
        baseParams.putAll(params);
        OkLogger.e("参数:" + new Gson().toJson(baseParams));
        PostRequest postRequest = OkGo.<T>post(mHttpUrl)
                .tag(this);
        // Sends the fields as multipart/form-data even though no file is attached.
        postRequest.isMultipart(true);
        postRequest.getParams().put(baseParams);
        postRequest.execute(callback);
    }

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }
}
