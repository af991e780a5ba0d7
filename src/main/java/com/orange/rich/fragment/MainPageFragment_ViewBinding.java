/*
 * Connects a MainPageFragment to the views of an inflated layout. The constructor fills the
 * fragment's view fields by id and type and wires click listeners to six views. Four of those
 * views are also stored on the fragment, while two are kept only here, and each listener gets this
 * binding and the fragment. unbind clears every field it set, detaches all six listeners through
 * references kept on this binding, and throws if called a second time. Construction is marked for
 * the UI thread.
 */
package com.orange.rich.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.orange.rich.R;
import com.orange.rich.widget.MarqueeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import app.ui.listener.FragmentClickListener;
import app.ui.listener.StarFundTitleClickListener;
import app.ui.listener.GuaranteeTitleClickListener;
import app.ui.listener.MainPageClickListener;
import app.ui.listener.MessageParentClickListener;
import app.ui.listener.ServerParentClickListener;

public class MainPageFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null value marks the bindings as cleared.
   */
  public MainPageFragment target;

  /**
   * The six view fields below exist so unbind can remove the click listeners added in the
   * constructor.
   */
  public View viewHotKeepFundWithTitle;

  public View viewStarFundTitle;

  public View viewGuaranteeTitle;

  public View viewArticleWithTitle;

  /**
   * Holds the view with id message_parent; the fragment has no field for it.
   */
  public View viewFirstIcon;

  /**
   * Holds the view with id server_parent; like viewFirstIcon, it is not stored on the fragment.
   */
  public View viewSecondIcon;

  @UiThread
  public MainPageFragment_ViewBinding(final MainPageFragment target, View source) {
    this.target = target;

    View view;
    target.topLl = Utils.findRequiredViewAsType(source, R.id.topLl, "field 'topLl'", FrameLayout.class);
    target.ntv = Utils.findRequiredViewAsType(source, R.id.ntv, "field 'ntv'", NestedScrollView.class);
    // Field and id names differ here and for topAdRv: refreshLayout is bound to
    // main_refreshLayout, and topAdRv to top_rv.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.main_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.notify = Utils.findRequiredViewAsType(source, R.id.notify, "field 'notify'", LinearLayout.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.topAdRv = Utils.findRequiredViewAsType(source, R.id.top_rv, "field 'topAdRv'", RecyclerView.class);
    // Despite the Rv suffix, this field and guaranteeRv, littlerAdRv and largerAdRv are looked up
    // as LinearLayout, so the layout must declare them with that type or a subclass.
    target.hotKeepFundWithRv = Utils.findRequiredViewAsType(source, R.id.hot_keep_fund_with_rv, "field 'hotKeepFundWithRv'", LinearLayout.class);
    target.starFundRv = Utils.findRequiredViewAsType(source, R.id.star_fund_rv, "field 'starFundRv'", RecyclerView.class);
    target.guaranteeRv = Utils.findRequiredViewAsType(source, R.id.guarantee_rv, "field 'guaranteeRv'", LinearLayout.class);
    target.littlerAdRv = Utils.findRequiredViewAsType(source, R.id.littler_ad_rv, "field 'littlerAdRv'", LinearLayout.class);
    target.largerAdRv = Utils.findRequiredViewAsType(source, R.id.larger_ad_rv, "field 'largerAdRv'", LinearLayout.class);
    target.articleRv = Utils.findRequiredViewAsType(source, R.id.article_rv, "field 'articleRv'", RecyclerView.class);
    target.info_total = Utils.findRequiredViewAsType(source, R.id.info_total, "field 'info_total'", TextView.class);
    target.server_phone = Utils.findRequiredViewAsType(source, R.id.server_phone, "field 'server_phone'", TextView.class);
    // The t_line fields are fetched with findRequiredView and no class, so any view type is
    // accepted for them.
    target.t_line0 = Utils.findRequiredView(source, R.id.t_line0, "field 't_line0'");
    target.t_line1 = Utils.findRequiredView(source, R.id.t_line1, "field 't_line1'");
    target.t_line2 = Utils.findRequiredView(source, R.id.t_line2, "field 't_line2'");
    target.t_line10 = Utils.findRequiredView(source, R.id.t_line10, "field 't_line10'");
    target.t_line11 = Utils.findRequiredView(source, R.id.t_line11, "field 't_line11'");
    target.t_line12 = Utils.findRequiredView(source, R.id.t_line12, "field 't_line12'");
    target.loop_iv = Utils.findRequiredViewAsType(source, R.id.loop_iv, "field 'loop_iv'", ImageView.class);
    // This view and the next two title views are stored on the fragment and also remembered here
    // for unbind; the description text marks each as both a field and a click target.
    view = Utils.findRequiredView(source, R.id.hot_keep_fund_with_title, "field 'hot_keep_fund_with_title' and method 'onClick'");
    target.hot_keep_fund_with_title = view;
    viewHotKeepFundWithTitle = view;
    view.setOnClickListener(new FragmentClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.star_fund_title, "field 'star_fund_title' and method 'onClick'");
    target.star_fund_title = view;
    viewStarFundTitle = view;
    view.setOnClickListener(new StarFundTitleClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.guarantee_title, "field 'guarantee_title' and method 'onClick'");
    target.guarantee_title = view;
    viewGuaranteeTitle = view;
    view.setOnClickListener(new GuaranteeTitleClickListener(this, target));
    // larger_ad_title is bound as a field only and gets no listener.
    target.larger_ad_title = Utils.findRequiredView(source, R.id.larger_ad_title, "field 'larger_ad_title'");
    view = Utils.findRequiredView(source, R.id.article_with_title, "field 'article_with_title' and method 'onClick'");
    target.article_with_title = view;
    viewArticleWithTitle = view;
    view.setOnClickListener(new MainPageClickListener(this, target));
    // The message and server entries get listeners but no fragment field, so the binding's own
    // references are the only handle for detaching them.
    view = Utils.findRequiredView(source, R.id.message_parent, "method 'onClick'");
    viewFirstIcon = view;
    view.setOnClickListener(new MessageParentClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.server_parent, "method 'onClick'");
    viewSecondIcon = view;
    view.setOnClickListener(new ServerParentClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MainPageFragment target = this.target;
    // A repeated unbind throws here before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 27 fields set in the constructor are cleared, in the same order they were bound.
    target.topLl = null;
    target.ntv = null;
    target.refreshLayout = null;
    target.banner = null;
    target.notify = null;
    target.marqueeView = null;
    target.topAdRv = null;
    target.hotKeepFundWithRv = null;
    target.starFundRv = null;
    target.guaranteeRv = null;
    target.littlerAdRv = null;
    target.largerAdRv = null;
    target.articleRv = null;
    target.info_total = null;
    target.server_phone = null;
    target.t_line0 = null;
    target.t_line1 = null;
    target.t_line2 = null;
    target.t_line10 = null;
    target.t_line11 = null;
    target.t_line12 = null;
    target.loop_iv = null;
    target.hot_keep_fund_with_title = null;
    target.star_fund_title = null;
    target.guarantee_title = null;
    target.larger_ad_title = null;
    target.article_with_title = null;

    // Listeners are removed through this binding's references, which still hold the views after
    // the fragment's fields were nulled above.
    viewHotKeepFundWithTitle.setOnClickListener(null);
    viewHotKeepFundWithTitle = null;
    viewStarFundTitle.setOnClickListener(null);
    viewStarFundTitle = null;
    viewGuaranteeTitle.setOnClickListener(null);
    viewGuaranteeTitle = null;
    viewArticleWithTitle.setOnClickListener(null);
    viewArticleWithTitle = null;
    viewFirstIcon.setOnClickListener(null);
    viewFirstIcon = null;
    viewSecondIcon.setOnClickListener(null);
    viewSecondIcon = null;
  }
}
