// Stand-in for a library strategy object of several roles, also a protobuf message-info factory (declaration only).
package unnamed;

public class Strategy implements InfoFactory {
    public Strategy(int kind) {
    }
}

