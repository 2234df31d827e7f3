/*
 * Shows a song's comments. The header comes straight from intent extras, then loadData fetches the
 * comments once and gives the hot and newest lists their own CommentAdapter. Tapping the heart in
 * either list goes through likeComment, which toggles the like on the server. Only on success does
 * it change the shared CommentBean and redraw that row.
 */
package com.bz.huaying.music.song.mvp.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bz.huaying.music.R;
import com.bz.huaying.music.api.ApiClient;
import com.bz.huaying.music.song.bean.MusicCommentBean;
import com.bz.huaying.music.ui.BaseActivity;
import com.bz.huaying.music.widget.RikkaRoundRectView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 歌曲评论：头部是封面、歌名、歌手（extra id、cover、name、artist），下面是热门评论和最新评论，点赞心可点赞或取消
 */
public class CommentActivity extends BaseActivity {

    RikkaRoundRectView ivCover;
    TextView tvSongName;
    TextView tvArtist;
    RecyclerView rvHotComment;
    RecyclerView rvNewComment;
    private int mSongId;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_comment;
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
        // A missing id defaults to 0, and that 0 is still sent in the requests.
        mSongId = getIntent().getIntExtra("id", 0);
        Glide.with(this).load(getIntent().getStringExtra("cover")).into(ivCover);
        tvSongName.setText(getIntent().getStringExtra("name"));
        tvArtist.setText(getIntent().getStringExtra("artist"));
        rvHotComment.setLayoutManager(new LinearLayoutManager(this));
        rvNewComment.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void loadData(boolean isSdCard) {
        // Only observeOn is set here, so the callbacks touch views on the main thread. Any error
        // ends in the generic network message, and a nonzero code shows the server's message and
        // leaves both lists unset.
        ApiClient.getApiService().getMusicComment(mSongId).observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
            if (bean.getCode() != 0) {
                showMessage(bean.getMsg());
                return;
            }
            // Each list gets its own adapter, so a heart click always resolves against the list it
            // was tapped in.
            rvHotComment.setAdapter(new CommentAdapter(bean.getData().getHot()));
            rvNewComment.setAdapter(new CommentAdapter(bean.getData().getList()));
        }, e -> showMessage("网络连接错误"));
    }

    /**
     * 点赞或取消点赞，成功后改变点赞状态和数量
     */
    private void likeComment(BaseQuickAdapter adapter, MusicCommentBean.CommentBean comment, int position) {
        // A comment with is_like 1 gets unliked; any other value gets liked.
        boolean like = comment.getIs_like() != 1;
        // The flag is sent as 1 to like and 0 to unlike; the last argument is always 1 here.
        ApiClient.getApiService().likeComment(mSongId, comment.getId(), like ? 1 : 0, 1).observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
            if (bean.getCode() != 0) {
                showMessage(bean.getMsg());
                return;
            }
            comment.setIs_like(like ? 1 : 0);
            // The count changes locally and is not re-read from the server. For example, 12
            // becomes 13 on like and returns to 12 on unlike.
            comment.setLike_num(comment.getLike_num() + (like ? 1 : -1));
            // Rebinds only this row, so convert redraws the count and heart from the changed bean.
            adapter.notifyItemChanged(position);
        }, e -> showMessage("网络连接错误"));
    }

    private class CommentAdapter extends BaseQuickAdapter<MusicCommentBean.CommentBean, BaseViewHolder> {

        CommentAdapter(List<MusicCommentBean.CommentBean> data) {
            super(R.layout.item_song_comment, data);
            // The only child registered for clicks is the heart added in convert, so every child
            // click here is a like toggle.
            setOnItemChildClickListener((adapter, view, position) -> likeComment(adapter, getItem(position), position));
        }

        @Override
        protected void convert(BaseViewHolder helper, MusicCommentBean.CommentBean item) {
            // Null user info gives a null load, so no avatar is shown, and an empty name.
            Glide.with(mContext).load(item.getUser_info() == null ? null : item.getUser_info().getHeadurl()).into((ImageView) helper.getView(R.id.iv_comment_avatar));
            helper.setText(R.id.tv_comment_name, item.getUser_info() == null ? "" : item.getUser_info().getNick_name())
                    .setText(R.id.tv_comment_time, item.getCreate_time())
                    .setText(R.id.tv_comment_content, item.getContent())
                    .setText(R.id.tv_comment_like, item.getLike_num() + "")
                    .setImageDrawable(R.id.iv_comment_like, mContext.getResources().getDrawable(item.getIs_like() == 1 ? R.drawable.ico_dz_2 : R.drawable.ico_dz))
                    .addOnClickListener(R.id.iv_comment_like);
        }
    }
}
