// Stand-in for Kotlin's string helpers (isBlank, lastIndexOf).
package text;

public final class Texts {
    private Texts() {
    }

    public static boolean isBlank(String text) {
        return text.chars().allMatch(c -> Character.isWhitespace(c) || Character.isSpaceChar(c));
    }

    public static int lastIndexOf(String text, char c) {
        return text.lastIndexOf(c);
    }
}
