/*
 * Binds article rows. For each row BaseQuickAdapter hands over, convert sets the title, the source
 * name and the creation date as yyyy-MM-dd, then loads the photo with an alternate placeholder.
 * The fragment argument is not kept.
 */
package app.ui.listener;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.orange.rich.R;
import com.orange.rich.data.general.FirstAdData;
import com.orange.rich.fragment.MainPageFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.util.CommonUtils;

public class ArticleListAdapter extends BaseQuickAdapter<FirstAdData.Article, BaseViewHolder> {

    public ArticleListAdapter(MainPageFragment fragment, int layoutResId, @Nullable List<FirstAdData.Article> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder viewHolder, FirstAdData.Article article) {
        TextView title = viewHolder.findView(R.id.tv_article_title);
        TextView source = viewHolder.findView(R.id.tv_article_source);
        TextView time = viewHolder.findView(R.id.tv_article_time);
        ImageView photo = viewHolder.findView(R.id.iv_article_photo);
        LinearLayout multiPart = viewHolder.findView(R.id.ll_article_multi);
        LinearLayout singlePart = viewHolder.findView(R.id.ll_article_single);
        TextView brief = viewHolder.findView(R.id.tv_article_brief);
        ImageView singlePhoto = viewHolder.findView(R.id.iv_article_single_photo);

        // TextView shows empty text when given null, so a missing title or source leaves the field
        // blank.
        title.setText(article.getTitle());
        source.setText(article.getSourceName());

        // A value with fewer than 13 digits is read as seconds. For example, 1600000000 (10
        // digits) has "000" appended and becomes 1600000000000, the same as multiplying by 1000. A
        // 13-digit value is used as milliseconds unchanged.
        long date = article.getCreateTime();

        // second-based timestamps are turned into milliseconds
        if (String.valueOf(date).length() < 13) {
            date = Long.valueOf(String.valueOf(date) + "000");
        }

        Date date2 = new Date(date);
        // SimpleDateFormat uses the device's default time zone, so the same timestamp can show a
        // different day in another zone.
        time.setText(new SimpleDateFormat("yyyy-MM-dd").format(date2));

        String url = article.getPhoto();

        // Loading and placeholder handling for the photo, including a null url, are left to
        // CommonUtils.
        CommonUtils.loadImageWithAltPlaceholder(url, photo);
    }
}
