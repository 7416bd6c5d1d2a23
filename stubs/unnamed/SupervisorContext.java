// Stand-in for kotlinx SupervisorJob (declaration only).
package unnamed;

public class SupervisorContext {
}

