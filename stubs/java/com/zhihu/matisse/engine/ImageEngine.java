package com.zhihu.matisse.engine;

/** Replacement for the Matisse library (not served here): the thumbnail loader of the library's own grid, which Android's picker does not need. */
public interface ImageEngine {
}
