/*
 * Checks whether a TLS peer's own certificate covers the requested host. verify takes the first
 * peer certificate and hands it to verifyCertificate, which treats hosts matching IP_PATTERN as IP
 * literals compared case-insensitively with iPAddress subject alternative names, and every other
 * host as a DNS name matched through matchDomain against dNSName entries. Only when the
 * certificate has no dNSName entry at all does it walk the subject DN with
 * DistinguishedNameParser, reading attributes in order until the first CN, and match that CN
 * instead. Malformed DN text surfaces as IllegalStateException from the parsing steps.
 */
package tls;

import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;
import javax.security.auth.x500.X500Principal;

import app.json.CommonHelper;

public final class CertificateHostnameVerifier implements HostnameVerifier {

    /**
     * Shared instance; the verifier keeps no per-call state, so one object can serve every check.
     */
    public static final CertificateHostnameVerifier INSTANCE = new CertificateHostnameVerifier();

    public static final Pattern IP_PATTERN = Pattern.compile("([0-9a-fA-F]*:[0-9a-fA-F:.]*)|([\\d.]+)");

    @Override
    public boolean verify(String host, SSLSession session) {
        try {
            // getPeerCertificates lists the peer's own certificate first; an unverified peer
            // throws SSLPeerUnverifiedException, a subclass of SSLException.
            final Certificate[] certs = session.getPeerCertificates();
            final X509Certificate x509 = (X509Certificate) certs[0];
            return verifyCertificate(host, x509);
        } catch (SSLException ignored) {
            // Any SSLException from the session is reported as no match rather than propagated.
            return false;
        }
    }

    public boolean verifyCertificate(String host, X509Certificate x509Certificate){
        // matches() requires the whole host to fit the pattern, not just part of it.
        final boolean ipAddress = IP_PATTERN.matcher(host).matches();
        if (ipAddress) {

            // 7 = iPAddress subjectAltName
            final List<String> subjectAlts = getSubjectAltNames(x509Certificate, 7);
            // IP hosts never fall back to the CN; only a case-insensitive textual match with an
            // iPAddress entry passes, so differently written forms of one address do not match.
            for (String subjectAlt : subjectAlts) {
                if (host.equalsIgnoreCase(subjectAlt)) {
                    return true;
                }
            }
            return false;
        } else {
            // Lower-cased with Locale.US so the host meets matchDomain's lower-case expectation
            // regardless of the default locale.
            final String hostName = host.toLowerCase(Locale.US);
            boolean hasDns = false;
            // 2 = dNSName subjectAltName
            final List<String> subjectAlts = getSubjectAltNames(x509Certificate, 2);
            for (String subjectAlt : subjectAlts) {
                // Set by any dNSName entry, even one that fails to match, so a certificate
                // carrying DNS names never falls back to the CN.
                hasDns = true;
                if (matchDomain(hostName, subjectAlt)) {
                    return true;
                }
            }
            if (!hasDns) {

                // No dNSName entries: fall back to the CN of the subject DN
                X500Principal subjectPrincipal = x509Certificate.getSubjectX500Principal();

                // The parser's position fields are reset here and the loop below drives its cursor
                // directly instead of through a parse method.
                DistinguishedNameParser parser = new DistinguishedNameParser(subjectPrincipal);
                parser.cursor = 0;
                parser.beg = 0;
                parser.end = 0;
                parser.markEnd = 0;
                // chars is a mutable copy of the RFC 2253 text; unescaping writes decoded
                // characters back into it in place, behind the cursor.
                parser.chars = parser.dn.toCharArray();
                String cn = null;
                // Reads the first attribute type and leaves the cursor past '=' and any spaces, on
                // the first value character.
                String attributeName = parser.readKeyword();
                if (attributeName != null) {
                    // Each pass reads one value, then stops on CN, stops at the end of the DN, or
                    // steps over one separator and reads the next attribute type.
                    while (parser.cursor != parser.length) {
                        String attributeValue = "";
                        // The first value character picks the syntax: a separator means an empty
                        // value, '"' a quoted string, '#' a hex string, anything else a plain
                        // string.
                        switch (parser.chars[parser.cursor]) {
                            case ',':
                            case '+':
                            case ';':
                                // Empty value such as "O=,CN=x": attributeValue stays "" and the
                                // cursor is left on the separator for the checks below.
                                break;
                            // quoted value
                            case '"':
                                // Skip the opening quote; beg marks where the value starts and end
                                // is the write position for decoded characters.
                                parser.cursor++;
                                parser.beg = parser.cursor;
                                parser.end = parser.beg;
                                for (;;) {
                                    if (parser.cursor == parser.length) {
                                        // A quote that never closes makes the DN malformed.
                                        throw new IllegalStateException(CommonHelper.newBuilderSingle("Unexpected end of DN: ").append(parser.dn).toString());
                                    }
                                    if (parser.chars[parser.cursor] == '"') {
                                        break;
                                    }
                                    if (parser.chars[parser.cursor] == '\\') {
                                        // readEscaped leaves the cursor on the last character it
                                        // consumed, so the shared cursor++ below steps past it.
                                        parser.chars[parser.end++] = parser.readEscaped();
                                    } else {
                                        parser.chars[parser.end++] = parser.chars[parser.cursor];
                                    }
                                    parser.cursor++;
                                }
                                // Step over the closing quote and any spaces after it, so the
                                // cursor lands on a separator or the end.
                                parser.cursor++;
                                while (parser.cursor < parser.length
                                        && parser.chars[parser.cursor] == ' ') {
                                    parser.cursor++;
                                }
                                // The value excludes the quotes and holds decoded escapes:
                                // CN="a\,b" yields a,b.
                                attributeValue = new String(parser.chars, parser.beg, parser.end
                                        - parser.beg);
                                break;
                            // hex-encoded value
                            case '#':
                                // At least five characters, counting the '#', must remain.
                                if (parser.cursor + 4 >= parser.length) {
                                    throw new IllegalStateException(CommonHelper.newBuilderSingle("Unexpected end of DN: ").append(parser.dn).toString());
                                }
                                // beg stays on the '#', so hexLen below counts it.
                                parser.beg = parser.cursor;
                                parser.cursor++;
                                for (;;) {
                                    if (parser.cursor == parser.length) {
                                        parser.end = parser.cursor;
                                        break;
                                    }
                                    // A separator ends the hex string without being consumed.
                                    if (parser.chars[parser.cursor] == '+' || parser.chars[parser.cursor] == ','
                                            || parser.chars[parser.cursor] == ';') {
                                        parser.end = parser.cursor;
                                        break;
                                    }
                                    // A space ends the value; following spaces are skipped so the
                                    // cursor lands on the next separator or the end.
                                    if (parser.chars[parser.cursor] == ' ') {
                                        parser.end = parser.cursor;
                                        parser.cursor++;
                                        while (parser.cursor < parser.length
                                                && parser.chars[parser.cursor] == ' ') {
                                            parser.cursor++;
                                        }
                                        break;
                                    }
                                    if (parser.chars[parser.cursor] >= 'A'
                                            && parser.chars[parser.cursor] <= 'F') {
                                        // Upper-case hex letters are lowered in place: adding 32
                                        // turns 'A'..'F' into 'a'..'f'.
                                        parser.chars[parser.cursor] += 32;
                                    }
                                    parser.cursor++;
                                }
                                // hexLen counts '#' plus the digits, so it must be odd (whole
                                // pairs) and at least 5; "#0a1b" gives 5, two pairs.
                                int hexLen = parser.end - parser.beg; // encoded byte length
                                // verify length
                                if (hexLen < 5 || (hexLen & 1) == 0) {
                                    throw new IllegalStateException(CommonHelper.newBuilderSingle("Unexpected end of DN: ").append(parser.dn).toString());
                                }
                                // Decoding every pair validates the digits, because readHexPair
                                // throws on anything that is not hex.
                                byte[] encoded = new byte[hexLen / 2];
                                int p = parser.beg + 1; // skip '#' the first
                                for (int i = 0; i < encoded.length; i++) {
                                    encoded[i] = (byte) parser.readHexPair(p);
                                    p += 2;
                                }
                                // The value kept is the hex text itself, '#' included and
                                // lower-cased, not the decoded bytes.
                                attributeValue = new String(parser.chars, parser.beg, hexLen);
                                break;
                            // For a plain value, characters and decoded escapes are compacted into
                            // chars from beg; end is the write position and cursor the read
                            // position.
                            default:
                                // plain value, possibly with escapes
                                parser.beg = parser.cursor;
                                parser.end = parser.beg;
                                while (true) {
                                    // Reaching the end of the DN ends the value.
                                    if (parser.cursor >= parser.length) {
                                        attributeValue = new String(parser.chars, parser.beg, parser.end
                                                - parser.beg);
                                        break;
                                    }
                                    if (parser.chars[parser.cursor] == ' ') {
                                        // markEnd remembers where the run of spaces began so it
                                        // can be cut off if a separator follows.
                                        parser.markEnd = parser.end;
                                        parser.cursor++;
                                        parser.chars[parser.end++] = ' ';
                                        while (parser.cursor < parser.length
                                                && parser.chars[parser.cursor] == ' ') {
                                            parser.chars[parser.end++] = ' ';
                                            parser.cursor++;
                                        }
                                        // trailing spaces before a separator are dropped
                                        if (parser.cursor == parser.length || parser.chars[parser.cursor] == ','
                                                || parser.chars[parser.cursor] == '+' || parser.chars[parser.cursor] == ';') {
                                            // "CN=a  ,O=b" yields "a"; spaces followed by more
                                            // text, as in "CN=a b", are kept and the loop goes on.
                                            attributeValue = new String(parser.chars, parser.beg, parser.markEnd
                                                    - parser.beg);
                                            break;
                                        }
                                    } else if (parser.chars[parser.cursor] == ';'
                                            || parser.chars[parser.cursor] == ',' || parser.chars[parser.cursor] == '+') {
                                        // An unescaped separator ends the value without being
                                        // consumed.
                                        attributeValue = new String(parser.chars, parser.beg, parser.end
                                                - parser.beg);
                                        break;
                                    } else if (parser.chars[parser.cursor] == '\\') {
                                        // An escape such as "\," or "\2C" writes one decoded
                                        // character; cursor++ then steps past the last character
                                        // readEscaped read.
                                        parser.chars[parser.end++] = parser.readEscaped();
                                        parser.cursor++;
                                    } else {
                                        parser.chars[parser.end++] = parser.chars[parser.cursor];
                                        parser.cursor++;
                                    }
                                }
                        }
                        // Only the first CN counts: scanning stops as soon as one is read, so any
                        // later CN is ignored.
                        if ("cn".equalsIgnoreCase(attributeName)) {
                            cn = attributeValue;
                            break;
                        }
                        // After a non-CN value the cursor must be at the end or on a separator;
                        // any other character is malformed.
                        if (parser.cursor >= parser.length) {
                            break;
                        } else if (parser.chars[parser.cursor] != ',' && parser.chars[parser.cursor] != ';'
                                && parser.chars[parser.cursor] != '+') {
                            throw new IllegalStateException(CommonHelper.newBuilderSingle("Malformed DN: ").append(parser.dn).toString());
                        }
                        // Step over the separator; '+', ',' and ';' are all handled alike.
                        parser.cursor++;
                        attributeName = parser.readKeyword();
                        // A separator with nothing after it, such as a trailing comma, is
                        // malformed.
                        if (attributeName == null) {
                            throw new IllegalStateException(CommonHelper.newBuilderSingle("Malformed DN: ").append(parser.dn).toString());
                        }
                    }
                }
                // With no CN found the host does not match.
                if (cn != null) {
                    return matchDomain(hostName, cn);
                }
            }
            return false;
        }
    }

    /**
     * Returns the {@code subjectAltName} values of the given type found in the given certificate.
     *
     * @param cert Certificate to match.
     * @param type Type of subjectAltName to match.
     */
    public static List<String> getSubjectAltNames(X509Certificate cert, int type) {
        List<String> result = new ArrayList<String>();
        try {
            // Each entry is a list whose first element is an Integer type and whose second, for
            // types 2 and 7, is a String.
            Collection<List<?>> subjectAltNames = cert.getSubjectAlternativeNames();
            if (subjectAltNames == null) {
                // A certificate without the extension yields an empty list, so callers' loops
                // simply match nothing.
                return Collections.emptyList();
            }
            for (List<?> entry : subjectAltNames) {
                // Malformed entries are skipped rather than failing the whole lookup.
                if (entry == null || entry.size() < 2) {
                    continue;
                }
                Integer altNameType = (Integer) entry.get(0);
                if (altNameType == null) {
                    continue;
                }
                if (altNameType == type) {
                    String altName = (String) entry.get(1);
                    if (altName != null) {
                        result.add(altName);
                    }
                }
            }
            return result;
        } catch (CertificateParsingException e) {
            // An extension that cannot be parsed is treated as having no names.
            return Collections.emptyList();
        }
    }

    /**
     * Returns {@code true} if {@code hostName} matches the domain name {@code pattern}.
     *
     * @param hostName lower-case host name
     * @param pattern  domain name pattern
     */
    public final boolean matchDomain(String hostName, String pattern) {
        // Basic sanity checks
        if (hostName == null || hostName.length() == 0 || hostName.startsWith(".") ||
                hostName.endsWith("..")) {

            // Rejects empty names and shapes such as ".example.com" or "a.." before any
            // comparison.
            return false;
        }
        if (pattern == null || pattern.length() == 0 || pattern.startsWith(".") ||
                pattern.endsWith("..")) {

            return false;
        }

        // Make both names end with a dot
        if (!hostName.endsWith(".")) {
            // Appending '.' to both makes "example.com" and "example.com." compare equal.
            hostName += ".";
        }
        if (!pattern.endsWith(".")) {
            pattern += ".";
        }
        // Convert the pattern to lower case.
        pattern = pattern.toLowerCase(Locale.US);

        if (!pattern.contains("*")) {
            return hostName.equals(pattern);
        }
        // Only a single leading "*." wildcard is supported
        if (!pattern.startsWith("*.") ||
                pattern.indexOf('*', 1) != -1) {

            // Rejects partial-label or repeated wildcards such as "w*.example.com" or
            // "*.*.example.com".
            return false;
        }

        // The wildcard must stand for at least one character, so the host cannot be shorter than
        // the pattern.
        if (hostName.length() < pattern.length()) {
            return false;
        }

        // A bare "*" (which became "*." above) matches nothing.
        if ("*.".equals(pattern)) {
            return false;
        }

        // hostName must end with the part of the pattern after the '*'
        String suffix = pattern.substring(1);
        // Pattern "*.example.com." gives suffix ".example.com.", which the host must end with.
        if (!hostName.endsWith(suffix)) {
            return false;
        }

        // Check that sub-domain has no dots
        int suffixStartIndexInHostname = hostName.length() - suffix.length();

        if (suffixStartIndexInHostname <= 0) {
            return true;
        }

        int dotIndex = hostName.lastIndexOf('.', suffixStartIndexInHostname - 1);
        return  dotIndex == -1;
    }

}
