/*
 * Runs the first-launch guide: a pager of three full-screen image pages with a row of dot
 * indicators. initView builds the dots and the fragments, and initData hooks a page listener that
 * calls updatePoints to move the highlighted dot. Only the last page shows its start button, which
 * opens login when no token is stored or main when one is, and closes the guide.
 */
package com.orange.rich.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.orange.rich.R;
import com.orange.rich.app.App;
import com.orange.rich.origin.BaseActivity;
import com.orange.rich.origin.BaseFragment;

import app.mvp.base.Presenter;
import app.login.TrustPresenter;
import app.ui.GuidePageChangeListener;
import app.ui.GuideStartClickListener;
import app.mvp.view.FundListBaseView;

import core.config.store.ConfigStore;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity<TrustPresenter> implements FundListBaseView {
    @BindView(R.id.i7)
    public ViewPager vp;
    @BindView(R.id.gg)
    public LinearLayout point_ll;

    /**
     * Parallel to pageStyles: index i gives page i its image and its style, so both arrays need
     * the same length.
     */
    public int[] pageImages = {R.mipmap.guide1, R.mipmap.guide2, R.mipmap.guide3};
    /**
     * Style 3 marks the page that shows the start button.
     */
    public int[] pageStyles = {1, 2, 3};

    /**
     * Shared with the adapter by reference, so pages added here are what the pager reports after
     * notifyDataSetChanged.
     */
    public List<Fragment> fragments = new ArrayList<>();

    public IFragmentPagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.a4;
    }

    @Override
    public TrustPresenter createPresenter() {
        return new TrustPresenter();
    }

    @Override
    public boolean needNetworkCheck() {
        return false;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Behavior 1 is FragmentPagerAdapter's resume-only-current-fragment mode. The fragment
        // list is still empty at this point.
        vp.setAdapter(pagerAdapter = new IFragmentPagerAdapter(getSupportFragmentManager(), 1, fragments));

        // Adds one dot view per page, sized and spaced from dimension resources. Every dot starts
        // with the unselected background.
        for (int i = 0; i < pageImages.length; i++) {
            View guideLinkLl = new View(context);
            int width = (int) App.instance.getResources().getDimension(R.dimen.fd);
            int height = (int) App.instance.getResources().getDimension(R.dimen.ur);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            params.leftMargin = (int) App.instance.getResources().getDimension(R.dimen.c9);
            guideLinkLl.setLayoutParams(params);
            guideLinkLl.setBackgroundResource(R.drawable.cu);

            point_ll.addView(guideLinkLl);
        }

        // Must follow the loop above, because setSelectedPoint reads the children of point_ll.
        setSelectedPoint(0);
        for (int i = 0; i < pageImages.length; i++) {
            GuideFragment fragment = new GuideFragment();
            fragment.setImageRes(pageImages[i]);
            fragment.setPageIndex(pageStyles[i]);
            fragment.setContext(this);
            fragments.add(fragment);
        }
        // Tells the pager that the list went from zero to three pages.
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {
        vp.addOnPageChangeListener(new GuidePageChangeListener(this));
    }

    @Override
    public void initStatusBar() {
        applyStatusBarMode(BaseActivity.MODE_FULL_SCREEN);
    }

    // Called by the page change listener.
    public static void updatePoints(GuideActivity activity, int position) {
        activity.setSelectedPoint(position);
    }

    // Highlights the indicator for the given page; hidden on the last page.
    public final void setSelectedPoint(int position) {
        int childCount = point_ll.getChildCount();
        // With three dots, position 2 hides the whole row. Positions 0 and 1 reset every other dot
        // and highlight their own.
        if (position == childCount - 1) {
            point_ll.setVisibility(View.GONE);
        } else {
            point_ll.setVisibility(View.VISIBLE);
            for (int i = 0; i < childCount; i++) {
                if (i != position) {
                    point_ll.getChildAt(i).setBackgroundResource(R.drawable.cu);
                }
            }
            // position must be a valid child index here.
            point_ll.getChildAt(position).setBackgroundResource(R.drawable.cv);
        }
    }

    /**
     * Serves fragments from the shared list in list order, so page positions match pageImages
     * indexes.
     */
    public static class IFragmentPagerAdapter extends FragmentPagerAdapter {
        public List<Fragment> fragments;

        public IFragmentPagerAdapter(@NonNull FragmentManager fragmentManager, int i, List<Fragment> fragments) {
            super(fragmentManager, i);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        @NonNull
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    public static class GuideFragment extends BaseFragment {
        @BindView(R.id.fq)
        public TextView enter;
        @BindView(R.id.i6)
        public ImageView iv;

        /**
         * Set through the setters before the page is added to the list.
         */
        public int imageRes;
        public int pageIndex;
        /**
         * Host activity, used to start the next screen and then finish the guide.
         */
        public Context context;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A page that the system restores after recreation gets its image, style and host back.
            if (savedInstanceState != null) {
                // Setter values do not survive recreation, so they are read back from the bundle
                // written in onSaveInstanceState.
                imageRes = savedInstanceState.getInt("imageRes");
                pageIndex = savedInstanceState.getInt("pageIndex");
                context = getActivity();
            }
        }

        @Override
        public void onSaveInstanceState(@NonNull Bundle outState) {
            super.onSaveInstanceState(outState);
            outState.putInt("imageRes", imageRes);
            outState.putInt("pageIndex", pageIndex);
        }

        @Override
        public int getLayoutId() {
            return R.layout.dp;
        }

        @Override
        public Presenter createPresenter() {
            return null;
        }

        @Override
        public boolean isNeedNetworkCheck() {
            return false;
        }

        @Override
        public void initData() {
            iv.setImageResource(imageRes);
            // Only pageIndex 3 shows the start button.
            enter.setVisibility(pageIndex == 3 ? View.VISIBLE : View.GONE);
            enter.setOnClickListener(new GuideStartClickListener(this));
        }

        @Override
        public void onResume() {
            super.onResume();
        }

        // Called by the start button listener.
        public static void jumpToMain(GuideFragment fragment) {
            fragment.goToMain();
        }

        public final void goToMain() {
            // context must be an Activity, since it is cast and finished right after the next
            // screen starts.
            startActivity(TextUtils.isEmpty(ConfigStore.get("token", "")) ? new Intent(context, LoginActivity.class) : new Intent(context, MainActivity.class));
            ((Activity) context).finish();
        }

        public void setImageRes(int imageRes) {
            this.imageRes = imageRes;
        }

        public void setContext(Context context) {
            this.context = context;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }
    }
}
