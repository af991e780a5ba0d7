// Stand-in for the XPopup SDK (com.lxj.xpopup), which no registry serves: the PositionPopupView popup kind (only tested with instanceof).
package com.lxj.xpopup.core;

import android.content.Context;

public class PositionPopupView extends BasePopupView {

    public PositionPopupView(Context context) {
        super(context);
    }
}
