package config;

/** Settings of the local noise reduction engine. */
public class NrConfig {
}
