package androidx.browser;

/** Outer class of the R$ classes of the first commit, which the library's class files name as its members. */
public final class R {
}
