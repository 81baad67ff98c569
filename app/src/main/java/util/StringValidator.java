package util;

/**
 * Checks of string values.
 */
public final class StringValidator {

    /** A value is valid when it holds more than whitespace. */
    public static boolean isValid(String value) {
        return value != null && value.trim().length() > 0;
    }
}
