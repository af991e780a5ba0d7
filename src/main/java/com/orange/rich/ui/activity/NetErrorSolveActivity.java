/*
 * Shows the no-connection screen. It sets the layout, looks up the shared title bar by id, writes
 * a fixed title into its center text, and attaches a close listener to the bar's back button.
 */
package com.orange.rich.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.orange.rich.R;

import app.ui.NetErrorCloseClickListener;

public class NetErrorSolveActivity extends AppCompatActivity {
    @BindView(R.id.general_title)
    public View title;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network_error);
        // Assigned here by direct lookup, so the field is set before the title bar's children are
        // used, whether or not a binding has run.
        title = findViewById(R.id.general_title);
        TextView center_word = title.findViewById(R.id.center_word);
        center_word.setText("未能连接到互联网");

        View close_click = title.findViewById(R.id.back_click);
        close_click.setOnClickListener(new NetErrorCloseClickListener(this));
    }
}
