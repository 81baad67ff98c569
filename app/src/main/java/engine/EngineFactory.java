/*
 * Hands out an HTTP engine and WebSocket sessions, falling back when an implementation class is
 * missing at runtime. Two static flags record a failure so the failing class is not tried again
 * for the life of the process.
 */
package engine;

import com.quavador.http.HttpEngine;
import com.quavador.http.PrimaryHttpEngine;
import com.quavador.http.FallbackHttpEngine;
import com.quavador.w.DefaultWebSocketSession;
import com.quavador.w.WebSocketSession;
import com.quavador.websocket.WebSocketListener;

public final class EngineFactory {
    private static boolean primaryUnavailable;
    private static boolean sessionUnavailable;

    /**
     * Once the primary engine throws NoClassDefFoundError, every later call goes straight to the
     * fallback singleton.
     */
    public static HttpEngine getPrimaryEngine() {
        if (!primaryUnavailable) {
            try {
                return PrimaryHttpEngine.getInstance();
            } catch (NoClassDefFoundError e) {
                // implementation class missing at runtime; use the fallback from now on
                primaryUnavailable = true;
            }
        }
        return FallbackHttpEngine.getInstance();
    }

    /**
     * Returns null, not a fallback, when the session class cannot load; callers must check for
     * null.
     */
    public static WebSocketSession newSession(String url, WebSocketListener listener) {
        if (!sessionUnavailable) {
            try {
                return new DefaultWebSocketSession(url, listener);
            } catch (NoClassDefFoundError e) {
                sessionUnavailable = true;
            }
        }
        return null;
    }
}
