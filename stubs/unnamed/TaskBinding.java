// Stand-in for a library task binding with its owner (declaration only).
package unnamed;

public class TaskBinding {
    public Object owner;
}

