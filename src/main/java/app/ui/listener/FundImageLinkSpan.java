/*
 * Clickable text span that opens a fund product's image URL as an H5 page when tapped and draws
 * its text underlined.
 */
package app.ui.listener;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.orange.rich.data.general.FundProductData;
import com.orange.rich.fragment.FundListFragment;

import app.util.CommonUtils;

public class FundImageLinkSpan extends ClickableSpan {
    /**
     * The URL is read at click time, so changes to this product object before the tap are picked
     * up.
     */
    public final FundProductData productData;

    public FundImageLinkSpan(FundListFragment fundListFragment, FundProductData productData) {
        this.productData = productData;
    }

    @Override
    public void onClick(View view) {
        CommonUtils.openH5(this.productData.getFundImageUrl());
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // Since super.updateDrawState is not called, ClickableSpan's link colour is not applied;
        // the text keeps its own colour and only gains an underline.
        textPaint.setUnderlineText(true);
    }
}
