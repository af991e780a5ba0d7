// Stand-in for the XPopup SDK (com.lxj.xpopup), which no registry serves: options of one popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupType;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class PopupInfo {
    public PopupType popupType;
    /** The view the popup is placed below. */
    public View atView;
    public SimpleCallback xPopupCallback;
    /** Whether a translucent shade covers the area around the content. */
    public Boolean hasShadowBg;
}
