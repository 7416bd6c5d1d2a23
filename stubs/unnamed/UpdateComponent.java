// Stand-in for Play's in-app update component: its managerSource provides the one AppUpdater.
package unnamed;

public final class UpdateComponent implements ObjectProvider {
    public final ContextModule module;
    public final ObjectProvider managerSource = this;
    public AppUpdater manager;

    public UpdateComponent(ContextModule module) {
        this.module = module;
    }

    @Override
    public synchronized Object get() {
        if (this.manager == null) {
            this.manager = new AppUpdater(this.module.context);
        }
        return this.manager;
    }
}
