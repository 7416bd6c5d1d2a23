/*
 * Message type with an Object value plus an int case tag that starts at 0, a count, two
 * MessageList fields and a bit field. A registered default instance backs the same numbered
 * dispatch used for creating instances and builders.
 */
package unnamed;

public final class EventMessage extends MessageBase {
    private static final EventMessage DEFAULT_INSTANCE;
    private Object value_;
    private int valueCase_ = 0;
    private int count_;
    private MessageList second_;
    private MessageList first_;
    private int bitField0_;

    static {
        final EventMessage defaultInstance = new EventMessage();
        MessageBase.registerDefault(EventMessage.class, DEFAULT_INSTANCE = defaultInstance);
    }

    @Override // unnamed.MessageBase
    public final Object dispatchMethod(final int i) {
        // Selector 1 returns byte 1. Selectors 3 to 6 return the layout, a new instance, a builder
        // and the default, in that order.
        switch (i - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                // The layout's object list ends with an enum verifier and the EntryMessage class
                // after its six string entries.
                return new MessageLayout(
                        EventMessage.DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", "", "", "", "", EnumVerifiers.VERIFIER, EntryMessage.class});
            }
            case 3: {
                return new EventMessage();
            }
            case 4: {
                return new MessageBuilder(EventMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return EventMessage.DEFAULT_INSTANCE;
            }
            default:
                // Selector 2 and unknown selectors end in a NullPointerException.
                throw null;
        }
    }
}
