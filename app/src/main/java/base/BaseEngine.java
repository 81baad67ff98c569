package base;

/** Base class of the local engines. */
public abstract class BaseEngine {
}
