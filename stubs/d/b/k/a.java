package d.b.k;

/** Stand-in for the compat library's action bar. */
public abstract class a {

    /** The bar is being replaced: it lets go of what it showed. */
    public abstract void h();
}
