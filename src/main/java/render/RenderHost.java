package render;

import com.taobao.weex.ui.component.WXComponent;

import java.util.HashMap;
import java.util.Map;

/** The Weex render host: the components of each page instance, by ref. */
public class RenderHost {
    private static final RenderHost INSTANCE = new RenderHost();

    public final RenderManager renderManager = new RenderManager();

    public static RenderHost getInstance() {
        return INSTANCE;
    }

    public static class RenderManager {
        private final Map<String, Map<String, WXComponent>> components = new HashMap<>();

        public synchronized void register(String instanceId, String ref, WXComponent component) {
            Map<String, WXComponent> page = components.get(instanceId);
            if (page == null) {
                page = new HashMap<>();
                components.put(instanceId, page);
            }
            page.put(ref, component);
        }

        public synchronized WXComponent getWXComponent(String instanceId, String ref) {
            if (instanceId == null || ref == null) {
                return null;
            }
            Map<String, WXComponent> page = components.get(instanceId);
            return page == null ? null : page.get(ref);
        }
    }
}
