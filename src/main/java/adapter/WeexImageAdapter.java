package adapter;

/**
 * The image adapter handed to the Weex engine (AppUtils2.initWeex). The stand-in engine renders no
 * pages, so it asks the adapter for nothing.
 */
public class WeexImageAdapter {

    public WeexImageAdapter() {
    }
}
