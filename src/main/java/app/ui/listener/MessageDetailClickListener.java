/*
 * Opens the message detail for the fragment's current notice. The relative path is built as
 * mine/message-detail?id= followed by the notice id.
 */
package app.ui.listener;

import android.view.View;

import com.orange.rich.fragment.MainPageFragment;

import app.util.CommonUtils;
import common.text.MessageFormatter;

public class MessageDetailClickListener implements View.OnClickListener {
    public final MainPageFragment fragment;

    public MessageDetailClickListener(MainPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // With no notice loaded, the tap does nothing.
        if (fragment.noticeInfo != null) {
            CommonUtils.openH5(MessageFormatter.builder("mine/message-detail?id=")
                    .append(fragment.noticeInfo.getId()).toString());
        }
    }
}
