/*
 * Connects MyFragment to its inflated layout. The constructor looks up nineteen views by id in the
 * source view and assigns them to the fragment's fields. For thirteen of them it installs a
 * debouncing click listener that forwards to the fragment's single onClick(View), and it keeps
 * those thirteen views in this object's own fields so unbind() can later detach their listeners.
 * unbind() may run only once; afterwards neither the fragment fields nor the kept views are
 * referenced.
 */
package com.bz.huaying.music.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bz.huaying.music.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields receive the views; unbind() sets it to null, and that null is how a
   * second unbind() call is detected.
   */
  private MyFragment target;
  
  /**
   * Kept only so unbind() can remove the click listener from this view; each of the other View
   * fields below does the same for its own id.
   */
  private View imgAlockView;
  
  private View imgHeaderView;
  
  private View relQdView;
  
  private View guanzhuView;
  
  private View fensiView;
  
  private View jifenView;
  
  private View myMsgView;
  
  private View remberView;
  
  private View myPinglunView;
  
  private View setView;
  
  private View aboutUsView;
  
  private View callUsView;
  
  private View cancleLoginView;
  
  /**
   * Expects source to be the root of the fragment's inflated layout. Butter Knife's
   * findRequiredView throws IllegalStateException when an id is absent and puts the description
   * string in the message, so a layout missing any of these ids fails here rather than later with
   * a null field.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;
    
    View view;
    // Clickable views take two steps. findRequiredView returns the plain View, then castView
    // checks it against the field type, ImageView here, so the same object can both fill the typed
    // field and be kept for unbinding.
    view = Utils.findRequiredView(source, R.id.img_alock, "field 'img_alock' and method 'onClick'");
    target.img_alock = Utils.castView(view, R.id.img_alock, "field 'img_alock'", ImageView.class);
    imgAlockView = view;
    // DebouncingOnClickListener drops a rapid repeat click before calling doClick. The clicked
    // view p0 is passed on, which lets the one onClick in the fragment tell which of the thirteen
    // sources fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_header, "field 'img_header' and method 'onClick'");
    target.img_header = Utils.castView(view, R.id.img_header, "field 'img_header'", QMUIRadiusImageView.class);
    imgHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views use findRequiredViewAsType, which does the lookup and the cast in one
    // call. No View is kept for them because no listener has to be removed later.
    target.text_user_name = Utils.findRequiredViewAsType(source, R.id.text_user_name, "field 'text_user_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_qd, "field 'rel_qd' and method 'onClick'");
    target.rel_qd = Utils.castView(view, R.id.rel_qd, "field 'rel_qd'", RelativeLayout.class);
    relQdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_guanzhu, "field 'lin_guanzhu' and method 'onClick'");
    target.lin_guanzhu = Utils.castView(view, R.id.lin_guanzhu, "field 'lin_guanzhu'", LinearLayout.class);
    guanzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_fensi, "field 'lin_fensi' and method 'onClick'");
    target.lin_fensi = Utils.castView(view, R.id.lin_fensi, "field 'lin_fensi'", LinearLayout.class);
    fensiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_jifen, "field 'lin_jifen' and method 'onClick'");
    target.lin_jifen = Utils.castView(view, R.id.lin_jifen, "field 'lin_jifen'", LinearLayout.class);
    jifenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_my_msg, "field 'lin_my_msg' and method 'onClick'");
    target.lin_my_msg = Utils.castView(view, R.id.lin_my_msg, "field 'lin_my_msg'", LinearLayout.class);
    myMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_gz = Utils.findRequiredViewAsType(source, R.id.text_gz, "field 'text_gz'", TextView.class);
    target.text_fensi = Utils.findRequiredViewAsType(source, R.id.text_fensi, "field 'text_fensi'", TextView.class);
    target.text_jifen = Utils.findRequiredViewAsType(source, R.id.text_jifen, "field 'text_jifen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_rember, "field 'rel_rember' and method 'onClick'");
    target.rel_rember = Utils.castView(view, R.id.rel_rember, "field 'rel_rember'", RelativeLayout.class);
    remberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rel_ruzhu is bound without a click listener, unlike the other RelativeLayout rows, so taps
    // on it never reach onClick.
    target.rel_ruzhu = Utils.findRequiredViewAsType(source, R.id.rel_ruzhu, "field 'rel_ruzhu'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rel_my_pinglun, "field 'rel_my_pinglun' and method 'onClick'");
    target.rel_my_pinglun = Utils.castView(view, R.id.rel_my_pinglun, "field 'rel_my_pinglun'", RelativeLayout.class);
    myPinglunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_set, "field 'rel_set' and method 'onClick'");
    target.rel_set = Utils.castView(view, R.id.rel_set, "field 'rel_set'", RelativeLayout.class);
    setView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_about_us, "field 'rel_about_us' and method 'onClick'");
    target.rel_about_us = Utils.castView(view, R.id.rel_about_us, "field 'rel_about_us'", RelativeLayout.class);
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_call_us, "field 'rel_call_us' and method 'onClick'");
    target.rel_call_us = Utils.castView(view, R.id.rel_call_us, "field 'rel_call_us'", RelativeLayout.class);
    callUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_cancle_login, "field 'text_cancle_login' and method 'onClick'");
    target.text_cancle_login = Utils.castView(view, R.id.text_cancle_login, "field 'text_cancle_login'", TextView.class);
    cancleLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // text_qd is display-only; it gets no listener even though rel_qd above does.
    target.text_qd = Utils.findRequiredViewAsType(source, R.id.text_qd, "field 'text_qd'", TextView.class);
  }

  /**
   * Clears bindings in a fixed order. It reads and nulls this.target first, so a second call finds
   * null and throws. It then nulls all nineteen fragment fields, and finally detaches and drops
   * the thirteen kept clickable views.
   */
  @Override
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point any access from MyFragment to these fields sees null.
    target.img_alock = null;
    target.img_header = null;
    target.text_user_name = null;
    target.rel_qd = null;
    target.lin_guanzhu = null;
    target.lin_fensi = null;
    target.lin_jifen = null;
    target.lin_my_msg = null;
    target.text_gz = null;
    target.text_fensi = null;
    target.text_jifen = null;
    target.rel_rember = null;
    target.rel_ruzhu = null;
    target.rel_my_pinglun = null;
    target.rel_set = null;
    target.rel_about_us = null;
    target.rel_call_us = null;
    target.text_cancle_login = null;
    target.text_qd = null;

    // Setting the listener to null drops the anonymous listener, which captures target, so the
    // view no longer references the fragment. The field is nulled afterwards so this binding
    // object does not hold the view either.
    imgAlockView.setOnClickListener(null);
    imgAlockView = null;
    imgHeaderView.setOnClickListener(null);
    imgHeaderView = null;
    relQdView.setOnClickListener(null);
    relQdView = null;
    guanzhuView.setOnClickListener(null);
    guanzhuView = null;
    fensiView.setOnClickListener(null);
    fensiView = null;
    jifenView.setOnClickListener(null);
    jifenView = null;
    myMsgView.setOnClickListener(null);
    myMsgView = null;
    remberView.setOnClickListener(null);
    remberView = null;
    myPinglunView.setOnClickListener(null);
    myPinglunView = null;
    setView.setOnClickListener(null);
    setView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    callUsView.setOnClickListener(null);
    callUsView = null;
    cancleLoginView.setOnClickListener(null);
    cancleLoginView = null;
  }
}
