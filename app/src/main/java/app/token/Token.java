/*
 * Pairs a token string with the timestamp it was given; both are set only by the constructor and
 * exposed read-only.
 */
package app.token;

public final class Token {
    private String value;
    private long timestamp;

    public Token(String value, long timestamp) {
        this.value = value;
        this.timestamp = timestamp;
    }

    public final String getValue() {
        return value;
    }

    public final long getTimestamp() {
        return timestamp;
    }

}
