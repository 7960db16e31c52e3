package app.binding.ids;

/**
 * Binding variable ids the binding classes compare against: _all for a whole-object change, user
 * as 1 (me's BR lookup names it so) and viewModel as 3, the id the other binding classes use as a literal.
 */
public final class BR {
    public static final int _all = 0;

    public static final int user = 1;

    public static final int viewModel = 3;

    private BR() {
    }
}
