/*
 * Binds ranking-list songs into rows and turns a tap on a row into a play, resume or pause
 * broadcast for the player. Each item's isplay string drives the icon: "0" shows home_dq_bof and
 * any other value shows music_ico_pause. A click reads the flag, calls the caller's listener and
 * clears the previous row's flag. It then resumes the current track, builds a new AudioInfo and
 * broadcasts play after one second, or broadcasts pause. It ends by refreshing the previous row
 * and remembering the clicked one.
 */
package com.bz.huaying.music.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bz.huaying.music.Interface.OnItemClickListener;
import com.bz.huaying.music.R;
import com.bz.huaying.music.View.GlideRoundTransformAll;
import com.bz.huaying.music.application.HPApplication;
import com.bz.huaying.music.base.BaseAdapter2;
import com.bz.huaying.music.base.ViewHolder;
import com.bz.huaying.music.bean.IndexBean;
import com.bz.huaying.music.model.AudioInfo;
import com.bz.huaying.music.model.AudioMessage;
import com.bz.huaying.music.utils.MediaUtil;

import java.util.ArrayList;
import java.util.List;

public class PaiHangAdapter extends BaseAdapter2<IndexBean.DataBean.PaihangbangBean.SongsBean> {

    /**
     * Receives each row click before this adapter changes any flag or sends a broadcast; it is
     * called without a null check, so it must be set before a row is tapped.
     */
    private OnItemClickListener onItemClickListener;
    HPApplication hPApplication;
    /**
     * Every AudioInfo built for a new track is appended here.
     */
    List<AudioInfo> audioInfoList = new ArrayList<>();
    /**
     * Index of the row clicked last; it starts at 0, so the first click clears row 0's flag.
     */
    private int beforePos;

    public PaiHangAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void sethPApplication(HPApplication hPApplication) {
        this.hPApplication = hPApplication;
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {
        //根据position 获取数据
        TextView text_music_name = (TextView) holder.getView(R.id.text_music_name);
        ImageView image_view = (ImageView) holder.getView(R.id.image_view);
        TextView text_music_content = (TextView) holder.getView(R.id.text_music_content);
        TextView text_rd = (TextView) holder.getView(R.id.text_rd);
        ImageView bf_img = (ImageView) holder.getView(R.id.bf_img);
        LinearLayout lin_all = (LinearLayout) holder.getView(R.id.lin_all);

        String singers_name = mDataList.get(position).getSingers_name();
        String songs_name = mDataList.get(position).getName();
        String songs_cover = mDataList.get(position).getCover();
        String songs_renqi = mDataList.get(position).getComment_num();
        // isplay is compared with equals, so each item needs a non-null flag.
        String isplay = mDataList.get(position).getIsplay();

        if (isplay.equals("0")) {
            bf_img.setImageDrawable(mContext.getResources().getDrawable(R.drawable.home_dq_bof));
        } else {
            bf_img.setImageDrawable(mContext.getResources().getDrawable(R.drawable.music_ico_pause));
        }

        // Center-crop with corner radius 6 from GlideRoundTransformAll; tab_ico_music_bg replaces
        // a cover that fails to load.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .error(R.drawable.tab_ico_music_bg)
                .transform(new GlideRoundTransformAll(6));
        Glide.with(mContext).load(songs_cover).apply(options).into(image_view);

        text_music_name.setText("" + songs_name);
        text_music_content.setText("" + singers_name);
        text_rd.setText("" + songs_renqi);

        lin_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row's play flag as it is at this click, before anything below changes it.
                String playing = mDataList.get(position).getIsplay();
                onItemClickListener.onItemClick(view, position);
                // beforePos may be this same row. With beforePos 3, tapping row 3 while it plays
                // resets its flag to "0" here, but playing still holds "1", so the pause branch
                // runs.
                mDataList.get(beforePos).setIsplay("0");

                //数组中是不是暂停
                if (playing.equals("0")) {
                    mDataList.get(position).setIsplay("1");
                    bf_img.setImageDrawable(mContext.getResources().getDrawable(R.drawable.music_ico_pause));
                    AudioInfo cai = HPApplication.getInstance().getCurAudioInfo();
                    // A current track in the application with the same id means the tap resumes
                    // that track instead of building a new one.
                    if (cai != null && cai.getId() == mDataList.get(position).getId()) {
                        Intent resume = new Intent("com.zlm.hp.resume.music");
                        resume.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                        mContext.sendBroadcast(resume);
                        // Returns before the final notifyItemChanged and beforePos update.
                        return;
                    } else {
                        // AudioInfo for the tapped song: its id doubles as the hash, the size is 0
                        // and the extension is mp3. The singer header comes from the first singer
                        // when that list is non-empty.
                        AudioInfo ai = new AudioInfo();
                        ai.setFileSize(0L);
                        ai.setFileSizeText(MediaUtil.getFileSize(ai.getFileSize()));
                        ai.setHash("" + mDataList.get(position).getId());
                        ai.setSingerId(mDataList.get(position).getSinger_ids());
                        ai.setId(mDataList.get(position).getId());
                        ai.setSongName(mDataList.get(position).getName());
                        ai.setSingerName(mDataList.get(position).getSingers_name());
                        ai.setFileExt("mp3");
                        // all_time is multiplied by 1000 for the duration: 215 becomes 215000,
                        // which parseTimeToString then formats as text.
                        ai.setDuration(mDataList.get(position).getAll_time() * 1000);
                        ai.setDurationText(MediaUtil.parseTimeToString((int) ai.getDuration()));
                        ai.setType(2);
                        ai.setLric(mDataList.get(position).getLyric_content());
                        ai.setStatus(2);
                        if (mDataList.get(position).getSingers() != null && mDataList.get(position).getSingers().size() > 0) {
                            ai.setHeader(mDataList.get(position).getSingers().get(0).getHeadurl());
                        }
                        ai.setDownloadUrl(mDataList.get(position).getLink());
                        ai.setCoverimg(mDataList.get(position).getCover());

                        // The track becomes the current one and joins the application's list
                        // through hPApplication, which sethPApplication must have set.
                        hPApplication.setCurAudioInfo(ai);
                        audioInfoList.add(ai);
                        hPApplication.addCurAudioInfo(ai);

                        // The play broadcast is sent from a new thread after a one-second sleep,
                        // so the click returns at once; an interrupt during the sleep skips the
                        // broadcast.
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                try {
                                    Thread.sleep(1000);
                                    String actionPlay = "com.zlm.hp.play.music";
                                    final Intent play = new Intent(actionPlay);

                                    AudioMessage am = new AudioMessage();
                                    am.setAudioInfo(ai);
                                    // The message is stored as the application's current message
                                    // and is also carried in the Intent under com.zlm.hp.am.key.
                                    hPApplication.setCurAudioMessage(am);
                                    play.putExtra("com.zlm.hp.am.key", am);
                                    // FLAG_INCLUDE_STOPPED_PACKAGES lets receivers in stopped
                                    // packages get the broadcast too.
                                    play.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                                    mContext.sendBroadcast(play);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }.start();
                    }
                } else {
                    // Any flag other than "0" at click time counts as playing, so the tap pauses
                    // and the row shows the play icon again.
                    Intent pause = new Intent("com.zlm.hp.pause.music");
                    pause.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                    mContext.sendBroadcast(pause);
                    mDataList.get(position).setIsplay("0");
                    bf_img.setImageDrawable(mContext.getResources().getDrawable(R.drawable.home_dq_bof));
                }

                // Rebinds the previously clicked row so its icon follows the flag cleared above;
                // the clicked row's icon was already set directly on bf_img.
                notifyItemChanged(beforePos);
                beforePos = position;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_paihang_msg;
    }

}
