/*
 * Shows one follow list in a pull-to-refresh RecyclerView, chosen by the "name" argument. "歌手"
 * loads singer entries with type 3 and "好友" loads user entries with type 1 from
 * /api/user_care/careList, ten per page. Both loaders share the page field: refresh resets it to 1
 * and rebuilds the adapter, while load-more increments it and appends. Each row's img_more child
 * opens a confirm dialog, and a confirmed unfollow posts to its own endpoint and removes that row
 * when the server answers code 0. onCreate must read the arguments before initView, which branches
 * on name.
 */
package com.bz.huaying.music.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;

import com.bz.huaying.music.R;
import com.bz.huaying.music.activity.SongerIndexActivity;
import com.bz.huaying.music.adapter.GuanZhuListAdapter;
import com.bz.huaying.music.adapter.GuanZhuSingerListAdapter;
import com.bz.huaying.music.base.BaseFragment;
import com.bz.huaying.music.bean.GuanZhuSingerBean;
import com.bz.huaying.music.bean.MsgBean;
import com.bz.huaying.music.bean.MyGuanZhuBean;
import com.bz.huaying.music.callbck.StringCallbackDialog;
import com.bz.huaying.music.utils.GsonUtils;
import com.bz.huaying.music.utils.IAlertDialog;
import com.bz.huaying.music.utils.RefreshPageUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lmlibrary.utils.ToastUtils;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
* 我的关注列表
* */
public class GuanzhuListFragment extends BaseFragment implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * 1-based page number sent with every list request. Since name does not change after onCreate,
     * only one loader ever uses it in an instance.
     */
    int page=1;
    String name;
    int type;
    String attr_id;
    /**
     * Row data for the user list. Each change to it is followed by notifyDataSetChanged on
     * zhuListAdapter, or by building a new adapter on it.
     */
    List<MyGuanZhuBean.DataBean.ListBean> listBeans=new ArrayList<>();
    /**
     * Same role for the singer list; only one of the two lists is filled in any instance.
     */
    List<GuanZhuSingerBean.DataBean.ListBean> singerBeans=new ArrayList<>();
    GuanZhuListAdapter zhuListAdapter;
    GuanZhuSingerListAdapter singerListAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are read here rather than in initView, so name is set before any loader
        // runs.
        Bundle bundle=getArguments();
        name=bundle.getString("name");
        attr_id=bundle.getString("attrid");
        // Without a "name" argument, name gets a placeholder that matches neither branch, so the
        // equals calls cannot throw and no list request is sent.
        if (name==null){
            name="参数非法";
        }
        if (name.equals("歌手")){
            type=3;
        }else if (name.equals("好友")){
            type=1;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.guanzhu_layout;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // The first page loads as soon as the view exists. When name matches neither value, the
        // list stays empty and refresh or load-more does nothing.
        if (name.equals("歌手")){
            postMsgListSinger();
        }else if (name.equals("好友")){
            postMsgList();
        }

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request, so the first load-more after the initial load
                // asks for page 2.
                page++;

                if (name.equals("歌手")){
                    postMsgListSinger();
                }else if (name.equals("好友")){
                    postMsgList();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the success handler clear the list and replace the adapter
                // instead of appending.
                page=1;
                if (name.equals("歌手")){
                    postMsgListSinger();
                }else if (name.equals("好友")){
                    postMsgList();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Loads one page of followed users. All request values are strings, so page 3 is sent as "3",
     * with limit "10" and type "1".
     */
    public void postMsgList(){
        Map<String,String> map=new HashMap<>();
        map.put("page",""+page);
        map.put("limit","10");
        map.put("type","1");
        postData("/api/user_care/careList", map, new StringCallbackDialog(getBaseActivity()) {
            @Override
            public void onSuccess(Response<String> response) {

                Log.d("TAGGGGGG","---------------好友------------"+response.body().toString());
                MyGuanZhuBean msgBean= GsonUtils.gsonIntance().gsonToBean(response.body().toString(),MyGuanZhuBean.class);
                // Only code 0 counts as success. Any other code is passed to onError, so the page
                // number is handled the same way as for a failed request.
                if (msgBean.getCode()==0){
                    // Page 1 replaces the rows and ends the refresh animation; later pages keep
                    // the rows and end the load-more animation.
                    if (page == 1) {
                        listBeans.clear();
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }

                    listBeans.addAll(msgBean.getData().getList());

                    // A fresh adapter and layout manager are installed on every page-1 load, so
                    // refresh discards the old adapter; later pages only notify the existing one.
                    if (page==1){
                        zhuListAdapter=new GuanZhuListAdapter(listBeans);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
                        recyclerView.setAdapter(zhuListAdapter);
                    }else {
                        zhuListAdapter.notifyDataSetChanged();
                    }

                    // The listener is set again after each page on whichever adapter is current,
                    // so a replaced adapter gets it too; only the img_more child reacts.
                    zhuListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                        switch (view.getId()) {
                            case R.id.img_more:
                                cancleUser(position);
                                break;
                        }
                    });

                    // A short page marks the end: with 7 rows returned, load-more is turned off. A
                    // full last page of 10 needs one more request, returning fewer rows, before it
                    // stops.
                    if (msgBean.getData().getList().size() < 10) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    onError(response);
                }
            }

            // Runs on a failed request and also, through the else branch above, on a non-zero
            // code.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A refused or failed page ends its animation, and the next load-more asks for it
                // again.
                page = RefreshPageUtil.endFailedPage(refreshLayout, page);
            }
        });

    }

    /**
     * Same paging flow as postMsgList, but with type 3, the singer bean and adapter, and a row
     * click that opens SongerIndexActivity.
     */
    public void postMsgListSinger(){
        Map<String,String> map=new HashMap<>();
        map.put("page",""+page);
        map.put("limit","10");
        map.put("type","3");
        postData("/api/user_care/careList", map, new StringCallbackDialog(getBaseActivity()) {
            @Override
            public void onSuccess(Response<String> response) {

                Log.d("TAGGGGGG","-----------歌手----------------"+page+"*******"+response.body().toString());
                GuanZhuSingerBean msgBean= GsonUtils.gsonIntance().gsonToBean(response.body().toString(),GuanZhuSingerBean.class);
                if (msgBean.getCode()==0){
                    if (page == 1) {
                        singerBeans.clear();
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }

                    singerBeans.addAll(msgBean.getData().getList());

                    if (page==1){
                        singerListAdapter=new GuanZhuSingerListAdapter(singerBeans);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
                        recyclerView.setAdapter(singerListAdapter);
                    }else {
                        singerListAdapter.notifyDataSetChanged();
                    }

                    singerListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // The id is read from singerBeans at click time and turned into a
                            // string for the songer_id extra.
                            String songer_id=""+singerBeans.get(position).getS_id();
                            startActivity(new Intent(getBaseActivity(),SongerIndexActivity.class).
                                    putExtra("songer_id",songer_id));
                        }
                    });

                    singerListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                        switch (view.getId()) {
                            case R.id.img_more:
                                cancleguanzhu(position);
                                break;
                        }
                    });

                    if (msgBean.getData().getList().size() < 10) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    onError(response);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A refused or failed page ends its animation, and the next load-more asks for it
                // again.
                page = RefreshPageUtil.endFailedPage(refreshLayout, page);
            }
        });

    }

    /**
     * Asks for confirmation before unfollowing. Nothing is sent unless the positive button is
     * pressed.
     */
    private void cancleguanzhu(int pos){
        IAlertDialog iAlertDialog =new IAlertDialog(getBaseActivity(), IAlertDialog.LayoutStyle.DEFAULT, Gravity.CENTER);
        iAlertDialog.setMessage("取消关注该歌手？");
        iAlertDialog.setPositiveMsg("确定");

        iAlertDialog.setPositiveOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // pos is the position captured when img_more was tapped. The singer id is looked
                // up only once the user confirms.
                String songer_id=""+singerBeans.get(pos).getS_id();
                toguanzhu(songer_id,pos);
            }
        });

        iAlertDialog.show();
    }

    /**
     * User counterpart of cancleguanzhu: it reads user_id from listBeans and calls toQuguanzhu.
     */
    private void cancleUser(int pos){
        IAlertDialog iAlertDialog =new IAlertDialog(getBaseActivity(), IAlertDialog.LayoutStyle.DEFAULT, Gravity.CENTER);
        iAlertDialog.setMessage("取消关注该用户？");
        iAlertDialog.setPositiveMsg("确定");

        iAlertDialog.setPositiveOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String user_id=""+listBeans.get(pos).getUser_id();
                toQuguanzhu(user_id,pos);
            }
        });

        iAlertDialog.show();
    }

    //取消关注歌手接口
    public void toguanzhu(String songer_id,int pos){
        // Posts the singer id with type 2 to singerCare; toQuguanzhu sends the same type value to
        // the user endpoint.
        Map<String,String> map=new HashMap<>();
        map.put("id",""+songer_id);
        map.put("type","2");
        postData("/api/user_care/singerCare", map, new StringCallbackDialog(getBaseActivity()) {
            @Override
            public void onSuccess(Response<String> response) {

                MsgBean msgBean=GsonUtils.gsonIntance().gsonToBean(response.body().toString(),MsgBean.class);
                // The server message is shown whatever the code; only code 0 removes the row at
                // pos and refreshes the singer adapter.
                ToastUtils.showToast(msgBean.getMsg());
                if (msgBean.getCode()==0){
                    singerBeans.remove(pos);
                    singerListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    //取消关注用户接口
    public void toQuguanzhu(String user_id,int pos){
        // Posts the user id with type 2 to /api/user_care/care.
        Map<String,String> map=new HashMap<>();
        map.put("id",""+user_id);
        map.put("type","2");
        postData("/api/user_care/care", map, new StringCallbackDialog(getBaseActivity()) {
            @Override
            public void onSuccess(Response<String> response) {

                MsgBean msgBean=GsonUtils.gsonIntance().gsonToBean(response.body().toString(),MsgBean.class);
                ToastUtils.showToast(msgBean.getMsg());
                // On code 0 the row at pos leaves listBeans and the user adapter redraws;
                // otherwise the list stays unchanged.
                if (msgBean.getCode()==0){
                    listBeans.remove(pos);
                    zhuListAdapter.notifyDataSetChanged();
                }


            }
        });
    }

    /**
     * Row child clicks are handled by the lambdas that the loaders set on each adapter, not by
     * this method.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
