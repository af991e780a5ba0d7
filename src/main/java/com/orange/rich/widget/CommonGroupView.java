/*
 * Builds one settings-style row by inflating common_group_view into this LinearLayout and keeping
 * handles to its children: top and bottom dividers, two text views and two image views. initView
 * must run before applyAttributes, because every attribute case writes straight into one of those
 * child views. Attributes declared in XML are copied into the public fields and pushed to the
 * views once, at construction. After that, the setters keep each field and its view in step.
 * Colours and text size have no setters, so they change after construction only through the views
 * the getters return.
 */
package com.orange.rich.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.orange.rich.R;

/**
 * <desc>
 * 功能描述：单行控制器
 * </desc>
 */

public class CommonGroupView extends LinearLayout {
    /**
     * Divider above the row. cgvTopVisible, cgvTopBackground and setTopViewVisibility act on it,
     * as their bottom counterparts act on bottomView.
     */
    public View topView;
    public View bottomView;
    public TextView tvCommon, tvRightCommon;
    /**
     * These initial strings are never copied into the views. The text shown comes from the layout
     * until an attribute or setter overwrites both field and view.
     */
    public String title = "标题";
    public boolean tvCommonVisible = true;
    public String rightText = "右边文字";
    public ImageView imageCommon;
    /**
     * Like textColor and textSize, this stays 0 until its attribute is read or its setter is
     * called.
     */
    public int imageResId;
    public int bottomBackgroundColor;
    public int topBackgroundColor;
    public boolean topViewVisible = true;
    public boolean bottomViewVisible = true;
    public boolean imageCommonVisible = true;
    public int textColor;
    public int textSize;

    /**
     * Inflates first so the child fields are non-null, then applies the XML attributes and
     * recycles the TypedArray that applyAttributes hands back open.
     */
    public CommonGroupView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        applyAttributes(context, attrs).recycle();
    }

    /**
     * Same inflate-then-apply sequence as the three-argument form, without a default style
     * attribute.
     */
    public CommonGroupView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        applyAttributes(context, attrs).recycle();
    }

    /**
     * Only inflates, so the children keep the look the layout defines and the fields keep their
     * initial values.
     */
    public CommonGroupView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Loops over getIndexCount and getIndex, which visit only attributes that carry a value. An
     * attribute left out of the XML is never reached, so its field and view stay as they were. For
     * example, a row that declares only cgvText runs one case and nothing else. The array is
     * returned without being recycled, so the caller owns recycling it.
     */
    public final TypedArray applyAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CommonGroupView);
        if (null == attributes) {
            return null;
        }

        int count = attributes.getIndexCount();

        for (int i = 0; i < count; i++) {
            int attribute = attributes.getIndex(i);
            switch (attribute) {
                case R.styleable.CommonGroupView_cgvText:
                    title = attributes.getString(attribute);
                    tvCommon.setText(title);
                    break;
                case R.styleable.CommonGroupView_cgvTextSize:
                    // The size is first read as a plain integer; if that read throws, it is
                    // re-read as a dimension and turned from pixels into sp. In either case the
                    // finally block applies textSize to setTextSize, which treats the number as sp.
                    try {
                        int defaultValue = (int) context.getResources().getDimension(R.dimen.group_text_size);
                        textSize = attributes.getInt(attribute, defaultValue);
                    } catch (Exception e) {
                        // Example: a value read as 48px with scaledDensity 3.0 gives round(16.0) =
                        // 16, which setTextSize then shows as 16sp.
                        textSize = Math.round(attributes.getDimension(attribute, context.getResources().getDimension(R.dimen.group_text_size))
                                / context.getResources().getDisplayMetrics().scaledDensity);
                    } finally {
                        tvCommon.setTextSize(textSize);
                    }
                    break;
                case R.styleable.CommonGroupView_cgvTextVisible:
                    tvCommonVisible = attributes.getBoolean(attribute, true);
                    if (tvCommonVisible) {
                        tvCommon.setVisibility(View.VISIBLE);
                    } else {
                        tvCommon.setVisibility(View.GONE);
                    }
                    break;
                case R.styleable.CommonGroupView_cgvTextColor:
                    textColor = attributes.getColor(attribute, context.getResources().getColor(R.color.group_text_default));
                    tvCommon.setTextColor(textColor);
                    break;
                case R.styleable.CommonGroupView_cgvTopVisible:
                    topViewVisible = attributes.getBoolean(attribute, true);
                    if (topViewVisible) {
                        topView.setVisibility(View.VISIBLE);
                    } else {
                        topView.setVisibility(View.GONE);
                    }
                    break;
                case R.styleable.CommonGroupView_cgvBottomVisible:
                    bottomViewVisible = attributes.getBoolean(attribute, true);
                    // Unlike the top divider, true changes nothing here. The bottom divider keeps
                    // the visibility its layout gives it, and only false alters it.
                    if (!bottomViewVisible) {
                        bottomView.setVisibility(View.GONE);
                    }
                    break;
                case R.styleable.CommonGroupView_cgvBottomBackground:
                    bottomBackgroundColor = attributes.getColor(attribute, context.getResources().getColor(R.color.group_line_default));
                    bottomView.setBackgroundColor(bottomBackgroundColor);
                    break;
                case R.styleable.CommonGroupView_cgvTopBackground:
                    topBackgroundColor = attributes.getColor(attribute, context.getResources().getColor(R.color.group_line_default));
                    topView.setBackgroundColor(topBackgroundColor);
                    break;
                case R.styleable.CommonGroupView_cgvImage:
                    imageResId = attributes.getResourceId(attribute, R.mipmap.arrow_right);
                    imageCommon.setImageResource(imageResId);
                    break;
                case R.styleable.CommonGroupView_cgvImageVisible:
                    imageCommonVisible = attributes.getBoolean(attribute, true);
                    if (imageCommonVisible) {
                        imageCommon.setVisibility(View.VISIBLE);
                    } else {
                        imageCommon.setVisibility(View.GONE);
                    }
                    break;
                case R.styleable.CommonGroupView_cgvRightTextVisible:
                    // This case runs only when the attribute is declared. A row without it keeps
                    // the layout's visibility for the second text, not the false default.
                    boolean isVisible = attributes.getBoolean(attribute, false);
                    if (isVisible) {
                        tvRightCommon.setVisibility(View.VISIBLE);
                    } else {
                        tvRightCommon.setVisibility(View.GONE);
                    }
                    break;
                case R.styleable.CommonGroupView_cgvRightText:
                    rightText = attributes.getString(attribute);
                    tvRightCommon.setText(rightText);
                    break;
                case R.styleable.CommonGroupView_cgvLeftImageVisible:
                    boolean isShow = attributes.getBoolean(attribute, false);
                    if (isShow) {
                        ivLeftCommon.setVisibility(View.VISIBLE);
                    } else {
                        ivLeftCommon.setVisibility(View.GONE);
                    }
                    break;
                case R.styleable.CommonGroupView_cgvLeftImage:
                    // Both image attributes fall back to the same arrow_right drawable.
                    int res = attributes.getResourceId(attribute, R.mipmap.arrow_right);
                    ivLeftCommon.setImageResource(res);
                    break;
                case R.styleable.CommonGroupView_cgvBottomLineHeight:
                case R.styleable.CommonGroupView_cgvTopLineHeight:
                    // read but not applied to any view
                    attributes.getInt(attribute, (int) context.getResources().getDimension(R.dimen.group_bottom_line_height));
                    break;
                default:
                    break;
            }
        }
        return attributes;
    }

    /**
     * attachToRoot is true, so the layout's children become children of this view and findViewById
     * can search them. Each id must exist in common_group_view; otherwise the field is null and
     * any attribute case or setter that touches it throws.
     */
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.common_group_view, this, true);
        topView = findViewById(R.id.view_top);
        bottomView = findViewById(R.id.view_bottom);
        tvCommon = findViewById(R.id.tv_common);
        tvRightCommon = findViewById(R.id.tv_right_common);
        imageCommon = findViewById(R.id.image_common);
        ivLeftCommon = findViewById(R.id.iv_left_common);
    }

    public ImageView getImageCommon() {
        return imageCommon;
    }

    public ImageView getIvLeftCommon() {
        return ivLeftCommon;
    }

    /**
     * Declared below its first use, which Java allows for fields; initView assigns it with the
     * other children.
     */
    public ImageView ivLeftCommon;

    public TextView getTvCommon() {
        return tvCommon;
    }

    public TextView getTvRightCommon() {
        return tvRightCommon;
    }

    /**
     * Each setter stores the field first, then mirrors it into the child view, then schedules a
     * redraw with postInvalidate. Keeping the pair in step lets the public fields be read back as
     * the row's current state.
     */
    public void setBottomViewVisibility(boolean bottomViewVisible) {
        this.bottomViewVisible = bottomViewVisible;
        this.bottomView.setVisibility(this.bottomViewVisible ? VISIBLE : GONE);
        postInvalidate();
    }

    public void setTopViewVisibility(boolean topViewVisible) {
        this.topViewVisible = topViewVisible;
        this.topView.setVisibility(this.topViewVisible ? VISIBLE : GONE);
        postInvalidate();
    }

    public void setImageSrc(int imageResId) {
        this.imageResId = imageResId;
        this.imageCommon.setImageResource(this.imageResId);
        postInvalidate();
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
        this.tvRightCommon.setText(this.rightText);
        postInvalidate();
    }

    /**
     * Changes tvCommon, the text that cgvText sets, not tvRightCommon, which setRightText handles.
     */
    public void setText(String text) {
        this.title = text;
        tvCommon.setText(this.title);
        postInvalidate();
    }

}
