/*
 * A label compared only by its text. equals and hashCode both use text, and two null texts are
 * equal and hash to 0.
 */
package model;

import android.text.TextUtils;

public class Label {

    public String text;

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // A non-Label argument throws ClassCastException at the cast. It is logged, and the method
        // falls back to Object identity.
        try {
            Label l = (Label)o;
            return TextUtils.equals(l.text, this.text);
        }catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        return text != null ? text.hashCode() : 0;
    }

    public Label(String text, String description, long value) {
        this.text = text;
    }
}
