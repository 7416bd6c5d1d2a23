// Stand-in for Moshi: hands on to a Moshi 1.15.2 instance built with the builder's factories.
package unnamed;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

public class a81 {
    public final Moshi moshi;

    public a81(cr0 builder) {
        Moshi.Builder moshiBuilder = new Moshi.Builder();
        for (Object factory : (List) builder.b) {
            moshiBuilder.add((JsonAdapter.Factory) factory);
        }
        this.moshi = moshiBuilder.build();
    }

    public uv0 a(Type type) {
        return new MoshiAdapter(moshi.adapter(type));
    }

    /** A Moshi adapter seen as a uv0; Moshi's data errors come out as fw0. */
    public static final class MoshiAdapter extends uv0 {
        public final JsonAdapter adapter;

        public MoshiAdapter(JsonAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public Object a(yw0 reader) throws IOException {
            try {
                return adapter.fromJson(reader.reader);
            } catch (JsonDataException e) {
                throw new fw0(e);
            }
        }

        @Override
        public void c(fx0 writer, Object value) throws IOException {
            try {
                adapter.toJson(writer.writer, value);
            } catch (JsonDataException e) {
                throw new fw0(e);
            }
        }
    }
}
