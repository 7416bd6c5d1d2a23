// Stand-in for Moshi's JsonAdapter: fromJson is a(reader), toJson is c(writer, value).
package unnamed;

import java.io.IOException;

public abstract class uv0 {
    public abstract Object a(yw0 reader) throws IOException;

    public abstract void c(fx0 writer, Object value) throws IOException;
}
