/*
 * Adds nothing to the base config, so buildJson() returns an empty object.
 */
package speech.config;

public final class EmptyConfig extends BaseConfig {
}
