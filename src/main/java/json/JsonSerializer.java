package json;

import java.io.IOException;
import java.lang.reflect.Type;

import serialization.SerializerContext;
import serialization.ValueSerializer;

import springfox.documentation.spring.web.json.Json;

public class JsonSerializer implements ValueSerializer {
	public static final JsonSerializer INSTANCE = new JsonSerializer();

	@Override
	public void write(SerializerContext serializer, Object obj, Object file, Type type,
			int features) throws IOException {
		Json json = (Json) obj;
		// Writes the held JSON text as-is, with no quoting or escaping. The file, type and
		// features arguments are ignored.
		serializer.out.write(json.value());
	}
	
}
