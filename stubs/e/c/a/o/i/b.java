package e.c.a.o.i;

/** Stand-in for the image loader's cache choice. */
public enum b {
    NONE,
    ALL
}
