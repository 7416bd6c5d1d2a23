/*
 * Message type holding a ByteData payload, three string fields and an int bit field, all starting
 * empty or zero. One default instance is created and registered with MessageBase when the class
 * loads. dispatchMethod then answers numbered requests with that default, a new empty instance, a
 * builder seeded from it, or a layout that describes the fields.
 */
package unnamed;

public final class AdConfigMessage extends MessageBase {
    private static final AdConfigMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private ByteData payload_ = ByteData.EMPTY;
    private String name_ = "";
    private String label_ = "";
    private String sessionId_ = "";

    static {
        final AdConfigMessage defaultInstance = new AdConfigMessage();
        MessageBase.registerDefault(AdConfigMessage.class, DEFAULT_INSTANCE = defaultInstance);
    }

    @Override // unnamed.MessageBase
    public final Object dispatchMethod(final int i) {
        // The selector is shifted down by one, so selector 4 lands on case 3 and returns a fresh
        // empty message. Selector 2, and any selector outside 1 and 3 to 6, reaches default, where
        // throw null raises a NullPointerException.
        switch (i - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                // The layout is tied to the shared default and ends with a ValueVerifier after the
                // five string entries.
                return new MessageLayout(
                        AdConfigMessage.DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", "", "", "", ValueVerifier.INSTANCE});
            }
            case 3: {
                return new AdConfigMessage();
            }
            case 4: {
                return new MessageBuilder(AdConfigMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return AdConfigMessage.DEFAULT_INSTANCE;
            }
            default:
                throw null;
        }
    }
}
