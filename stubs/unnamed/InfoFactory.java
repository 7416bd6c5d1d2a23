// Stand-in for protobuf-lite's message-info factory (declaration only).
package unnamed;

public interface InfoFactory {
}

