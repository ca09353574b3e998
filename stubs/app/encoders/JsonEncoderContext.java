// Stand-in for Firebase encoders internals that the merged class app.common.CallbackHolder names; not app logic.
package app.encoders;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

/** Writes objects as JSON onto a writer; a null root is written only when nulls are kept. */
public final class JsonEncoderContext {
    public final JsonWriter jsonWriter;
    private final Map objectEncoders;
    private final Map valueEncoders;
    private final Object fallbackEncoder;
    private final boolean ignoreNullValues;
    private final Gson gson = new Gson();

    public JsonEncoderContext(Writer writer, Map objectEncoders, Map valueEncoders, Object fallbackEncoder, boolean ignoreNullValues) {
        this.jsonWriter = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    public JsonEncoderContext add(Object value) throws IOException {
        if (value == null) {
            if (!ignoreNullValues) {
                jsonWriter.nullValue();
            }
            return this;
        }
        try {
            gson.toJson(value, value.getClass(), jsonWriter);
        } catch (JsonIOException e) {
            throw new IOException(e);
        }
        return this;
    }

    public void close() throws IOException {
        jsonWriter.flush();
    }
}
