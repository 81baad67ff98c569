/*
 * Base parameters plus an enabled flag, true by default, and a label, both read-only.
 */
package speech.params;

public final class TtsOptions extends BaseParams {
    private boolean enabled = true;
    private String label;

    public final boolean isEnabled() {
        return enabled;
    }

    public final String getLabel() {
        return label;
    }
}
