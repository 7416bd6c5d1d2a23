/*
 * Carries the eleven saved values between the store and the screens. The fields are boxed so that
 * null can mean no value, which SettingsHelper.save skips.
 */
package unnamed;

/**
 * The saved usage and choice values. A null field in an update keeps the value the screen already
 * holds (see SessionTaskHolder.applySettings).
 */
public final class UsageSettings {
    public Integer launchCount;
    public Integer sessionCount;
    // The chosen sound set
    public Integer savedCount;
    public Boolean ratePromptDone;
    public Boolean reviewRequested;
    // The touch-record switch
    public Boolean optionEnabled;
    // The enable-in-settings button is hidden
    public Boolean extraOptionEnabled;
    /**
     * firstOpenTime and savedTime are longs and read as 0L when never saved.
     */
    public Long firstOpenTime;
    public Boolean autoEnabled;
    public Long savedTime;
    public Integer usageLevel;

    /**
     * The arguments follow the order SettingsHelper.read uses. For example, a 4 in the third place
     * with nulls everywhere else changes only the sound set when saved.
     */
    public UsageSettings(Integer launchCount, Integer sessionCount, Integer savedCount, Boolean ratePromptDone,
            Boolean reviewRequested, Boolean optionEnabled, Boolean extraOptionEnabled, Long firstOpenTime,
            Boolean autoEnabled, Long savedTime, Integer usageLevel) {
        this.launchCount = launchCount;
        this.sessionCount = sessionCount;
        this.savedCount = savedCount;
        this.ratePromptDone = ratePromptDone;
        this.reviewRequested = reviewRequested;
        this.optionEnabled = optionEnabled;
        this.extraOptionEnabled = extraOptionEnabled;
        this.firstOpenTime = firstOpenTime;
        this.autoEnabled = autoEnabled;
        this.savedTime = savedTime;
        this.usageLevel = usageLevel;
    }
}
