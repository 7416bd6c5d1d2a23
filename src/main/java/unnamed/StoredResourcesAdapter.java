/*
 * Moshi adapter that writes a StoredResources as its getStored integer and rebuilds it through
 * fromStored. A JSON null stays null in both directions.
 */
package unnamed;

import com.renlara.madalmusic.utils.StoredResources;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

/**
 * Touch-log JSON form of a StoredResources: its stored number. A number that matches no entry,
 * such as 27 to 30, reads back as null.
 */
public final class StoredResourcesAdapter extends JsonAdapter<StoredResources> {

    @Override
    public final StoredResources fromJson(JsonReader reader) throws IOException {
        if (reader.peek() == JsonReader.Token.NULL) {
            // nextNull consumes the null token, so the reader moves on to the next value.
            return reader.nextNull();
        }
        // A value that is not an integer makes nextInt throw.
        return StoredResources.fromStored(reader.nextInt());
    }

    @Override
    public final void toJson(JsonWriter writer, StoredResources value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else {
            writer.value(value.getStored());
        }
    }
}
