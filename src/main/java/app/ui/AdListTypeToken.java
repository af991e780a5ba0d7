/*
 * Gives Gson the generic type List<AdData>, so a JSON ad list can be deserialized despite type
 * erasure.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.orange.rich.data.general.AdData;
import com.orange.rich.ui.activity.MainActivity;

import java.util.List;

public class AdListTypeToken
        extends TypeToken<List<AdData>> {

    public AdListTypeToken(MainActivity activity) {
    }
}
