package app.json;

/**
 * String joining helper.
 */
public class StringConcat {

    public static String concatStringInt(String text, int number) {
        return text + number;
    }
}
