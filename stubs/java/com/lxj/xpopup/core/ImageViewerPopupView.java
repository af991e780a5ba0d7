// Stand-in for the XPopup SDK (com.lxj.xpopup), which no registry serves: the ImageViewerPopupView popup kind (only tested with instanceof).
package com.lxj.xpopup.core;

import android.content.Context;

public class ImageViewerPopupView extends BasePopupView {

    public ImageViewerPopupView(Context context) {
        super(context);
    }
}
