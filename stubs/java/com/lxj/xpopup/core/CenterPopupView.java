// Stand-in for the XPopup SDK (com.lxj.xpopup), which no registry serves: the CenterPopupView popup kind (only tested with instanceof).
package com.lxj.xpopup.core;

import android.content.Context;

public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }
}
