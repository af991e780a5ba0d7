// Stand-in for the XPopup SDK (com.lxj.xpopup), which no registry serves: popup shown just below popupInfo.atView.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(Context context) {
        super(context);
    }

    /** Fills the content area below the anchor's bottom edge; the shade covers what the content leaves free. */
    @Override
    protected FrameLayout.LayoutParams popupLayoutParams(ViewGroup root) {
        FrameLayout.LayoutParams lp = super.popupLayoutParams(root);
        if (popupInfo != null && popupInfo.atView != null) {
            int[] anchor = new int[2];
            int[] origin = new int[2];
            popupInfo.atView.getLocationInWindow(anchor);
            root.getLocationInWindow(origin);
            lp.topMargin = Math.max(0, anchor[1] + popupInfo.atView.getHeight() - origin[1]);
        }
        return lp;
    }
}
