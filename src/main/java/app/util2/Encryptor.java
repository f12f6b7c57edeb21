package app.util2;

/** The body of one upload: the collected data and the key it goes with. */
public class Encryptor {
    public final byte[] data;
    public final String key;

    public Encryptor(byte[] data, String key) {
        this.data = data;
        this.key = key;
    }
}
