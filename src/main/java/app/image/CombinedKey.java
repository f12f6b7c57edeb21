/*
 * Glide cache key built from two keys. Both keys feed the disk-cache digest in order, and equality
 * and hash depend on both, so two CombinedKeys match only when their first keys match and their
 * second keys match.
 */
package app.image;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;
import java.util.Objects;

/**
 * 组合两个缓存Key
 */
public class CombinedKey implements Key {

    public final Key first;
    public final Key second;

    public CombinedKey(Key key1, Key key2) {
        this.first = key1;
        this.second = key2;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest digest) {
        // Order matters, so (a, b) and (b, a) give different digests.
        this.first.updateDiskCacheKey(digest);
        this.second.updateDiskCacheKey(digest);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class check means an instance of a subclass is never equal to this key.
        if (obj == null || CombinedKey.class != obj.getClass()) {
            return false;
        }
        CombinedKey other = (CombinedKey) obj;
        return Objects.equals(this.first, other.first) && Objects.equals(this.second, other.second);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.first, this.second);
    }
}
