/*
 * Handles a tap on the first-dialog ad. The dialog is dismissed, then the first entry of the
 * fragment's firstDialogList is reported as clicked and its link opened.
 */
package app.ui.listener;

import android.view.View;

import com.liys.dialoglib.LDialog;
import com.orange.rich.data.general.AdData;
import com.orange.rich.fragment.MainPageFragment;

import app.util.AnalyticsHelper;
import app.util.CommonUtils;

public class DialogAdClickListener implements View.OnClickListener {
    public final MainPageFragment fragment;
    public final LDialog dialog;

    public DialogAdClickListener(MainPageFragment fragment, LDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

        // Only index 0 is read, so firstDialogList must be non-empty whenever this dialog can be
        // tapped.
        AdData d = fragment.firstDialogList.get(0);
        AnalyticsHelper.reportAdClick(fragment.activity, d);

        CommonUtils.openH5(fragment.firstDialogList.get(0).getLinkUrl());
    }
}
