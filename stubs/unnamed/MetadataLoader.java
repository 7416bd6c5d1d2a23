// Stand-in for the androidx EmojiCompat metadata loader.
package unnamed;

public interface MetadataLoader {
    void startEmojiInit(LoaderCallback callback);
}

