package gen.login.binding;

/**
 * Binding variable ids of the login module's layouts. viewModel is 3, the id the login binding
 * classes also use as a literal, and the app's own list (com.cydario.haiou.BindingIdNames) names
 * it too.
 */
public class BR {
    public static final int _all = 0;

    public static final int pwdView = 4;

    public static final int viewModel = 3;
}
