// Stand-in for OkHttp's TaskRunner.INSTANCE (declaration only).
package unnamed;

public final class TaskRunners {
    public static final TaskRunners shared = new TaskRunners();
}

