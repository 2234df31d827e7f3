/*
 * Binds SongsFenLeiActivity's layout views to its fields and routes clicks on img_back and
 * img_more_fenlei to the activity's onClick. unbind reverses this. Each lookup fails at once when
 * a required id is absent or holds an unexpected type. Only the two clickable views are kept here,
 * so unbind can detach their listeners. A second unbind throws.
 */
package com.bz.huaying.music.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.huaying.music.R;
import com.bz.huaying.music.View.MyTabLayout;
import com.bz.huaying.music.View.NoScrollViewPager;
import com.bz.huaying.music.utils.MyGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class SongsFenLeiActivity_ViewBinding implements Unbinder {
  private SongsFenLeiActivity target;

  private View view7f080057;

  private View view7f08005e;

  public SongsFenLeiActivity_ViewBinding(SongsFenLeiActivity target) {
    // Passing the decor view lets the lookups search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public SongsFenLeiActivity_ViewBinding(final SongsFenLeiActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    view7f080057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only mygridview is bound here. The activity's my_gridview is a separate field, filled from
    // the popup layout.
    target.mygridview = Utils.findRequiredViewAsType(source, R.id.mygridview, "field 'mygridview'", MyGridView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", MyTabLayout.class);
    // Several fields use ids with different names: viewPager comes from viewpager, banner from
    // wow_banner and sy_recycle from recyclerView.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", NoScrollViewPager.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.wow_banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.img_more_fenlei, "field 'img_more_fenlei' and method 'onClick'");
    target.img_more_fenlei = Utils.castView(view, R.id.img_more_fenlei, "field 'img_more_fenlei'", ImageView.class);
    view7f08005e = view;
    // Clicks on this view reach the activity's onClick, which opens the category popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lin_fenlei = Utils.findRequiredViewAsType(source, R.id.lin_fenlei, "field 'lin_fenlei'", LinearLayout.class);
    target.sy_recycle = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'sy_recycle'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SongsFenLeiActivity target = this.target;
    // Clearing the target first means a repeated unbind fails here rather than nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.mygridview = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.banner = null;
    target.img_more_fenlei = null;
    target.lin_fenlei = null;
    target.sy_recycle = null;
    target.refreshLayout = null;

    // Removing the listeners drops the references from the retained views back to the activity.
    view7f080057.setOnClickListener(null);
    view7f080057 = null;
    view7f08005e.setOnClickListener(null);
    view7f08005e = null;
  }
}
