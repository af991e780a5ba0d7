/*
 * A clickable text span that opens the link kept in ConfigStore under "agreement". It draws with
 * no underline and in the fixed opaque RGB colour (82, 99, 194).
 */
package app.ui.listener;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.orange.rich.fragment.MainPageFragment;

import app.util.CommonUtils;
import core.config.store.ConfigStore;

public class AgreementSpan extends ClickableSpan {
    public AgreementSpan(MainPageFragment fragment) {
    }

    @Override
    public void onClick(View widget) {
        CommonUtils.openH5(ConfigStore.getKeptString("agreement", ""));
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The super call applies the default link colour and underline, so both overrides must
        // come after it.
        super.updateDrawState(ds);

        ds.setUnderlineText(false);
        ds.setARGB(255, 82, 99, 194);
    }
}
