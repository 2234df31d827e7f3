/*
 * Shows a radio home screen: a rounded image banner plus two three-column grids, one for the
 * zuixin entries and one for the zuire entries, all filled from a single POST to
 * /api/index/radioHome. initViews prepares the grids and adapters, loadData sends the request, and
 * a response with code 0 replaces every list and rebinds both grids. Each adapter is fed
 * PlaylistBean copies that hold only a name and a cover, while the raw beans stay in zuixinBeans
 * and zuireBeans. The click listeners use the tapped position to read the raw bean's id and open
 * DianTaiDetailActivity with it as the "id" extra, so each pair of lists must keep the same order
 * and length.
 */
package com.bz.huaying.music.activity;

import android.content.Intent;
import android.graphics.Outline;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import butterknife.BindView;

import com.bz.huaying.music.R;
import com.bz.huaying.music.adapter.PlayListAdapter;
import com.bz.huaying.music.bean.DianTaiIndexBean;
import com.bz.huaying.music.bean.PlaylistBean;
import com.bz.huaying.music.callbck.StringCallbackDialog;
import com.bz.huaying.music.ui.BaseActivity;
import com.bz.huaying.music.utils.GlideImageLoader;
import com.bz.huaying.music.utils.GsonUtils;
import com.lzy.okgo.model.Response;
import com.youth.banner.Banner;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DianTaiActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Filled, along with the view fields below, by DianTaiActivity_ViewBinding, which also routes
     * img_back taps to onClick.
     */
    @BindView(R.id.img_back)
    ImageView img_back;


    @BindView(R.id.rv_recommend_new)
    RecyclerView rv_recommend_new;

    @BindView(R.id.rv_recommend_hot)
    RecyclerView rv_recommend_hot;
    @BindView(R.id.wow_banner)
    Banner banner;

    /**
     * URL objects for the banner images that parsed; filled in step with imagelist.
     */
    List<URL> bannerImageList = new ArrayList<>();
    List<DianTaiIndexBean.DataBean.BannerBean> banners = new ArrayList<>();
    /**
     * Display items for the zuixin grid; entry i is built from entry i of zuixinBeans.
     */
    List<PlaylistBean> list = new ArrayList<>();
    /**
     * Raw zuixin entries, kept so a tapped position can be mapped back to its id.
     */
    List<DianTaiIndexBean.DataBean.ZuixinBean> zuixinBeans = new ArrayList<>();
    private PlayListAdapter recommendPlayListAdapter;
    private PlayListAdapter hotPlayListAdapter;

    /**
     * Display items for the zuire grid, index-aligned with zuireBeans.
     */
    List<PlaylistBean> list_hot = new ArrayList<>();
    List<DianTaiIndexBean.DataBean.ZuireBean> zuireBeans = new ArrayList<>();

    /**
     * i is the tapped grid position. The id becomes text by concatenation, so an id of 42 is sent
     * as "42". Taps while the list is empty do nothing.
     */
    private PlayListAdapter.OnPlayListClickListener newListClickListener = i -> {
        if (zuixinBeans != null && !zuixinBeans.isEmpty()){
            String id = "" + zuixinBeans.get(i).getId();
            startActivity(new Intent(getApplicationContext(), DianTaiDetailActivity.class)
                    .putExtra("id", id));
        }

    };

    private PlayListAdapter.OnPlayListClickListener hotListClickListener = i -> {
        if (zuireBeans != null && !zuireBeans.isEmpty()){
            String id = "" + zuireBeans.get(i).getId();
            startActivity(new Intent(getApplicationContext(), DianTaiDetailActivity.class)
                    .putExtra("id", id));
        }

    };


    @Override
    protected int setContentViewId() {
        // Layout inflated for this screen; it must contain every id the view binding looks up.
        return R.layout.activity_dian_tai;
    }

    @Override
    public int setStatusBarParentView() {
        return 0;
    }

    @Override
    protected boolean isAddStatusBar() {
        return false;
    }

    /**
     * The adapters are created here but only attached to their grids after the first successful
     * response. setNestedScrollingEnabled(false) keeps each grid out of nested scrolling, so a
     * scrolling parent handles the scroll instead of the grid.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {


        // 存储推荐歌单列表
        recommendPlayListAdapter = new PlayListAdapter(getApplicationContext());
        recommendPlayListAdapter.setType(1);
        GridLayoutManager recommendLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
        rv_recommend_new.setLayoutManager(recommendLayoutManager);
        rv_recommend_new.setHasFixedSize(true);
        rv_recommend_new.setNestedScrollingEnabled(false);

        // 热门
        hotPlayListAdapter = new PlayListAdapter(getApplicationContext());
        hotPlayListAdapter.setType(1);
        GridLayoutManager hotLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
        rv_recommend_hot.setLayoutManager(hotLayoutManager);
        rv_recommend_hot.setHasFixedSize(true);
        rv_recommend_hot.setNestedScrollingEnabled(false);
    }

    @Override
    protected void loadData(boolean isReload) {
        // The same request is sent whether or not isReload is set.
        postIndexDianTai();
    }

    @Override
    public void onClick(View v) {
        // Only the back image is handled; taps on any other id fall through with no effect.
        switch (v.getId()) {
            case R.id.img_back:
                finishActivity();
                break;

            default:
                break;
        }
    }

    public void postIndexDianTai() {
        StringCallbackDialog callback = new StringCallbackDialog(DianTaiActivity.this) {

            @Override
            public void onSuccess(Response<String> response) {

                DianTaiIndexBean bean = new GsonUtils().gsonToBean(response.body().toString(), DianTaiIndexBean.class);
                // A non-zero code leaves the lists and grids showing whatever the previous load
                // put there.
                if (bean.getCode() == 0) {

                    // Each list is cleared before it is refilled, so repeated loads replace the
                    // content instead of appending to it.
                    banners.clear();
                    banners.addAll(bean.getData().getBanner());
                    // Must come after banners is refilled, because it reads that list.
                    loadImageToList();
                    zuixinBeans.clear();
                    list.clear();
                    zuixinBeans.addAll(bean.getData().getZuixin());
                    // Builds one PlaylistBean per entry in the same order. For example, three
                    // zuixin entries give list indexes 0 to 2, and tapping index 1 opens the
                    // second entry's id.
                    for (int i = 0; i < zuixinBeans.size(); i++) {
                        PlaylistBean playlistBean = new PlaylistBean();
                        playlistBean.setPlaylistName(zuixinBeans.get(i).getName());
                        playlistBean.setPlaylistCoverUrl(zuixinBeans.get(i).getCover());
                        list.add(playlistBean);
                    }
                    // On every successful load the adapter is attached and given its listener,
                    // then handed the new list.
                    rv_recommend_new.setAdapter(recommendPlayListAdapter);
                    recommendPlayListAdapter.setListener(newListClickListener);
                    recommendPlayListAdapter.notifyDataSetChanged(list);

                    zuireBeans.clear();
                    list_hot.clear();
                    zuireBeans.addAll(bean.getData().getZuire());
                    for (int i = 0; i < zuireBeans.size(); i++) {
                        PlaylistBean playlistBean = new PlaylistBean();
                        playlistBean.setPlaylistName(zuireBeans.get(i).getName());
                        playlistBean.setPlaylistCoverUrl(zuireBeans.get(i).getCover());
                        list_hot.add(playlistBean);
                    }
                    rv_recommend_hot.setAdapter(hotPlayListAdapter);
                    hotPlayListAdapter.setListener(hotListClickListener);
                    hotPlayListAdapter.notifyDataSetChanged(list_hot);

                }

            }

        };
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        // No parameters are sent; the map is empty.
        postData("/api/index/radioHome", paramsMap, callback);

    }

    /**
     * Image address strings given to the banner; a string is kept only if it also parses as a URL.
     */
    List<String> imagelist = new ArrayList<>();

    /**
     * Rebuilds both image lists from banners and restarts the banner with them. An image string
     * that is not a valid URL, such as one without a scheme, throws MalformedURLException and is
     * skipped, so four banners with one bad image give a banner of three images.
     */
    private void loadImageToList() {

        bannerImageList.clear();
        imagelist.clear();
        for (int i = 0; i < banners.size(); i++) {
            try {
                URL url = new URL(banners.get(i).getImage());
                bannerImageList.add(url);
                imagelist.add(banners.get(i).getImage());
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }


        banner.setImageLoader(new GlideImageLoader(20));
        // Outline clipping is applied only when SDK_INT is above LOLLIPOP; on other versions the
        // banner keeps square corners.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            banner.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // Rounds all four corners with a radius of 20 pixels over the view's current
                    // size.
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 20);
                }
            });
            // Without clipping to the outline, the rounded outline would not trim the banner's
            // content.
            banner.setClipToOutline(true);
        }


        // setImages must come before start, which shows the new image list.
        banner.setImages(imagelist).start();

        if (imagelist.size() > 1) {
            banner.setOnBannerListener(position -> {

            });
        } else {
            banner.setOnClickListener(v -> {
            });
        }

    }

}
