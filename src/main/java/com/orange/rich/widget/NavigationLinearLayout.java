/*
 * Builds a bottom navigation bar of up to five tabs, each a label and an icon, from an inflated
 * layout, and keeps at most one tab selected. initView gathers the five tabs into parallel lists,
 * then updateTabs hides and drops slots counting back from the fourth so that only quantity
 * entries remain, with the last one always kept. From then on every position is an index into
 * these shortened lists. A click maps a tab to its position, selectTab recolors labels, swaps
 * icons and tells the listener, and reportNavigationClick sends an analytics event. setQuantity
 * rebuilds the full lists before trimming again, and loadIcon can replace the displayed icons with
 * image files on disk.
 */
package com.orange.rich.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.orange.rich.R;
import com.orange.rich.app.App;
import com.orange.rich.data.general.AdData;
import com.orange.rich.ui.activity.MainActivity;

import app.ui.NavigationSelectListener;
import app.util.AnalyticsHelper;
import app.util.AppPaths;
import app.util.CommonUtils;

import common.text.MessageFormatter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class NavigationLinearLayout extends LinearLayout implements View.OnClickListener {

    public static int maxQuantity = 5;   //最大导航个数
    public static int defaultQuantity = 4;//默认导航个数

    public NavigationListener listener;
    public NavigationEventKey eventKey;


    public LinearLayout tabOne;   //"首页"
    public LinearLayout tabTwo;   //"工作"
    public LinearLayout tabThree; //"消息"
    public LinearLayout tabFour;  //"通讯"
    public LinearLayout tabFive;

    public TextView labelOne;     //首页标识
    public TextView labelTwo;     //工作标识
    public TextView labelThree;   //消息标识
    public TextView labelFour;    //通讯标识
    public TextView labelFive;

    public ImageView iconOne;
    public ImageView iconTwo;
    public ImageView iconThree;
    public ImageView iconFour;
    public ImageView iconFive;

    public ArrayList<LinearLayout> tabs = new ArrayList<>();   //五个切换模块
    public ArrayList<TextView> labels = new ArrayList<>();     //五个标签集合
    public ArrayList<ImageView> icons = new ArrayList<>();

    /**
     * 当前选中tab显示的图标
     * 首页，工作，消息，通讯，我的
     */
    public Drawable[] normalIcons = new Drawable[]{
            loadDrawable(R.mipmap.nv_icon_index_normal),
            loadDrawable(R.mipmap.nv_icon_work_normal),
            loadDrawable(R.mipmap.nv_icon_message_normal),
            loadDrawable(R.mipmap.nv_icon_connect_normal),
            loadDrawable(R.mipmap.nv_icon_mine_normal)};
    /**
     * 未选中tab显示的图标
     * 首页，工作，消息，通讯，我的
     */
    public Drawable[] selectedIcons = new Drawable[]{
            loadDrawable(R.mipmap.nv_icon_index_pressed),
            loadDrawable(R.mipmap.nv_icon_work_pressed),
            loadDrawable(R.mipmap.nv_icon_message_pressed),
            loadDrawable(R.mipmap.nv_icon_connect_pressed),
            loadDrawable(R.mipmap.nv_icon_mine_pressed)};

    /**
     * 默认的图片集合
     */
    public List<Drawable> normalDrawables = new ArrayList<>();
    /**
     * normalDrawables and selectedDrawables keep the default icons of the visible tabs after
     * trimming; loadIcon and resetDrawables copy from them to restore icons.
     */
    public List<Drawable> selectedDrawables = new ArrayList<>();

    /**
     * 被展示的图片集合，可以动态的更换导航文字和图标
     */
    public List<Drawable> displayedNormalDrawables = new ArrayList<>();
    public List<Drawable> displayedSelectedDrawables = new ArrayList<>();

    /**
     * Number of visible tabs, from 1 to maxQuantity.
     */
    public int quantity = defaultQuantity;
    /**
     * -1 means no tab is selected; otherwise it is an index into the trimmed lists, not the
     * original slot number.
     */
    public int currentPosition = -1;

    /**
     * 可选择的个数的所有位置集合，默认值为默认数据
     */
    public List<Integer> allPositions = new ArrayList<Integer>() {{
        add(0);
        add(1);
        add(2);
        add(3);
        add(4);
    }};

    /**
     * Holds the original slot numbers of the visible tabs, for example [0, 1, 2, 4] when quantity
     * is 4.
     */
    public List<Integer> visiblePositions = new ArrayList<>();

    /**
     * 构造
     */
    public NavigationLinearLayout(Context context) {
        super(context);
        // Field initializers, including the icon arrays, have already run here, so initView can
        // fill the lists.
        initView(context);
    }

    public NavigationLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NavigationLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 初始化内容
     */
    public final void initView(Context context) {
        // The children are attached to this view, so the findViewById calls below search this
        // layout.
        LayoutInflater.from(context).inflate(R.layout.navigation_linearlayout, this, true);
        tabOne = (LinearLayout) findViewById(R.id.nv_tab_index);
        tabTwo = (LinearLayout) findViewById(R.id.nv_tab_work);
        tabThree = (LinearLayout) findViewById(R.id.nv_tab_message);
        tabFour = (LinearLayout) findViewById(R.id.nv_tab_connect);
        tabFive = (LinearLayout) findViewById(R.id.nv_tab_mine);

        labelOne = (TextView) findViewById(R.id.nv_label_index);
        labelTwo = (TextView) findViewById(R.id.nv_label_work);
        labelThree = (TextView) findViewById(R.id.nv_label_message);
        labelFour = (TextView) findViewById(R.id.nv_label_connect);
        labelFive = (TextView) findViewById(R.id.nv_label_mine);

        iconOne = (ImageView) findViewById(R.id.nv_icon_index);
        iconTwo = (ImageView) findViewById(R.id.nv_icon_work);
        iconThree = (ImageView) findViewById(R.id.nv_icon_message);
        iconFour = (ImageView) findViewById(R.id.nv_icon_connect);
        iconFive = (ImageView) findViewById(R.id.nv_icon_mine);

        initTabLists();

        // All five tabs get the listener, including those updateTabs hides; a GONE tab receives no
        // clicks.
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setOnClickListener(this);
        }

        // 初始化默认的数据
        refreshDrawables();

        // updateTabs needs the five-entry lists that initTabLists and refreshDrawables have just
        // built.
        updateTabs();
    }

    /**
     * 刷新图片数据
     */
    public final void refreshDrawables(){
        Drawable[] tab_drawable = normalIcons;
        List<Drawable> listData = new ArrayList<>();
        for (int i = 0; i < tab_drawable.length; i++) {
            listData.add(tab_drawable[i]);
        }
        normalDrawables = listData;

        Drawable[] selected_tab_drawable = selectedIcons;
        List<Drawable> selectedListData = new ArrayList<>();
        for (int i = 0; i < selected_tab_drawable.length; i++) {
            selectedListData.add(selected_tab_drawable[i]);
        }
        selectedDrawables = selectedListData;

        // Starts again from all five slots, so that updateTabs can trim for the current quantity.
        visiblePositions.clear();
        visiblePositions.addAll(allPositions);
    }

    /**
     * 初始化集合
     */
    public final void initTabLists() {
        // The lists are refilled in the fixed slot order index, work, message, connect, mine, so
        // each slot matches its entry in the drawable arrays.
        if (tabs != null) {
            tabs.clear();
        }

        tabs.add(tabOne);
        tabs.add(tabTwo);
        tabs.add(tabThree);
        tabs.add(tabFour);
        tabs.add(tabFive);

        if (labels != null) {
            labels.clear();
        }
        labels.add(labelOne);
        labels.add(labelTwo);
        labels.add(labelThree);
        labels.add(labelFour);
        labels.add(labelFive);

        if (icons != null) {
            icons.clear();
        }
        icons.add(iconOne);
        icons.add(iconTwo);
        icons.add(iconThree);
        icons.add(iconFour);
        icons.add(iconFive);
    }

    /**
     * 更新当前视图中可见的tab集合，使其和设置的quantity相适应
     */
    public final void updateTabs() {
        // 从倒数第二项开始隐藏，最后一项（我的）始终保留
        for (int i = maxQuantity - 1; i >= (maxQuantity - 1 + 1) - (maxQuantity - quantity); i--) {
            // i runs from 4 down to quantity and clears slot i-1: quantity 4 clears slot 3,
            // quantity 3 clears slots 3 and 2, quantity 5 clears none, and quantity 1 leaves only
            // slot 4. Entries are set to null rather than removed so that later indexes don't
            // shift mid-loop; set returns the old tab, which is then hidden.
            tabs.set(i - 1, null).setVisibility(GONE);
            labels.set(i - 1, null);
            icons.set(i - 1, null);
            normalDrawables.set(i - 1, null);
            selectedDrawables.set(i - 1, null);
            visiblePositions.set(i - 1, null);
        }

        // After compaction each list holds quantity entries, and tabs are made visible again in
        // case an earlier, smaller quantity had hidden them.
        removeNullItems(tabs, labels, icons, normalDrawables, selectedDrawables, visiblePositions);
        for (LinearLayout ll : tabs) {
            ll.setVisibility(VISIBLE);
        }

        // The displayed icons start again from the defaults, which drops any icons loaded earlier
        // through loadIcon.
        displayedNormalDrawables.clear();
        displayedSelectedDrawables.clear();
        displayedNormalDrawables.addAll(normalDrawables);
        displayedSelectedDrawables.addAll(selectedDrawables);
    }

    @Override
    public void onClick(View view) {
        // Each case turns the clicked slot into its position in the trimmed lists before selecting
        // it.
        switch (view.getId()) {
            case R.id.nv_tab_index:
                //点击首页
                if (currentPosition == 0) {
                    break;
                }
                selectTab(0);
                reportNavigationClick(0);
                break;

            case R.id.nv_tab_work:
                //点击工作
                if (quantity < 3) {
                    break;
                }
                if (currentPosition == 1) {
                    break;
                }
                {
                    // This works out to 1 for every allowed quantity, e.g. quantity 3 gives
                    // 3-1-3+2 = 1.
                    int selected = quantity - 1 - 3 + (maxQuantity - quantity);
                    selectTab(selected);
                    reportNavigationClick(selected);
                }
                break;

            case R.id.nv_tab_message:
                //点击消息
                if (quantity < 4) {
                    break;
                }
                if (currentPosition == 2) {
                    break;
                }
                {
                    // This works out to 2, e.g. quantity 4 gives 4-1-2+1 = 2.
                    int selected = quantity - 1 - 2 + (maxQuantity - quantity);
                    selectTab(selected);
                    reportNavigationClick(selected);
                }
                break;

            case R.id.nv_tab_connect:
                //点击通讯
                if (quantity < 5) {
                    break;
                }
                if (currentPosition == 3) {
                    break;
                }
                {
                    // Only quantity 5 gets here, so selected is 3.
                    int selected = quantity - 1 - 1;
                    selectTab(selected);
                    reportNavigationClick(selected);
                }
                break;

            case R.id.nv_tab_mine:
                //点击我的
                if (currentPosition == quantity - 1) {
                    break;
                }
                {
                    // Mine is always the last entry, e.g. position 3 when quantity is 4.
                    int selected = quantity - 1;
                    selectTab(selected);
                    reportNavigationClick(selected);
                }
                break;

            default:
                break;
        }
    }

    /**
     * 处理点击选中tab事件
     *
     * @param selected 选中tab序号
     */
    public final void selectTab(int selected) {
        // Without a listener nothing changes, not even currentPosition; a listener that is not a
        // NavigationSelectListener makes the cast below throw ClassCastException.
        NavigationListener navigationListener = this.listener;
        if (navigationListener != null) {
            //回调具体监听,告知当前点击tab的位置
            ((NavigationSelectListener) navigationListener).onNavigationSelected(currentPosition, selected);

            //除了选中的tab字体颜色不一样,其他的标签都一样
            for (TextView label : labels) {
                if (label != null) {
                    label.setTextColor(ContextCompat.getColor(App.instance, R.color.nv_unselected_text_color));
                }
            }

            // Passing -1 clears the selection: every label gets the unselected color and the icons
            // are left as they are.
            if (selected != -1) {
                //刷新选中tab字体颜色
                labels.get(selected).setTextColor(ContextCompat.getColor(App.instance, R.color.nv_selected_text_color));
            }

            if (selected != -1) {
                //恢复原先的顶部动画图片
                if (currentPosition != -1) {
                    // The selected tab shows its displayedNormalDrawables entry and the others
                    // show displayedSelectedDrawables, the same rule updateIcon applies.
                    icons.get(currentPosition).setBackground(displayedSelectedDrawables.get(currentPosition));
                }

                icons.get(selected).setBackground(displayedNormalDrawables.get(selected));
            }

            currentPosition = selected;
        }
    }

    public final void reportNavigationClick(int position) {
        // A set eventKey must be a MainNavigationEventKey, or the cast below throws.
        NavigationEventKey navigationEventKey = eventKey;
        if (navigationEventKey != null) {
            app.ui.MainNavigationEventKey mainEventKey = (app.ui.MainNavigationEventKey) navigationEventKey;
            if (CommonUtils.isNotEmpty(MainActivity.getAdDataList(mainEventKey.activity))) {
                Context context = MainActivity.getContext(mainEventKey.activity);
                // The ad list is indexed by tab position, so it needs an entry for position in the
                // same order as the visible tabs.
                String title = ((AdData) MainActivity.getAdDataList(mainEventKey.activity).get(position)).getTitle();
                HashMap<String, String> params = new HashMap<>();
                params.put("Um_Key_ButtonName", title);
                params.put("Um_Key_UserID", AnalyticsHelper.getUserNo());
                AnalyticsHelper.reportEvent(context, "Um_Event_BottomNaviClick", params);
            }
        }
    }

    public int getCurrentP() {
        return currentPosition;
    }

    /**
     * 设置标签名称
     */
    public void setNavigationWord(String... titles) {
        // titles are taken in visible-tab order and must have at least labels.size() entries, or
        // ArrayIndexOutOfBoundsException is thrown.
        for (int i = 0; i < labels.size(); i++) {
            labels.get(i).setText(titles[i]);
        }
    }

    public void setNavigationDraw(String... iconResIds) {
    }

    /**
     * 获取导航个数
     */
    public int getQuantity() {
        return quantity;
    }

    /**
     * 设置当前选中tab项
     *
     * @param selected 要选中的项的位置
     */
    public void setPos(int selected) {
        // Skips the call when the position is unchanged, so the listener is not told twice about
        // the same tab.
        if (currentPosition != selected) {
            selectTab(selected);
        }
    }

    /**
     * 设置默认数据和可见数据等
     */
    public boolean setQuantity(int quantity) {
        // A quantity of 0 or above maxQuantity is refused with false and nothing changes.
        if (quantity == 0 || quantity > maxQuantity) {
            return false;
        }
        // The selection is cleared first so that an old index is not carried into the rebuilt
        // lists; this happens only when a listener is set.
        setPos(-1);
        this.quantity = quantity;
        // The lists are rebuilt at full length because updateTabs clears slots by their original
        // index and expects five entries in each list.
        initTabLists();

        refreshDrawables();

        updateTabs();
        return true;
    }

    /**
     * 刷新单个icon
     */
    public void loadIcon(int position, String iconUrl, int type) {//type时正常还是选中,0正常,1选中
        if (iconUrl != null && iconUrl.length() != 0) {
            // Keeps the text after the last slash, so "img/nav/home.png" becomes "home.png"; with
            // no slash the whole string is kept.
            String fileName = iconUrl.substring(iconUrl.lastIndexOf("/") + 1);
            String url = MessageFormatter.concat(new StringBuilder().append(AppPaths.navigationDir), File.separator, fileName);
            File icon = new File(url);
            // If the file does not exist, the displayed icon stays as it was.
            if (icon.exists()) {
                List<Drawable> list = (type == 0) ? displayedNormalDrawables : displayedSelectedDrawables;
                list.set(position, Drawable.createFromPath(url));
            }
        } else {
            //没有url,恢复默认值
            List<Drawable> list = (type == 0) ? displayedNormalDrawables : displayedSelectedDrawables;
            List<Drawable> defaultList = (type == 0) ? normalDrawables : selectedDrawables;
            list.set(position, defaultList.get(position));
        }
        if (icons != null) {
            // Only the icon at this position is repainted.
            updateIcon(position);
        }
    }

    /**
     * 根据当前的页面位置，设置对应便于导航图片
     */
    public final void updateIcon(int position) {
        if (position == -1) {
            return;
        }
        // The current tab uses displayedNormalDrawables and every other tab uses
        // displayedSelectedDrawables.
        if (currentPosition == position) {
            icons.get(position).setBackground(displayedNormalDrawables.get(position));
        } else {
            icons.get(position).setBackground(displayedSelectedDrawables.get(position));
        }
    }

    /**
     * 加载资源图片
     */
    public final Drawable loadDrawable(int resId) {
        // This uses App.instance rather than the view's context, and it runs during field
        // initialization, so App.instance must be set before any instance is built.
        return ContextCompat.getDrawable(App.instance, resId);
    }

    /**
     * 去空
     */
    public void removeNullItems(List... lists) {
        if (lists != null) {
            for (int i = 0; i < lists.length; i++) {
                // A null list ends the pass, so it and every list after it are left untouched.
                if (lists[i] == null) {
                    break;
                } else {
                    // Iterator.remove needs lists that support removal, which ArrayList does.
                    for (Iterator it = lists[i].iterator(); it.hasNext(); ) {
                        if (it.next() == null) {
                            it.remove();
                        }
                    }
                }
            }
        }
    }

    /**
     * 重置Drawable，当不需要动态设置resId的时候
     */
    public void resetDrawables() {
        // This undoes icons set by loadIcon and repaints every visible tab.
        displayedNormalDrawables.clear();
        displayedNormalDrawables.addAll(normalDrawables);

        displayedSelectedDrawables.clear();
        displayedSelectedDrawables.addAll(selectedDrawables);

        for (int i = 0; i < icons.size(); i++) {
            updateIcon(i);
        }
    }

    public void setNavigationListen(NavigationListener listener) {
        this.listener = listener;
    }

    /**
     * An empty interface; selectTab casts the stored listener to NavigationSelectListener to call
     * it.
     */
    public interface NavigationListener {

    }

    public void setNavigationEventWithKey(NavigationEventKey eventKey) {
        this.eventKey = eventKey;
    }

    /**
     * An empty interface; reportNavigationClick casts the stored key to MainNavigationEventKey to
     * reach its activity.
     */
    public interface NavigationEventKey {

    }
}
