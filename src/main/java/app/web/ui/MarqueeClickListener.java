/*
 * Click handler that toggles a MarqueeView's scrolling: if MarqueeView.canMarquee allows it, a
 * running marquee stops and a stopped one starts, otherwise clicks do nothing.
 */
package app.web.ui;

import android.view.View;

import com.orange.rich.widget.MarqueeView;

public class MarqueeClickListener implements View.OnClickListener {

    public final MarqueeView marqueeView;

    public MarqueeClickListener(MarqueeView marqueeView) {
        this.marqueeView = marqueeView;
    }

    @Override
    public void onClick(View v) {
        if (MarqueeView.canMarquee(marqueeView)) {
            if (MarqueeView.isMarquee(marqueeView)) {
                marqueeView.stop();
            } else {
                marqueeView.start();
            }
        }
    }

}
