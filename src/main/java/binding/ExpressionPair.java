package binding;

/** An expression of a BindingX binding: its origin text and its transformed form. */
public class ExpressionPair {
    public final String origin;
    public final String transformed;

    public ExpressionPair(String origin, String transformed) {
        this.origin = origin;
        this.transformed = transformed;
    }
}
