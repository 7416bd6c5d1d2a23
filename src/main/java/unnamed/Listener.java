/*
 * Adds nothing to EventSink, so any Listener can be used wherever an EventSink is expected.
 */
package unnamed;

public interface Listener extends EventSink {
}
