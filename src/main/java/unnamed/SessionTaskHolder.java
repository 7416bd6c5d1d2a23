/*
 * Bundles many small callback and factory roles into one class, and the kind fixed at construction
 * decides which role an instance plays. Each constructor stores one payload, and each interface
 * method later casts that payload to the type its role expects, so a method only works on an
 * instance built by the matching constructor. The roles cover: a main-thread handler, a cached
 * settings file, a service connection client, a merged usage-settings update that drives the main
 * screen, fallback handling for app set ID requests, fragment result routing, and JSON
 * serialization. Two static helpers create and then check the tables of a work database.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.renlara.madalmusic.MainScreen;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * One class serves many unrelated callback interfaces. Which of its methods is meaningful depends
 * on how the instance was constructed, and calling any other method throws ClassCastException when
 * the payload is cast.
 */
public final class SessionTaskHolder implements MetadataLoader, ConnectionReportCallbacks, SettingsListener, RefreshListener, ResultCallback, ValueSupplier, InstanceFactory, SuccessListener, ObjectProvider, TaskContinuation {
    /**
     * Set once by every constructor. Besides tagging the role, create() switches on it, so kinds
     * 22 and 23 build new objects and every other kind hands back the payload itself.
     */
    public final int kind;
    public static volatile SessionTaskHolder instance;
    /**
     * Holds the role-specific state, such as a File, a client, a Handler, a screen, a registry or
     * a nested holder. It is public and not final, so code elsewhere may replace it after
     * construction.
     */
    public Object payload;

    /**
     * A single Strategy shared by every instance. The default branch of the int constructor pairs
     * it with the generated registry's factory.
     */
    public static final Strategy factory = new Strategy(23);

    /**
     * Kind 4 points the payload at a fixed settings file name inside the store's files directory.
     * readCachedSettings reads that file; the file is not opened here, so a missing file is only
     * found later.
     */
    public SessionTaskHolder(FileStore fileStore) {
        this.kind = 4;
        this.payload = new File((File) fileStore.filesDir, "com.crashlytics.settings.json");
    }

    /**
     * Kind 3 stores the client that onReportServiceBinding drives. The null check makes a missing
     * client fail here rather than on the first status report.
     */
    public SessionTaskHolder(GmsServiceClient client) {
        this.kind = 3;
        Objects.requireNonNull(client);
        this.payload = client;
    }

    /**
     * Kind 24 keeps the listener and registers a relay that wraps this holder. Once this
     * constructor returns, the SDK may already deliver events through the relay.
     */
    public SessionTaskHolder(AppMeasurementSdk appMeasurementSdk, MeasurementListener listener) {
        this.kind = 24;
        this.payload = listener;
        appMeasurementSdk.registerOnMeasurementEventListener(new MeasurementEventRelay(this));
    }

    /**
     * Kind 21 keeps only the binding, which onSuccess later completes. The holder argument is
     * null-checked but not stored.
     */
    public SessionTaskHolder(KindedHolder holder, TaskBinding binding) {
        this.kind = 21;
        this.payload = binding;
        Objects.requireNonNull(holder);
    }

    /**
     * Kind 5 stores a pool configuration built on the shared task runners, with the given size and
     * duration.
     */
    public SessionTaskHolder(int size, long duration) {
        this.kind = 5;
        TimeUnit timeUnit = TimeUnit.MINUTES;
        Objects.requireNonNull(timeUnit);
        this.payload = new PoolConfig(TaskRunners.shared, size, duration);
    }

    /**
     * The int-only constructor has three special kinds: 7 builds a main-looper handler, 17 starts
     * with an empty insertion-ordered set, and 19 leaves the payload null. Every other value gets
     * a two-entry factory pair.
     */
    public SessionTaskHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 7:
                Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                // API 28 and later can create the asynchronous handler directly. Older releases
                // need the reflective path below.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = AsyncHandlers.createAsync(mainLooper);
                } else {
                    // Older releases only expose the async handler through the hidden constructor
                    try {
                        // The handler is built with the main looper, a null callback and async set
                        // to true.
                        Class[] parameterTypes = {Looper.class, Handler.Callback.class, Boolean.TYPE};
                        Boolean async = Boolean.TRUE;
                        handler = (Handler) Handler.class.getDeclaredConstructor(parameterTypes).newInstance(mainLooper, null, async);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw ((RuntimeException) cause);
                        }
                        if (cause instanceof Error) {
                            throw ((Error) cause);
                        }
                        throw new RuntimeException(cause);
                    }
                }
                this.payload = handler;
                return;
            case 17:
                this.payload = new LinkedHashSet();
                return;
            case 19:
                // Kind 19 leaves payload null. Any method that casts and uses the payload on such
                // an instance fails.
                return;
            default:
                // These reads have no effect on the stored payload. Only the two-factory array
                // below reaches it, with the generated factory first and the shared static one
                // second.
                int runtimeFlags = SchemaRuntime.flags;
                InfoFactory[] factories = {InfoFactoryRegistry.generated, factory};
                KindedValue factoryPair = new KindedValue(24, factories);
                Charset charset = ProtoCharsets.DEFAULT;
                this.payload = factoryPair;
                return;
        }
    }

    public SessionTaskHolder(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Kind 8 stores the application context and not the passed one, so the holder does not keep a
     * shorter-lived component alive. Any other kind builds a scoped data store from the context.
     */
    public SessionTaskHolder(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 8:
                this.payload = context.getApplicationContext();
                return;
            default:
                // getClass() on a null reference throws NullPointerException, which makes a null
                // context or dispatcher fail at this point.
                context.getClass();
                DispatcherSource dispatcher = BackgroundDispatchers.shared;
                dispatcher.getClass();
                ArrayList items = new ArrayList();
                KindedValue handlerValue = new KindedValue(15, new KindedHandler(3));
                // The store's scope runs on the shared background dispatcher with a supervisor, so
                // one failed child job does not cancel the others.
                TaskScope scope = ScopeFactory.create(new DispatcherContext(dispatcher).plus(new SupervisorContext()));
                ContextHolder contextHolder = new ContextHolder(context, 2);
                Object defaultValue = DataStoreConfig.defaultValue;
                // The config gets the context through a lazily supplied holder. The store core
                // starts with a single list action over the still-empty items list.
                DataStoreConfig config = new DataStoreConfig(Defaults.instance, new KindedHandler(1), new KindedSupplier(6, contextHolder));
                StoreCore core = new StoreCore(config, ListUtils.singletonOf(new ListAction(items, null, 1)), handlerValue, scope);
                StoreWrapper wrapper = new StoreWrapper(new StoreWrapper(core));
                // The core is wrapped twice and then paired with the same scope used by the core,
                // so the store and its scope travel together in the payload.
                this.payload = new ScopedStore(wrapper, scope);
                return;
        }
    }

    /**
     * Kind 18 chooses the payload by platform level. On API 30 and later it is a controller object
     * whose view field is also set directly; below that it is a plain holder of the view.
     */
    public SessionTaskHolder(View view) {
        this.kind = 18;
        if (Build.VERSION.SDK_INT >= 30) {
            KindedController controller = new KindedController(22, view);
            controller.view = view;
            this.payload = controller;
        } else {
            this.payload = new KindedHolder(22, view);
        }
    }

    /**
     * Creates every work table, index and the master table row. Each statement uses IF NOT EXISTS,
     * so calling it on an existing database leaves current tables alone. Dependency refers to
     * WorkSpec before WorkSpec is created, which SQLite accepts because foreign keys are only
     * checked when rows change.
     */
    public static void createTables(SqlConnection database) {
        database.execute("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        database.execute("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)");
        database.execute("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)");
        // The composite primary keys of the link tables follow column order, and validateSchema
        // encodes that order as positions 1 and 2.
        database.execute("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))");
        database.execute("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)");
        database.execute("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)");
        database.execute("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        database.execute("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)");
        database.execute("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        database.execute("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        database.execute("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)");
        database.execute("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        database.execute("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
        // The master table holds the identity hash of this schema, and validateSchema does not
        // check this table.
        database.execute("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps exactly one master row, so running this again
        // overwrites the hash instead of adding a second row.
        database.execute("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
    }

    /**
     * Checks seven tables in a fixed order by comparing an expected TableSchema, built here, with
     * one read from the database. It returns at the first mismatch, with a message holding both
     * schemas, so later tables stay unchecked. A failed WorkSpec check, for example, never reads
     * WorkTag.
     */
    public static SchemaCheckResult validateSchema(SqlConnection database) {
        HashMap dependencyColumns = new HashMap(2);
        // The fourth ColumnInfo argument is the column's position in the primary key: 1 and 2 for
        // the two key columns here, and 0 for columns outside the key.
        dependencyColumns.put("work_spec_id", new ColumnInfo("work_spec_id", "TEXT", true, 1, null, 1));
        dependencyColumns.put("prerequisite_id", new ColumnInfo("prerequisite_id", "TEXT", true, 2, null, 1));
        HashSet dependencyKeys = new HashSet(2);
        dependencyKeys.add(new ForeignKeyInfo("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        dependencyKeys.add(new ForeignKeyInfo("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("prerequisite_id"), Arrays.asList("id")));
        HashSet dependencyIndices = new HashSet(2);
        dependencyIndices.add(new IndexInfo("index_Dependency_work_spec_id", false, Arrays.asList("work_spec_id")));
        dependencyIndices.add(new IndexInfo("index_Dependency_prerequisite_id", false, Arrays.asList("prerequisite_id")));
        TableSchema dependencyExpected = new TableSchema("Dependency", dependencyColumns, dependencyKeys, dependencyIndices);
        // A missing table is read as whatever TableSchema.read returns and simply fails the equals
        // check against the expected schema.
        TableSchema dependencyFound = TableSchema.read(database, "Dependency");
        if (!dependencyExpected.equals(dependencyFound)) {
            return new SchemaCheckResult("Dependency(androidx.work.impl.model.Dependency).\n Expected:\n" + dependencyExpected + "\n Found:\n" + dependencyFound, false);
        }
        HashMap workSpecColumns = new HashMap(25);
        workSpecColumns.put("id", new ColumnInfo("id", "TEXT", true, 1, null, 1));
        workSpecColumns.put("state", new ColumnInfo("state", "INTEGER", true, 0, null, 1));
        workSpecColumns.put("worker_class_name", new ColumnInfo("worker_class_name", "TEXT", true, 0, null, 1));
        workSpecColumns.put("input_merger_class_name", new ColumnInfo("input_merger_class_name", "TEXT", false, 0, null, 1));
        workSpecColumns.put("input", new ColumnInfo("input", "BLOB", true, 0, null, 1));
        workSpecColumns.put("output", new ColumnInfo("output", "BLOB", true, 0, null, 1));
        workSpecColumns.put("initial_delay", new ColumnInfo("initial_delay", "INTEGER", true, 0, null, 1));
        workSpecColumns.put("interval_duration", new ColumnInfo("interval_duration", "INTEGER", true, 0, null, 1));
        workSpecColumns.put("flex_duration", new ColumnInfo("flex_duration", "INTEGER", true, 0, null, 1));
        workSpecColumns.put("run_attempt_count", new ColumnInfo("run_attempt_count", "INTEGER", true, 0, null, 1));
        workSpecColumns.put("backoff_policy", new ColumnInfo("backoff_policy", "INTEGER", true, 0, null, 1));
        workSpecColumns.put("backoff_delay_duration", new ColumnInfo("backoff_delay_duration", "INTEGER", true, 0, null, 1));
        workSpecColumns.put("period_start_time", new ColumnInfo("period_start_time", "INTEGER", true, 0, null, 1));
        workSpecColumns.put("minimum_retention_duration", new ColumnInfo("minimum_retention_duration", "INTEGER", true, 0, null, 1));
        workSpecColumns.put("schedule_requested_at", new ColumnInfo("schedule_requested_at", "INTEGER", true, 0, null, 1));
        workSpecColumns.put("run_in_foreground", new ColumnInfo("run_in_foreground", "INTEGER", true, 0, null, 1));
        workSpecColumns.put("out_of_quota_policy", new ColumnInfo("out_of_quota_policy", "INTEGER", true, 0, null, 1));
        workSpecColumns.put("required_network_type", new ColumnInfo("required_network_type", "INTEGER", false, 0, null, 1));
        workSpecColumns.put("requires_charging", new ColumnInfo("requires_charging", "INTEGER", true, 0, null, 1));
        workSpecColumns.put("requires_device_idle", new ColumnInfo("requires_device_idle", "INTEGER", true, 0, null, 1));
        workSpecColumns.put("requires_battery_not_low", new ColumnInfo("requires_battery_not_low", "INTEGER", true, 0, null, 1));
        workSpecColumns.put("requires_storage_not_low", new ColumnInfo("requires_storage_not_low", "INTEGER", true, 0, null, 1));
        workSpecColumns.put("trigger_content_update_delay", new ColumnInfo("trigger_content_update_delay", "INTEGER", true, 0, null, 1));
        workSpecColumns.put("trigger_max_content_delay", new ColumnInfo("trigger_max_content_delay", "INTEGER", true, 0, null, 1));
        workSpecColumns.put("content_uri_triggers", new ColumnInfo("content_uri_triggers", "BLOB", false, 0, null, 1));
        // WorkSpec is the parent of every foreign key here, so its own set of keys is empty. The
        // two indices must still match by name and column.
        HashSet workSpecKeys = new HashSet(0);
        HashSet workSpecIndices = new HashSet(2);
        workSpecIndices.add(new IndexInfo("index_WorkSpec_schedule_requested_at", false, Arrays.asList("schedule_requested_at")));
        workSpecIndices.add(new IndexInfo("index_WorkSpec_period_start_time", false, Arrays.asList("period_start_time")));
        TableSchema workSpecExpected = new TableSchema("WorkSpec", workSpecColumns, workSpecKeys, workSpecIndices);
        TableSchema workSpecFound = TableSchema.read(database, "WorkSpec");
        if (!workSpecExpected.equals(workSpecFound)) {
            return new SchemaCheckResult("WorkSpec(androidx.work.impl.model.WorkSpec).\n Expected:\n" + workSpecExpected + "\n Found:\n" + workSpecFound, false);
        }
        HashMap workTagColumns = new HashMap(2);
        workTagColumns.put("tag", new ColumnInfo("tag", "TEXT", true, 1, null, 1));
        workTagColumns.put("work_spec_id", new ColumnInfo("work_spec_id", "TEXT", true, 2, null, 1));
        HashSet workTagKeys = new HashSet(1);
        workTagKeys.add(new ForeignKeyInfo("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        HashSet workTagIndices = new HashSet(1);
        workTagIndices.add(new IndexInfo("index_WorkTag_work_spec_id", false, Arrays.asList("work_spec_id")));
        TableSchema workTagExpected = new TableSchema("WorkTag", workTagColumns, workTagKeys, workTagIndices);
        TableSchema workTagFound = TableSchema.read(database, "WorkTag");
        if (!workTagExpected.equals(workTagFound)) {
            return new SchemaCheckResult("WorkTag(androidx.work.impl.model.WorkTag).\n Expected:\n" + workTagExpected + "\n Found:\n" + workTagFound, false);
        }
        HashMap systemIdColumns = new HashMap(2);
        systemIdColumns.put("work_spec_id", new ColumnInfo("work_spec_id", "TEXT", true, 1, null, 1));
        systemIdColumns.put("system_id", new ColumnInfo("system_id", "INTEGER", true, 0, null, 1));
        HashSet systemIdKeys = new HashSet(1);
        systemIdKeys.add(new ForeignKeyInfo("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        // SystemIdInfo expects no indices, so an extra index in the database counts as a mismatch.
        HashSet systemIdIndices = new HashSet(0);
        TableSchema systemIdExpected = new TableSchema("SystemIdInfo", systemIdColumns, systemIdKeys, systemIdIndices);
        TableSchema systemIdFound = TableSchema.read(database, "SystemIdInfo");
        if (!systemIdExpected.equals(systemIdFound)) {
            return new SchemaCheckResult("SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n Expected:\n" + systemIdExpected + "\n Found:\n" + systemIdFound, false);
        }
        HashMap workNameColumns = new HashMap(2);
        workNameColumns.put("name", new ColumnInfo("name", "TEXT", true, 1, null, 1));
        workNameColumns.put("work_spec_id", new ColumnInfo("work_spec_id", "TEXT", true, 2, null, 1));
        HashSet workNameKeys = new HashSet(1);
        workNameKeys.add(new ForeignKeyInfo("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        HashSet workNameIndices = new HashSet(1);
        workNameIndices.add(new IndexInfo("index_WorkName_work_spec_id", false, Arrays.asList("work_spec_id")));
        TableSchema workNameExpected = new TableSchema("WorkName", workNameColumns, workNameKeys, workNameIndices);
        TableSchema workNameFound = TableSchema.read(database, "WorkName");
        if (!workNameExpected.equals(workNameFound)) {
            return new SchemaCheckResult("WorkName(androidx.work.impl.model.WorkName).\n Expected:\n" + workNameExpected + "\n Found:\n" + workNameFound, false);
        }
        HashMap progressColumns = new HashMap(2);
        progressColumns.put("work_spec_id", new ColumnInfo("work_spec_id", "TEXT", true, 1, null, 1));
        progressColumns.put("progress", new ColumnInfo("progress", "BLOB", true, 0, null, 1));
        HashSet progressKeys = new HashSet(1);
        progressKeys.add(new ForeignKeyInfo("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        HashSet progressIndices = new HashSet(0);
        TableSchema progressExpected = new TableSchema("WorkProgress", progressColumns, progressKeys, progressIndices);
        TableSchema progressFound = TableSchema.read(database, "WorkProgress");
        if (!progressExpected.equals(progressFound)) {
            return new SchemaCheckResult("WorkProgress(androidx.work.impl.model.WorkProgress).\n Expected:\n" + progressExpected + "\n Found:\n" + progressFound, false);
        }
        HashMap preferenceColumns = new HashMap(2);
        preferenceColumns.put("key", new ColumnInfo("key", "TEXT", true, 1, null, 1));
        preferenceColumns.put("long_value", new ColumnInfo("long_value", "INTEGER", false, 0, null, 1));
        HashSet preferenceKeys = new HashSet(0);
        HashSet preferenceIndices = new HashSet(0);
        TableSchema preferenceExpected = new TableSchema("Preference", preferenceColumns, preferenceKeys, preferenceIndices);
        TableSchema preferenceFound = TableSchema.read(database, "Preference");
        if (!preferenceExpected.equals(preferenceFound)) {
            return new SchemaCheckResult("Preference(androidx.work.impl.model.Preference).\n Expected:\n" + preferenceExpected + "\n Found:\n" + preferenceFound, false);
        }
        // Every table matched. The message is null and only the boolean carries the result.
        return new SchemaCheckResult((String) null, true);
    }

    /**
     * Starts emoji initialisation off the calling thread. The pool has no core threads and at most
     * one thread, and with an unbounded queue every extra task waits in line. That one thread ends
     * after 15 seconds idle.
     */
    @Override
    public void startEmojiInit(LoaderCallback callback) {
        NamedThreadFactory threadFactory = new NamedThreadFactory("EmojiCompatInitializer");
        LinkedBlockingDeque queue = new LinkedBlockingDeque();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15L, timeUnit, queue, threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        // The runnable gets this loader, the callback and the executor itself, so the work can
        // reach all three once it runs.
        threadPoolExecutor.execute(new KindedRunnable(this, callback, threadPoolExecutor, 1));
    }

    /**
     * Status code 0 is read as connected, and then the client asks for its remote service with its
     * own scopes. Any other code goes to the failed listener. With no failed listener set, the
     * failure is dropped silently.
     */
    @Override
    public void onReportServiceBinding(ConnectionStatus status) {
        boolean connected;
        if (status.code == 0) {
            connected = true;
        } else {
            connected = false;
        }
        GmsServiceClient client = (GmsServiceClient) this.payload;
        if (connected) {
            client.getRemoteService(null, client.getScopes());
            return;
        }
        if (client.getFailedListener() != null) {
            client.getFailedListener().onConnectionFailed(status);
        }
    }

    /**
     * Merges a partial settings update into the screen. For each field, a non-null value in the
     * update wins; otherwise the previous value in screen.settings is kept. For example, an update
     * holding only sessionCount = 4 keeps every other stored value. The merged values are then
     * copied into a new settings object, which is updated and saved at the end.
     */
    @Override
    public void applySettings(UsageSettings update) {
        MainScreen mainScreen = (MainScreen) this.payload;
        Integer launchCount = update.launchCount;
        mainScreen.launchCount = launchCount == null ? mainScreen.settings.launchCount : launchCount;
        Integer sessionCount = update.sessionCount;
        mainScreen.sessionCount = sessionCount == null ? mainScreen.settings.sessionCount : sessionCount;
        Integer savedCount = update.savedCount;
        // Stored settings and screen fields are paired by position, so savedCount fills
        // selectedButtonIndex, optionEnabled fills touchRecordEnabled and extraOptionEnabled fills
        // isEnableButtonHidden.
        mainScreen.selectedButtonIndex = savedCount == null ? mainScreen.settings.savedCount : savedCount;
        Boolean ratePromptDone = update.ratePromptDone;
        mainScreen.ratePromptDone = ratePromptDone == null ? mainScreen.settings.ratePromptDone : ratePromptDone;
        Boolean reviewRequested = update.reviewRequested;
        mainScreen.reviewRequested = reviewRequested == null ? mainScreen.settings.reviewRequested : reviewRequested;
        Boolean optionEnabled = update.optionEnabled;
        mainScreen.touchRecordEnabled = optionEnabled == null ? mainScreen.settings.optionEnabled : optionEnabled;
        Boolean extraOptionEnabled = update.extraOptionEnabled;
        mainScreen.isEnableButtonHidden = extraOptionEnabled == null ? mainScreen.settings.extraOptionEnabled : extraOptionEnabled;
        Long firstOpenTime = update.firstOpenTime;
        mainScreen.firstOpenTime = firstOpenTime == null ? mainScreen.settings.firstOpenTime : firstOpenTime;
        Boolean autoEnabled = update.autoEnabled;
        mainScreen.autoEnabled = autoEnabled == null ? mainScreen.settings.autoEnabled : autoEnabled;
        Long savedTime = update.savedTime;
        mainScreen.savedTime = savedTime == null ? mainScreen.settings.savedTime : savedTime;
        Integer usageLevel = update.usageLevel;
        mainScreen.usageLevel = usageLevel == null ? mainScreen.settings.usageLevel : usageLevel;
        mainScreen.settings = new UsageSettings(mainScreen.launchCount, mainScreen.sessionCount, mainScreen.selectedButtonIndex, mainScreen.ratePromptDone, mainScreen.reviewRequested, mainScreen.touchRecordEnabled, mainScreen.isEnableButtonHidden, mainScreen.firstOpenTime, mainScreen.autoEnabled, mainScreen.savedTime, mainScreen.usageLevel);
        // The new settings object has already been built, so only the screen field is cleared
        // here. The saved settings keep the merged autoEnabled value.
        if (mainScreen.usageLevel < 2) {
            mainScreen.autoEnabled = false;
        }
        // Views are set up from the merged values before the counters below change. The counters
        // are written to both the screen fields and the settings that get saved.
        MainScreen.setupViews(mainScreen);
        // Count each launch only once per screen instance
        if (!mainScreen.isStarted) {
            int newLaunchCount = mainScreen.launchCount + 1;
            mainScreen.launchCount = newLaunchCount;
            mainScreen.isStarted = true;
            mainScreen.settings.launchCount = newLaunchCount;
        }
        // A stored first-open time of 500 ms or less counts as unset and is replaced by the
        // current time, so the day checks below start from this launch.
        if (mainScreen.firstOpenTime <= 500) {
            long now = System.currentTimeMillis();
            mainScreen.firstOpenTime = now;
            mainScreen.settings.firstOpenTime = now;
        }
        // Unlike launchCount, the session count rises on every call, including repeated calls for
        // the same screen instance.
        int newSessionCount = mainScreen.sessionCount + 1;
        mainScreen.sessionCount = newSessionCount;
        mainScreen.settings.sessionCount = newSessionCount;
        // Rate prompt: every third launch, at least two days after the first one
        if (!mainScreen.settings.ratePromptDone && mainScreen.launchCount % 3 == 0 && System.currentTimeMillis() >= mainScreen.firstOpenTime + 172800000) {
            // The view starts shifted by slideDistance and slides back to 0 while it fades in.
            mainScreen.reviewButton.setTranslationY(mainScreen.slideDistance);
            mainScreen.reviewButton.setVisibility(View.VISIBLE);
            ObjectAnimator slideIn = ObjectAnimator.ofFloat(mainScreen.reviewButton, "translationY", mainScreen.slideDistance, 0.0f);
            slideIn.setDuration(1000L);
            ObjectAnimator fadeIn = ObjectAnimator.ofFloat(mainScreen.reviewButton, "alpha", 0.0f, 1.0f);
            fadeIn.setDuration(1500L);
            ObjectAnimator pulseX = ObjectAnimator.ofFloat(mainScreen.reviewButton, "scaleX", 1.0f, 1.2f, 1.0f);
            pulseX.setDuration(1000L);
            // An infinite repeat count in reverse mode makes the pulse grow and shrink forever. It
            // keeps running until the view's animators are cancelled.
            pulseX.setRepeatCount(ValueAnimator.INFINITE);
            pulseX.setRepeatMode(ValueAnimator.REVERSE);
            ObjectAnimator pulseY = ObjectAnimator.ofFloat(mainScreen.reviewButton, "scaleY", 1.0f, 1.2f, 1.0f);
            pulseY.setDuration(1000L);
            pulseY.setRepeatCount(ValueAnimator.INFINITE);
            pulseY.setRepeatMode(ValueAnimator.REVERSE);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(slideIn).with(fadeIn).with(pulseX).with(pulseY);
            animatorSet.start();
            // 259200000 ms is 72 hours. So the review flow is requested only from the third day
            // on, and only while reviewRequested is false, even though the button may already show
            // after two days.
            if (!mainScreen.settings.reviewRequested && System.currentTimeMillis() >= mainScreen.firstOpenTime + 259200000) {
                ReviewClient reviewClient = ReviewManagers.create(mainScreen);
                // The listener gets the screen and the review client, so it can continue the flow
                // once the request task completes.
                reviewClient.requestFlow().addListener(new KindedListener(2, mainScreen, reviewClient));
            }
        } else {
            mainScreen.reviewButton.setVisibility(View.GONE);
        }
        // Launch counts 11 to 50 set the lower user property and counts above 50 set only the
        // higher one. Nothing is sent when analytics is null or the count is 10 or less.
        if (mainScreen.launchCount > 10) {
            FirebaseAnalytics firebaseAnalytics = mainScreen.analytics;
            if (firebaseAnalytics != null) {
                AnalyticsEngine engine = firebaseAnalytics.engine;
                if (mainScreen.launchCount > 50) {
                    Objects.requireNonNull(engine);
                    engine.enqueue(new UserPropertyTask(engine, null, "userverygood", "opened app more than 50 times", false));
                } else {
                    Objects.requireNonNull(engine);
                    engine.enqueue(new UserPropertyTask(engine, null, "usergood", "opened app more than 10 times", false));
                }
            }
        }
        // Saving comes after every counter and timestamp update above, so the stored copy includes
        // this launch.
        mainScreen.settingsHelper.save(mainScreen.settings);
        mainScreen.progressIndicator.hide();
        mainScreen.progressIndicator.setVisibilityAfterHide(View.GONE);
    }

    /**
     * Turns some app set ID failures into a fallback request or a clearer error. Successful and
     * cancelled tasks, failures of other exception types and unlisted status codes are all
     * returned unchanged.
     */
    @Override
    public Object recoverAppSetId(AsyncResult result) {
        AppSetIdClient client = (AppSetIdClient) this.payload;
        if (!result.isSuccessful()) {
            if (!((TaskImpl) result).canceled) {
                Exception exception = result.getException();
                if (exception instanceof ApiFailure) {
                    int statusCode = ((ApiFailure) exception).getStatusCode();
                    // These four status codes retry through the fallback client, and the caller
                    // gets that new request's task in place of the failed one.
                    if (statusCode == 43001 || statusCode == 43002 || statusCode == 43003 || statusCode == 17) {
                        return ((AppSetIdClient) client.fallback).requestAppSetId();
                    }
                    // These two codes swap the original failure for a new failed task that carries
                    // a fixed, readable message.
                    if (statusCode == 43000) {
                        Exception internalError = new Exception("Failed to get app set ID due to an internal error. Please try again later.");
                        TaskImpl failedTask = new TaskImpl();
                        failedTask.setException(internalError);
                        return failedTask;
                    }
                    if (statusCode == 15) {
                        Exception timeoutError = new Exception("The operation to get app set ID timed out. Please try again later.");
                        TaskImpl timedOutTask = new TaskImpl();
                        timedOutTask.setException(timeoutError);
                        return timedOutTask;
                    }
                }
            }
            return result;
        }
        return result;
    }

    /**
     * Refreshes the views from the screen's current fields without changing any counter or saving,
     * then hides the progress indicator in the same way applySettings does.
     */
    @Override
    public void onRefresh() {
        MainScreen mainScreen = (MainScreen) this.payload;
        MainScreen.setupViews(mainScreen);
        mainScreen.progressIndicator.hide();
        mainScreen.progressIndicator.setVisibilityAfterHide(View.GONE);
    }

    /**
     * Results are matched to pending launches in order: each result takes the oldest record. If
     * nothing is pending, or the fragment is not found by its who key, the result is logged and
     * dropped, and a record polled before a lookup miss is still used up.
     */
    @Override
    public void onFragmentResult(Object obj) {
        ActivityOutcome outcome = (ActivityOutcome) obj;
        FragmentRegistry registry = (FragmentRegistry) this.payload;
        LaunchRecord launchRecord = (LaunchRecord) registry.pendingLaunches.pollFirst();
        if (launchRecord == null) {
            Log.w("FragmentManager", "No IntentSenders were started for " + this);
            return;
        }
        String who = launchRecord.who;
        int requestCode = launchRecord.requestCode;
        FragmentNode fragment = registry.store.findByWho(who);
        if (fragment == null) {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + who);
            return;
        }
        fragment.deliverResult(requestCode, outcome.resultCode, outcome.data);
    }

    /**
     * The payload must be a ValueBox, and its current value is read on each call rather than
     * cached.
     */
    @Override
    public Object getValue() {
        return ((ValueBox) this.payload).value;
    }

    /**
     * Builds new creation parameters on every call from the held context, with two fresh
     * strategies, so callers never share one instance.
     */
    @Override
    public Object get() {
        Context context = (Context) ((KindedHolder) this.payload).target;
        Strategy primary = new Strategy(14);
        Strategy secondary = new Strategy(12);
        return new CreationParams(context, primary, secondary, 8);
    }

    /**
     * Writes obj as JSON into an in-memory writer, using the encoders and null-skipping flag from
     * the payload config. On IOException, whatever text was written before the failure is
     * returned, which may be empty.
     */
    public String serialize(Object obj) {
        StringWriter stringWriter = new StringWriter();
        try {
            EncoderConfig config = (EncoderConfig) this.payload;
            JsonWriterContext writerContext = new JsonWriterContext(stringWriter, config.encoders, config.valueEncoders, config.fallback, config.skipNulls);
            writerContext.writeValue(obj);
            // finish() runs before the flush, so any closing output it writes reaches the string.
            writerContext.finish();
            writerContext.writer.flush();
        } catch (IOException ignored) {
        }
        return stringWriter.toString();
    }

    /**
     * Runs the host fragment's pending child transactions right away.
     */
    public void commitPending() {
        ((HostFragment) this.payload).childManager.executePending();
    }

    /**
     * Kind 22 reads the Application from a nested holder, and kind 23 checks a feature gate before
     * building. Both return a new object per call. Every other kind returns the same payload
     * object each time.
     */
    @Override
    public Object create() {
        switch (this.kind) {
            case 22:
                Application application = (Application) ((SessionTaskHolder) this.payload).payload;
                return new AppScopedState(application);
            case 23:
                FeatureGates.check(FeatureKeys.DEFAULT_KEY);
                return new ScopedComponent((KindedHolder) this.payload);
            default:
                return this.payload;
        }
    }

    /**
     * Returns the cached settings as JSON, or null when the file does not exist. Read or parse
     * failures are logged and also give null, so callers cannot tell a missing cache from a
     * damaged one.
     */
    public JSONObject readCachedSettings() {
        // Levels 3 and 2 are Log.DEBUG and Log.VERBOSE, so these messages appear only when that
        // tag allows them.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
        }
        FileInputStream fileInputStream = null;
        try {
            File file = (File) this.payload;
            if (!file.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
                }
                return null;
            }
            fileInputStream = new FileInputStream(file);
            String contents = IoUtils.readFully(fileInputStream);
            return new JSONObject(contents);
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
            return null;
        } finally {
            // The stream is closed in every case, including the early return for a missing file,
            // where it was never opened.
            IoUtils.closeQuietly(fileInputStream, "Error while closing settings cache file.");
        }
    }

    /**
     * The task result must be Void, so the cast fails for any other value type. Success completes
     * the owner's delegate, which is reached through the stored binding.
     */
    @Override
    public void onSuccess(Object obj) {
        Void unused = (Void) obj;
        ((OperationHandle) ((TaskBinding) this.payload).owner).delegate.complete();
    }
}
