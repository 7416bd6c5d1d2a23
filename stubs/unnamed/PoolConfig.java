// Stand-in for the OkHttp ConnectionPool settings (declaration only).
package unnamed;

public class PoolConfig {
    public PoolConfig(TaskRunners runners, int maxIdle, long keepAlive) {
    }
}

