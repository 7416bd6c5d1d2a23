// Stand-in for the analytics SDK's set-user-property task: sets the property on its engine when run.
package unnamed;

public final class UserPropertyTask implements Runnable {
    public final AnalyticsEngine engine;
    public final String name;
    public final Object value;

    public UserPropertyTask(AnalyticsEngine engine, String origin, String name, Object value, boolean fromApp) {
        this.engine = engine;
        this.name = name;
        this.value = value;
    }

    @Override
    public void run() {
        this.engine.userProperties.put(this.name, this.value);
    }
}
