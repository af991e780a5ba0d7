/*
 * Opens the news detail for a tapped article by appending the article's id to the relative path
 * news/detail?id=.
 */
package app.ui.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.orange.rich.fragment.MainPageFragment;

import app.util.CommonUtils;
import common.text.MessageFormatter;

public class NewsItemClickListener implements OnItemClickListener {
    public final MainPageFragment fragment;

    public NewsItemClickListener(MainPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // position indexes fragment.articles, so that list must hold the same items in the same
        // order as the adapter's data. Unlike the ad taps, no analytics click is reported here.
        CommonUtils.openH5(MessageFormatter.builder("news/detail?id=")
                .append(fragment.articles.get(position).getId()).toString());
    }
}
