package unnamed;

/** Told when the saved settings could not be loaded. */
public interface RefreshListener {
    void onRefresh();
}
