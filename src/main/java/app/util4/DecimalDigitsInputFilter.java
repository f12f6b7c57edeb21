/*
 * Input filter that limits how many digits may follow a decimal separator in an edit field.
 */
package app.util4;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 控制EditText输入小数位数。
 *
 */
public class DecimalDigitsInputFilter implements InputFilter {

    public final int maxDecimals;

    public DecimalDigitsInputFilter(int maxDecimals) {
        this.maxDecimals = maxDecimals;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                               int dstart, int dend) {
        // Finds the first '.' or ',' in the current text. dotPos stays -1 when there is none, and
        // then every input passes.
        int dotPos = -1;
        int len = dest.length();
        for (int i = 0; i < len; i++) {
            char c = dest.charAt(i);
            if (c == '.' || c == ',') {
                dotPos = i;
                break;
            }
        }
        if (dotPos >= 0) {
            // protects against many dots
            if (source.equals(".") || source.equals(","))
                return "";
            // if the text is entered before the dot
            if (dend <= dotPos) {
                return null;
            }
            // Counts characters from the separator to the end of the current text. With
            // maxDecimals 2, "3.1" gives 3 - 1 = 2 and the next digit is accepted, while "3.14"
            // gives 4 - 1 = 3 and a further digit after the separator is rejected.
            if (len - dotPos > maxDecimals) {
                return "";
            }
        }

        return null;
    }
}
