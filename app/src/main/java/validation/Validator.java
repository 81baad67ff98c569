package validation;

/**
 * <pre>
 *     desc   : 通用验证器
 * </pre>
 */
public interface Validator {

    /**
     * Returns whether the implementer's current state passes its checks.
     */
    boolean isValid();
}
