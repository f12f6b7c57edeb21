package app.util4;

import static org.junit.Assert.assertEquals;

import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The gas report's amount fields take at most two decimals, as NaturalGasFragment sets them up. */
@RunWith(RobolectricTestRunner.class)
public class DecimalDigitsInputFilterTest {

    @Test
    public void amountFieldKeepsTwoDecimalsAndOneSeparator() {
        EditText amount = new EditText(RuntimeEnvironment.getApplication());
        amount.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});

        amount.append("12.34");
        amount.append("5");
        amount.append(".");
        assertEquals("12.34", amount.getText().toString());

        amount.getText().insert(0, "9");
        assertEquals("912.34", amount.getText().toString());
    }
}
