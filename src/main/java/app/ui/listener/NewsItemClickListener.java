package app.ui.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orange.rich.fragment.MainPageFragment;

import app.util.CommonUtils;
import common.text.MessageFormatter;

public class NewsItemClickListener implements f.c.a.a.a.e.d_2 {
    public final MainPageFragment fragment;

    public NewsItemClickListener(MainPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Builds a relative path from the clicked article's id, e.g. id 42 gives
        // news/detail?id=42.
        CommonUtils.openH5(MessageFormatter.builder("news/detail?id=")
                .append(MainPageFragment.getArticleList(fragment).get(position).getId()).toString());
    }
}
