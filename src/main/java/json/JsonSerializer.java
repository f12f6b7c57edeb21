/*
 * fastjson serializer that writes a Json object's value straight into the output with no quoting,
 * so the value is emitted as raw JSON.
 */
package json;

import java.io.IOException;
import java.lang.reflect.Type;

import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;

import springfox.documentation.spring.web.json.Json;

public class JsonSerializer implements ObjectSerializer {
	/**
	 * One shared instance, since the serializer holds no state.
	 */
	public static final JsonSerializer INSTANCE = new JsonSerializer();

	@Override
	public void write(JSONSerializer serializer, Object obj, Object file, Type type,
			int features) throws IOException {
		Json json = (Json) obj;
		serializer.out.write(json.value());
	}
	
}
