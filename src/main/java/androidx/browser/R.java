package androidx.browser;

/** Outer class of the library's R$ classes in src/main/java, which the library's class files name as its members. */
public final class R {
}
