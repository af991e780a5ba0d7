// Stand-in for the XPopup SDK (com.lxj.xpopup), which no registry serves: the AttachPopupView popup kind (only tested with instanceof).
package com.lxj.xpopup.core;

import android.content.Context;

public class AttachPopupView extends BasePopupView {

    public AttachPopupView(Context context) {
        super(context);
    }
}
