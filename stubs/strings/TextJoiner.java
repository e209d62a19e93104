// Stand-in for Guava's Joiner: joins the parts' strings with a separator.
package strings;

public class TextJoiner {
    private final String separator;

    public TextJoiner(String separator) {
        this.separator = separator;
    }

    public String join(Iterable<?> parts) {
        StringBuilder out = new StringBuilder();
        String before = "";
        for (Object part : parts) {
            out.append(before).append(part);
            before = separator;
        }
        return out.toString();
    }
}
