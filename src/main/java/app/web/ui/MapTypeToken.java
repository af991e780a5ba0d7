/*
 * Gson TypeToken subclass capturing HashMap<String,String> for JsBridge.addBuried.
 */
package app.web.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class MapTypeToken extends TypeToken<HashMap<String, String>> {

    public MapTypeToken(JsBridge jsBridge) {
    }

}
