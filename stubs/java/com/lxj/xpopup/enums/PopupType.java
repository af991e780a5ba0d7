// Stand-in for the XPopup SDK (com.lxj.xpopup), which no registry serves: kinds of popup.
package com.lxj.xpopup.enums;

public enum PopupType {
    Center, Bottom, AttachView, ImageViewer, Position, PartShadow
}
