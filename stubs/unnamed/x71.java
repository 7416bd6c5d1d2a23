// Stand-in for a Moshi JsonAdapter.Factory: gives the app's uv0 adapter for StoredResources.
package unnamed;

import com.renlara.madalmusic.utils.StoredResources;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

public class x71 implements JsonAdapter.Factory {
    public final uv0 adapter;

    public x71(uv0 adapter) {
        this.adapter = adapter;
    }

    @Override
    public JsonAdapter create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
        if (type != StoredResources.class || !annotations.isEmpty()) {
            return null;
        }
        return new JsonAdapter() {
            @Override
            public Object fromJson(JsonReader reader) throws IOException {
                return adapter.a(new yw0(reader));
            }

            @Override
            public void toJson(JsonWriter writer, Object value) throws IOException {
                adapter.c(new fx0(writer), value);
            }
        };
    }
}
