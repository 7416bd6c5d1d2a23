/*
 * Message type with one boolean field and a bit field, whose default instance is registered with
 * MessageBase when the class loads. dispatchMethod maps numbered selectors to a layout, a new
 * instance, a SettingsBuilder or the default.
 */
package unnamed;

public final class SettingsMessage extends MessageBase {
    private static final SettingsMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private boolean enabled_;

    static {
        final SettingsMessage defaultInstance = new SettingsMessage();
        MessageBase.registerDefault(SettingsMessage.class, DEFAULT_INSTANCE = defaultInstance);
    }

    @Override // unnamed.MessageBase
    public final Object dispatchMethod(final int i) {
        // Selector 1 returns byte 1, and selectors 3 to 6 map to cases 2 to 5. Selector 2 and any
        // other value throw a NullPointerException.
        switch (i - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                // The layout lists two string entries and no verifiers.
                return new MessageLayout(
                        SettingsMessage.DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", ""});
            }
            case 3: {
                return new SettingsMessage();
            }
            case 4: {
                return new SettingsBuilder(SettingsMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return SettingsMessage.DEFAULT_INSTANCE;
            }
            default:
                throw null;
        }
    }
}
