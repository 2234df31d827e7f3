/*
 * A fragment that shows one category's song lists in a single mixed list. The "id" argument
 * becomes the request tag, with "-1" sent as an empty tag. initView registers refresh and
 * load-more, then starts postTuiSongsList. That call fills attrBeans with recommended lists,
 * numbers them and adds a text header item, then chains into postSongsList. postSongsList pages
 * through the lists into cateBeans and adds an image item. RecyclerViewAdapter receives all three
 * backing lists, so they are changed in place rather than replaced.
 */
package com.bz.huaying.music.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bz.huaying.music.R;
import com.bz.huaying.music.adapter.PaiHangListAdapter;
import com.bz.huaying.music.adapter.RecyclerViewAdapter;
import com.bz.huaying.music.adapter.SongerVideoAdapter;
import com.bz.huaying.music.base.BaseFragment;
import com.bz.huaying.music.bean.ImageItem;
import com.bz.huaying.music.bean.MultipleItem;
import com.bz.huaying.music.bean.SongListBean;
import com.bz.huaying.music.bean.TextItem;
import com.bz.huaying.music.bean.VideoBean;
import com.bz.huaying.music.callbck.StringCallback;
import com.bz.huaying.music.callbck.StringCallbackDialog;
import com.bz.huaying.music.utils.GalleryLayoutManager;
import com.bz.huaying.music.utils.GsonUtils;
import com.bz.huaying.music.utils.RefreshPageUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FenLeiContentFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener, GalleryLayoutManager.OnItemSelectedListener {


    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;

    RecyclerViewAdapter adapter;
    PaiHangListAdapter paiHangListAdapter;
    SongerVideoAdapter videoAdapter;

    int page = 1;

    /**
     * An id of "-1" becomes an empty tag, and the tag is sent with both the recommended and the
     * paged requests.
     */
    String tag = "", type, id;
    private String name;
    List<VideoBean.DataBean.ListBean> list_video = new ArrayList<>();
    private List<SongListBean.DataBean.ListBean> cateBeans = new ArrayList<>();
    /**
     * Recommended lists, numbered from 1 with msg_type 0 before the adapter sees them.
     */
    List<SongListBean.DataBean.ListBean> attrBeans = new ArrayList<>();
    /**
     * Section items read by the adapter; after the first full load this list holds a TextItem and
     * then an ImageItem.
     */
    private List<MultipleItem> multipleItemList = new ArrayList<>();
    SongListBean songListBean;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fenlei_content;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        // The fragment needs arguments with a non-null "id"; otherwise the tag check below throws.
        name = arguments.getString("name");
        type = arguments.getString("type");
        id = arguments.getString("id");
        tag = id;
        if (tag.equals("-1")) {
            tag = "";
        }
        if (name == null) {
            // A missing name is replaced by a fixed fallback text.
            name = "\u53c2\u6570\u975e\u6cd5";
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //刷新
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                postSongsList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                postSongsList();
            }
        });

        // Only the recommended request starts here, because its success is what triggers the first
        // paged request.
        postTuiSongsList();


    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

    }


    @Override
    public void initData() {

    }

    @Override
    public void onItemSelected(RecyclerView recyclerView, View item, int position) {
        item.setOnClickListener(v -> {

        });
    }

    public void postSongsList() {
        HashMap<String, String> map = new HashMap<>();
        // Both requests read the same page counter, so the recommended call made at start-up sends
        // page 1.
        map.put("page", page + "");
        map.put("limit", "10");
        map.put("tag", tag + "");
        postData("/api/song/songlist", map, new StringCallbackDialog(getBaseActivity()) {
            @Override
            public void onSuccess(Response<String> response) {
                songListBean = new GsonUtils().gsonToBean(response.body().toString(), SongListBean.class);
                // Page 1 clears earlier paged rows so a refresh does not append duplicates.
                if (page == 1) {
                    refreshLayout.finishRefresh();
                    cateBeans.clear();
                } else {
                    refreshLayout.finishLoadMore();
                }
                cateBeans.addAll(songListBean.getData().getList());

                // The size check stops repeated refreshes from adding more image items: after the
                // first chain the list is [TextItem, ImageItem] and stays at two entries.
                if (multipleItemList.size() < 2) {
                    multipleItemList.add(new ImageItem());
                }

                // Page 1 (or the first answered page when page 1 failed) builds the adapter over the
                // three backing lists; later pages only notify it, so the list stays where the user
                // scrolled.
                if (page == 1 || adapter == null) {
                    adapter = new RecyclerViewAdapter(getBaseActivity(), multipleItemList, attrBeans, cateBeans);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
                    recyclerView.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
                // Fewer rows than the limit of 10 means the last page was reached, so load-more is
                // switched off.
                if (songListBean.getData().getList().size() < 10) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed page ends its animation, and the next load-more asks for it again.
                page = RefreshPageUtil.endFailedPage(refreshLayout, page);
            }
        });

    }

    /**
     * This request uses the plain callback with no onError override, so a failure never reaches
     * postSongsList and the paged list only loads after a later pull.
     */
    public void postTuiSongsList() {

        HashMap<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("limit", "10");
        map.put("tag", tag + "");
        map.put("recom", "1");
        postData("/api/song/songlist", map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The same field is overwritten again when the chained paged response arrives.
                songListBean = new GsonUtils().gsonToBean(response.body().toString(), SongListBean.class);

                attrBeans.clear();
                attrBeans.addAll(songListBean.getData().getList());

                // Positions are 1-based: three recommended lists get the indexes 1, 2 and 3.
                for (int i = 0; i < attrBeans.size(); i++) {
                    attrBeans.get(i).setIndex(i + 1);
                    attrBeans.get(i).setMsg_type(0);
                }

                if (multipleItemList.size() < 1) {
                    multipleItemList.add(new TextItem());
                }

                // Chaining here fills attrBeans before page 1 builds the adapter that reads it.
                postSongsList();
            }
        });
    }


}
