// Stand-in for the XPopup SDK (com.lxj.xpopup), which no registry serves: the BottomPopupView popup kind (only tested with instanceof).
package com.lxj.xpopup.core;

import android.content.Context;

public class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }
}
