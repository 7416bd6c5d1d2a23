/*
 * A multipurpose holder whose int type picks which interface role it plays. The value field holds
 * that role's target, and each method casts value to the class it needs, so a method called on the
 * wrong type fails at that cast. Constructors set type and value, and some build value themselves
 * (a HashMap, a list, a flag, an input-content record). The graph constructor instead wires a
 * module provider into a DelegateHolder. The menu callbacks switch between an action-presenter
 * role (type 2) and a compat-delegate role; static helpers cover job-id preferences, consent
 * parsing and a lazily created profile-store instance.
 */
package unnamed;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.work.impl.WorkDatabase;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.NoSuchPaddingException;

import org.chromium.support_lib_boundary.ProfileBoundaryInterface;
import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;

public final class ServiceHolder implements MenuPresenterCallback, MenuHoverListener, ContentInfoAccess, ResultSink, ChannelSource, SplitStrategy, DialogObserver, EngineFactory, MessageWriter, SettingsContinuation, InstanceProvider, AnalyticsEventListener
{
    // Selects which of the roles below this instance plays.
    public final int type;
    /**
     * Role target: its runtime class must match what this type's methods cast it to, for example
     * ContentInfo for type 8.
     */
    public Object value;

    /**
     * Created on the first getInstance call that finds multi-profile supported, then reused.
     */
    public static ServiceHolder instance;
    /**
     * Shared SchemaFactory that every default-type constructor passes as the second info factory,
     * after GeneratedInfoFactory.
     */
    public static final SchemaFactory cache = new SchemaFactory(27);

    /**
     * Type 22: builds a loader factory, a manager factory and a ModuleFactory from the graph's
     * providers, and stores a DelegateHolder that ends up pointing at the module provider.
     */
    public ServiceHolder(final ComponentGraph graph, final ComponentInstance instance) {
        this.type = 22;
        final ValueFactory contextFactory = (ValueFactory)graph.contextFactory;
        // One type-24 self provider around the context factory is shared by the loader, manager
        // and module factories.
        final CachedProvider selfProvider = CachedProvider.wrap(new ServiceHolder(24, contextFactory));
        // Failures.nullPointer reports the null instance, and the throw null that follows
        // guarantees construction stops there.
        if (instance == null) {
            Failures.nullPointer("instance cannot be null");
            throw null;
        }
        final ValueFactory instanceFactory = new ValueFactory(27, instance);
        // The holder goes to LoaderFactory before it has a delegate; the module provider is set
        // into it last. This lets the loader reach a provider that is itself built from the
        // loader.
        final DelegateHolder delegateHolder = new DelegateHolder();
        this.value = delegateHolder;
        final ValueFactory baseFactory = (ValueFactory)graph.contextFactory;
        final CachedProvider executorProvider = (CachedProvider)graph.executorProvider;
        final SettingsSource settingsSource = (SettingsSource)graph.settingsSource;
        final CachedProvider clockProvider = (CachedProvider)graph.clockProvider;
        final LoaderFactory loaderFactory = new LoaderFactory(baseFactory, selfProvider, executorProvider, settingsSource, delegateHolder, clockProvider);
        final ManagerFactory managerFactory = new ManagerFactory(selfProvider, loaderFactory);
        final CachedProvider storeProvider = (CachedProvider)graph.storeProvider;
        final CachedProvider loggerProvider = (CachedProvider)graph.loggerProvider;
        final ModuleFactory moduleFactory = new ModuleFactory();
        moduleFactory.contextFactory = baseFactory;
        moduleFactory.storeProvider = storeProvider;
        moduleFactory.selfProvider = selfProvider;
        moduleFactory.clockProvider = clockProvider;
        moduleFactory.instanceFactory = instanceFactory;
        moduleFactory.managerFactory = managerFactory;
        moduleFactory.loggerProvider = loggerProvider;
        final CachedProvider moduleProvider = CachedProvider.wrap(moduleFactory);
        // A delegate may be set only once; a holder that already has one raises an illegal-state
        // error.
        if (delegateHolder.delegate != null) {
            Failures.illegalState();
            throw null;
        }
        delegateHolder.delegate = moduleProvider;
    }

    /**
     * Only a one-character string goes through ConsentParser.fromChar. Null, empty or longer
     * strings give UNINITIALIZED, so "ab" yields UNINITIALIZED without parsing. The result is type
     * 25 with the status as its value.
     */
    public static ServiceHolder fromString(final String s) {
        ConsentStatus status;
        if (!TextUtils.isEmpty((CharSequence)s) && s.length() <= 1) {
            status = ConsentParser.fromChar(s.charAt(0));
        }
        else {
            status = ConsentStatus.UNINITIALIZED;
        }
        return new ServiceHolder(25, status);
    }

    /**
     * The support check runs before the cached instance is returned, so the unsupported-feature
     * error is thrown even when an instance already exists.
     */
    public static ServiceHolder getInstance() {
        if (WebFeatureSupport.multiProfile.isSupported()) {
            if (ServiceHolder.instance == null) {
                ServiceHolder.instance = new ServiceHolder(15, WebViewBridge.factory.getProfileStore());
            }
            return ServiceHolder.instance;
        }
        throw WebFeatureSupport.unsupportedError();
    }

    /**
     * Copies the two job-id counters from shared preferences into the Preference table, then
     * clears the preferences. Later calls then find neither key and do nothing.
     */
    public static void migrateJobIdsToDatabase(final Context context, final DatabaseHandle handle) {
        final SharedPreferences sharedPreferences = context.getSharedPreferences("androidx.work.util.id", 0);
        // Runs when at least one key is present; a missing key is written as 0.
        if (sharedPreferences.contains("next_job_scheduler_id") || sharedPreferences.contains("next_alarm_manager_id")) {
            final int jobSchedulerId = sharedPreferences.getInt("next_job_scheduler_id", 0);
            final int alarmManagerId = sharedPreferences.getInt("next_alarm_manager_id", 0);
            handle.beginTransaction();
            final SQLiteDatabase sqLiteDatabase = (SQLiteDatabase)handle.database;
            try {
                sqLiteDatabase.execSQL("INSERT OR REPLACE INTO `Preference` (`key`, `long_value`) VALUES (@key, @long_value)", new Object[] { "next_job_scheduler_id", Integer.valueOf(jobSchedulerId) });
                sqLiteDatabase.execSQL("INSERT OR REPLACE INTO `Preference` (`key`, `long_value`) VALUES (@key, @long_value)", new Object[] { "next_alarm_manager_id", Integer.valueOf(alarmManagerId) });
                // If either execSQL throws, neither the clear nor setTransactionSuccessful runs,
                // but endTransaction still runs in the finally block.
                sharedPreferences.edit().clear().apply();
                handle.setTransactionSuccessful();
            }
            finally {
                handle.endTransaction();
            }
        }
    }

    /**
     * Type-28 role: checks that the measurement logger is initialized, then asks Log whether its
     * tag is loggable at level 3 (DEBUG).
     */
    public boolean isDebugLoggable() {
        final MeasurementLogger logger = ((MeasurementHub)this.value).logger;
        MeasurementHub.checkInitialized(logger);
        return Log.isLoggable(logger.getLogTag(), 3);
    }

    @Override
    public void onCloseMenu(final MenuModel menu, final boolean closeAll) {
        // Type 2 forwards to the action presenter's callback; every other type treats value as a
        // CompatDelegate.
        switch (this.type)
        {
            case 2: {
                // Closing a submenu also closes the root menu of its parent, passing false.
                if (menu instanceof SubMenuModel) {
                    ((SubMenuModel)menu).parentMenu.getRootMenu().close(false);
                }
                final MenuPresenterCallback callback = ((ActionPresenter)value).callback;
                if (callback != null) {
                    callback.onCloseMenu(menu, closeAll);
                }
                break;
            }
            default: {
                final CompatDelegate delegate = (CompatDelegate)value;
                final MenuModel rootMenu = menu.getRootMenu();
                // A submenu is matched to a panel through its root menu, so closing a nested
                // submenu finds the panel that owns the root.
                final boolean isSubMenu = rootMenu != menu;
                final MenuModel target = isSubMenu ? rootMenu : menu;
                final PanelState[] panels = delegate.panels;
                // A null panel array counts as length 0, so the search yields no panel and nothing
                // is closed.
                int length;
                if (panels != null) {
                    length = panels.length;
                }
                else {
                    length = 0;
                }
                PanelState panel;
                int n = 0;
                while (true) {
                    if (n >= length) {
                        panel = null;
                        break;
                    }
                    panel = panels[n];
                    if (panel != null && panel.menu == target) {
                        break;
                    }
                    ++n;
                }
                if (panel != null) {
                    // Closing a submenu reports panel-closed with the root menu and passes true to
                    // closePanel; closing a root menu passes closeAll through unchanged.
                    if (isSubMenu) {
                        delegate.callOnPanelClosed(panel.featureId, panel, rootMenu);
                        delegate.closePanel(panel, true);
                    }
                    else {
                        delegate.closePanel(panel, closeAll);
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onEvent(final String s, final String name, final Bundle bundle) {
        // A null or empty origin records the bundle as an "_err" event with origin "auto" and the
        // current wall-clock time. Any other origin is reported as an illegal-state error.
        if (TextUtils.isEmpty((CharSequence)s)) {
            final EventRecorder recorder = (EventRecorder)value;
            ((MeasurementHub)recorder.hub).clock.getClass();
            recorder.logEvent("auto", "_err", bundle, true, true, System.currentTimeMillis());
        }
        else {
            final EventRecorder recorder = (EventRecorder)value;
            recorder.getClass();
            Errors.illegalState("Unexpected call on client side");
        }
    }

    @Override
    public ClipData getClip() {
        // Type-8 role: the ContentInfo getters all read the wrapped platform ContentInfo directly.
        return ((ContentInfo)value).getClip();
    }

    /**
     * Stores the latest settings snapshot in the AtomicReference held as value, replacing any
     * earlier one.
     */
    @Override
    public void accept(final SettingsSnapshot snapshot) {
        ((AtomicReference)value).set(snapshot);
    }

    @Override
    public Object createEngine(final String s) throws NoSuchAlgorithmException, NoSuchPaddingException {
        return ((CryptoEngine)value).getInstance(s, null);
    }

    /**
     * Removes only the messages posted with this menu as token, which is the token
     * onItemHoverEnter uses.
     */
    @Override
    public void onItemHoverExit(final MenuModel menu, final MenuItem menuItem) {
        ((CascadingPopup)value).handler.removeCallbacksAndMessages((Object)menu);
    }

    @Override
    public int getFlags() {
        return ((ContentInfo)value).getFlags();
    }

    @Override
    public ContentInfo getWrapped() {
        return (ContentInfo)value;
    }

    @Override
    public Iterator iterator(final TextSplitter splitter, final CharSequence charSequence) {
        return new SplitIterator(this, splitter, charSequence);
    }

    @Override
    public void onItemHoverEnter(final MenuModel menu, final MenuItemModel item) {
        // Finds the hovered menu among the showing menus and schedules a HoverRunnable that
        // receives the menu after it, or null when it is the last one.
        final CascadingPopup popup = (CascadingPopup)value;
        final Handler handler = popup.handler;
        // A null token removes every pending callback and message, cancelling earlier hovers from
        // any menu.
        handler.removeCallbacksAndMessages((Object)null);
        final ArrayList showingMenus = popup.showingMenus;
        final int size = showingMenus.size();
        int n = 0;
        while (true) {
            if (n >= size) {
                n = -1;
                break;
            }
            if (menu == ((ShownMenu)showingMenus.get(n)).menu) {
                break;
            }
            ++n;
        }
        // A menu that is not currently showing is ignored, and nothing is posted.
        if (n == -1) {
            return;
        }
        final int next = n + 1;
        ShownMenu nextMenu;
        if (next < showingMenus.size()) {
            nextMenu = (ShownMenu)showingMenus.get(next);
        }
        else {
            nextMenu = null;
        }
        // The menu is the token so onItemHoverExit can cancel it; hovering at uptime 5000 ms
        // schedules the runnable for 5200 ms.
        handler.postAtTime(new HoverRunnable(this, nextMenu, item, menu, 0), menu, SystemClock.uptimeMillis() + 200L);
    }

    @Override
    public int getSource() {
        return ((ContentInfo)value).getSource();
    }

    @Override
    public Object get() {
        // Builds a new ApplicationWrapper around the provider's application on every call.
        return new ApplicationWrapper((Application)((ApplicationProvider)value).get());
    }

    @Override
    public FileChannel openChannel() throws FileNotFoundException {
        // Opens a new FileInputStream on the held File each call; a missing file surfaces as
        // FileNotFoundException.
        return new FileInputStream((File)(value)).getChannel();
    }

    @Override
    public PendingTask then(final Object o) {
        final AppSettings settings = (AppSettings)o;
        final SettingsTaskState state = (SettingsTaskState)value;
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", (Throwable)null);
        }
        else {
            final CrashController controller = (CrashController)state.controller;
            CrashController.ensureStarted(controller);
            controller.reportCoordinator.sendReports(null, (BackgroundWorker)controller.workers.worker);
            controller.reportsDone.trySetResult(null);
        }
        return TaskResults.forValue((Object)null);
    }

    @Override
    public boolean onOpenSubMenu(final MenuModel menu) {
        // Type 2 refuses to reopen the presenter's own menu and otherwise defers to its callback,
        // returning false when there is none; every other type returns true.
        switch (this.type)
        {
            case 2: {
                final ActionPresenter presenter = (ActionPresenter)value;
                if (menu == presenter.menu) {
                    return false;
                }
                ((SubMenuModel)menu).item.getClass();
                final MenuPresenterCallback callback = presenter.callback;
                if (callback != null) {
                    return callback.onOpenSubMenu(menu);
                }
                return false;
            }
            default: {
                final CompatDelegate delegate = (CompatDelegate)value;
                // Only a root menu notifies the window callback, with feature id 108, and only
                // while an action bar exists and the delegate is not destroyed.
                if (menu == menu.getRootMenu() && delegate.hasActionBar) {
                    final Window.Callback callback = delegate.window.getCallback();
                    if (callback != null && !delegate.destroyed) {
                        callback.onMenuOpened(108, menu);
                    }
                }
                return true;
            }
        }
    }

    public HandleWrapper createHandle() {
        // Wraps the Handle that setHandle stored in value.
        return new HandleWrapper((Handle)this.value);
    }

    public WrappedObject getProfile() {
        if (WebFeatureSupport.multiProfile.isSupported()) {
            // Gets or creates the profile with the fixed name from the profile store held in value
            // and wraps it as type 17. An unsupported multi-profile feature throws instead.
            return new WrappedObject(17, (ProfileBoundaryInterface)BoundaryCasts.castTo(ProfileBoundaryInterface.class, ((ProfileStoreBoundaryInterface)value).getOrCreateProfile("GMA_WEBVIEW_PROFILE")));
        }
        throw WebFeatureSupport.unsupportedError();
    }

    /**
     * Reads the stored id (0 when absent), writes the next one, and returns the read id when it
     * lies within 0..maxId. Otherwise it writes 1 and returns 0. For example, stored 5 with maxId
     * 10 writes 6 and returns 5, while stored 11 writes 12, then 1, and returns 0.
     */
    public int nextJobId(final int maxId) {
        // Locking on the class makes all instances share one lock around the read and write.
        synchronized (ServiceHolder.class) {
            final WorkDatabase workDatabase = (WorkDatabase)value;
            workDatabase.c();
            int current;
            int result;
            try {
                final Long stored = workDatabase.h().D("next_job_scheduler_id");
                if (stored != null) {
                    current = stored.intValue();
                }
                else {
                    current = 0;
                }
                // Wraps to 0 instead of overflowing to a negative id.
                if (current == Integer.MAX_VALUE) {
                    result = 0;
                }
                else {
                    result = current + 1;
                }
                workDatabase.h().G(new PreferenceRecord(result, "next_job_scheduler_id"));
                workDatabase.j();
            }
            finally {
                workDatabase.g();
            }
            // The range check uses the value read before incrementing, not the one just written.
            if (current >= 0 && current <= maxId) {
                result = current;
            }
            else {
                ((WorkDatabase)value).h().G(new PreferenceRecord(1L, "next_job_scheduler_id"));
                // This reset write happens after the finally block's g call but still inside the
                // synchronized block, so the next call reads 1.
                result = 0;
            }
            return result;
        }
    }

    @Override
    public String toString() {
        // Only type 8 gets a custom form that shows the wrapped ContentInfo; all other types use
        // Object.toString.
        switch (this.type)
        {
            default: {
                return super.toString();
            }
            case 8: {
                return "ContentInfoCompat{" + (ContentInfo)value + "}";
            }
        }
    }

    /**
     * When an owner arrives and the host shows a dialog, the host's view moves into the dialog. A
     * view that already has a parent is an illegal-state error, and with no dialog nothing is set.
     */
    public void setDialogContentView(final Object o) {
        final ViewOwner owner = (ViewOwner)o;
        final DialogHost host = (DialogHost)value;
        if (owner != null && host.showsDialog) {
            final View view = host.requireView();
            if (view.getParent() != null) {
                Errors.illegalState("DialogFragment can not be attached to a container view");
            }
            else if (host.dialog != null) {
                if (FragmentDebug.isLoggable(3)) {
                    Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + host.dialog);
                }
                host.dialog.setContentView(view);
            }
        }
    }

    /**
     * Defers the work by posting a type-15 TaskRunnable that references this holder to the host's
     * handler.
     */
    public void postDismiss() {
        ((PopupController)value).host.handler.post(new TaskRunnable(15, this));
    }

    /**
     * Replaces value with the Handle that createHandle later wraps.
     */
    public void setHandle(final Handle value) {
        this.value = value;
    }

    /**
     * Group encoding: a start-group tag (wire type 3), the message written by the schema straight
     * into the output's writer, then an end-group tag (wire type 4) with the same field number.
     */
    public void writeGroup(final int fieldNumber, final Object o, final MessageSchema schema) {
        final CodedOutput output = (CodedOutput)value;
        final LiteMessage message = (LiteMessage)o;
        output.writeTag(fieldNumber, 3);
        schema.writeTo(message, output.writer);
        output.writeTag(fieldNumber, 4);
    }

    /**
     * Length-delimited encoding: a tag with wire type 2, the size as a varint, then the body. For
     * a 10-byte body that is tag, 10, then 10 bytes; the size must equal what the schema writes.
     */
    public void writeMessage(final int fieldNumber, final Object o, final MessageSchema schema) {
        final LiteMessage message = (LiteMessage)o;
        final CodedOutput output = (CodedOutput)value;
        output.writeTag(fieldNumber, 2);
        output.writeVarint32(message.getSerializedSize(schema));
        // Passing this equals passing output.writer, because the CodedOutput constructor
        // registered this holder as the writer.
        schema.writeTo(message, this);
    }

    public SettingsSnapshot getSettings() {
        // Returns whatever the DelegateHolder supplies at call time, cast to SettingsSnapshot.
        return (SettingsSnapshot)((DelegateHolder)value).get();
    }

    /**
     * Sets only the type; value stays null until a setter such as setHandle fills it.
     */
    public ServiceHolder(final int type, final boolean flag) {
        this.type = type;
    }

    /**
     * Types 27, 14 and 12 start with an empty HashMap, an empty ArrayList or a false
     * AtomicBoolean. Any other type gets a DelegateHolder over the generated info factory and the
     * shared cache.
     */
    public ServiceHolder(int type) {
        this.type = type;
        switch (type)
        {
            case 27: {
                this.value = new HashMap();
                break;
            }
            case 14: {
                this.value = new ArrayList();
                break;
            }
            case 12: {
                this.value = new AtomicBoolean(false);
                break;
            }
            default: {
                final ExtensionSet extensions = ExtensionSet.empty;
                final InfoFactory[] factories = { GeneratedInfoFactory.instance, ServiceHolder.cache };
                final DelegateHolder holder = new DelegateHolder(factories);
                final Charset charset = TextEncoding.utf8;
                this.value = holder;
                break;
            }
        }
    }

    /**
     * General form: the caller supplies a value that already matches the role the type selects.
     */
    public ServiceHolder(final int type, final Object value) {
        this.type = type;
        this.value = value;
    }

    /**
     * Measurement role, type 28; scope is not stored.
     */
    public ServiceHolder(final MeasurementScope scope, final MeasurementHub value) {
        this.type = 28;
        this.value = value;
    }

    /**
     * A null output fails checkNotNull before anything is stored; otherwise this holder becomes
     * the output's writer, which writeMessage relies on.
     */
    public ServiceHolder(final CodedOutput output) {
        this.type = 7;
        InternalChecks.checkNotNull(output, "output");
        this.value = output;
        output.writer = this;
    }

    /**
     * From API 25 the platform-backed content is used; older releases get an InputContentRecord
     * built with 4 as its last argument.
     */
    public ServiceHolder(final Uri uri, final ClipDescription clipDescription, final Uri uri2) {
        this.type = 13;
        if (Build.VERSION.SDK_INT >= 25) {
            this.value = new PlatformInputContent(uri, clipDescription, uri2);
        }
        else {
            this.value = new InputContentRecord(uri, clipDescription, uri2, 4);
        }
    }

    /**
     * A null contentInfo throws NullPointerException through throw null; otherwise it becomes the
     * type-8 value.
     */
    public ServiceHolder(final ContentInfo contentInfo) {
        this.type = 8;
        if (contentInfo != null) {
            this.value = (ContentInfo)contentInfo;
            return;
        }
        throw null;
    }
}
