// Stand-in for a compiled Kotlin result lambda: kind 4 keeps the outcome of a void pigeon call.
package callback;

public class ResultBox {
    public Object outcome;

    public ResultBox(int kind) {
    }

    public void accept(Object outcome) {
        this.outcome = outcome;
    }
}
