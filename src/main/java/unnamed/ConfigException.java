/*
 * Checked exception with no message; the int constructor stores nothing from its argument.
 */
package unnamed;

public final class ConfigException extends Exception {
    public ConfigException() {}

    public ConfigException(int code) {}
}
