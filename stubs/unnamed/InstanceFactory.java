// Stand-in for a library component factory.
package unnamed;

public interface InstanceFactory {
    Object create();
}

