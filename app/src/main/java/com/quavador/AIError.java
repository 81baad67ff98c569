package com.quavador;

/**
 * An error reported to the listeners: an error id (709xx for the SDK's own errors, else the
 * server's errId or HTTP status) and its message.
 */
public class AIError {
    /** The TTS server could not be reached or its answer could not be read. */
    public static final int ERR_NETWORK = 70911;

    private final int errId;
    private final String error;

    public AIError(int errId, String error) {
        this.errId = errId;
        this.error = error;
    }

    public int getErrId() {
        return errId;
    }

    public String getError() {
        return error;
    }

    @Override
    public String toString() {
        return "AIError{errId=" + errId + ", error='" + error + "'}";
    }
}
