/*
 * Base for the engine configuration classes. It holds a word list, a property map and a mode, and
 * it gives subclasses a JSON builder to override, which returns an empty object by default.
 */
package speech.config;

import android.content.Context;

import com.quavador.lite.SdkGlobals;

import java.util.Map;

import org.json.JSONObject;

public class BaseConfig implements Cloneable {
    private Map<String, String> properties;
    private String[] words;
    private int mode = -1;

    public final void setWords(String[] words) {
        this.words = words;
    }

    public Context getContext() {
        return SdkGlobals.getContext();
    }

    public final String[] getWords() {
        return words;
    }

    public final Map<String, String> getProperties() {
        return properties;
    }

    public JSONObject buildJson() {
        return new JSONObject();
    }

    /**
     * Makes a shallow copy through Object.clone, so the copy shares the words array and the
     * properties map with the original.
     */
    public BaseConfig cloneConfig() throws CloneNotSupportedException {
        return (BaseConfig) super.clone();
    }

    public final int getMode() {
        return mode;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return cloneConfig();
    }
}
