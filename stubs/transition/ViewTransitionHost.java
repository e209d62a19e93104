// Stand-in for androidx fragment's special-effects controller: told when an entry's transition is finished.
package transition;

public interface ViewTransitionHost {
    void complete(ViewTransitionEntry entry);
}
