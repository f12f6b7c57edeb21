package dimen;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number formatting for chart labels.
 */
public final class DimenUtil {

    private DimenUtil() {
    }

    /**
     * Formats number with the given count of decimals, rounding half up. With separateThousands the
     * integer part is grouped in threes with ','.
     */
    public static String formatNumber(float number, int digitCount, boolean separateThousands) {
        BigDecimal value = new BigDecimal(Float.toString(number)).setScale(Math.max(digitCount, 0), RoundingMode.HALF_UP);
        String plain = value.abs().toPlainString();
        String intPart = plain;
        String fraction = "";
        int dot = plain.indexOf('.');
        if (dot >= 0) {
            intPart = plain.substring(0, dot);
            fraction = plain.substring(dot);
        }
        StringBuilder sb = new StringBuilder();
        if (separateThousands) {
            int count = 0;
            for (int i = intPart.length() - 1; i >= 0; i--) {
                sb.insert(0, intPart.charAt(i));
                count++;
                if (count % 3 == 0 && i > 0) {
                    sb.insert(0, ',');
                }
            }
        } else {
            sb.append(intPart);
        }
        sb.append(fraction);
        if (value.signum() < 0) {
            sb.insert(0, '-');
        }
        return sb.toString();
    }
}
