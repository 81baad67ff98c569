/*
 * Abstract base for synthesis parameters, holding playback priority, volume, margin, caching and
 * result flags and an engine name that defaults to cloud. Subclasses must supply isCancelable()
 * and getRefText() and may override buildJson() and getEngine().
 */
package speech.params;

import org.json.JSONObject;

/**
 * 合成核心参数抽象类。
 */
public abstract class SynthParams extends BaseParams {
    // --- 内部控制 ---
    // --- 内部控制 -> 缓存 ---
    private boolean cacheEnabled = false;
    private boolean resultEnabled = true;
    private String extraText = "";
    /**
     * Protected so subclasses can read priority, volume and margin directly when building their
     * output.
     */
    protected int priority = 3;
    protected int volume = 0;
    protected int margin = 0;
    private String engine = "cloud";

    public SynthParams() {
        super();
        init();
    }

    /**
     * The base version returns null, so a subclass that does not override it yields no synthesis
     * JSON.
     */
    public JSONObject buildJson() {
        return null;
    }

    public abstract boolean isCancelable();

    public abstract String getRefText();

    public final void setPriority(int priority) {
        this.priority = priority;
    }

    public final void setResultEnabled(boolean resultEnabled) {
        this.resultEnabled = resultEnabled;
    }

    public final void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    public final void setMargin(int margin) {
        this.margin = margin;
    }

    /**
     * Not final, so a subclass can ignore the value stored by setEngine().
     */
    public String getEngine() {
        return engine;
    }

    public final int getPriority() {
        return priority;
    }

    public final void setVolume(int volume) {
        this.volume = volume;
    }

    public String getExtraText() {
        return extraText;
    }

    public final int getVolume() {
        return volume;
    }

    public final int getMargin() {
        return margin;
    }

    public final boolean isResultEnabled() {
        return resultEnabled;
    }

    public final void setEngine(String engine) {
        this.engine = engine;
    }

    public final boolean isCacheEnabled() {
        return cacheEnabled;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
