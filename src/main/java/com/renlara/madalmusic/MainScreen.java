/*
 * Runs the app's main screen. On creation it installs the splash, requests ad consent and may
 * start ad setup on a background thread, looks up crash reporting, registers an activity-result
 * launcher and starts an app-update check. On each resume it plays a staged slide-in animation,
 * loads the background picture and registers the update listener, which onPause and onDestroy
 * remove again. setupViews reads the views found in onCreate and the saved choices
 * (selectedButtonIndex, touchRecordEnabled, isEnableButtonHidden), so onCreate must run first.
 * Helper objects such as ScreenCallback, ScreenTask and ScreenClickListener take this screen plus
 * an int selector.
 */
package com.renlara.madalmusic;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ActionClickListener;
import unnamed.AdConsentManager;
import unnamed.AdWebView;
import unnamed.AnimationEndListener;
import unnamed.AppRegistry;
import unnamed.AppUpdater;
import unnamed.AudioEngine;
import unnamed.BannerHelper;
import unnamed.BannerView;
import unnamed.CallbackExecutor;
import unnamed.CompatActivity;
import unnamed.ConsentClient;
import unnamed.ConsentErrorCallback;
import unnamed.ConsentLoadCallback;
import unnamed.ConsentState;
import unnamed.ConsentUpdateTask;
import unnamed.ContextModule;
import unnamed.CrashReporter;
import unnamed.DebugSettingsBuilder;
import unnamed.EdgeLayout;
import unnamed.FadeUpdateListener;
import unnamed.ImageTarget;
import unnamed.InsetsSupport;
import unnamed.LegacySplash;
import unnamed.LifecycleEntry;
import unnamed.LifecycleStage;
import unnamed.LifecycleTracker;
import unnamed.ListenerRegistry;
import unnamed.MainThreadExecutors;
import unnamed.ModernSplash;
import unnamed.PendingTask;
import unnamed.PictureLoader;
import unnamed.PictureLoaders;
import unnamed.PictureRequestBuilder;
import unnamed.ProgressView;
import unnamed.RequestParameters;
import unnamed.RestartAction;
import unnamed.ResultContract;
import unnamed.ResultLauncher;
import unnamed.ResultObserver;
import unnamed.ResultRegistry;
import unnamed.ScreenCallback;
import unnamed.ScreenClickListener;
import unnamed.ScreenObserver;
import unnamed.ScreenTask;
import unnamed.SettingsHelper;
import unnamed.SimpleCallback;
import unnamed.TitleBar;
import unnamed.ToggleCheckedListener;
import unnamed.TouchRecordChangeListener;
import unnamed.UpdateBar;
import unnamed.UpdateComponent;
import unnamed.UpdateManagerFactory;
import unnamed.UpdateStateListener;
import unnamed.UsageSettings;

public class MainScreen extends CompatActivity {

    public int clickCount;
    /**
     * Claimed with getAndSet in onCreate, so at most one background ad-start thread is launched
     * per instance.
     */
    public final AtomicBoolean adsStartRequested;
    public int selectedButtonIndex;
    public int pendingIndex;
    public boolean adsEnabled;
    public MaterialCardView cardView;
    public TextView playButton;
    public TextView shareButton;
    public TextView copyrightText;
    public TextView reviewButton;
    public Button enableInSettingButton;
    public Button composeButton;
    public boolean isReady;
    public ImageView imageView;
    public AdConsentManager consentManager;
    public DebugSettingsBuilder rateHelper;
    public MaterialButtonToggleGroup buttonToggleGroup;
    public AppUpdater appUpdateManager;
    /**
     * Created in onCreate under a key such as "activity_rq#0", which must happen before the
     * activity reaches STARTED.
     */
    public ResultLauncher updateLauncher;
    public static final int DEFAULT_VALUE = 0;
    public CircularProgressIndicator progressIndicator;
    public BannerHelper bannerHelper;
    public BannerView adView;
    public FrameLayout adViewContainer;
    /**
     * When true, setupViews leaves the enable button untouched and skips its bounce.
     */
    public boolean isEnableButtonHidden = false;
    public SwitchMaterial touchRecordSwitch;
    public boolean touchRecordEnabled;
    public TextView titleText;
    public FirebaseAnalytics analytics;
    public Long lastPauseTime;
    public Long lastPlayTime;
    public int launchCount;
    public boolean isStarted;
    /**
     * The same instance is added to the update registry in onResume and removed in
     * unregisterUpdateListener, so each removal matches the earlier add.
     */
    public final UpdateStateListener updateListener = new UpdateStateListener(this);

    public MainScreen() {
        super();
        this.clickCount = 0;
        this.adsStartRequested = new AtomicBoolean(false);
        this.selectedButtonIndex = 0;

        this.adsEnabled = false;
        this.pendingIndex = -1;
        this.isMuted = false;
        this.frameCount = 0;
    }

    public boolean isMuted;
    public int frameCount;
    /**
     * Start offsets for onResume's slide-in animations; each view moves from its offset to 0, so
     * an offset of 0 means no visible slide for that view.
     */
    public float slideDistance;
    public float cardOffset;
    public float playOffset;
    public float sideOffset;
    public float titleOffset;
    public boolean isSnackbarShown;
    public SettingsHelper settingsHelper;
    public CrashReporter crashlytics;
    /**
     * False when the crash-reporting lookup in onCreate failed; crashlytics is then left null, so
     * readers should check this flag first.
     */
    public boolean isCrashlyticsReady;
    // The saved settings (see SessionTaskHolder.applySettings); the chosen set, the touch switch and
    // the enable button's hidden flag are held above as selectedButtonIndex, touchRecordEnabled and
    // isEnableButtonHidden.
    public UsageSettings settings = new UsageSettings(0, 0, 0, false, false, false, false, 0L, false, 0L, 0);
    public int sessionCount;
    public boolean ratePromptDone;
    public boolean reviewRequested;
    public long firstOpenTime;
    public boolean autoEnabled;
    public long savedTime;
    public int usageLevel;

    /**
     * Shows the indicator at a progress value or hides it. For example, (screen, true, 40) sets 40
     * and then shows it, while (screen, false, anything) ignores progress and hides it.
     */
    public static void updateProgress(MainScreen screen, boolean visible, int progress) {
        ProgressView indicator = screen.progressIndicator;
        if (visible) {
            indicator.setProgress(progress);
            screen.progressIndicator.show();
            return;
        }
        // Set before hide() so the view ends as GONE, freeing its layout space, once the hide
        // finishes.
        screen.progressIndicator.setVisibilityAfterHide(View.GONE);
        indicator.hide();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        (Build.VERSION.SDK_INT >= 31 ? new ModernSplash(this) : new LegacySplash(23, this)).install();
        EdgeLayout.enable(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_madal);

        TitleBar titleBar = getTitleBar();
        if (titleBar != null) {
            titleBar.hide();
        }

        Context applicationContext = getApplicationContext();
        // Lazily created process-wide singleton built from the application context, so it can
        // outlive this activity without holding on to it.
        if (AdConsentManager.instance == null) {
            AdConsentManager.instance = new AdConsentManager(applicationContext);
        }
        AdConsentManager helper = AdConsentManager.instance;
        this.consentManager = helper;
        // Both the load and the error callback below report back through this one callback.
        ScreenCallback consentCallback = new ScreenCallback(this, 0);

        // Request an update of the consent information on the client's executor.
        DebugSettingsBuilder debugSettings = new DebugSettingsBuilder(this, 9);
        debugSettings.testDeviceIds.add("YOUR_TEST_DEVICE_ID");
        debugSettings.build();
        RequestParameters requestParameters = new RequestParameters(18);
        ConsentState consentState = helper.consentState;
        ConsentLoadCallback onLoaded = new ConsentLoadCallback(helper, this, consentCallback);
        ConsentErrorCallback onError = new ConsentErrorCallback(6, consentCallback);
        // The requested flag is set under the state's lock before the update task is scheduled, so
        // readers holding the lock see it.
        synchronized (consentState.lock) {
            consentState.requested = true;
        }
        // Records when this consent request was made.
        consentState.tracker.requestTimes.get().add(System.currentTimeMillis());
        ConsentClient client = consentState.client;
        ConsentUpdateTask updateTask = new ConsentUpdateTask(client, this, requestParameters, onLoaded, onError);
        client.executor.execute(updateTask);
        // If consent from an earlier run already allows ads, setup starts now without waiting for
        // the update. getAndSet returns false only to the first caller, so a second thread cannot
        // be started.
        if (this.consentManager.consentState.canRequestAds() && !this.adsStartRequested.getAndSet(true)) {
            new Thread(new ScreenTask(this, 1)).start();
        }

        // Registers a ScreenObserver with the dispatcher, tied to this activity.
        ScreenObserver remindLaterObserver = new ScreenObserver(this);
        getDispatcher().register(this, remindLaterObserver);

        this.adsEnabled = false;
        this.adViewContainer = findViewById(R.id.adViewContainer);

        ConstraintLayout constraintLayout = findViewById(R.id.constraintlayoutmain);

        SimpleCallback insetsListener = new SimpleCallback(5);

        InsetsSupport.setInsetsListener(constraintLayout, insetsListener);

        // A missing component becomes a NullPointerException, and ensureActive may throw
        // IllegalStateException. Both leave isCrashlyticsReady false.
        try {
            AppRegistry instance = AppRegistry.getDefault();
            instance.ensureActive();
            CrashReporter reporter = (CrashReporter) instance.components.get(CrashReporter.class);
            if (reporter == null) {
                throw new NullPointerException("FirebaseCrashlytics component is not present.");
            }
            this.crashlytics = reporter;
            this.isCrashlyticsReady = true;
        } catch (NullPointerException | IllegalStateException e) {
            e.printStackTrace();
            this.isCrashlyticsReady = false;
        }

        // Register the launcher for activity results; this must happen before the activity is started.
        ResultContract contract = new ResultContract(2);
        ScreenCallback resultCallback = new ScreenCallback(this, 3);
        ResultRegistry registry = this.resultRegistry;
        // The counter makes each key unique per activity: the first registration gets
        // "activity_rq#0", the next "activity_rq#1".
        String key = "activity_rq#" + this.requestCounter.getAndIncrement();
        HashMap entries = registry.entries;
        LifecycleTracker lifecycle = this.lifecycleTracker;
        // Registration is allowed only before STARTED, which is why it sits in onCreate; moving it
        // to onResume would throw here.
        if (lifecycle.currentState.compareTo(LifecycleStage.STARTED) >= 0) {
            throw new IllegalStateException("LifecycleOwner " + this
                    + " is attempting to register while current state is " + lifecycle.currentState
                    + ". LifecycleOwners must call register before they are STARTED.");
        }
        registry.registerKey(key);
        // An existing entry for the key is reused; otherwise a new one is bound to this lifecycle.
        LifecycleEntry entry = (LifecycleEntry) entries.get(key);
        if (entry == null) {
            entry = new LifecycleEntry(lifecycle);
        }
        ResultObserver observer = new ResultObserver(registry, key, resultCallback, contract);
        // The observer is added to the lifecycle and also kept in the entry's list, so the entry
        // knows which observers it attached.
        entry.lifecycle.addObserver(observer);
        entry.observers.add(observer);
        entries.put(key, entry);
        this.updateLauncher = new ResultLauncher(registry, key, contract);

        UpdateComponent component;
        // Locking on the class means concurrent first calls create only one UpdateComponent. The
        // activity itself is used only if no application context is available.
        synchronized (UpdateManagerFactory.class) {
            if (UpdateManagerFactory.instance == null) {
                Context appContext;
                ContextModule module = new ContextModule((appContext = getApplicationContext()) == null ? this : appContext);
                UpdateManagerFactory.instance = new UpdateComponent(module);
            }
            component = UpdateManagerFactory.instance;
        }
        this.appUpdateManager = (AppUpdater) component.managerSource.get();

        String TAG = "MainScreen";
        Log.d(TAG, "Checking for updates...");

        PendingTask updateInfoTask = this.appUpdateManager.fetchUpdateInfo();
        ScreenCallback updateCallback = new ScreenCallback(this, 2);
        CallbackExecutor mainExecutor = MainThreadExecutors.MAIN;
        // Both outcomes are delivered on the main-thread executor, so the callbacks may touch
        // views.
        updateInfoTask.addOnSuccessListener(mainExecutor, updateCallback);
        updateInfoTask.addOnFailureListener(mainExecutor, new SimpleCallback(6));

        Handler handler = new Handler();
        // A no-argument Handler uses the current thread's looper, here the main thread, so
        // ScreenTask 0 runs on it about 2000 ms later.
        handler.postDelayed(new ScreenTask(this, 0), 2000L);

        try {
            // If getInstance throws a NullPointerException, analytics stays null.
            this.analytics = FirebaseAnalytics.getInstance(this);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        this.titleText = findViewById(R.id.textView2);
        this.imageView = findViewById(R.id.imgbackground2);
        this.cardView = findViewById(R.id.cardview);
        this.playButton = findViewById(R.id.play);
        this.composeButton = findViewById(R.id.compose);
        this.buttonToggleGroup = findViewById(R.id.toggleButton);
        this.touchRecordSwitch = findViewById(R.id.touchrecord_switch);
        this.reviewButton = findViewById(R.id.Review);
        // Hidden at first; onResume animates the review button only while it is visible.
        this.reviewButton.setVisibility(View.GONE);
        this.shareButton = findViewById(R.id.share);
        this.copyrightText = findViewById(R.id.copyrighta);
        this.progressIndicator = findViewById(R.id.progressIndicator);
        // Shown until updateProgress is called with visible set to false.
        this.progressIndicator.show();
        this.enableInSettingButton = findViewById(R.id.enable_in_setting);
    }

    /**
     * Binds saved state to the views and attaches the click, switch and toggle listeners.
     */
    public static void setupViews(MainScreen screen) {
        if (!screen.isEnableButtonHidden) {
            screen.enableInSettingButton.setVisibility(View.VISIBLE);

            screen.enableInSettingButton.setOnClickListener(new ScreenClickListener(screen, 0));

            animateBounce(screen.enableInSettingButton);
        }

        screen.playButton.setOnClickListener(new ScreenClickListener(screen, 1));
        screen.composeButton.setOnClickListener(new ScreenClickListener(screen, 2));

        // The switch state is restored before its listener is attached, so restoring it does not
        // trigger the listener.
        screen.touchRecordSwitch.setChecked(screen.touchRecordEnabled);
        screen.touchRecordSwitch.setOnCheckedChangeListener(new TouchRecordChangeListener(screen));

        // Maps the saved index to a toggle button: 1 to buttonset2, 2 to buttonold, 3 to
        // buttonset3, 4 to buttonset4, 5 to buttonset5. Any other value, such as 0 or 6, falls to
        // buttonset1.
        int i = screen.selectedButtonIndex;
        if (i == 1) {
            screen.buttonToggleGroup.setCheckedStateForView(R.id.buttonset2, true);
        } else if (i == 2) {
            screen.buttonToggleGroup.setCheckedStateForView(R.id.buttonold, true);
        } else if (i == 3) {
            screen.buttonToggleGroup.setCheckedStateForView(R.id.buttonset3, true);
        } else if (i == 4) {
            screen.buttonToggleGroup.setCheckedStateForView(R.id.buttonset4, true);
        } else if (i != 5) {
            screen.buttonToggleGroup.setCheckedStateForView(R.id.buttonset1, true);
        } else {
            screen.buttonToggleGroup.setCheckedStateForView(R.id.buttonset5, true);
        }

        // Added after the initial check, so the restored selection is not reported as a change.
        ToggleCheckedListener checkedListener = new ToggleCheckedListener(screen);
        screen.buttonToggleGroup.onButtonCheckedListeners.add(checkedListener);
        screen.reviewButton.setOnClickListener(new ScreenClickListener(screen, 3));
        screen.shareButton.setOnClickListener(new ScreenClickListener(screen, 4));
    }

    /**
     * Shrinks the view to 80% over 120 ms and grows it back over 120 ms. The bounce plays twice,
     * about 480 ms in total.
     */
    public static void animateBounce(View view) {
        ObjectAnimator scaleXDown = ObjectAnimator.ofFloat(view, "scaleX", 0.8f);
        ObjectAnimator scaleYDown = ObjectAnimator.ofFloat(view, "scaleY", 0.8f);
        scaleXDown.setDuration(120);
        scaleYDown.setDuration(120);

        ObjectAnimator scaleXUp = ObjectAnimator.ofFloat(view, "scaleX", 1f);
        ObjectAnimator scaleYUp = ObjectAnimator.ofFloat(view, "scaleY", 1f);
        scaleXUp.setDuration(120);
        scaleYUp.setDuration(120);

        AnimatorSet bounceOnce = new AnimatorSet();
        bounceOnce.play(scaleXDown).with(scaleYDown);
        bounceOnce.play(scaleXUp).with(scaleYUp).after(scaleXDown);

        // Play the shrink-and-grow bounce twice in a row.
        AnimatorSet bounce = new AnimatorSet();
        // A clone is used because one animator instance cannot be scheduled twice in the same set.
        bounce.playSequentially(bounceOnce, bounceOnce.clone());
        bounce.start();
    }

    @Override
    public final void onDestroy() {
        // The web view is detached from the ad before the ad is cleared, reset and released, and
        // is destroyed last. adView is then nulled so the teardown is not repeated.
        BannerView ad = this.adView;
        if (ad != null) {
            AdWebView webView = ad.webView;
            ad.webView = null;
            ad.removeAllViews();
            ad.reset();
            ad.release();
            if (webView != null) {
                webView.destroy();
            }
            this.adView = null;
        }
        super.onDestroy();

        // Audio is shut down and the update listener removed after the platform's own destroy
        // handling.
        AudioEngine.shutdown();

        unregisterUpdateListener();
    }

    @Override
    public final void onPause() {
        // Removed while paused and added back in onResume, so the listener is registered only
        // while the screen is resumed.
        unregisterUpdateListener();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Places the review button at its start offset before the set starts, so it does not sit
        // at its final place while waiting for its delayed slide.
        if (this.reviewButton.getVisibility() == View.VISIBLE) {
            this.reviewButton.setTranslationY(this.slideDistance);
        }

        ObjectAnimator cardSlideIn = ObjectAnimator.ofFloat(this.cardView, "translationY", this.cardOffset, 0.0f);
        cardSlideIn.setInterpolator(new AnticipateOvershootInterpolator());
        cardSlideIn.setDuration(1200);

        cardSlideIn.addListener(new AnimationEndListener(this, 1));

        ObjectAnimator playSlideIn = ObjectAnimator.ofFloat(this.playButton, "translationY", this.playOffset, 0.0f);
        playSlideIn.setDuration(500L);

        ObjectAnimator compose = ObjectAnimator.ofFloat(this.composeButton, "translationY", this.slideDistance, 0.0f);
        compose.setDuration(500L);

        ObjectAnimator touchRecord = ObjectAnimator.ofFloat(this.touchRecordSwitch, "translationY", this.slideDistance, 0.0f);
        touchRecord.setDuration(500L);

        ObjectAnimator shareSlideIn = ObjectAnimator.ofFloat(this.shareButton, "translationX", this.sideOffset, 0.0f);
        shareSlideIn.setDuration(500L);
        shareSlideIn.setInterpolator(new AnticipateOvershootInterpolator());

        ObjectAnimator copyrightSlideIn = ObjectAnimator.ofFloat(this.copyrightText, "translationX", this.sideOffset, 0.0f);
        copyrightSlideIn.setDuration(500L);
        copyrightSlideIn.setInterpolator(new AccelerateDecelerateInterpolator());

        ObjectAnimator slideText = ObjectAnimator.ofFloat(this.titleText, "translationX", this.titleOffset, 0.0f);
        slideText.setDuration(500L);
        slideText.setInterpolator(new AnticipateOvershootInterpolator());

        ObjectAnimator toggleSlideIn = ObjectAnimator.ofFloat(this.buttonToggleGroup, "translationX", this.sideOffset, 0.0f);
        toggleSlideIn.setDuration(500L);
        toggleSlideIn.setInterpolator(new AnticipateOvershootInterpolator());

        ObjectAnimator enableSlideIn = ObjectAnimator.ofFloat(this.enableInSettingButton, "translationX", this.sideOffset, 0.0f);
        enableSlideIn.setDuration(500L);
        enableSlideIn.setInterpolator(new AnticipateOvershootInterpolator());

        enableSlideIn.addListener(new AnimationEndListener(this, 0));

        // Produces alpha-like values 0 to 255 for FadeUpdateListener, running from 1 s to 3 s into
        // the set.
        ValueAnimator fadeAnimator = ValueAnimator.ofInt(0, 255);
        fadeAnimator.setStartDelay(1000L);
        fadeAnimator.setDuration(2000L);
        fadeAnimator.addUpdateListener(new FadeUpdateListener(this));

        AnimatorSet slideUpAnim = new AnimatorSet();
        AnimatorSet reviewAnimations = new AnimatorSet();
        if (this.reviewButton.getVisibility() == View.VISIBLE) {
            ObjectAnimator reviewSlide = ObjectAnimator.ofFloat(reviewButton, "translationY", slideDistance, 0f);
            reviewSlide.setDuration(1000);
            ObjectAnimator reviewFade = ObjectAnimator.ofFloat(reviewButton, "alpha", 0f, 1f);
            reviewFade.setDuration(1500L);
            reviewAnimations.play(reviewSlide).with(reviewFade);
        }

        slideUpAnim.play(cardSlideIn);
        slideUpAnim.play(fadeAnimator);
        slideUpAnim.play(playSlideIn).after(cardSlideIn);
        slideUpAnim.play(playSlideIn).with(compose);
        slideUpAnim.play(playSlideIn).with(touchRecord);
        slideUpAnim.play(shareSlideIn).with(playSlideIn);
        slideUpAnim.play(copyrightSlideIn).with(playSlideIn);
        slideUpAnim.play(slideText).after(playSlideIn);
        slideUpAnim.play(toggleSlideIn).after(playSlideIn);
        slideUpAnim.play(enableSlideIn).after(playSlideIn);
        if (this.reviewButton.getVisibility() == View.VISIBLE) {
            slideUpAnim.play(reviewAnimations).with(toggleSlideIn);
        }
        slideUpAnim.start();

        // The background picture is requested again on every resume and loaded into imageView.
        PictureLoader imageLoader = PictureLoaders.get(this);
        PictureRequestBuilder requestBuilder = new PictureRequestBuilder(this);
        requestBuilder.data = R.drawable.madalmainscreen2;
        requestBuilder.target = new ImageTarget(this.imageView);
        imageLoader.enqueue(requestBuilder.build());

        // Locks the manager and then its registry, the same order unregisterUpdateListener uses,
        // so the two paths never take the locks in opposite order.
        synchronized (this.appUpdateManager) {
            ListenerRegistry updatesCoordinator = this.appUpdateManager.registry;
            synchronized (updatesCoordinator) {
                updatesCoordinator.logger.log("registerListener");
                if (updateListener == null) {
                    throw new NullPointerException("Registered Play Core listener should not be null.");
                }
                updatesCoordinator.listeners.add(updateListener);
                updatesCoordinator.refresh();
            }
        }

        // A second update check runs on every resume; its result goes to ScreenCallback 1 on the
        // main thread.
        PendingTask updateInfoTask = this.appUpdateManager.fetchUpdateInfo();
        ScreenCallback resumeCallback = new ScreenCallback(this, 1);
        updateInfoTask.addOnSuccessListener(MainThreadExecutors.MAIN, resumeCallback);
    }

    /**
     * Shows an indefinite snackbar, which stays until acted on or dismissed, with a RESTART
     * action. The action text is tinted with shrine_pink_100.
     */
    public final void showUpdateSnackbar() {
        UpdateBar snackbar = UpdateBar.make(findViewById(R.id.constraintlayoutmain), "An update has just been downloaded.", UpdateBar.LENGTH_INDEFINITE);
        RestartAction listener = new RestartAction(0, this);
        ViewGroup layout = snackbar.view;
        Button actionButton = ((SnackbarContentLayout) layout.getChildAt(0)).getActionView();
        if (TextUtils.isEmpty("RESTART")) {
            actionButton.setVisibility(View.GONE);
            actionButton.setOnClickListener(null);
            snackbar.hasAction = false;
        } else {
            snackbar.hasAction = true;
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setText("RESTART");
            // The click goes through ActionClickListener, which holds both the snackbar and the
            // RestartAction.
            actionButton.setOnClickListener(new ActionClickListener(2, snackbar, listener));
        }
        Resources resources = getResources();
        int actionTextColor = resources.getColor(R.color.shrine_pink_100);
        ((SnackbarContentLayout) layout.getChildAt(0)).getActionView().setTextColor(actionTextColor);
        snackbar.show();
    }

    public final void unregisterUpdateListener() {
        // Does nothing until onCreate has assigned appUpdateManager.
        if (this.appUpdateManager != null && this.updateListener != null) {
            String TAG = "MainScreen";
            Log.d(TAG, "Unregistering flexible update listener.");
            synchronized (this.appUpdateManager) {
                ListenerRegistry updatesCoordinator = this.appUpdateManager.registry;
                synchronized (updatesCoordinator) {
                    updatesCoordinator.logger.log("unregisterListener");
                    if (updateListener == null) {
                        throw new NullPointerException("Unregistered Play Core listener should not be null.");
                    }
                    updatesCoordinator.listeners.remove(updateListener);
                    updatesCoordinator.refresh();
                }
            }
        }
    }
}
