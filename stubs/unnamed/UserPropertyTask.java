// Stand-in for the analytics SDK's set-user-property task: sets the property on its engine when run.
package unnamed;

public final class UserPropertyTask implements Runnable {
    public final AnalyticsEngine engine;
    public final String origin;
    public final String name;
    public final Object value;
    public final boolean fromApp;

    public UserPropertyTask(AnalyticsEngine engine, String origin, String name, Object value, boolean fromApp) {
        this.engine = engine;
        this.origin = origin;
        this.name = name;
        this.value = value;
        this.fromApp = fromApp;
    }

    @Override
    public void run() {
        this.engine.userProperties.put(this.name, this.value);
    }
}
