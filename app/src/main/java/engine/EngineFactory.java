package engine;

import com.quavador.http.OooO0OO_2;
import com.quavador.http.lfor;
import com.quavador.http.lif;
import com.quavador.w.OooO00o_2;
import com.quavador.websocket.OooO0O0_2;

public final class EngineFactory {
    private static boolean primaryUnavailable;
    private static boolean fallbackUnavailable;

    /**
     * Once a NoClassDefFoundError is caught, the flag stays set and every later call goes straight
     * to the fallback.
     */
    public static OooO0OO_2 getPrimaryEngine() {
        if (!primaryUnavailable) {
            try {
                return lfor.OooO0OO();
            } catch (NoClassDefFoundError e) {
                // implementation class missing at runtime; use the fallback from now on
                primaryUnavailable = true;
            }
        }
        return lif.OooO0OO();
    }

    public static OooO00o_2 newSession(String url, OooO0O0_2 listener) {
        if (!fallbackUnavailable) {
            try {
                return new com.quavador.w.lfor(url, listener);
            } catch (NoClassDefFoundError e) {
                fallbackUnavailable = true;
            }
        }
        // Null is returned when the session class could not be loaded, so callers must check for
        // it.
        return null;
    }
}
