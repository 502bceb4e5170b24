package top.zibin.luban;

import java.io.File;

/** Replacement for the Luban library (not served here): Luban's progress, on the main thread. */
public interface OnCompressListener {
    /** Before the first file. */
    void onStart();

    /** Once per file: the compressed file, or the file itself when it was not compressed. */
    void onSuccess(File file);

    /** Once per file that could not be read or written. */
    void onError(Throwable e);
}
