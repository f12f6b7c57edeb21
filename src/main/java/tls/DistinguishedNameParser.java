/*
 * Holds the cursor state for walking an RFC 2253 distinguished name character by character. dn and
 * length are fixed from the principal, while chars, cursor, beg, end and markEnd are set and
 * advanced both by callers and by readKeyword, readEscaped and readHexPair. The constructor leaves
 * chars null, so callers must fill it from dn before any read method is used.
 */
package tls;

import javax.security.auth.x500.X500Principal;

import app.json.CommonHelper;

public final class DistinguishedNameParser {

    public final String dn;

    public final int length;

    public int cursor;

    public int beg;

    public int end;

    public int markEnd;

    public char[] chars;

    public DistinguishedNameParser(X500Principal principal) {
        // RFC 2253 form separates RDNs with commas and escapes special characters with
        // backslashes, which is the syntax the read methods expect.
        this.dn = principal.getName("RFC2253");
        this.length = dn.length();
    }

    /**
     * Called with the cursor on a backslash; returns one decoded character and leaves the cursor
     * on the last character consumed.
     */
    public final char readEscaped() {
        ++cursor;

        if (cursor == length) {
            throw new IllegalStateException(CommonHelper.newBuilderSingle("Unexpected end of DN: ").append(dn).toString());
        }

        char first = chars[cursor];

        // Special characters escaped directly, such as "\,", yield the character itself.
        switch (first) {

            case ' ':

            case '%':
            case '\\':
            case '_':
            case '"':
            case '#':

            case '*':
            case '+':
            case ',':
            case ';':
            case '<':
            case '=':
            case '>': {
                return chars[cursor];
            }
            default:
                break;
        }

        // hex-encoded UTF-8 sequence
        int v = readHexPair(cursor);
        cursor++;

        if (v < 128) {
            return (char) v;
        }

        // Continuation bytes (128..191) and values above 247 cannot start a sequence, so '?' is
        // returned.
        if (v < 192 || v > 247) {
            return '?';
        }

        int mask;
        int count;

        // The lead byte sets how many continuation bytes follow: 192..223 one, 224..239 two,
        // 240..247 three; mask keeps its payload bits.
        if (v <= 223) {
            mask = 0x1F;
            count = 1;
        } else if (v <= 239) {
            mask = 0x0F;
            count = 2;
        } else {
            mask = 0x07;
            count = 3;
        }

        int res = v & mask;
        for (int i = 0; i < count; i++) {
            cursor++;
            // Each continuation byte must be another backslash-hex escape; otherwise the result is
            // '?'.
            if (cursor == length || chars[cursor] != '\\') {
                return '?';
            }
            cursor++;
            v = readHexPair(cursor);
            cursor++;
            // A continuation byte must have the form 10xxxxxx.
            if ((v & 0xC0) != 0x80) {
                return '?';
            }

            // "\C3\A9" gives (0xC3 & 0x1F) << 6 plus (0xA9 & 0x3F), that is 3 * 64 + 41 = 233,
            // 'é'.
            res = (res << 6) + (v & 0x3F);
        }
        return (char) res;
    }

    /**
     * Skips leading spaces and returns null at the end of the DN; otherwise takes the type up to
     * '=' or a space, leaves beg and end around it, and moves the cursor past '=' and any
     * following spaces.
     */
    public final String readKeyword() {

        while (cursor < length && chars[cursor] == ' ') {
            cursor++;
        }

        if (cursor == length) {

            return null;
        }

        beg = cursor++;

        while (cursor < length && chars[cursor] != '='
                && chars[cursor] != ' ') {
            cursor++;
        }

        // A type without '=' after it is malformed.
        if (cursor >= length) {

            throw new IllegalStateException(CommonHelper.newBuilderSingle("Unexpected end of DN: ").append(dn).toString());
        }

        end = cursor;

        // Spaces between the type and '=' are allowed, as in "CN = x".
        if (chars[cursor] == ' ') {
            while (cursor < length && chars[cursor] != '=' && chars[cursor] == ' ') {
                cursor++;
            }

            if (chars[cursor] != '=' || cursor == length) {
                throw new IllegalStateException(CommonHelper.newBuilderSingle("Unexpected end of DN: ").append(dn).toString());
            }
        }

        cursor++;

        while (cursor < length && chars[cursor] == ' ') {
            cursor++;
        }

        // strip an "OID." prefix
        if ((end - beg > 4) && (chars[beg + 3] == '.')
                && (chars[beg] == 'O' || chars[beg] == 'o')
                && (chars[beg + 1] == 'I' || chars[beg + 1] == 'i')
                && (chars[beg + 2] == 'D' || chars[beg + 2] == 'd')) {
            // "OID.1.2.3" is returned as "1.2.3"; the check needs more than four characters, so
            // "OID." alone stays.
            beg += 4;
        }

        return new String(chars, beg, end - beg);
    }

    /**
     * Parses the digits at pos and pos + 1 into 0..255, in either case; "2c" gives 2 * 16 + 12 =
     * 44, and a missing or non-hex digit throws.
     */
    public final int readHexPair(int pos) {
        if (pos + 1 >= length) {
            throw new IllegalStateException(CommonHelper.newBuilderSingle("Malformed DN: ").append(dn).toString());
        }

        int b1,
                b2;

        char c = chars[pos];

        if (c >= '0' && c <= '9') {
            b1 = c - '0';
        } else if (c >= 'a' && c <= 'f') {
            b1 = c - 'a' + 10;
        } else if (c >= 'A' && c <= 'F') {
            b1 = c - 'A' + 10;
        } else {
            throw new IllegalStateException(CommonHelper.newBuilderSingle("Malformed DN: ").append(dn).toString());
        }

        pos++;
        c = chars[pos];

        if (c >= '0' && c <= '9') {
            b2 = c - '0';
        } else if (c >= 'a' && c <= 'f') {
            b2 = c - 'a' + 10;
        } else if (c >= 'A' && c <= 'F') {
            b2 = c - 'A' + 10;
        } else {
            throw new IllegalStateException(CommonHelper.newBuilderSingle("Malformed DN: ").append(dn).toString());
        }

        return b1 * 16 + b2;
    }
}
