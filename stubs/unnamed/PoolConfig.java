// Stand-in for the OkHttp ConnectionPool settings (declaration only).
package unnamed;

public class PoolConfig {
    public final TaskRunners runners;
    public final int maxIdle;
    public final long keepAlive;

    public PoolConfig(TaskRunners runners, int maxIdle, long keepAlive) {
        this.runners = runners;
        this.maxIdle = maxIdle;
        this.keepAlive = keepAlive;
    }
}

