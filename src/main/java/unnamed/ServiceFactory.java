/*
 * Provider whose get builds a new object on every call, chosen by variant, from the ValueHolder's
 * value and an object taken from the dependency source. Variant 0 builds a service through
 * ServiceBuilder from a Context and a ServiceConfig. Variant 1 builds a SettingsClient, and any
 * other variant builds a ServerSession.
 */
package unnamed;

import android.content.Context;

public final class ServiceFactory implements InstanceProvider {
    public final DependencySource provider;
    public final ValueHolder scope;
    public final int variant;

    public ServiceFactory(BoundDependencySource provider, ValueHolder scope) {
        // The two-argument constructor fixes the variant at 2, so get always takes the
        // ServerSession branch.
        this.variant = 2;
        this.provider = provider;
        this.scope = scope;
    }

    public ServiceFactory(ValueHolder scope, BoundDependencySource provider, int i) {
        this.variant = i;
        this.scope = scope;
        this.provider = provider;
    }

    @Override // unnamed.InstanceProvider
    public final Object get() {
        ValueHolder holder = this.scope;
        switch (this.variant) {
            case 0:
                final Context context = (Context) holder.value;
                final ServiceConfig dependency = (ServiceConfig) this.provider.get();
                // The getClass calls throw NullPointerException if either input is null, before
                // anything is built.
                context.getClass();
                dependency.getClass();
                return ServiceBuilder.create(IndexedFunction.SHARED, new HandlerWrapper(15, new HandlerOption(2)), ConfigAdapter.from(dependency), new ContextHandler(context, 0));
            case 1:
                Context context2 = (Context) holder.value;
                SettingsStore settings = (SettingsStore) this.provider.get();
                return new SettingsClient(context2, settings);
            default:
                ServerHandle tcpServer = (ServerHandle) this.provider.get();
                // Here the roles are the reverse of case 0: the holder supplies the ServiceConfig
                // and the provider supplies the server handle.
                ServiceConfig negotiator2 = (ServiceConfig) holder.value;
                return new ServerSession(tcpServer, negotiator2);
        }
    }
}
