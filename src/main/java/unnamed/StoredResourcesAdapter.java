package unnamed;

import com.renlara.madalmusic.utils.StoredResources;

import java.io.IOException;

/**
 * Touch-log JSON form of a StoredResources: its stored number. A number that matches no entry,
 * such as 27 to 30, reads back as null.
 */
public final class StoredResourcesAdapter extends uv0 {

    @Override
    public final Object a(yw0 reader) throws IOException {
        if (reader.reader.peek() == com.squareup.moshi.JsonReader.Token.NULL) {
            return reader.reader.nextNull();
        }
        return StoredResources.fromStored(reader.reader.nextInt());
    }

    @Override
    public final void c(fx0 writer, Object value) throws IOException {
        if (value == null) {
            writer.writer.nullValue();
        } else {
            writer.writer.value(((StoredResources) value).getStored());
        }
    }
}
