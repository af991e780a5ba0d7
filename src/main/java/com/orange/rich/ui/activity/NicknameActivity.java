/*
 * Edits the user's nickname. initView fills the text box from the "nik_na" intent extra and keeps
 * that value as the original. The text watcher added in initData refreshes the apply button
 * through refreshApplyButton, which switches its background depending on whether the text is new.
 * A click on apply sends non-empty, changed text to NicknamePresenter. onUpdateNick then saves the
 * nickname under "nik_na", shows a toast and closes the screen.
 */
package com.orange.rich.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import core.config.store.ConfigStore;

import com.orange.rich.R;
import com.orange.rich.data.net.LoginData;
import com.orange.rich.origin.BaseActivity;

import app.mvp.view.NicknameEditPresenter;
import app.mvp.view.NicknameEditView;
import app.login.NicknamePresenter;
import app.ui.NicknameFinishListener;
import app.ui.NicknameTextWatcher;
import app.util.ToastUtil;

public class NicknameActivity extends BaseActivity<NicknameEditPresenter> implements NicknameEditView {


    @BindView(R.id.general_title)
    public View general_title;
    @BindView(R.id.et)
    public EditText et;
    @BindView(R.id.apply_info)
    public TextView apply_info;

    /**
     * May be null when the intent has no "nik_na" extra; the comparisons below call equals on the
     * typed text, never on this value.
     */
    public String originalNickname;

    /**
     * Static entry so helpers that hold the activity, such as the text watcher, can update the
     * button.
     */
    public static void refreshApplyButton(NicknameActivity activity, String nickname) {
        activity.updateApplyButton(nickname);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nickname;
    }

    @Override
    public void initData() {
        et.addTextChangedListener(new NicknameTextWatcher(this));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        TextView center_word = general_title.findViewById(R.id.center_word);
        center_word.setText("昵称");

        View close_click = general_title.findViewById(R.id.back_click);
        close_click.setOnClickListener(new NicknameFinishListener(this));
        // 获取传递过来的昵称
        originalNickname = getIntent().getStringExtra("nik_na");
        if (!TextUtils.isEmpty(originalNickname)) {
            et.setText(originalNickname);
        } else {
            et.setText("");
        }
        // Uses the original value, which is either empty or equal to itself, so the button always
        // starts with the first background.
        updateApplyButton(originalNickname);
    }

    @Override
    public NicknameEditPresenter createPresenter() {
        return new NicknamePresenter();
    }

    /**
     * The binding class wires these clicks through its own listeners, and this method is the place
     * they dispatch to.
     */
    @OnClick(value = {R.id.apply_info, R.id.free_et})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.apply_info) {
            String text = et.getText().toString();
            // 内容为空或与原昵称相同时不提交
            if (!TextUtils.isEmpty(text) && !text.equals(originalNickname)) {
                ((NicknamePresenter) presenter).updateNickname(text);
            }
        } else if (id == R.id.free_et) {
            et.setText(""); // 清空文本框
        }
    }


    @Override
    public void onUpdateNick(LoginData loginData) {
        // Saves the nickname returned in loginData, not the typed text.
        ConfigStore.save("nik_na", loginData.getNickname());
        ToastUtil.show("修改成功");
        finish();
    }

    public final void updateApplyButton(String nickname) {
        // Empty or unchanged text gets the first background and changed text the second. With
        // original "Tom", typing "Tom" keeps the first and "Tim" switches to the second.
        if (TextUtils.isEmpty(nickname) || nickname.equals(originalNickname)) {
            apply_info.setBackgroundResource(R.drawable.shape_12dp_c3_8bg);
        } else {
            apply_info.setBackgroundResource(R.drawable.shape_12dp_c3_8);
        }
    }
}
