package top.zibin.luban;

/** Replacement for the Luban library (not served here): which files Luban compresses (the others are handed back as they are). */
public interface CompressionPredicate {
    boolean apply(String path);
}
