/*
 * Gson TypeToken subclass that captures the generic type List<RichSortBean>, so JSON can be parsed
 * into a typed list instead of raw maps.
 */
package app.ui.listener;

import com.google.gson.reflect.TypeToken;
import com.orange.rich.data.net.req.RichSortBean;
import com.orange.rich.fragment.RichProductFragment;

import java.util.List;

public class RichSortTypeToken extends TypeToken<List<RichSortBean>> {
    public RichSortTypeToken(RichProductFragment richProductFragment) {
    }
}
