package config;

import android.content.Context;
import android.content.res.XmlResourceParser;

import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;

/**
 * Reads the app's Weex settings from res/xml/app_config.xml: each {@code <preference name="..." value="..."/>}
 * goes into the store under its lower-cased name. Without the file the store stays empty.
 */
public class ConfigLoader {
    public ConfigStore store = new ConfigStore();

    public void load(Context context) {
        int id = context.getResources().getIdentifier("app_config", "xml", context.getPackageName());
        if (id == 0) {
            return;
        }
        XmlResourceParser parser = context.getResources().getXml(id);
        try {
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG && "preference".equals(parser.getName())) {
                    String name = parser.getAttributeValue(null, "name");
                    String value = parser.getAttributeValue(null, "value");
                    if (name != null && value != null) {
                        store.values.put(name.toLowerCase(Locale.ENGLISH), value);
                    }
                }
                event = parser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            parser.close();
        }
    }
}
