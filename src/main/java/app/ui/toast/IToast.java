package app.ui.toast;

import androidx.annotation.IdRes;

public interface IToast {

    /**
    * 设置指定id的TextView的文字
    *
    * @param titleResId TextView的id
    * @param text 文字内容
    */
    IToast setText(@IdRes int titleResId, String text);

    /**
     * 改变toast的显示位置
     *
     * @param gravity 显示位置
     * @param xOffset x轴偏移量
     * @param yOffset y轴偏移量
     */
    IToast setGravityOffset(int gravity, int xOffset, int yOffset);

    void show();
}
