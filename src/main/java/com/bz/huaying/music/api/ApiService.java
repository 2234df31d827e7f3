/*
 * Declares the backend's HTTP GET endpoints for Retrofit, one method each for recommended
 * playlists, phone login, playlist and song comments, liked songs, liking songs and comments,
 * banners, lyrics and song details. Each method's query arguments become URL parameters, and the
 * response body is parsed into the named bean and delivered through an RxJava Observable. Paths
 * have no leading slash, so they resolve under the path of BASE_URL.
 */
package com.bz.huaying.music.api;

import com.bz.huaying.music.R;
import com.bz.huaying.music.application.HPApplication;
import com.bz.huaying.music.bean.BannerBean;
import com.bz.huaying.music.bean.LikeListBean;
import com.bz.huaying.music.bean.LoginBean;
import com.bz.huaying.music.bean.MainRecommendPlayListBean;
import com.bz.huaying.music.song.bean.CommentLikeBean;
import com.bz.huaying.music.song.bean.LikeMusicBean;
import com.bz.huaying.music.song.bean.LyricBean;
import com.bz.huaying.music.song.bean.MusicCommentBean;
import com.bz.huaying.music.song.bean.PlayListCommentBean;
import com.bz.huaying.music.song.bean.SongDetailBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiService {
    /**
     * Evaluated once, when the interface is first initialized, from the server_url string
     * resource, so the application instance must exist by then. The trailing slash is needed
     * because Retrofit requires base URLs to end with "/".
     */
    String BASE_URL= HPApplication.getInstance().getString(R.string.server_url) + "/";

    /**
     * 推荐歌单
     *
     * @return
     */
    @GET("recommend/resource")
    Observable<MainRecommendPlayListBean> getRecommendPlayList();


    /**
     * 登录接口
     *
     * @param phone
     * @param password
     * @return
     */
    @GET("login/cellphone")
    Observable<LoginBean> login(@Query("phone") String phone,
                                @Query("password") String password);

    /**
     * 获取歌单评论
     *
     * @param id
     * @return
     */
    @GET("comment/playlist")
    Observable<PlayListCommentBean> getPlaylistComment(@Query("id") long id);

    /**
     * 获取音乐评论
     *
     * @param id
     * @return
     */
    @GET("comment/music")
    Observable<MusicCommentBean> getMusicComment(@Query("id") long id);

    /**
     * 获取喜欢列表
     *
     * @param uid
     * @return
     */
    @GET("likelist")
    Observable<LikeListBean> getLikeList(@Query("uid") long uid);

    /**
     * 喜欢音乐
     *
     * @param id
     * @return
     */
    @GET("like")
    Observable<LikeMusicBean> likeMusice(@Query("id") long id);

    /**
     * 评论点赞
     *
     * @param id
     * @param cid
     * @param t
     * @param type
     * @return
     */
    @GET("comment/like")
    Observable<CommentLikeBean> likeComment(@Query("id") long id, @Query("cid") long cid, @Query("t") int t, @Query("type") int type);

    /**
     * 获取轮播图
     *
     * @param type
     * @return
     */
    @GET("banner")
    Observable<BannerBean> getBanner(@Query("type") String type);


    /**
     * 获取歌词
     *
     * @param id
     * @return
     */
    @GET("lyric")
    Observable<LyricBean> getLyric(@Query("id") long id);

    /**
     * 获取音乐详情
     *
     * @param id
     * @return
     */
    @GET("song/detail")
    Observable<SongDetailBean> getSongDetail(@Query("ids") long id);

}
