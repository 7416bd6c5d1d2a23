package unnamed;

/** Set once the main screen has started the ads (consent allowed them); the drum screen reads it. */
public final class AdSettings {
    public static volatile boolean adsEnabled;
}
