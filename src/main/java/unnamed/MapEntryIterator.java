/*
 * Turns a GroupedMap into one KeyValueEntry per stored value. It walks the map's entries and,
 * inside each one, that entry's collection of values, pairing each value with the entry's key.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;

public final class MapEntryIterator extends ReadOnlyIterator {
    public final ReadOnlyIterator entryIterator;
    public Object currentKey;
    public ReadOnlyIterator valueIterator;

    public MapEntryIterator(final GroupedMap groupedMap) {
        super(0);
        this.entryIterator = groupedMap.backing.entrySet().unmodifiableIterator();
        this.currentKey = null;
        // Starts empty, so the first next call loads the first map entry.
        this.valueIterator = EmptyIterators.instance;
    }

    @Override
    public final boolean hasNext() {
        return this.valueIterator.hasNext() || this.entryIterator.hasNext();
    }

    @Override
    public final Object next() {
        // Once the current key's values are used up, the iterator moves to the next map entry and
        // its value collection.
        if (!this.valueIterator.hasNext()) {
            final Map.Entry entry = (Map.Entry)this.entryIterator.next();
            this.currentKey = entry.getKey();
            this.valueIterator = ((FrozenCollection)entry.getValue()).unmodifiableIterator();
        }
        final Object currentKey = this.currentKey;
        Objects.requireNonNull(currentKey);
        return new KeyValueEntry(currentKey, this.valueIterator.next());
    }
}
